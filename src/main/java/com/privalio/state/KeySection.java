/*
 * Builds the starting JourneySection: not loading, no success and no error.
 */
package com.privalio.state;

/**
 * Initial login state: no attempt yet.
 */
public final class KeySection {

    public static JourneySection create() {
        return new JourneySection(false, false, null);
    }
}
