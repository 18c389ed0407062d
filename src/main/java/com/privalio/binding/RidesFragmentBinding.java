/*
 * Binds a rides screen made of two included layouts (an empty-rides card and an info card), a
 * recycler view and a card. A loading flag swaps visibility: while loading, the card is shown and
 * the list is gone, and otherwise the reverse. The view model setter only stores its value and
 * marks nothing dirty. executeBindings applies the loading visibility and, on a full refresh, sets
 * the info card's subtitle from a string resource. It then runs the pending work of both included
 * bindings, and hasPendingBindings and invalidateAll also pass through to those bindings.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privalio.ride.listener.RidesLoadCallback;
import com.stella.stella.R;

public class RidesFragmentBinding extends RideListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Eight slots: the microfloater card layout is included under slot 1 at index 5, and the
        // empty-rides card layout under slot 3 at index 4; the constructor passes these up as
        // infoLayout and emptyRideCard.
        INCLUDES = new ViewDataBinding.IncludedLayouts(8);
        INCLUDES.setIncludes(1
                , new String[]{"layout_microfloater_card"}
                , new int[]{5}
                , new int[]{R.layout.layout_microfloater_card}
        );
        INCLUDES.setIncludes(3
                , new String[]{"layout_empty_rides_card"}
                , new int[]{4}
                , new int[]{R.layout.layout_empty_rides_card}
        );
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.filterTextView, 6);
        VIEWS_WITH_IDS.put(R.id.ridesTextView, 7);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final CardView cardView;
    private long dirtyFlags;

    public RidesFragmentBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, VIEWS_WITH_IDS));
    }

    private RidesFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] viewGroups) {
        super(bindingComponent, root, 2
                , (EmptyRidesCardBinding) viewGroups[4]
                , (AppCompatTextView) viewGroups[6]
                , (ConstraintLayout) viewGroups[1]
                , (CardButtonBinding2) viewGroups[5]
                , (RecyclerView) viewGroups[2]
                , (AppCompatTextView) viewGroups[7]
        );
        this.dirtyFlags = -1L;
        // Makes the included binding a child of this one, so it is rebound through this binding.
        this.setContainedBinding(this.emptyRideCard);
        this.availabilityLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) viewGroups[0];
        this.rootLayout.setTag(null);
        this.cardView = (CardView) viewGroups[3];
        this.cardView.setTag(null);
        this.setContainedBinding(this.infoLayout);
        this.recyclerView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setLoading(boolean loading) {
        mLoading = loading;
        synchronized (this) {
            // 16 is 0x10, the loading bit, which executeBindings tests together with the
            // full-refresh bit 0x20.
            dirtyFlags |= 16;
        }
        notifyPropertyChanged(206);
        super.requestRebind();
    }

    /**
     * Stores the callback only: no dirty bit, no property notification and no rebind request
     * follow.
     */
    @Override
    public void setViewModel(@Nullable RidesLoadCallback viewModel) {
        mViewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // A null passed for id 206 fails the boolean unboxing cast with a NullPointerException.
        if (206 == variableId) {
            setLoading((boolean) variable);
        }
        else if (269 == variableId) {
            setViewModel((RidesLoadCallback) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean loading = mLoading;
        int loading2CardVisibilityAIn = 0;
        int loading1s = 0;

        // 0x30 is loading bit 0x10 or full-refresh bit 0x20.
        if ((dirtyFlags & 0x30L) != 0) {

        loading2CardVisibilityAIn = loading ? View.VISIBLE : View.GONE;

        if ((dirtyFlags & 0x30L) != 0) {
            if (loading) {
                dirtyFlags |= 0x80L;
                dirtyFlags |= 0x200L;
            } else {
                dirtyFlags |= 0x40L;
                dirtyFlags |= 0x100L;
            }
        }

        // This is the opposite of the card: loading true gives card VISIBLE and list GONE, and
        // loading false gives card GONE and list VISIBLE.
        loading1s = loading ? View.GONE : View.VISIBLE;
        }



        if ((dirtyFlags & 0x30L) != 0) {

            this.cardView.setVisibility(loading2CardVisibilityAIn);
            this.recyclerView.setVisibility(loading1s);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Runs only on a full refresh (0x20), because the subtitle is a fixed string resource
            // that depends on no variable.
            this.infoLayout.setSubtitle(this.getRoot().getResources().getString(R.string.track_ride_deleted));
        }
        // Runs on every pass, even when this binding had nothing dirty, so changes made directly
        // on the included bindings are applied in the same pass.
        ViewDataBinding.executeBindingsOn(this.emptyRideCard);
        ViewDataBinding.executeBindingsOn(this.infoLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending work for this one.
        if (this.emptyRideCard.hasPendingBindings()) {
            return true;
        }
        if (this.infoLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x20L;
        }
        // The included bindings are invalidated too, so a full refresh reaches every bound view on
        // the screen.
        this.emptyRideCard.invalidateAll();
        this.infoLayout.invalidateAll();
        requestRebind();
    }
}
