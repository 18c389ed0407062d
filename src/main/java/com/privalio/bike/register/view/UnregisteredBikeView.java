/*
 * View contract showing an unregistered bike with its frame number, a message with recipient
 * email, or a title.
 */
package com.privalio.bike.register.view;

import com.privalio.ctkit.sdk.data.UnregisteredBike;

public interface UnregisteredBikeView {
    void showUnregisteredBike(UnregisteredBike unregisteredBike, String frameNumber);

    void showMessage(String title, String recipientEmail);

    void showTitle(String title);
}
