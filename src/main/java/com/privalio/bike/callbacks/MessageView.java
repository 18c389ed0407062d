/*
 * A callback that shows a message with a headline to the user.
 */
package com.privalio.bike.callbacks;

public interface MessageView {
    void showMessage(String headline, String message);
}
