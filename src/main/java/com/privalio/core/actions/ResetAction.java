/*
 * Immutable rekotlin action whose payload is an untyped, optional Object; this class never
 * inspects it, so its meaning rests with the handler.
 */
package com.privalio.core.actions;

import org.jetbrains.annotations.Nullable;
import org.rekotlin.Action;

/**
 * Carries a login reset request.
 */
public final class ResetAction implements Action {

    @Nullable
    private final Object payload;

    public ResetAction(@Nullable Object payload) {
        this.payload = payload;
    }

    @Nullable
    public final Object getPayload() {
        return this.payload;
    }
}
