/*
 * Shows a message row when nothing matches, holding one required text. setNoMatchAckText rejects
 * null, marks bit 0 and calls onMutation; addTo later throws if the text was never set. Binding
 * copies the text to the view, and in the diffing path does so only when it differs from the
 * previous model's text. handlePostBind then calls bindMessage so the text appears on screen.
 * equals and hashCode cover the text plus whether each listener is set.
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

import java.util.BitSet;

/**
 * A non-interactive model for the no match row.
 */
public class NoMatchRowModel extends EpoxyModel<NoMatchRowView>
        implements
        GeneratedModel<NoMatchRowView>,
        NoMatchRowModelBuilder {
    /**
     * A single bit for the one required value, set by setNoMatchAckText.
     */
    private final BitSet setFlags = new BitSet(1);
    private String noMatchAckText;
    private OnModelBoundListener<NoMatchRowModel, NoMatchRowView> boundListener;
    private OnModelUnboundListener<NoMatchRowModel, NoMatchRowView> unboundListener;
    private OnModelVisibilityChangedListener<NoMatchRowModel, NoMatchRowView> visibilityListener;
    private OnModelVisibilityStateChangedListener<NoMatchRowModel, NoMatchRowView> visibilityStateListener;

    @Override
    public void bind(NoMatchRowView object) {
        super.bind(object);
        // Only stores the text on the view; it becomes visible when handlePostBind calls
        // bindMessage.
        object.setNoMatchAckText(noMatchAckText);
    }

    @Override
    public void bind(NoMatchRowView object, EpoxyModel previousModel) {
        if (!(previousModel instanceof NoMatchRowModel)) {
            bind(object);
            return;
        }
        NoMatchRowModel that = (NoMatchRowModel) previousModel;
        super.bind(object);
        // Null-safe string comparison; for example, "x" against a previous "x" skips the update,
        // so the recycled view keeps the text it already holds.
        if ((noMatchAckText == null) ? (that.noMatchAckText != null) : !noMatchAckText.equals(that.noMatchAckText)) {
            object.setNoMatchAckText(noMatchAckText);
        }
    }

    @Override
    public NoMatchRowView buildView(ViewGroup parent) {
        NoMatchRowView v = new NoMatchRowView(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePostBind(NoMatchRowView object, int position) {
        OnModelBoundListener<NoMatchRowModel, NoMatchRowView> listener = this.boundListener;
        if (listener != null) {
            listener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Must follow bind, which set the text; calling it earlier would show whatever text the
        // view held before.
        object.bindMessage();
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, NoMatchRowView object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public NoMatchRowModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public int getSpanSize(int maxSpanSize, int currentPosition, int itemCount) {
        // Full span count, so the message takes a whole line.
        return maxSpanSize;
    }

    @Override
    public NoMatchRowModel setNoMatchAckText(String noMatchAckText) {
        // Only null is rejected; any other string is accepted as is.
        if (noMatchAckText == null) {
            throw new IllegalArgumentException("noMatchAckText cannot be null");
        }
        this.setFlags.set(0);
        onMutation();
        this.noMatchAckText = noMatchAckText;
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public void unbind(NoMatchRowView object) {
        super.unbind(object);
        // Nothing on the view is reset after the listener; the text stays until the next bind
        // overwrites it.
        OnModelUnboundListener<NoMatchRowModel, NoMatchRowView> listener = this.unboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, object);
        }
    }

    @Override
    public NoMatchRowModel identifier(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof NoMatchRowModel)) return false;
        if (!super.equals(o)) return false;
        NoMatchRowModel that = (NoMatchRowModel) o;
        if ((boundListener == null) != (that.boundListener == null)) return false;
        if ((unboundListener == null) != (that.unboundListener == null)) return false;
        if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) return false;
        if ((visibilityListener == null) != (that.visibilityListener == null)) return false;
        if ((noMatchAckText == null) ? (that.noMatchAckText != null) : !noMatchAckText.equals(that.noMatchAckText)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        // The text hash is folded in last, and a null text adds 0.
        result = 31 * result + (noMatchAckText != null ? noMatchAckText.hashCode() : 0);
        return result;
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public String toString() {
        return "NoMatchRowModel_{"
                + "noMatchAckText_String=" + noMatchAckText
                + "}" + super.toString();
    }

    @Override
    public void addTo(EpoxyController holder) {
        super.addTo(holder);
        addWithDebugValidation(holder);

        // Runs after the model is already added, so the exception comes from addTo itself.
        if (!this.setFlags.get(0)) {
            throw new IllegalStateException("A value is required for setNoMatchAckText");
        }
    }

}
