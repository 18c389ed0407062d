/*
 * A final class with only a public no-argument constructor and no fields or methods.
 */
package com.privalio.stub;

public final class EmptyHolder {

    public EmptyHolder() {
    }
}
