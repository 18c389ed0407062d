/*
 * ReKotlin action carrying an optional String; null is allowed both in the constructor and from
 * getPayload().
 */
package com.privalio.actions;

import org.jetbrains.annotations.Nullable;
import org.rekotlin.Action;

public final class NameAction implements  Action {

    @Nullable
    private final String payload;

    @Nullable
    public final String getPayload() {
        return payload;
    }

    public NameAction(@Nullable String payload) {
        this.payload = payload;
    }
}
