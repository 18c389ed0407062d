/*
 * One no-argument reset callback; implementers decide what it clears.
 */
package com.privalio.bike.contract;

public interface Resettable {
    void reset();
}
