/*
 * Wraps one value, possibly null, fixed at construction.
 */
package com.privalio.helpers;

public class ValueHolder<T> {
    private final T value;

    public ValueHolder(T value) {
        this.value = value;
    }

    public final T getValue() {
        return this.value;
    }
}
