// Stand-in for org.rekotlin (ReKotlin), written from the app's callers: receives (selected) store states.
package org.rekotlin;

/** Gets the current (selected) state on subscribe and again on each delivered change. */
public interface StoreSubscriber<T> {
    void newState(T state);
}
