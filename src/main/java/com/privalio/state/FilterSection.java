/*
 * Builds an EventSection with both flags false and both other arguments null.
 */
package com.privalio.state;

/**
 * Initial state: no invite.
 */
public final class FilterSection {

    public static EventSection create() {
        return new EventSection(false, false, null, null);
    }
}
