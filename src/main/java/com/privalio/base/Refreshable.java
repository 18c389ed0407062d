/*
 * One method a component implements so that callers can ask it to refresh.
 */
package com.privalio.base;

public interface Refreshable {
    void refresh();
}
