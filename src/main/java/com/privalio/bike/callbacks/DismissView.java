/*
 * A single callback asking the implementing view to dismiss itself.
 */
package com.privalio.bike.callbacks;

public interface DismissView {
    void dismiss();
}
