/*
 * Starting dealer list state: all flags false, page 1, a new empty list, and every other field
 * null.
 */
package com.privalio.state;

import java.util.ArrayList;

public final class DealerListStateFactory {

    public static final DealerListState create() {
        int intValue = 1;
        return new DealerListState(false, false, false, intValue,
                new ArrayList(),
                null, null, null);
    }
}
