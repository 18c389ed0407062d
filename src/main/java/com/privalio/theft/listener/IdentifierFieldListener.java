/*
 * Callbacks keyed by int position: a change in whether text is present, a focus change, and a
 * submitted string value.
 */
package com.privalio.theft.listener;

public interface IdentifierFieldListener {

    void onFieldChanged(int position, boolean hasText);

    void onFieldFocused(int position);

    void onFieldSubmitted(String value, int position);
}
