/*
 * Defines a rekotlin action that hands a list of CTNewSubscriptionModel to the store. It keeps the
 * list it is given by reference and never copies it, so changing that list later also changes what
 * this action carries.
 */
package com.privalio.redux.actions;

import com.privalio.ctkit.sdk.data.CTNewSubscriptionModel;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.rekotlin.Action;

/**
 * Carries the subscriptions of a bike.
 */
public final class SearchResultsAction implements Action {

    @NotNull
    private final List<CTNewSubscriptionModel> payload;

    public SearchResultsAction(@NotNull List<CTNewSubscriptionModel> payload) {
        this.payload = payload;
    }

    @NotNull
    public final List<CTNewSubscriptionModel> getPayload() {
        return this.payload;
    }
}
