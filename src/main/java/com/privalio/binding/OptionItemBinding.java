/*
 * Binds one settings row. The label's colour follows checked, an arrow icon is shown only when
 * enabled, and a click anywhere on the row calls settingsRow.onUpdate. Each setter stores its
 * value, raises a dirty bit and requests a rebind. executeBindings then clears the bits under the
 * lock and touches only the views those bits select. The logo image is found by id rather than by
 * binding tag, and nothing here updates it.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.settings.view.SettingsUpdateListener;
import com.privalio.k.listeners.IndexedClickListener;
import com.stella.stella.R;

public class OptionItemBinding extends LayoutItemSettingsRowBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the logo's id to slot 3 of the bindings array. mapBindings finds it by id, which is why
     * its tag is not cleared below.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.optionItemLogo, 3);
    }
    // variables
    @Nullable
    private final View.OnClickListener mCallback2;
    /**
     * Bit 1 is checked, 2 is enabled, 4 is settingsRow and 8 is a full rebind. The constructor's
     * invalidateAll sets the value to 8.
     */
    private long mDirtyFlags = -1L;

    public OptionItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: three tagged views plus the logo from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private OptionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root row layout, 1 the arrow, 2 the label and 3 the logo.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[3]
            , (AppCompatTextView) bindings[2]
            , (AppCompatImageView) bindings[1]
            , (RelativeLayout) bindings[0]
            );
        this.labelText.setTag(null);
        this.arrowIcon.setTag(null);
        this.rowLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new IndexedClickListener(this, 1);
        // This comes after mCallback2 is created, because the first pass (bit 8) attaches that
        // listener to the row.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bit 4 alone also keeps this true, even though it changes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 119 and 186 are cast to primitive boolean, so a null there throws
        // NullPointerException. Unknown ids return false.
        boolean variableSet = true;
        if (119 == variableId) {
            setChecked((boolean) variable);
        }
        else if (186 == variableId) {
            setEnabled((boolean) variable);
        }
        else if (269 == variableId) {
            setSettingsRow((SettingsUpdateListener) variable);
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
    public void setChecked(boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    @Override
    public void setEnabled(boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(186);
        super.requestRebind();
    }
    @Override
    public void setSettingsRow(@Nullable SettingsUpdateListener SettingsRow) {
        this.mSettingsRow = SettingsRow;
        synchronized(this) {
            // No mask below tests bit 4. The row listener is only read when a click arrives.
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(269);
        super.requestRebind();
    }

    /**
     * sourceId and the clicked view are ignored. With a null settingsRow, the click does nothing.
     */
    @Override
    public final void onClick2(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // settingsRow != null
        boolean settingsRowJavaLangObjectNull = false;
        // settingsRow
        SettingsUpdateListener settingsRow = mSettingsRow;

        settingsRowJavaLangObjectNull = (settingsRow) != (null);
        if (settingsRowJavaLangObjectNull) {
            settingsRow.onUpdate();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under the lock, so a setter during binding raises its bit
            // again for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean booleanEnabled = mEnabled;
        boolean booleanChecked = mChecked;
        int booleanCheckedLabelTextColor = 0;
        int booleanEnabledViewVISIBLEViewGONE = 0;

        // 0x9 is checked (1) or full rebind (8). For example, setChecked(true) alone leaves flags
        // at 1: 1 & 0x9 is 1, so the colour is recomputed, while 1 & 0xa is 0, so the arrow keeps
        // its visibility.
        if ((dirtyFlags & 0x9L) != 0) {

                if ((dirtyFlags & 0x9L) != 0) {
                    if(booleanChecked) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read checked ? optionDisableColor : optionEnableColor
                booleanCheckedLabelTextColor = (booleanChecked) ?
                        getColorFromResource(labelText,
                            R.color.optionDisableColor)
                        :
                        getColorFromResource(labelText,
                            R.color.optionEnableColor);
        }
        // 0xa is enabled (2) or full rebind (8).
        if ((dirtyFlags & 0xaL) != 0) {

                if ((dirtyFlags & 0xaL) != 0) {
                    if(booleanEnabled) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // read enabled ? View.VISIBLE : View.GONE
                booleanEnabledViewVISIBLEViewGONE = (booleanEnabled) ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x9L) != 0) {
            // The colour is resolved through the label's resources on each pass that reaches this
            // point.
            this.labelText.setTextColor(booleanCheckedLabelTextColor);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // GONE, not INVISIBLE, so a disabled row also frees the arrow's space.
            this.arrowIcon.setVisibility(booleanEnabledViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The whole row is the click target, and the listener is set only on a full rebind.
            this.rowLayout.setOnClickListener(mCallback2);
        }
    }
}
