/*
 * Binds a connectivity details screen: a title text, a content frame, a refresh button and three
 * included cards (toolbar, status card and network card). The cards are fed from string and
 * boolean variables and a ConnectivityView model. Each setter except setBike sets its own dirty
 * bit, notifies its property id and schedules a rebind. executeBindings then updates only the
 * views whose bit, or the full bit 0x1000, is set, and flushes the three cards. A click on the
 * refresh button is forwarded to the model's onStatusClick when a model is present.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.bike.contract.ConnectivityView;
import com.privalio.k.listeners.IndexedClickListener;
import com.stella.stella.R;

/**
 * Acts as its own click callback for the single refresh listener.
 */
public class SubscriptionInfoBinding extends FragmentConnectivityDetailsBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        // Nine slots in all. The layout in slot 2 includes three card layouts, whose bindings land
        // in slots 5 to 7. Slot 8 is found by id.
        INCLUDES = new ViewDataBinding.IncludedLayouts(9);
        INCLUDES.setIncludes(2, 
            new String[] {"layout_subscription_image_holder", "layout_connectivity_details", "no_subscription_card"},
            new int[] {5, 6, 7},
            new int[] {R.layout.layout_subscription_image_holder, R.layout.layout_connectivity_details, R.layout.no_subscription_card});
        // R.id.main has no binding tag, so it is located by id into slot 8.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.main, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;

    // OnClickListener for the status button
    private final View.OnClickListener retryClickListener;

    // Bit 0x1000 marks a full rebind, the lower bits one changed variable each
    private long mDirtyFlags = -1L;

    public SubscriptionInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, INCLUDES, VIEW_IDS));
    }
    private SubscriptionInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (CardTitleBinding) bindings[6]
            , (FrameLayout) bindings[3]
            , (AppCompatButton) bindings[4]
            , (ForegroundCardBinding) bindings[5]
            , (ConstraintLayout) bindings[8]
            , (ActionButtonCardBinding) bindings[7]
            , (AppCompatTextView) bindings[1]
            );
        // Registers each included card, so its rebinds are forwarded here and it is flushed at the
        // end of executeBindings.
        setContainedBinding(this.toolbar);
        this.contentFrame.setTag(null);
        this.refreshButton.setTag(null);
        setContainedBinding(this.statusCard);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 2 is the layout that hosts the three included cards. Its tag is cleared like the
        // others once it is stored.
        this.mboundView1 = (ConstraintLayout) bindings[2];
        this.mboundView1.setTag(null);
        setContainedBinding(this.networkCard);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        retryClickListener = new IndexedClickListener(this,1);
        // Replaces the initial -1 with the full-rebind bit before the first pass.
        invalidateAll();
    }

    /**
     * 4096 is 0x1000, the full-rebind bit. Every mask tested in executeBindings contains it, so
     * each bound view is refreshed. On that pass the unset booleans are false, so contentFrame and
     * the toolbar root start out GONE.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 4096L;
        }
        statusCard.invalidateAll();
        toolbar.invalidateAll();
        networkCard.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding has a dirty bit or if any of the three cards still has pending
     * work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (statusCard.hasPendingBindings()) {
            return true;
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (networkCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Stores the bike only. It sets no dirty bit, sends no notification and requests no rebind,
     * and executeBindings never reads mBike.
     */
    @Override
    public void setBike(@Nullable Bike Bike) {
        this.mBike = Bike;
    }
    /**
     * Sets bit 0x8 and property 29. On the next pass the value goes to both the status card
     * caption and titleText.
     */
    @Override
    public void setTitle(@Nullable java.lang.String Location) {
        this.mTitle = Location;
        synchronized(this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    /**
     * Sets bit 0x10. It toggles contentFrame between VISIBLE and GONE.
     */
    @Override
    public void setCharging(boolean Charging) {
        this.mCharging = Charging;
        synchronized(this) {
            mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }
    /**
     * Sets bit 0x20. It becomes the toolbar card's title.
     */
    @Override
    public void setSignal(@Nullable java.lang.String Signal) {
        this.mSignal = Signal;
        synchronized(this) {
            mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    /**
     * Sets bit 0x100. It drives the toolbar root visibility and the status card highlight.
     */
    @Override
    public void setOnline(boolean OnDevice) {
        this.mOnline = OnDevice;
        synchronized(this) {
            mDirtyFlags |= 256L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }
    /**
     * Sets bit 0x800. It becomes the refresh button's text.
     */
    @Override
    public void setDeviceStatus(@Nullable java.lang.String DeviceStatus) {
        this.mDeviceStatus = DeviceStatus;
        synchronized(this) {
            mDirtyFlags |= 2048L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Override
    public void setDeviceName(@Nullable java.lang.String DeviceName) {
        this.mDeviceName = DeviceName;
        synchronized(this) {
            mDirtyFlags |= 128L;
        }
        notifyPropertyChanged(251);
        super.requestRebind();
    }
    /**
     * Sets bit 0x400. It passes the model on to the network card, and onClick2 reads the same
     * field.
     */
    @Override
    public void setViewModel(@Nullable ConnectivityView Connectivity) {
        this.mConnectivity = Connectivity;
        synchronized(this) {
            mDirtyFlags |= 1024L;
        }
        notifyPropertyChanged(269);
        super.requestRebind();
    }
    /**
     * Sets bit 0x200. It becomes the toolbar card's subtitle.
     */
    @Override
    public void setLastSeen(@Nullable java.lang.String DeviceConnected) {
        this.mLastSeen = DeviceConnected;
        synchronized(this) {
            mDirtyFlags |= 512L;
        }
        notifyPropertyChanged(232);
        super.requestRebind();
    }

    /**
     * Only one listener exists, so sourceId is not checked. The field is copied to a local before
     * the null check, and with no model the click is ignored.
     */
    @Override
    public final void onClick2(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // connectivity != null
        boolean connectivityJavaLangObjectNull = false;
        // connectivity
        ConnectivityView connectivity = mConnectivity;


        connectivityJavaLangObjectNull = (connectivity) != (null);
        if (connectivityJavaLangObjectNull) {


            connectivity.onStatusClick();
        }
    }

    /**
     * Maps ids 26, 29, 170, 91, 107, 43, 251, 269 and 232 to their setters, and any other id
     * returns false. A null value for 170 or 107 cannot be unboxed to boolean and throws
     * NullPointerException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (26 == variableId) {
            setBike((Bike) variable);
        }
        else if (29 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (170 == variableId) {
            setCharging((boolean) variable);
        }
        else if (91 == variableId) {
            setSignal((java.lang.String) variable);
        }
        else if (107 == variableId) {
            setOnline((boolean) variable);
        }
        else if (43 == variableId) {
            setDeviceStatus((java.lang.String) variable);
        }
        else if (251 == variableId) {
            setDeviceName((java.lang.String) variable);
        }
        else if (269 == variableId) {
            setViewModel((ConnectivityView) variable);
        }
        else if (232 == variableId) {
            setLastSeen((java.lang.String) variable);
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

    /**
     * Copies and clears the flags under the lock, so setters that run during this pass leave bits
     * for the next one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String location = mTitle;
        boolean charging = mCharging;
        java.lang.String signal = mSignal;
        boolean onDevice = mOnline;
        java.lang.String deviceConnected = mLastSeen;
        ConnectivityView connectivity = mConnectivity;
        java.lang.String deviceStatus = mDeviceStatus;
        int chargingViewVISIBLEViewGONE = 0;
        int onDeviceViewVISIBLEViewGONE = 0;

        // Runs on a charging change or a full pass. GONE, not INVISIBLE, removes contentFrame from
        // the layout when not charging.
        if ((dirtyFlags & 0x1010L) != 0) {
            if ((dirtyFlags & 0x1010L) != 0) {
                if (charging) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            // read charging ? View.VISIBLE : View.GONE
            chargingViewVISIBLEViewGONE = charging ? View.VISIBLE : View.GONE;
        }
        // Runs on an online change or a full pass, with the same VISIBLE/GONE choice for the
        // toolbar root.
        if ((dirtyFlags & 0x1100L) != 0) {
            if ((dirtyFlags & 0x1100L) != 0) {
                if (onDevice) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            // read onDevice ? View.VISIBLE : View.GONE
            onDeviceViewVISIBLEViewGONE = onDevice ? View.VISIBLE : View.GONE;
        }
        // For example, setOnline(false) leaves 0x100, which matches 0x1100 but no other mask
        // except the full-bit ones. So only the toolbar root is set to GONE and the status card is
        // unhighlighted.
        if ((dirtyFlags & 0x1100L) != 0) {
            this.toolbar.getRoot().setVisibility(onDeviceViewVISIBLEViewGONE);
            this.statusCard.setHighlighted(onDevice);
        }
        if ((dirtyFlags & 0x1020L) != 0) {
            this.toolbar.setTitle(signal);
        }
        if ((dirtyFlags & 0x1200L) != 0) {
            this.toolbar.setSubtitle(deviceConnected);
        }
        // Full pass only. It sets the divider, the refresh listener and the network card's fixed
        // texts, none of which depend on a variable.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.toolbar.setShowDivider(true);
            this.refreshButton.setOnClickListener(retryClickListener);
            this.networkCard.setTitle(getRoot().getResources().getString(R.string.connectivity_none_title));
            this.networkCard.setSubtitle(getRoot().getResources().getString(R.string.connectivity_none_message));
            this.networkCard.setButtonText(getRoot().getResources().getString(R.string.connectivity_none_button));
        }
        if ((dirtyFlags & 0x1010L) != 0) {
            this.contentFrame.setVisibility(chargingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1800L) != 0) {
            TextViewBindingAdapter.setText(this.refreshButton, deviceStatus);
        }
        // One title value feeds two views, so both are refreshed together on the same bit.
        if ((dirtyFlags & 0x1008L) != 0) {
            this.statusCard.setCaption(location);
            // The screen's title is shown by the title view.
            TextViewBindingAdapter.setText(this.titleText, location);
        }
        // Passes the current model, possibly null, into the network card's own binding.
        if ((dirtyFlags & 0x1400L) != 0) {
            this.networkCard.setViewModel(connectivity);
        }
        // Flushes all three cards in the same pass, so the values pushed into them above appear at
        // once.
        executeBindingsOn(statusCard);
        executeBindingsOn(toolbar);
        executeBindingsOn(networkCard);
    }

}
