/*
 * One no-argument start callback; implementers define what starting means.
 */
package com.privalio.bike.contract.features;

public interface Startable {
    void start();
}
