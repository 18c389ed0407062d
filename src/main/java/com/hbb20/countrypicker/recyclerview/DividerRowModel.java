/*
 * Places a divider row in an Epoxy list. The model carries no data of its own, so binding runs
 * only the base bind, the bound and unbound listeners, and the check that the model has not
 * changed since it was added. buildView creates a full-width CountryRowView, and identity comes
 * only from the id and from which listeners are present.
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

/**
 * A non-interactive row that acts as a divider.
 */
public class DividerRowModel extends EpoxyModel<CountryRowView>
        implements
        GeneratedModel<CountryRowView>,
        CountryRowModelBuilder {
    /**
     * Listener fields are compared and hashed only by whether they are set.
     */
    private OnModelBoundListener<DividerRowModel, CountryRowView> boundListener;
    private OnModelUnboundListener<DividerRowModel, CountryRowView> unboundListener;
    private OnModelVisibilityChangedListener<DividerRowModel, CountryRowView> visibilityListener;
    private OnModelVisibilityStateChangedListener<DividerRowModel, CountryRowView> visibilityStateListener;

    @Override
    public void bind(CountryRowView object) {
        super.bind(object);
    }

    @Override
    public void bind(CountryRowView object, EpoxyModel previousModel) {
        // With no data fields, both bind paths do the same work; the type check only decides which
        // overload handles the call.
        if (!(previousModel instanceof DividerRowModel)) {
            bind(object);
            return;
        }
        super.bind(object);
    }

    @Override
    public CountryRowView buildView(ViewGroup parent) {
        CountryRowView v = new CountryRowView(parent.getContext());
        // Takes the parent's full width with wrapped height.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }
    @Override
    public void handlePostBind(CountryRowView object, int position) {
        OnModelBoundListener<DividerRowModel, CountryRowView> listener = boundListener;
        if (listener != null) {
            listener.onModelBound(this, object, position);
        }
        // Runs after the bound listener, so edits made inside the listener are caught.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, CountryRowView object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public DividerRowModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public int getSpanSize(int maxSpanSize, int currentPosition, int itemCount) {
        // Full span count, so the divider spans a whole grid line.
        return maxSpanSize;
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public void unbind(CountryRowView object) {
        super.unbind(object);
        OnModelUnboundListener<DividerRowModel, CountryRowView> listener = unboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, object);
        }
    }

    @Override
    public DividerRowModel identifier(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DividerRowModel)) return false;
        if (!super.equals(o)) return false;
        DividerRowModel that = (DividerRowModel) o;
        if ((boundListener == null) != (that.boundListener == null)) return false;
        if ((unboundListener == null) != (that.unboundListener == null)) return false;
        if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) return false;
        if ((visibilityListener == null) != (that.visibilityListener == null)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Example: if super.hashCode() is 1 and only boundListener is set, the four steps give 32,
        // 992, 30752 and 953312.
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        return result;
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public String toString() {
        return "DividerRowModel_{"
                + "}" + super.toString();
    }

    @Override
    public void addTo(EpoxyController holder) {
        super.addTo(holder);
        // No required-value check follows, unlike the other row models.
        addWithDebugValidation(holder);
    }
}
