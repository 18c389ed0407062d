package com.privalio.core.actions;

import org.rekotlin.Action;

/**
 * Marks that the bike dashboard was set up.
 */
public final class InitBikeAction implements Action {
}
