package com.privalio.redux.actions;

import org.rekotlin.Action;

/**
 * Marks that dealers are loading.
 */
public final class DealersLoadingAction implements Action {
}
