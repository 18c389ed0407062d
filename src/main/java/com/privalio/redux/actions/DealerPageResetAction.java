package com.privalio.redux.actions;

import org.rekotlin.Action;

/**
 * Sends the dealer paging back to the first page.
 */
public final class DealerPageResetAction implements Action {
}
