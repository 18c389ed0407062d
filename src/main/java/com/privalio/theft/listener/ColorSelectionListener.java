/*
 * Single callback that delivers a chosen BikeColor together with an int position.
 */
package com.privalio.theft.listener;

import com.privalio.theft.model2.BikeColor;

public interface ColorSelectionListener {
    void onColorSelected(BikeColor bikeColor, int position);
}
