/*
 * Turns failed Retrofit calls into ApiError values and turns an ApiError into user-visible text.
 * mapError takes the error body from an HttpException, parses it as JSON and picks a builder by
 * the body's status field. The 401, 422 and 429 builders read detail and related fields; the
 * others return fixed errors. Whenever no ApiError results, whether from a non-HTTP throwable, a
 * missing or empty body, an unknown status, a null builder result or a JSON failure, the original
 * throwable is returned. translate looks up an ApiError's translation key as an Android string
 * resource and otherwise falls back to a supplied message.
 */
package com.privalio.model.errors;

import android.content.Context;

import com.privalio.model.enums.ErrorType;

import okhttp3.ResponseBody;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;
import retrofit2.Response;

public final class ErrorMapper {

    public static final ErrorMapper INSTANCE = new ErrorMapper() ;

    private ErrorMapper() { }

    private static ApiError notLoggedInError() {
        int code = 401;
        String translationKey = "api.error.401.user-not-logged-in";
        String description = "User is not logged in";
        ErrorType type = ErrorType.BASIC;

        return new ApiError(code, translationKey, description, type);
    }

    /**
     * Code 0 stands for a failed connection rather than an HTTP status; mapError uses it for a 502
     * body.
     */
    private static ApiError networkError() {
        int code = 0;
        String translationKey = "ctkit.error.no-internet";
        String description = "Failed to connect to server";
        ErrorType type = ErrorType.BASIC;

        return new ApiError(code, translationKey, description, type);
    }

    private static ApiError notFoundError() {
        int code = 404;
        String translationKey = "api.error.404.not-found";
        String description = "Requested entity was not found";
        ErrorType type = ErrorType.BASIC;

        return new ApiError(code, translationKey, description, type);
    }

    /**
     * Returns null when detail is absent, and mapError then keeps the original throwable. The
     * detail text itself becomes the translation key, so translate finds a localized string only
     * if a resource has that exact name.
     */
    private static ApiError tooManyRequestsError(JSONObject json) throws JSONException {
        if (!json.has("detail")) {
            return null;
        }

        String translationKey = json.getString("detail");
        if (translationKey != null) {
            int code = 429;
            String description = "Too many requests";
            ErrorType type = ErrorType.BASIC;

            return new ApiError(code, translationKey, description, type);
        }

        return null;
    }

    /**
     * getString throws JSONException when detail is missing, which mapError catches. Only the two
     * exact detail texts below yield an AUTH error; any other detail returns null.
     */
    private static ApiError invalidCredentialsError(JSONObject json) throws JSONException {
        String detail = json.getString("detail");
        if (Intrinsics.areEqual(detail, "Invalid username and password combination")) {
            int code = 401;
            String translationKey = "api.error.401.invalid-username-password-combination";
            String description = "Invalid username and password combination";
            ErrorType type = ErrorType.AUTH;

            return new ApiError(code, translationKey, description, type);
        }
        if (Intrinsics.areEqual(detail, "User is not logged in")) {
            int code = 401;
            String translationKey = "api.error.401.user-not-logged-in";
            String description = "User is not logged in";
            ErrorType type = ErrorType.AUTH;

            return new ApiError(code, translationKey, description, type);
        }

        return null;
    }

    /**
     * Checks validation_messages first: if it is present, the result is a fixed 422 VALIDATION
     * error whatever its content. Otherwise detail becomes the translation key and
     * error_translatable, when present, the description, with a generic sentence as the fallback.
     */
    private static ApiError validationError(JSONObject json) throws JSONException {
        if (json.has("validation_messages") && json.get("validation_messages") != null) {
            int code = 422;
            String translationKey = "api.error.validation-failed";
            String description = "Failed Validation";
            ErrorType type = ErrorType.VALIDATION;

            return new ApiError(code, translationKey, description, type);
        }

        if (!json.has("detail")) {
            return null;
        }

        String translationKey = json.getString("detail");
        if (translationKey == null) {
            return null;
        }

        int code = 422;
        String translatable = json.optString("error_translatable", null);

        if (translatable == null) {
            translatable = "One or more supplied fields are invalid";
        }

        String description = translatable;
        ErrorType type = ErrorType.VALIDATION;

        return new ApiError(code, translationKey, description, type);
    }

    private static ApiError usernameTakenError() {
        int code = 406;
        String translationKey = "api.error.406.username-already-taken";
        String description = "This username is already taken";
        ErrorType type = ErrorType.BASIC;

        return new ApiError(code, translationKey, description, type);
    }

    /**
     * Resolves the translation key as a string resource name in the app's own package;
     * getIdentifier returns 0 when no such resource exists, which leaves defaultMessage. A null
     * error returns defaultMessage too, and a NullPointerException, for example from a null
     * context, is swallowed with the same result.
     */
    public static String translate(Context ctx, ApiError error, String defaultMessage) {
        try {
            if (error != null) {
                int resourceIdentifier = ctx.getResources().getIdentifier(error.getTranslationKey(), "string", ctx.getPackageName());
                if (resourceIdentifier != 0) {
                    String translated = ctx.getString(resourceIdentifier);
                    defaultMessage = translated;
                }
            }
        } catch (NullPointerException ignored) {
        }

        return defaultMessage;
    }

    public static Throwable mapError(Throwable throwable) {
        ResponseBody errorBody;
        // The labeled block's break skips the null assignment, so errorBody is assigned exactly
        // once on either path.
        findErrorBody: {
            if (throwable instanceof HttpException) {
                Response response = ((HttpException) throwable).response();
                if (response != null) {
                    errorBody = response.errorBody();
                    break findErrorBody;
                }
            }

            errorBody = null;
        }

        String body;
        try {
            // string() reads and consumes the OkHttp body, so it cannot be read again after this
            // point.
            body = errorBody != null ? errorBody.string() : null;
        } catch (Throwable thrown) {
            // reading the body may fail with a checked exception; it is passed on unchanged
            throw sneakyThrow(thrown);
        }

        ApiError apiError = null;
        if (body != null) {
            try {
                JSONObject json = new JSONObject(body);
                // getInt throws when status is missing or not numeric; the catch below then leaves
                // apiError null.
                switch (json.getInt("status")) {
                    // The switch keys on the status field inside the JSON body, not on the HTTP
                    // response code. A 400 maps to the not-logged-in error, which carries code
                    // 401.
                    case 400:
                        apiError = notLoggedInError();
                        break;
                    case 401:
                        apiError = invalidCredentialsError(json);
                        break;
                    case 404:
                        apiError = notFoundError();
                        break;
                    case 406:
                        apiError = usernameTakenError();
                        break;
                    case 422:
                        apiError = validationError(json);
                        break;
                    case 429:
                        apiError = tooManyRequestsError(json);
                        break;
                    // A 502 status is reported as the connection failure with code 0.
                    case 502:
                        apiError = networkError();
                }
            } catch (Exception e) {
                // Parse failures are only printed, and the original throwable is returned below.
                String message = Intrinsics.stringPlus("error while parsing json: ", body);
                System.out.println(message);
            }
        }
        // Callers get either an ApiError or the unchanged original, such as the HttpException
        // itself.
        return apiError != null? apiError : throwable;
    }

    /**
     * Rethrows a checked throwable without declaring it. The cast to T is erased at run time, so
     * the original exception propagates; the RuntimeException return type only lets callers write
     * throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
