package com.privalio.redux.actions;

import org.rekotlin.Action;

/**
 * Marks that the last page of the dealer list has been loaded.
 */
public final class AllDealersLoadedAction implements Action {
}
