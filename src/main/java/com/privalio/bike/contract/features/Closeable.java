/*
 * One no-argument close callback, separate from java.io.Closeable despite the name.
 */
package com.privalio.bike.contract.features;

public interface Closeable {
    void close();
}
