/*
 * Initial theft case state: not loading, not loaded, with no case and no error.
 */
package com.privalio.state;

public final class TheftCaseStateFactory {

    public static final TheftCaseState create() {
        return new TheftCaseState(false, false, null, null);
    }
}
