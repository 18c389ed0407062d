/*
 * Builds the starting HomeSection with both flags false, the date set to the moment create runs,
 * four new empty lists and range 0.
 */
package com.privalio.state;

import java.util.ArrayList;

/**
 * Initial filter state: no day chosen, no filters and nothing loaded.
 */
public final class InviteSection {

    public static HomeSection create() {
        return new HomeSection(false, false, new java.util.Date(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), 0);
    }
}
