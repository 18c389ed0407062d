/*
 * Maps a battery-state model and four text labels onto a battery details screen. Each setter
 * stores its value, ORs a bit into mDirtyFlags and requests a rebind. executeBindings later takes
 * and clears those bits under the object's lock, then derives the percentage text, the range text,
 * a progress value and which of two progress bars shows. It writes only the view groups whose bits
 * are set. invalidateAll sets bit 0x80, which every group tests, so the first pass after
 * construction writes every bound view.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privalio.bike.contract.BatteryCallbacks;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.CTCurrentBatteryStateModel;
import com.stella.stella.R;

public class BatteryDetailsBinding extends FragmentBatteryDetailsBinding  {

    /**
     * Null because this screen includes no child layouts, so there are no child bindings to
     * create, invalidate or flush.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Gives each view located by id a fixed slot, 9 to 26, in the array mapBindings fills; the
        // constructor casts those slots to the parent's view fields, while slots 0 to 8 hold the
        // root and the other views it uses.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main, 9);
        sViewsWithIds.put(R.id.titleText, 10);
        sViewsWithIds.put(R.id.batteryDetailsCardview, 11);
        sViewsWithIds.put(R.id.batteryDetails, 12);
        sViewsWithIds.put(R.id.usageText, 13);
        sViewsWithIds.put(R.id.batteryGraphCardview, 14);
        sViewsWithIds.put(R.id.batteryGraph, 15);
        sViewsWithIds.put(R.id.statisticDetailsBarChart, 16);
        sViewsWithIds.put(R.id.bikingParentViewCardview, 17);
        sViewsWithIds.put(R.id.bikingParentView, 18);
        sViewsWithIds.put(R.id.bikingView, 19);
        sViewsWithIds.put(R.id.bikingText, 20);
        sViewsWithIds.put(R.id.idleView, 21);
        sViewsWithIds.put(R.id.idleText, 22);
        sViewsWithIds.put(R.id.chargingView, 23);
        sViewsWithIds.put(R.id.chargingText, 24);
        sViewsWithIds.put(R.id.batteryDetailsView, 25);
        sViewsWithIds.put(R.id.batteryDetailsText, 26);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts with every bit set; the constructor's call to invalidateAll replaces it with 0x80
     * before any pass runs.
     */
    private long mDirtyFlags = -1L;
    public BatteryDetailsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 slots cover indices 0 through 26, the highest slot used in the id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private BatteryDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (androidx.cardview.widget.CardView) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
                , (androidx.cardview.widget.CardView) bindings[25]
                , (android.widget.FrameLayout) bindings[15]
                , (androidx.cardview.widget.CardView) bindings[14]
                , (android.widget.ProgressBar) bindings[3]
                , (android.widget.ProgressBar) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
                , (androidx.cardview.widget.CardView) bindings[17]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (com.github.mikephil.charting.charts.BarChart) bindings[16]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
                );
        // The eight views that receive data, and the root below, have their tags cleared once
        // mapBindings has placed them.
        this.serialNumberView.setTag(null);
        this.dischargingProgress.setTag(null);
        this.chargingProgress.setTag(null);
        this.batteryPercentageView.setTag(null);
        this.rangeLeftView.setTag(null);
        this.chargeLabelView.setTag(null);
        this.rangeLabelView.setTag(null);
        this.statusLabelView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root tag is set before invalidateAll, which schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x80 alone makes every group in executeBindings run, so
                // older bits add nothing.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own bits count; there are no child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Routes variable ids to the typed setters and returns false for any other id; setBike and
        // setViewModel are not reachable this way, and a value of the wrong type makes the cast
        // throw ClassCastException.
        if (22 == variableId) {
            setSerialNumber((java.lang.String) variable);
        }
        else if (23 == variableId) {
            setBatteryState((CTCurrentBatteryStateModel) variable);
        }
        else if (36 == variableId) {
            setChargeLabel((java.lang.String) variable);
        }
        else if (57 == variableId) {
            setRangeLabel((java.lang.String) variable);
        }
        else if (121 == variableId) {
            setStatusLabel((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so changes inside the model objects do not trigger a
        // rebind; only the setters do.
        return false;
    }

    @Override
    public void setSerialNumber(@Nullable java.lang.String serialNumber) {
        // Bit 0x8 is tested only by the serial-number group, mask 0x88, meaning this bit or the
        // full-update bit. Bits from several setters called before the next pass accumulate and
        // are handled together.
        this.serialNumber = serialNumber;
        // Setting the bit under the same lock that executeBindings uses to read and clear it means
        // a bit is either consumed by the running pass or kept for the next one.
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setBatteryState(@Nullable CTCurrentBatteryStateModel BatteryState) {
        // Bit 0x1 drives everything under mask 0x81: both progress bars, the percentage text and
        // the range text.
        this.batteryState = BatteryState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setBike(@Nullable Bike Bike) {
        // Stored only: no dirty bit, no rebind, and executeBindings does not read it.
        this.bike = Bike;
    }
    @Override
    public void setChargeLabel(@Nullable java.lang.String chargeLabel) {
        this.chargeLabel = chargeLabel;
        synchronized(this) {
            // Bit 0x10 feeds the charge-label group, mask 0x90.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setRangeLabel(@Nullable java.lang.String rangeLabel) {
        this.rangeLabel = rangeLabel;
        synchronized(this) {
            // Bit 0x40 feeds the range-label group, mask 0xc0.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    @Override
    public void setStatusLabel(@Nullable java.lang.String statusLabel) {
        this.statusLabel = statusLabel;
        synchronized(this) {
            // Bit 0x2 feeds the status-label group, mask 0x82.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable BatteryCallbacks ViewModel) {
        // Stored only, like setBike; no view here reads it.
        this.viewModel = ViewModel;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits in one locked step; bits set after this point trigger
        // a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the battery bits are clear, and in that case the battery group
        // below skips every view write that would use them.
        java.lang.Integer rangeBike = null;
        java.lang.Boolean boolCharging = null;
        boolean safeUnboxBoolCharging = false;
        boolean boolDischarging = false;
        java.lang.Integer chargeBike = null;
        java.lang.String stringRangeBikeLeft = null;
        java.lang.String rangeLeftText = null;
        int rangeBikeInt = 0;
        int chargeBikeInt = 0;
        java.lang.String stringChargeBikePlusStringPercentage = null;
        boolean chargeBikeIsNull = false;
        boolean chargeBikeIsNotNull = false;
        boolean rangeBikeIsNotZero = false;
        int chargingVisibility = 0;
        int dischargingVisibility = 0;

        // Fields are copied to locals so the whole pass uses one set of values even if a setter
        // runs meanwhile.
        CTCurrentBatteryStateModel batteryState = this.batteryState;
        java.lang.String statusLabel = this.statusLabel;
        java.lang.String serialNumber = this.serialNumber;
        java.lang.String chargeLabel = this.chargeLabel;
        java.lang.String rangeLabel = this.rangeLabel;

        if ((dirtyFlags & 0x81L) != 0) {
            // A null model makes range, charging flag and percentage all null.
            rangeBike = batteryState != null ? batteryState.getRange() : null;
            boolCharging = batteryState != null ? batteryState.isCharging() : null;
            chargeBike = batteryState != null ? batteryState.getBatteryPercentage() : null;

            // safeUnbox maps null to 0 and false, so a null model or a null isCharging counts as
            // not charging with zero range.
            rangeBikeInt = ViewDataBinding.safeUnbox(rangeBike);
            safeUnboxBoolCharging = ViewDataBinding.safeUnbox(boolCharging);
            chargeBikeIsNull = chargeBike == null;
            chargeBikeIsNotNull = chargeBike != null;
            if ((dirtyFlags & 0x81L) != 0) {
                if(safeUnboxBoolCharging) {
                    dirtyFlags |= 0x20000L;
                }
                else {
                    dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0x81L) != 0) {
                if(chargeBikeIsNull) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x81L) != 0) {
                // Bit 0x8000 marks a known percentage and later enables building the "N%" text.
                if(chargeBikeIsNotNull) {
                    dirtyFlags |= 0x8000L;
                }
                else {
                    dirtyFlags |= 0x4000L;
                }
            }
            // Zero range, including a null one, leaves the range text empty rather than formatted.
            rangeBikeIsNotZero = rangeBikeInt != 0;
            // Exactly one bar shows: charging true gives the charging bar VISIBLE and the
            // discharging bar GONE, while false or null gives the reverse.
            boolDischarging = !safeUnboxBoolCharging;
            // batteryState.isCharging() ? View.VISIBLE : View.GONE
            chargingVisibility = safeUnboxBoolCharging ? View.VISIBLE : View.GONE;
            if((dirtyFlags & 0x81L) != 0) {
                // Bit 0x2000 marks a nonzero range and later enables formatting the range string.
                if(rangeBikeIsNotZero) {
                    dirtyFlags |= 0x2000L;
                }
                else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x81L) != 0) {
                dirtyFlags |= boolDischarging ? 0x200L : 0x100L;
            }
            // batteryState.isCharging() ? View.GONE : View.VISIBLE
            dischargingVisibility = boolDischarging ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x2000L) != 0) {
            // Formats a string resource with the range Integer as its argument; for a range of 42
            // the resource receives 42.
            stringRangeBikeLeft = this.rangeLeftView.getResources().getString(R.string.battery_detail_range_left, rangeBike);
        }
        // With a null percentage chargeBikeInt stays 0, so both bars are set to progress 0.
        if ((dirtyFlags & 0x81L) != 0 && !chargeBikeIsNull) {
            chargeBikeInt = chargeBike.intValue();
        }
        if ((dirtyFlags & 0x8000L) != 0) {
            // A percentage of 75 becomes the text "75%".
            stringChargeBikePlusStringPercentage = chargeBike + "%";
        }
        if ((dirtyFlags & 0x81L) != 0) {
            // Example: range 0 gives an empty range text, and range 42 gives the string formatted
            // above.
            rangeLeftText = rangeBikeIsNotZero ? stringRangeBikeLeft : "";
            if (!chargeBikeIsNotNull) {
                // A null percentage, including one from a null model, shows the not-available
                // string in place of "N%".
                stringChargeBikePlusStringPercentage = this.batteryPercentageView.getResources().getString(R.string.not_available);
            }
        }
        else {
            stringChargeBikePlusStringPercentage = null;
            rangeLeftText = null;
        }

        // batch finished
        if ((dirtyFlags & 0x88L) != 0) {

            TextViewBindingAdapter.setText(this.serialNumberView, serialNumber);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            // Both bars get the same progress value and only their visibility differs, so the
            // visible bar always reflects the current percentage.
            this.dischargingProgress.setProgress(chargeBikeInt);
            this.dischargingProgress.setVisibility(dischargingVisibility);
            this.chargingProgress.setProgress(chargeBikeInt);
            this.chargingProgress.setVisibility(chargingVisibility);
            TextViewBindingAdapter.setText(this.batteryPercentageView, stringChargeBikePlusStringPercentage);
            TextViewBindingAdapter.setText(this.rangeLeftView, rangeLeftText);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            TextViewBindingAdapter.setText(this.chargeLabelView, chargeLabel);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            TextViewBindingAdapter.setText(this.rangeLabelView, rangeLabel);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            TextViewBindingAdapter.setText(this.statusLabelView, statusLabel);
        }
    }
}
