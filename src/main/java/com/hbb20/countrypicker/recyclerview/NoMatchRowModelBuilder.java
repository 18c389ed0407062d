/*
 * Chainable setters for a no-match row model's id and message text.
 */
package com.hbb20.countrypicker.recyclerview;

public interface NoMatchRowModelBuilder {
    NoMatchRowModelBuilder identifier(CharSequence key);

    NoMatchRowModelBuilder setNoMatchAckText(String noMatchAckText);
}
