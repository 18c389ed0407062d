package com.privalio.core.actions;

import org.rekotlin.Action;

/**
 * Asks for the status of the bike over the network.
 */
public final class RequestBikeStatusAction implements Action {
}
