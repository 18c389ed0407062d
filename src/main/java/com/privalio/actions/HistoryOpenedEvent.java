package com.privalio.actions;

import org.rekotlin.Action;

/**
 * Marks that the location history was opened.
 */
public final class HistoryOpenedEvent implements Action {
}
