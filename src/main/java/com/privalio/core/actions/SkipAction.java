/*
 * Immutable rekotlin action holding an optional Object of any type; nothing here reads or checks
 * it, so handlers decide what it means.
 */
package com.privalio.core.actions;

import org.jetbrains.annotations.Nullable;
import org.rekotlin.Action;

/**
 * Carries a login skip request.
 */
public final class SkipAction implements Action {

    @Nullable
    private final Object payload;

    public SkipAction(@Nullable Object payload) {
        this.payload = payload;
    }

    @Nullable
    public final Object getPayload() {
        return this.payload;
    }
}
