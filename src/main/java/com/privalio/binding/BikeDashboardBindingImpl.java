/*
 * Binds the bike dashboard layout. Each setter stores its value, sets one bit in mDirtyFlags and
 * requests a pass. executeBindings then takes and clears those bits and pushes only the changed
 * values into the root's views and into the four included bindings. A full pass (0x10000, set by
 * invalidateAll) pushes every value and also attaches the fixed strings and both click listeners.
 * Clicks return through onClick2, which reads callbacks at click time. Each included binding runs
 * its own pass last, after the parent has handed it the new values.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.k.listeners.IndexedClickListener;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.BikeFeatures;
import com.privalio.ctkit.sdk.data.CTBikeStateModel;
import com.privalio.bike.contract.features.BikeDetailsView;
import com.privalio.helpers.ViewUtils;
import com.privalio.status.BikeConnectionState;
import com.privalio.status.BikeStatusModel;
import com.stella.stella.R;

/**
 * Drives four included bindings (toolbar, bikeDetail, actionCard, cardButton) and forwards
 * values into them.
 */
public class BikeDashboardBindingImpl extends BikeBaseBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final FrameLayout mboundView3;
    // callback impls
    private final View.OnClickListener mCallback164;
    private final View.OnClickListener mCallback163;

    /**
     * Starts with every bit set, then invalidateAll replaces this with 0x10000. Bits: 0x10
     * batteryLabel, 0x20 errorVisible, 0x40 floatrButtonText, 0x80 connectionStatus, 0x400 bike, 0x800
     * bleStatus, 0x2000 callbacks, 0x4000 floatrTitle, 0x8000 floatrSubtitle, 0x10000 full
     * pass.
     */
    private long mDirtyFlags = -1L;

    static {
        // Sized to the 14 binding slots. The tables below put the two card layouts in slots 6 and
        // 7 inside view 0, and the status bar and bike name layouts in slots 4 and 5 inside view
        // 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, new String[]{"layout_floater_card", "layout_microfloater_card"},
            new int[]{6, 7}, new int[]{R.layout.layout_floater_card, R.layout.layout_microfloater_card});
        sIncludes.setIncludes(1, new String[]{"layout_item_status_bar", "item_bike_name"},
            new int[]{4, 5}, new int[]{R.layout.layout_item_status_bar, R.layout.item_bike_name});
        // Views that have ids but no binding expression go to slots 8 to 13, so mapBindings can
        // place them in the array the constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.notConnectedBikeDetailsContainer, 8);
        sViewsWithIds.put(R.id.bikeControlContainer, 9);
        sViewsWithIds.put(R.id.rangeContainer, 10);
        sViewsWithIds.put(R.id.rideListContainer, 11);
        sViewsWithIds.put(R.id.aboutYourBikeContainer, 12);
        sViewsWithIds.put(R.id.progressBar, 13);
    }



    public BikeDashboardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 14-slot array from the inflated tree using the include and id tables
        // above, and the private constructor then casts each slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private BikeDashboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of local observed fields. The casts must follow the base
        // constructor's parameter order, and a slot paired with the wrong type fails with
        // ClassCastException during inflation.
        super(bindingComponent, root, 4
            , (FrameLayout) bindings[12]
            , (FrameLayout) bindings[9]
            , (ConstraintLayout) bindings[0]
            , (AppCompatImageView) bindings[2]
            , (BikeDetailBinding) bindings[5]
            , (ActionCardBinding) bindings[6]
            , (FrameLayout) bindings[8]
            , (ContentLoadingProgressBar) bindings[13]
            , (FrameLayout) bindings[10]
            , (CardButtonBinding2) bindings[7]
            , (FrameLayout) bindings[11]
            , (InfoCardBinding2) bindings[4]
            , (FrameLayout) bindings[3]
            );
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.dashboardLayout.setTag(null);
        this.bikeImage.setTag(null);
        // Registers each included binding with this one as its container.
        setContainedBinding(bikeDetail);
        setContainedBinding(actionCard);
        // Slot 1 is the view that setIncludes(1, ...) names as holding the status bar and bike
        // name includes.
        this.mboundView0 = (ConstraintLayout) bindings[1];
        this.mboundView0.setTag(null);
        // bindings[3] also went to the base constructor as its last view, so both names refer to
        // one FrameLayout.
        this.mboundView3 = (FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        setContainedBinding(cardButton);
        setContainedBinding(toolbar);
        // Lets the root view be mapped back to this binding.
        setRootTag(root);
        // listeners
        this.mCallback164 = new IndexedClickListener(this, 2);
        // Indexes 2 and 1 are the callbackId values that onClick2 switches on: 2 leads to
        // requestBluetoothPermissions and 1 to openBikeDetailsEdit.
        this.mCallback163 = new IndexedClickListener(this, 1);
        // Runs last, so the first pass, which is a full one, finds both listeners already built.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10000 on its own is enough, because every guard in executeBindings includes
                // that bit.
                mDirtyFlags = 0x10000L;
        }
        // The includes are invalidated too, so their next pass also rebinds everything.
        toolbar.invalidateAll();
        bikeDetail.invalidateAll();
        actionCard.invalidateAll();
        cardButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A pending change here or in any of the four includes counts. The includes are
            // checked only when this binding has none of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (bikeDetail.hasPendingBindings()) {
            return true;
        }
        if (actionCard.hasPendingBindings()) {
            return true;
        }
        if (cardButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each branch casts the value and calls the matching setter, and an unknown id returns
        // false. A value of the wrong type throws ClassCastException, and id 142 with null throws
        // NullPointerException when it is unboxed to boolean.
        if (24 == variableId) {
            setBatteryLabel((String) variable);
        }
        else if (26 == variableId) {
            setBike((Bike) variable);
        }
        else if (35 == variableId) {
            setConnectionStatus((BikeStatusModel) variable);
        }
        else if (38 == variableId) {
            setBleStatus((BikeConnectionState) variable);
        }
        else if (96 == variableId) {
            setFloatrSubtitle((String) variable);
        }
        else if (97 == variableId) {
            setFloatrButtonText((String) variable);
        }
        else if (98 == variableId) {
            setFloatrTitle((String) variable);
        }
        else if (142 == variableId) {
            setErrorVisible((boolean) variable);
        }
        else if (269 == variableId) {
            setCallbacks((BikeDetailsView) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so every update arrives through the setters.
        return false;
    }

    @Override
    public void setBatteryLabel(@Nullable String BikeName) {
        this.batteryLabel = BikeName;
        // The bit is changed under the same lock executeBindings holds while it takes and clears
        // the flags, so a bit set during a pass either lands in that pass or stays for the next
        // one. For example, 0x10 makes the 0x10010 guard pass, and bikeDetail.setTitle receives
        // the new label.
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Notifies property listeners with the same id that setVariable maps to this setter, then
        // requests a pass.
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setBike(@Nullable Bike Bike) {
        this.bike = Bike;
        synchronized(this) {
            // 0x400 drives the 0x10400 block, which loads the bike image URL and calls
            // bikeDetail.setBike.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setBikeState(@Nullable CTBikeStateModel BikeState) {
        this.bikeState = BikeState;
    }
    @Override
    public void setConnectionStatus(@Nullable BikeStatusModel BikeStatus) {
        this.connectionStatus = BikeStatus;
        synchronized(this) {
            // 0x80 reaches only bikeDetail.setPrimaryModel.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setBleStatus(@Nullable BikeConnectionState ConnectionState) {
        this.bleStatus = ConnectionState;
        synchronized(this) {
            // 0x800 feeds both bikeDetail.setSecondaryModel and the toolbar's selected state.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setFeatures(@Nullable BikeFeatures Features) {
        this.features = Features;
    }
    @Override
    public void setFloatrSubtitle(@Nullable String RideTitle) {
        this.floatrSubtitle = RideTitle;
        synchronized(this) {
            // 0x8000 passes the 0x18000 guard, which sets the action card's secondary label.
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }
    @Override
    public void setFloatrButtonText(@Nullable String RangeText) {
        this.floatrButtonText = RangeText;
        synchronized(this) {
            // 0x40 passes the 0x10040 guard, which sets the action card's primary label.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }
    @Override
    public void setFloatrTitle(@Nullable String StatusText) {
        this.floatrTitle = StatusText;
        synchronized(this) {
            // 0x4000 passes the 0x14000 guard, which sets the action card's status text.
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    @Override
    public void setErrorVisible(boolean RangeVisible) {
        this.errorVisible = RangeVisible;
        synchronized(this) {
            // 0x20 updates both the action card's showActions and mboundView3's visibility.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }
    @Override
    public void setCallbacks(@Nullable BikeDetailsView TrackListener) {
        this.callbacks = TrackListener;
        synchronized(this) {
            // No mask in executeBindings tests 0x2000. onClick2 reads callbacks at the moment
            // of the click.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(269);
        super.requestRebind();
    }

    @Override
    public final void onClick2(int callbackId, android.view.View callbackArg_0) {
        // If callbacks is null when a click arrives, the click is dropped.
        switch(callbackId) {
            // Index 2 is the listener that a full pass attaches to mboundView3.
            case 2: {
                // callbacks
                BikeDetailsView callbacks = this.callbacks;
                // callbacks != null
                boolean trackListenerJavaLangObjectNull = false;



                // Read once into a local, so the check and the call use the same reference even if
                // setCallbacks runs in between.
                trackListenerJavaLangObjectNull = (callbacks) != (null);
                if (trackListenerJavaLangObjectNull) {




                    callbacks.requestBluetoothPermissions();
                }
                break;
            }
            // Index 1 is the listener that a full pass attaches to bikeDetail's root view.
            case 1: {
                // callbacks
                BikeDetailsView callbacks = this.callbacks;
                // callbacks != null
                boolean trackListenerJavaLangObjectNull = false;



                trackListenerJavaLangObjectNull = (callbacks) != (null);
                if (trackListenerJavaLangObjectNull) {




                    callbacks.openBikeDetailsEdit();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock. Changes made after this point set fresh
        // bits and get another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batteryLabel
        String batteryLabel = this.batteryLabel;
        // errorVisible
        boolean errorVisible = this.errorVisible;
        // floatrButtonText
        String floatrButtonText = this.floatrButtonText;
        // connectionStatus
        BikeStatusModel connectionStatus = this.connectionStatus;
        // bike != null
        boolean bikeJavaLangObjectNull = false;
        // bike
        Bike bike = this.bike;
        // bleStatus
        BikeConnectionState bleStatus = this.bleStatus;
        // floatrTitle
        String floatrTitle = this.floatrTitle;
        // errorVisible ? 0 : 8
        int androidDatabindingViewDataBindingSafeUnboxRangeVisibleMboundView3AndroidViewVisibilityAndroidViewVisibilityVISIBLEAndroidViewVisibilityGONE = 0;
        // bikeImageUrl
        String bikeImageUrl = null;
        // bleStatus == BikeConnectionState.Connected
        boolean connectionStateBikeConnectionStateConnected = false;
        // floatrSubtitle
        String floatrSubtitle = this.floatrSubtitle;

        // Each guard ORs in 0x10000, so a full pass enters every block. errorVisible true gives 0
        // (View.VISIBLE) and false gives 8 (View.GONE).
        if ((dirtyFlags & 0x10020L) != 0) {
            if((dirtyFlags & 0x10020L) != 0) {
                if(errorVisible) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }


                // read errorVisible ? 0 : 8
                androidDatabindingViewDataBindingSafeUnboxRangeVisibleMboundView3AndroidViewVisibilityAndroidViewVisibilityVISIBLEAndroidViewVisibilityGONE = ((errorVisible) ? (0) : (8));
        }
        // A null bike yields a null image URL instead of a call to getBikeImageUrl.
        if ((dirtyFlags & 0x10400L) != 0) {



                // read bike != null
                bikeJavaLangObjectNull = (bike) != (null);


                // read bike != null ? bike.getBikeImageUrl() : null
                bikeImageUrl = ((bikeJavaLangObjectNull) ? (bike.getBikeImageUrl()) : (null));
        }
        // An identity test on the enum. A null bleStatus gives false, so the toolbar is not
        // selected.
        if ((dirtyFlags & 0x10800L) != 0) {



                // read bleStatus == BikeConnectionState.Connected
                connectionStateBikeConnectionStateConnected = (bleStatus) == (BikeConnectionState.Connected);
        }
        // The same errorVisible value both sets showActions on the action card and shows or hides
        // mboundView3.
        if ((dirtyFlags & 0x10020L) != 0) {

            this.actionCard.setShowActions(errorVisible);
            this.mboundView3.setVisibility(androidDatabindingViewDataBindingSafeUnboxRangeVisibleMboundView3AndroidViewVisibilityAndroidViewVisibilityVISIBLEAndroidViewVisibilityGONE);
        }
        if ((dirtyFlags & 0x14000L) != 0) {

            this.actionCard.setStatusText(floatrTitle);
        }
        // Only a full pass sets these fixed values, so a change to a single variable never
        // reattaches them.
        if ((dirtyFlags & 0x10000L) != 0) {

            this.actionCard.setHelperText(getRoot().getResources().getString(R.string.dismiss));
            this.mboundView3.setOnClickListener(this.mCallback164);
            this.cardButton.setSubtitle(getRoot().getResources().getString(R.string.track_ride_deleted));
        }
        if ((dirtyFlags & 0x10040L) != 0) {

            this.actionCard.setPrimaryLabel(floatrButtonText);
        }
        if ((dirtyFlags & 0x10800L) != 0) {

            this.bikeDetail.setSecondaryModel(bleStatus);
            this.toolbar.setSelected(connectionStateBikeConnectionStateConnected);
        }
        if ((dirtyFlags & 0x10080L) != 0) {

            this.bikeDetail.setPrimaryModel(connectionStatus);
        }
        if ((dirtyFlags & 0x10400L) != 0) {

            // The image and bikeDetail both take the bike from the same snapshot, so they agree
            // within a pass.
            ViewUtils.loadImageView(this.bikeImage, bikeImageUrl);
            this.bikeDetail.setBike(bike);
        }
        if ((dirtyFlags & 0x10010L) != 0) {

            this.bikeDetail.setTitle(batteryLabel);
        }
        if ((dirtyFlags & 0x18000L) != 0) {

            this.actionCard.setSecondaryLabel(floatrSubtitle);
        }
        if ((dirtyFlags & 0x10000L) != 0) {

            this.bikeDetail.getRoot().setOnClickListener(this.mCallback163);
        }
        // The includes run last, after this pass has pushed new values into them, so they show
        // those values within this same pass.
        executeBindingsOn(toolbar);
        executeBindingsOn(bikeDetail);
        executeBindingsOn(actionCard);
        executeBindingsOn(cardButton);
    }
}
