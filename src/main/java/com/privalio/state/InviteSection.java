package com.privalio.state;

import java.util.ArrayList;

/**
 * Initial filter state: no day chosen, no filters and nothing loaded.
 */
public final class InviteSection {

    public static HomeSection create() {
        return new HomeSection(false, false, null, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), 0);
    }
}
