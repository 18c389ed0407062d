package com.privalio.actions;

import org.rekotlin.Action;

/**
 * Asks for the bike dashboard data to be loaded again.
 */
public final class RefreshDealersAction implements Action {
}
