package com.privalio.actions;

import org.rekotlin.Action;

/**
 * Asks for the bikes of the user to be loaded.
 */
public final class BikesLoadStartAction implements Action {
}
