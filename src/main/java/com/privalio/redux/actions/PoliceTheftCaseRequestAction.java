/*
 * Request action holding the int id of a theft case and the police id string, marked non-null, to
 * set on it. WalletStateReducer only sets its first flag for this action and reads neither field.
 */
package com.privalio.redux.actions;

import org.jetbrains.annotations.NotNull;
import org.rekotlin.Action;

/**
 * Asks for the police id of a theft case to be set.
 */
public final class PoliceTheftCaseRequestAction implements Action {

    private final int theftCaseId;
    @NotNull
    private final String policeId;

    public PoliceTheftCaseRequestAction(int theftCaseId, @NotNull String policeId) {
        this.theftCaseId = theftCaseId;
        this.policeId = policeId;
    }

    public final int getTheftCaseId() {
        return this.theftCaseId;
    }

    @NotNull
    public final String getPoliceId() {
        return this.policeId;
    }
}
