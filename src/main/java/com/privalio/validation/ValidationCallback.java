package com.privalio.validation;

/**
 * Receives validation results from {@link TextValidator}.
 */
public interface ValidationCallback {
    /**
     * Called with the result of each validation.
     * @param isValid Whether the input passed all validation rules.
     */
    void onValidationChanged(boolean isValid);
}
