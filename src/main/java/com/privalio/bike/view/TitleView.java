/*
 * Single-method view contract that shows a title string.
 */
package com.privalio.bike.view;

public interface TitleView {
    void showTitle(String title);
}
