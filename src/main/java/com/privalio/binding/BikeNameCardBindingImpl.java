/*
 * Each setter stores its value, sets one dirty bit and asks for a rebind. executeBindings later
 * applies only the views whose bits are set. Bit 0x1 is the visible flag, 0x2 loading, 0x4 the
 * bike, 0x8 the presenter, and 0x10 means everything. The dirty word is shared between the setters
 * and executeBindings, and it is read or written only under the lock on this binding.
 */
package com.privalio.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.dashboard.callbacks.ReportCallback;
import com.privalio.k.listeners.IndexedClickListener;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.stella.stella.R;

/**
 * Binds the visible, loading, bike and presenter values onto the bike name card, and sends clicks
 * on reportButton to the presenter through onClick.
 */
public class BikeNameCardBindingImpl extends BikeNameCardBinding implements IndexedClickListener.ClickCallback {

    /**
     * There are no included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no binding expressions get slots 7 to 10 of the bindings array;
     * slots 0 to 6 come from the bound views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bikeNameCardView, 7);
        sViewsWithIds.put(R.id.bottomLoaderHolder, 8);
        sViewsWithIds.put(R.id.topLoaderHolder, 9);
        sViewsWithIds.put(R.id.reportIndicator, 10);
    }
    /**
     * Built once in the constructor with index 1, and attached to reportButton only on a full
     * bind.
     */
    @Nullable
    private final View.OnClickListener mCallback1;

    public BikeNameCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size, slots 0 to 10, and must cover the highest index cast in the
        // constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * The casts must follow the parameter order of BikeNameCardBinding's constructor, so a wrong
     * slot index gives a ClassCastException or the wrong view in a field. The 0 is the count of
     * observable fields, which fits onFieldChange always returning false.
     */
    private BikeNameCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[7]
            , (ConstraintLayout) bindings[2]
            , (AppCompatTextView) bindings[4]
            , (LinearLayoutCompat) bindings[8]
            , (ShimmerFrameLayout) bindings[6]
            , (AppCompatImageView) bindings[3]
            , (View) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (LinearLayoutCompat) bindings[9]
            , (AppCompatTextView) bindings[5]
            , (AppCompatImageView) bindings[10]
            );
        // Clears the layout tag that each bound view carried, once mapBindings has used it to find
        // the view.
        this.reportButton.setTag(null);
        this.bikeNameText.setTag(null);
        this.loadingShimmer.setTag(null);
        this.iconImage.setTag(null);
        this.backgroundView.setTag(null);
        this.rootLayout.setTag(null);
        this.statusText.setTag(null);
        // Tags the root view with this binding so the binding can be looked up from the view.
        this.setRootTag(root);
        // Created before invalidateAll so that the first executeBindings has a listener to attach.
        this.mCallback1 = new IndexedClickListener(this, 1);
        // Marks everything dirty so the first pass sets every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x10 is tested by every mask in
                // executeBindings. For example, with only 0x10 set, 0x14 & 0x10 is non-zero, so
                // the bike name is bound even if setBike was never called.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change waits for executeBindings; there are no included bindings to
            // ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes by the ids the setters send to notifyPropertyChanged. A value of the wrong type
        // throws ClassCastException, and null for 276 or 147 throws NullPointerException on
        // unboxing.
        boolean variableSet = true;
        if (276 == variableId) {
            setShowWeeklyReport((boolean) variable);
        }
        else if (147 == variableId) {
            setIsLoading((boolean) variable);
        }
        else if (26 == variableId) {
            setBike((Bike) variable);
        }
        else if (269 == variableId) {
            setCallback((ReportCallback) variable);
        }
        else {
            // Unknown ids leave all state untouched and report false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so a field change never needs a rebind.
        return false;
    }

    @Override
    public void setShowWeeklyReport(boolean Visible) {
        this.mVisible = Visible;
        synchronized(this) {
            // The lock keeps this OR from interleaving with executeBindings, which reads and
            // clears the word in one step.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of id 276 at once; the views themselves change only in the later
        // executeBindings.
        notifyPropertyChanged(276);
        // Schedules executeBindings instead of running it, so several setter calls in a row fold
        // into one pass.
        super.requestRebind();
    }
    @Override
    public void setIsLoading(boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    @Override
    public void setBike(@Nullable Bike Bike) {
        this.mBike = Bike;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setCallback(@Nullable ReportCallback Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // No mask in executeBindings tests 0x8. onClick2 reads mPresenter when the click
            // happens, so a new presenter takes effect without any view changing.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(269);
        super.requestRebind();
    }

    @Override
    public final void onClick2(int sourceId , View callbackArg_0) {
        // Reads the field once into a local so the null check and the call see the same presenter;
        // with none set, a click does nothing.
        ReportCallback presenter = mPresenter;
        boolean presenterJavaLangObjectNull = false;
        // presenter != null
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {

            presenter.onDetailsClick();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the snapshot and clears the word together, so a setter that runs during this
            // pass leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The local copies keep the whole pass on one set of values.
        boolean Visible = mVisible;
        boolean Loading = mLoading;
        Bike Bike = mBike;
        // These stay 0 only when their block is skipped, and in that case the matching
        // setVisibility call is skipped too.
        int LoadingViewVISIBLEViewGONE = 0;
        int LoadingInverseViewGONEViewVISIBLE = 0;
        int boundViewVISIBLEViewGONE = 0;

        // Runs for a visibility change or a full bind. For example, dirty 0x2 alone gives 0x2 &
        // 0x11 = 0, so the icon and status text keep their visibility.
        if ((dirtyFlags & 0x11L) != 0) {

                if ((dirtyFlags & 0x11L) != 0) {
                    if(Visible) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                // For example, Visible false gives GONE, so iconImage and statusText take no
                // layout space.
                boundViewVISIBLEViewGONE = ((Visible) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x12L) != 0) {

                if ((dirtyFlags & 0x12L) != 0) {
                    if(Loading) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                    }
                }

                // reportButton and the shimmer are always opposite: loading shows only the
                // shimmer, not loading shows only the content.
                LoadingViewVISIBLEViewGONE = ((Loading) ? (View.VISIBLE) : (View.GONE));
                LoadingInverseViewGONEViewVISIBLE = ((Loading) ? (View.GONE) : (View.VISIBLE));
        }
        String bikeGetName = null;
        Drawable androidxAppcompatResourcesGetDrawableBackgroundViewGetContextLoadingAndroidxAppcompatResourcesGetDrawableBackgroundViewGetContextGradient = null;
        Drawable BindingAdaptersetBackgroundBackgroundViewAndroidxAppcompatResourcesGetDrawableBackgroundViewGetContextLoadingAndroidxAppcompatResourcesGetDrawableBackgroundViewGetContextGradient = null;

        if ((dirtyFlags & 0x12L) != 0) {

                if ((dirtyFlags & 0x12L) != 0) {
                    if(Loading) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                // Picks the loader shape while loading and the gradient shape otherwise, each
                // loaded with backgroundView's context.
                androidxAppcompatResourcesGetDrawableBackgroundViewGetContextLoadingAndroidxAppcompatResourcesGetDrawableBackgroundViewGetContextGradient = (Loading) ? (AppCompatResources.getDrawable(backgroundView.getContext(), R.drawable.shape_statistic_header_loader_view)) : (AppCompatResources.getDrawable(backgroundView.getContext(), R.drawable.shape_statistic_header_gradient_view));
                BindingAdaptersetBackgroundBackgroundViewAndroidxAppcompatResourcesGetDrawableBackgroundViewGetContextLoadingAndroidxAppcompatResourcesGetDrawableBackgroundViewGetContextGradient = androidxAppcompatResourcesGetDrawableBackgroundViewGetContextLoadingAndroidxAppcompatResourcesGetDrawableBackgroundViewGetContextGradient;
        }

        if ((dirtyFlags & 0x14L) != 0) {

                // With no bike set, bikeGetName stays null and that null is passed to the name
                // text.
                if (Bike != null) {
                        bikeGetName = Bike.getName();
                }
        }
        // Only a full bind attaches the listener; later setter calls never touch it.
        if ((dirtyFlags & 0x10L) != 0) {

            this.reportButton.setOnClickListener(mCallback1);
        }
        // Worked case: setIsLoading(true) sets 0x2, and 0x2 & 0x12 is non-zero, so reportButton
        // turns GONE, the shimmer turns VISIBLE and the background gets the loader shape. Because
        // 0x2 & 0x14 is zero, the name text is left alone.
        if ((dirtyFlags & 0x12L) != 0) {

            this.reportButton.setVisibility(LoadingInverseViewGONEViewVISIBLE);
            this.loadingShimmer.setVisibility(LoadingViewVISIBLEViewGONE);
            ViewBindingAdapter.setBackground(this.backgroundView, BindingAdaptersetBackgroundBackgroundViewAndroidxAppcompatResourcesGetDrawableBackgroundViewGetContextLoadingAndroidxAppcompatResourcesGetDrawableBackgroundViewGetContextGradient);
        }
        // Runs when the bike changed or on a full bind.
        if ((dirtyFlags & 0x14L) != 0) {

            TextViewBindingAdapter.setText(this.bikeNameText, bikeGetName);
        }
        // Both views take one value, so they are always shown or hidden together.
        if ((dirtyFlags & 0x11L) != 0) {

            this.iconImage.setVisibility(boundViewVISIBLEViewGONE);
            this.statusText.setVisibility(boundViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
