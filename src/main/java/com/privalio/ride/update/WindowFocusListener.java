package com.privalio.ride.update;

/**
 * Single-method callback for focus changes; hasFocus carries the new state.
 */
public interface WindowFocusListener {
    void onWindowFocusChanged(boolean hasFocus);
}
