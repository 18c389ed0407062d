/*
 * A single callback asking the implementing view to reload its content.
 */
package com.privalio.bike.callbacks;

public interface RetryView {
    void refresh();
}
