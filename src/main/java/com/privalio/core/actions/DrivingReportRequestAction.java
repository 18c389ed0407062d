/*
 * Immutable rekotlin action holding a numeric id and a from/till date range, all fixed by the
 * constructor.
 */
package com.privalio.core.actions;

import java.util.Date;

import org.jetbrains.annotations.NotNull;
import org.rekotlin.Action;

/**
 * Asks for the driving report of a bike between two dates.
 */
public final class DrivingReportRequestAction implements Action {

    private final int id;
    @NotNull
    private final Date from;
    @NotNull
    private final Date till;

    /**
     * The Dates are stored by reference, not copied, so later changes to them show through; the
     * order of from and till is not checked.
     */
    public DrivingReportRequestAction(int id, @NotNull Date from, @NotNull Date till) {
        this.id = id;
        this.from = from;
        this.till = till;
    }

    public final int getId() {
        return this.id;
    }

    @NotNull
    public final Date getFrom() {
        return this.from;
    }

    @NotNull
    public final Date getTill() {
        return this.till;
    }
}
