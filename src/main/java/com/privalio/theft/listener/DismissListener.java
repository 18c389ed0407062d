/*
 * Single no-argument callback fired on a dismiss event.
 */
package com.privalio.theft.listener;

public interface DismissListener {
    void onDismiss();
}
