/*
 * Binds the bike removal screen. It fills an included bullet-point header and an included floater
 * card with string resources, shows or hides the card's actions, and routes the remove button's
 * click to the callback model. Setters store a value, mark a dirty bit and request a rebind.
 * executeBindings then takes and clears the bits under the object lock, updates only the views
 * those bits cover, and runs the two included bindings. The constructor's invalidateAll makes the
 * first pass write every static text and attach the listener.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.k.listeners.IndexedClickListener;
import com.privalio.bikes.callback.BikesCallback;
import com.stella.stella.R;

public class BikeRemoveBinding extends FragmentBikeRemoveBinding implements IndexedClickListener.ClickCallback {

    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private final View.OnClickListener removeClickListener;
    private final ConstraintLayout rootLayout;
    private final FrameLayout frameLayout;
    /**
     * Bit 4 comes from setBusy, bit 8 from setConfirmed, 0x10 from setRemoveModel and 0x20 from
     * invalidateAll; the starting value -1 lasts only until the constructor's invalidateAll.
     */
    private long dirtyFlags = -1L;

    public BikeRemoveBinding(DataBindingComponent bindingComponent,
                             View view0) {
        // Seven slots: 0 is the root, 1 the frame hosting the includes, 2 the button, 3 and 4 the
        // included bindings, and 5 and 6 the views listed in viewsWithIds.
        this(bindingComponent, view0, mapBindings(bindingComponent, view0, 7, includes, viewsWithIds));
    }

    private BikeRemoveBinding(DataBindingComponent bindingComponent,
                              View view0,
                              Object[] bindings) {

        // The value 2 is the local field count given to the base class; onFieldChange returns
        // false for every field change.
        super(bindingComponent,
                view0,
                2,
                (HeaderBarBinding) bindings[3],
                (AppCompatTextView) bindings[6],
                (ActionBarBinding) bindings[4],
                (AppCompatButton) bindings[2],
                (LinearLayoutCompat) bindings[5]);

        this.setContainedBinding(this.headerBar);
        this.setContainedBinding(this.bikeCard);
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.removeButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.frameLayout = (FrameLayout) bindings[1];
        this.frameLayout.setTag(null);
        this.setRootTag(view0);

        // The id 1 comes back as sourceId, which onClick2 ignores because this layout has a single
        // click source.
        this.removeClickListener = new IndexedClickListener(this, 1);

        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {

        long l;

        // Reading and zeroing the flags in one locked step means a setter that runs during the
        // rest of this pass sets fresh bits and gets its own rebind, instead of being lost.
        synchronized (this) {

            l = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        boolean flag = this.mConfirmed;
        boolean flagBool = this.mBusy;

        String warningMsg = null;

        // Mask 40 is 0x28, so the first bullet is recomputed after bit 8 or after invalidateAll;
        // the text stays null unless mBusy is true.
        if ((l & 40L) != 0L) {

            if ((l & 40L)
                    != 0L)
                l |= flagBool ? 0x80L : 0x40L;

            if (flagBool)
                warningMsg = getRoot().getResources()
                        .getString(R.string.bike_remove_bullet_1);
        }

        if ((l & 40L) != 0L)
            this.headerBar.setBulletOne(warningMsg);

        // Bit 0x20 is only set by invalidateAll: static texts and the click listener.
        if ((0x20L & l) != 0L) {

            this.headerBar.setBulletTwo(getRoot().getResources().
                    getString(R.string.bike_remove_bullet_2));

            this.headerBar.setBulletThree(getRoot().getResources().
                    getString(R.string.bike_remove_bullet_3));

            this.bikeCard.setPrimaryLabel(getRoot().getResources().
                    getString(R.string.remove_bike_warning_msg));

            this.bikeCard.setSecondaryLabel(getRoot().getResources().
                    getString(R.string.delete_bike_cancel));

            this.bikeCard.setHelperText(getRoot().getResources().
                    getString(R.string.delete_bike_continue));

            this.bikeCard.setStatusText(getRoot().getResources().
                    getString(R.string.remove_bike_delete_card_title));

            this.removeButton.setOnClickListener(this.removeClickListener);
        }

        // Mask 0x24 covers bit 4 and the full-invalidation bit, so the card's action visibility is
        // rewritten from mConfirmed only on those passes.
        if ((l & 0x24L) != 0L)
            this.bikeCard.setShowActions(flag);

        // The included bindings run now, so values just handed to them are applied in this same
        // pass.
        ViewDataBinding.executeBindingsOn(this.headerBar);
        ViewDataBinding.executeBindingsOn(this.bikeCard);
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {

            // Pending work in this binding or in either included binding counts.
            if (this.dirtyFlags != 0L)
                return true;
        }

        if (this.headerBar.hasPendingBindings()) {
            return true;

        } else
            return this.bikeCard.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids leave this false, so the caller can tell this layout has no such variable.
        boolean variableSet = true;
        if (138 == variableId) {
            setConfirmed((boolean) variable);
        }
        else if (226 == variableId) {
            setBusy((boolean) variable);
        }
        else if (269 == variableId) {
            setRemoveModel((BikesCallback) variable);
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
    public void invalidateAll() {

        synchronized (this) {
            // Assigning instead of OR-ing is enough, because 0x20 alone passes every mask tested
            // in executeBindings.
            this.dirtyFlags = 0x20L;
        }

        this.headerBar.invalidateAll();
        this.bikeCard.invalidateAll();
        this.requestRebind();
    }

    @Override
    public void setConfirmed(boolean confirmed) {

        this.mBusy = confirmed;

        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(138);
        super.requestRebind();
    }

    @Override
    public void setBusy(boolean busy) {
        this.mConfirmed = busy;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(226);
        super.requestRebind();
    }

    @Override
    public void setRemoveModel(BikesCallback removeModel) {

        this.mRemoveModel = removeModel;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(269);
        super.requestRebind();
    }

    @Override
    public final void onClick2(int sourceId,
                                     View callbackArg0) {

        final BikesCallback mRemoveModel = this.mRemoveModel;
        // A null model makes the click a no-op, so the button does nothing until setRemoveModel
        // supplies a callback.
        final boolean flag = mRemoveModel != null;

        if (flag)
            mRemoveModel.onComplete();
    }

    static {

        viewsWithIds = new SparseIntArray();

        includes = new IncludedLayouts(7);
        // The frame in slot 1 hosts the two included layouts, whose bindings land in slots 3 and
        // 4.
        includes.setIncludes(1, new String[]{
                        "layout_bullet_points_card", "layout_floater_card"},
                new int[]{3, 4},
                new int[]{R.layout.layout_bullet_points_card,
                        R.layout.layout_floater_card});

        viewsWithIds.put(R.id.main, 5);
        viewsWithIds.put(R.id.bikeRemoveTextView, 6);
    }
}
