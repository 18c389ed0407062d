package com.privalio.core.actions;

import org.rekotlin.Action;

/**
 * Asks for a connection to the bike.
 */
public final class RequestConnectionAction implements Action {
}
