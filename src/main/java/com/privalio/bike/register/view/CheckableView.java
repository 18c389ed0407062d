/*
 * Contract for a view whose checked state can be set.
 */
package com.privalio.bike.register.view;

public interface CheckableView {
    void setChecked(boolean checked);
}
