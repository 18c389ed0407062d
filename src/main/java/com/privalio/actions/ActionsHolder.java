/*
 * Empty final class with no fields or methods; it holds no state and has no behaviour.
 */
package com.privalio.actions;

public final class ActionsHolder {
}
