/*
 * A message view that also toggles a loading state and shows a coordinate.
 */
package com.privalio.bike.callbacks;

import com.privalio.ctkit.sdk.data.LatLong;

public interface LocationView extends MessageView {
    void showLoading();
    void hideLoading();
    void showLocation(LatLong latLong);
}
