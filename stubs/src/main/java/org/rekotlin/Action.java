// Stand-in for org.rekotlin (ReKotlin), written from the app's callers: the marker every action implements.
package org.rekotlin;

/** Marker for anything that can be dispatched to a {@link Store}. */
public interface Action {
}
