/*
 * Shows an error to the user as a long toast. The throwable is first passed through
 * ErrorMapper.mapError, and the mapped result decides which text is used.
 */
package com.privalio.services.errors;

import android.content.Context;
import android.widget.Toast;

import com.privalio.model.errors.ApiError;
import com.privalio.model.errors.ErrorMapper;

/**
 * Tells the user about an error. An API error shows its translated text, any other error its own
 * message.
 */
public final class ErrorHandler {

    public static final ErrorHandler INSTANCE = new ErrorHandler();

    private ErrorHandler() {
    }

    public final void handleError(Context context, Throwable throwable) {
        Throwable mapped = ErrorMapper.mapError(throwable);
        String message = mapped.getLocalizedMessage();
        if (mapped instanceof ApiError) {
            // For an ApiError, the translated text replaces the localized message, even when the
            // translation is null.
            message = ErrorMapper.translate(context, (ApiError) mapped, ((ApiError) mapped).getDescription());
        }
        // If there is no text to show, nothing is shown, so an error without a message stays
        // silent.
        if (message != null) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }
    }
}
