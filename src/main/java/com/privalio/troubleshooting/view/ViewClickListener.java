/*
 * Callback receiving the View that was clicked.
 */
package com.privalio.troubleshooting.view;

import android.view.View;

public interface ViewClickListener {
    void onViewClicked(View view);
}
