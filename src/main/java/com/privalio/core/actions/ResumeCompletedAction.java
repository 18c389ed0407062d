package com.privalio.core.actions;

import org.rekotlin.Action;

/**
 * Marks that the dashboard resume actions have been sent.
 */
public final class ResumeCompletedAction implements Action {
}
