/*
 * Describes one country row in an Epoxy list and pushes its data into a CountryRow view built in
 * code. The setters store the country, the row config and the selection callback, and each setter
 * calls onMutation; addTo then requires that the country and the row config were both set. The
 * full bind copies every value to the view, the diffing bind copies only values that differ from
 * the previous model, and handlePostBind finishes by calling bindRow. equals and hashCode use the
 * same values the diffing bind compares, and callbacks count only by whether they are present.
 */
package com.hbb20.countrypicker.recyclerview;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.hbb20.countrypicker.config.CPRowConfig;
import com.hbb20.countrypicker.models.CPCountry;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Epoxy model for a country row. Country and row config are required before the model is added.
 */
public class CountryRowModel extends EpoxyModel<CountryRow>
        implements
        GeneratedModel<CountryRow>,
        CountryRowBuilder {
    /**
     * Bit 0 records that setCountry ran and bit 1 that setRowConfig ran; addTo reads both bits to
     * reject a model that is missing either value.
     */
    private final BitSet setFlags = new BitSet(3);
    private CPCountry country;
    private CPRowConfig rowConfig;
    /**
     * Optional, so no flag tracks it; it is compared and hashed only by whether it is null, so
     * swapping one non-null callback for another is not seen as a change.
     */
    private Function1<? super CPCountry, Unit> countrySelectedListener = null;
    private OnModelBoundListener<CountryRowModel, CountryRow> boundListener;
    private OnModelUnboundListener<CountryRowModel, CountryRow> unboundListener;
    private OnModelVisibilityChangedListener<CountryRowModel, CountryRow> visibilityListener;
    private OnModelVisibilityStateChangedListener<CountryRowModel, CountryRow> visibilityStateListener;

    @Override
    public void bind(CountryRow object) {
        // Full bind, used when there is no comparable previous model; the view receives every
        // value, including a null callback.
        super.bind(object);
        object.setCountry(country);
        object.setRowConfig(rowConfig);
        object.setCountrySelectedListener(countrySelectedListener);
    }

    @Override
    public void bind(CountryRow object, EpoxyModel previousModel) {
        // A previous model of another type cannot be diffed, so this falls back to the full bind.
        if (!(previousModel instanceof CountryRowModel)) {
            bind(object);
            return;
        }
        CountryRowModel that = (CountryRowModel) previousModel;
        super.bind(object);
        // Null-safe comparison: if both countries are null the view is left alone, and if this
        // country is set while the old one was null the view receives the new country.
        if ((country == null) ? (that.country != null) : !country.equals(that.country)) {
            object.setCountry(country);
        }
        if ((rowConfig == null) ? (that.rowConfig != null) : !rowConfig.equals(that.rowConfig)) {
            object.setRowConfig(rowConfig);
        }
        // Only a switch between having and not having a callback is pushed to the view.
        if ((countrySelectedListener == null) != (that.countrySelectedListener == null)) {
            object.setCountrySelectedListener(countrySelectedListener);
        }
    }

    @Override
    public CountryRow buildView(ViewGroup parent) {
        CountryRow v = new CountryRow(parent.getContext());
        // Takes the parent's full width; the height comes from the content.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public CountryRowModel setCountrySelectedListener(Function1<? super CPCountry, Unit> countrySelectedListener) {
        // onMutation runs before the write so that Epoxy can catch changes to a model that is
        // already added to a controller.
        onMutation();
        this.countrySelectedListener = countrySelectedListener;
        return this;
    }

    @Override
    public CountryRowModel setCountry(CPCountry country) {
        // Null is refused at once, so the flag is only ever set for a real value.
        if (country == null) {
            throw new IllegalArgumentException("country cannot be null");
        }
        this.setFlags.set(0);
        onMutation();
        this.country = country;
        return this;
    }

    @Override
    public void handlePostBind(CountryRow object, int position) {
        OnModelBoundListener<CountryRowModel, CountryRow> listener = this.boundListener;
        if (listener != null) {
            listener.onModelBound(this, object, position);
        }
        // Runs after the bound listener, so edits that a listener makes to the model during
        // binding are caught here.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Called last, after bind has handed over the country, config and callback, so the row
        // draws from complete state.
        object.bindRow();
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, CountryRow object, int position) {
        // Catches edits made after addTo but before the view is bound.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public CountryRowModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public int getSpanSize(int maxSpanSize, int currentPosition, int itemCount) {
        // Returning the full span count makes the row fill a whole line in a grid.
        return maxSpanSize;
    }

    @Override
    public CountryRowModel setRowConfig(CPRowConfig rowConfig) {
        if (rowConfig == null) {
            throw new IllegalArgumentException("rowConfig cannot be null");
        }
        this.setFlags.set(1);
        onMutation();
        this.rowConfig = rowConfig;
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // Views come only from buildView, so there is no layout resource to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public void unbind(CountryRow object) {
        super.unbind(object);
        OnModelUnboundListener<CountryRowModel, CountryRow> listener = this.unboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, object);
        }
        // The recycled view drops the callback, so once reused it cannot report a selection to
        // this model's listener.
        object.setCountrySelectedListener(null);
    }

    @Override
    public CountryRowModel identifier(CharSequence key) {
        // String keys go through Epoxy's CharSequence id overload.
        super.id(key);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CountryRowModel)) return false;
        if (!super.equals(o)) return false;
        CountryRowModel that = (CountryRowModel) o;
        // Listener fields are compared by presence only, not by identity.
        if ((boundListener == null) != (that.boundListener == null)) return false;
        if ((unboundListener == null) != (that.unboundListener == null)) return false;
        if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) return false;
        if ((visibilityListener == null) != (that.visibilityListener == null)) return false;
        if ((country == null) ? (that.country != null) : !country.equals(that.country)) return false;
        if ((rowConfig == null) ? (that.rowConfig != null) : !rowConfig.equals(that.rowConfig)) return false;
        if ((countrySelectedListener == null) != (that.countrySelectedListener == null)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each listener adds 1 when set and 0 when null, and the value hashes are folded in with
        // factor 31 in the same order that equals checks them, so equal models hash alike.
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        result = 31 * result + (country != null ? country.hashCode() : 0);
        result = 31 * result + (rowConfig != null ? rowConfig.hashCode() : 0);
        result = 31 * result + (countrySelectedListener != null ? 1 : 0);
        return result;
    }

    @Override
    protected int getViewType() {
        // Returns 0 rather than a layout id, because the view is built in code and
        // getDefaultLayout throws.
        return 0;
    }

    @Override
    public String toString() {
        // Only the two data values are printed, followed by the base model's text.
        return "CountryRowModel_{" +
                "country_CPCountry=" + country +
                ", rowConfig_CPRowConfig=" + rowConfig +
                "}" + super.toString();
    }

    @Override
    public void addTo(EpoxyController holder) {
        // The required-value checks run after the model is added, so a missing country or row
        // config throws IllegalStateException from addTo, with the country checked first.
        super.addTo(holder);
        addWithDebugValidation(holder);
        if(!this.setFlags.get(0)) throw new IllegalStateException("A value is required for setCountry");
        if(!this.setFlags.get(1)) throw new IllegalStateException("A value is required for setRowConfig");
    }
}
