/*
 * One no-argument dismiss callback; implementers define what it dismisses.
 */
package com.privalio.bike.contract.features;

public interface Dismissable {
    void dismiss();
}
