/*
 * Carries an API failure as a throwable holding a numeric code, a translation key for looking up a
 * localized string, a fallback description and an error category. ErrorMapper fills the code with
 * the HTTP status, or 0 for a connection failure. getMessage stays null because nothing reaches
 * the Throwable constructor; read getDescription instead.
 */
package com.privalio.model.errors;

import com.privalio.model.enums.ErrorType;

public final class ApiError extends Throwable {
    private int code;
    private String translationKey;
    private String description;
    private ErrorType type;

    public ApiError(int code, String translationKey, String description,
                    ErrorType type) {
        this.code = code;
        this.translationKey = translationKey;
        this.description = description;
        this.type = type;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getTranslationKey() {
        return this.translationKey;
    }

    public final ErrorType getType() {
        return this.type;
    }
}
