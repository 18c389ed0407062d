/*
 * Immutable action holding the loaded product type list.
 */
package com.privalio.actions;

import com.privalio.ctkit.sdk.data.CTProductTypeModel;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.rekotlin.Action;

/**
 * Carries the product types offered for a bike.
 */
public final class ItemsLoadedAction implements Action {

    /**
     * Kept by reference without a copy; an empty list is stored like any other, so handlers decide
     * what an empty offer means.
     */
    @NotNull
    private final List<CTProductTypeModel> payload;

    public ItemsLoadedAction(@NotNull List<CTProductTypeModel> payload) {
        this.payload = payload;
    }

    @NotNull
    public final List<CTProductTypeModel> getPayload() {
        return this.payload;
    }
}
