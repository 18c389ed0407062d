/*
 * Mutable state for one text entry: a nullable text plus selected, filledIn and focussed flags.
 * text, filledIn and focussed each have setters, while selected is fixed at construction. equals,
 * hashCode and toString use all four fields.
 */
package com.privalio.theft.model2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class IdentifierModel {

    private String text;
    private boolean selected;

    private boolean filledIn;


    private boolean focussed;

    /**
     * No null check is made, so text may be null; equals and hashCode both handle that case.
     */
    public IdentifierModel(String text, boolean selected, boolean filledIn, boolean focussed) {
        this.text = text;
        this.selected = selected;
        this.filledIn = filledIn;
        this.focussed = focussed;
    }

    // Applies the default value for every argument flagged in mask.
    public IdentifierModel(String text, boolean selected, boolean filledIn, boolean focussed, int mask, DefaultConstructorMarker marker) {
        // Bit 4 forces filledIn to false and bit 8 forces focussed to false, while text and
        // selected are always taken as passed. For example, mask 12 with both flags passed as true
        // yields false for both.
        this(text, selected, (mask & 4) != 0 ? false : filledIn, (mask & 8) != 0 ? false : focussed);
    }

    public final boolean isFilledIn() {
        return this.filledIn;
    }

    public final boolean isFocussed() {
        return this.focussed;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public final String getText() {
        return this.text;
    }

    public final void setFilledIn(boolean z) {
        this.filledIn = z;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof IdentifierModel)) return false;

        IdentifierModel identifierModel = (IdentifierModel) other;

        if (!Intrinsics.areEqual(this.text, identifierModel.text))
            return false;
        if (this.selected != identifierModel.selected)
            return false;
        if (this.filledIn != identifierModel.filledIn)
            return false;
        if (this.focussed != identifierModel.focussed)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // A null text counts as 0, so a model with null text and all three flags false hashes to
        // 0.
        int result = this.text == null ? 0 : this.text.hashCode();
        result = 31 * result + (this.selected ? 1 : 0);
        result = 31 * result + (this.filledIn ? 1 : 0);
        result = 31 * result + (this.focussed ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "IdentifierModel(text=" + this.text + ", selected=" + this.selected + ", filledIn=" + this.filledIn + ", focussed=" + this.focussed + ")";
    }

    public final void setFocussed(boolean z) {
        this.focussed = z;
    }

    public final void setText(String str) {
        this.text = str;
    }
}
