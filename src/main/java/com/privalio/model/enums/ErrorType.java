/*
 * Classifies API errors as basic, auth or validation, each holding a lowercase label.
 */
package com.privalio.model.enums;

public enum ErrorType {
    BASIC("basic"),
    AUTH("auth"),
    VALIDATION("validation");

    private final String type;

    ErrorType(String s) {
        this.type = s;
    }
}
