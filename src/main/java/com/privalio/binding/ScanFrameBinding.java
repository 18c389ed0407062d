/*
 * Binds a scan screen. The setters or setVariable store four values (navigationVisible, enabled,
 * loading and a PermissionView), and each one marks a bit in mDirtyFlags: 0x4 enabled, 0x8
 * loading, 0x10 navigationVisible, 0x20 user and 0x40 a full refresh. executeBindings later takes
 * and clears those bits and updates button texts, visibilities and two included bindings. Three
 * buttons report clicks through IndexedClickListener to onClick2, which forwards them to the
 * PermissionView held at click time. The two included bindings are invalidated, checked and
 * executed together with this one.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.privalio.bike.register.view.PermissionView;
import com.privalio.k.listeners.IndexedClickListener;
import com.stella.stella.R;

public class ScanFrameBinding extends FragmentFrameBinding implements IndexedClickListener.ClickCallback {

    private static final IncludedLayouts sIncludes = new IncludedLayouts(11);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The progress layout fills slot 6 and the header title layout slot 7. The constructor
        // casts these same indices, so the two must stay in step.
        sIncludes.setIncludes(0, new String[]{"layout_bike_registration_progress", "layout_header_title_subtitle"},
                new int[]{6, 7}, new int[]{R.layout.layout_bike_registration_progress, R.layout.layout_header_title_subtitle});
        // Slots 8 to 10 are id-only views. Together with the root at 0 and the bound views at 1 to
        // 5, they fill all 11 slots.
        sViewsWithIds.put(R.id.imageViews, 8);
        sViewsWithIds.put(R.id.scan_bike_frame_bottom_linear, 9);
        sViewsWithIds.put(R.id.loader, 10);
    }
    // views
    private final ConstraintLayout rootLayout;

    // listeners
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    /**
     * Starts with every bit set, but it is overwritten with 0x40 by the constructor's
     * invalidateAll before the first pass.
     */
    private long mDirtyFlags = -1L;
    public ScanFrameBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ScanFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (AppCompatImageView) bindings[1]
                , (ProgressBarsBinding) bindings[6]
                , (InfoRowBinding) bindings[7]
                , (AppCompatButton) bindings[3]
                , (AppCompatImageView) bindings[2]
                , (ConstraintLayout) bindings[8]
                , (AppCompatButton) bindings[5]
                , (LottieAnimationView) bindings[10]
                , (LinearLayoutCompat) bindings[9]
                , (AppCompatButton) bindings[4]
        );
        this.logoImage.setTag(null);
        this.primaryButton.setTag(null);
        this.iconImage.setTag(null);
        this.secondaryButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tertiaryButton.setTag(null);
        setContainedBinding(this.header);
        setContainedBinding(this.titleText);
        setRootTag(root);

        // listeners
        mCallback3 = new IndexedClickListener(this, 1);
        mCallback1 = new IndexedClickListener(this, 2);
        // Routing: secondaryButton ("enter manually") uses index 1 (showCameraPermission),
        // primaryButton ("show example") uses index 2 (showSettingsPrompt), and tertiaryButton
        // (shown with frame scan) uses index 3 (showRationale).
        mCallback2 = new IndexedClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding's own flags are read under the lock, then each included binding is asked.
        // Pending work in any of them makes the result true.
        if (this.header.hasPendingBindings()) {
            return true;
        }
        if (this.titleText.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 belongs to every mask in executeBindings (0x50, 0x44, 0x40 and 0x48), so a full
            // refresh re-runs each branch.
            mDirtyFlags = 64;
        }
        this.header.invalidateAll();
        this.titleText.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLoading(boolean Loading) {
        // The value is stored in navigationVisible, which drives mask 0x50. For example,
        // setLoading(true) sets 0x10, and 0x10 & 0x50 is non-zero: logoImage goes GONE, iconImage
        // becomes VISIBLE and primaryButton shows scan_frame_no_show_example.
        this.navigationVisible = Loading;
        synchronized (this) {
            mDirtyFlags |= 16;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    @Override
    public void setEnabled(boolean Enabled) {
        // Drives mask 0x44. With true, tertiaryButton is shown and secondaryButton reads
        // scan_frame_no_input_manually. With false, tertiaryButton goes GONE and secondaryButton
        // uses enter_frame_no_title.
        this.enabled = Enabled;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    @Override
    public void setVisibleFlag(boolean loading) {
        // The value is stored in loading. Bit 0x8 is picked up by mask 0x48, which is the only
        // path to this.header.setLoading.
        this.loading = loading;
        synchronized (this) {
            mDirtyFlags |= 8;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }

    @Override
    public void setUser(PermissionView User) {
        // Bit 0x20 is in no mask in executeBindings, because the PermissionView is read only when
        // a click arrives. The bit still keeps hasPendingBindings true until the next pass.
        this.user = User;
        synchronized (this) {
            mDirtyFlags |= 32;
        }
        notifyPropertyChanged(269);
        super.requestRebind();
    }

    @Override
    public final void onClick2(int sourceId, View callbackArg_0) {
        // Each case copies the field into a local before testing it, and a null user makes the
        // click do nothing. An index outside 1 to 3 is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // user
                PermissionView user = this.user;
                // user != null
                boolean userJavaLangObjectNull = (user) != (null);


                if (userJavaLangObjectNull) {


                    user.showCameraPermission();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // user != null
                boolean userJavaLangObjectNull = false;
                // user
                PermissionView user = this.user;

                userJavaLangObjectNull = (user) != (null);
                if (userJavaLangObjectNull) {


                    user.showSettingsPrompt();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // user != null
                boolean userJavaLangObjectNull = false;
                // user
                PermissionView user = this.user;

                userJavaLangObjectNull = (user) != (null);
                if (userJavaLangObjectNull) {


                    user.showRationale();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids match the setters' notifyPropertyChanged calls. An unknown id returns false, and
        // a null for any of the three boolean ids fails when it is unboxed.
        boolean variableSet = true;
        if (90 == variableId) {
            setLoading((boolean) variable);
        }
        else if (114 == variableId) {
            setEnabled((boolean) variable);
        }
        else if (124 == variableId) {
            setVisibleFlag((boolean) variable);
        }
        else if (269 == variableId) {
            setUser((PermissionView) variable);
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
        // The flags are copied and cleared in one locked step. A setter that runs during this pass
        // sets fresh bits and schedules another pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int navigationVisibleViewVisibleViewGone = 0;
        boolean enabled = false;
        String navigationVisibleScanFrameNoShowExampleScanFrameNoShowLocation = null;
        boolean loading = false;
        int enabledViewVisibleViewGone = 0;
        boolean navigationVisible = false;
        int navigationVisibleViewGoneViewVisible = 0;
        String enabledScanFrameNoInputManuallyEnterFrameNoTitle = null;

        // The three fields are read once, so every branch below uses the same snapshot.
        navigationVisible = this.navigationVisible;
        loading = this.loading;
        enabled = this.enabled;
        // 0x50 is navigationVisible (0x10) or a full refresh (0x40).
        if ((dirtyFlags & 0x50L) != 0) {
            if ((dirtyFlags & 0x50L) != 0) {
                if (navigationVisible) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                } else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
            }
        }
        // 0x44 is enabled (0x4) or a full refresh.
        if ((dirtyFlags & 0x44L) != 0) {
            if ((dirtyFlags & 0x44L) != 0) {
                if (enabled) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                } else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                }
            }
        }

        // logoImage and iconImage get opposite visibilities, so exactly one of them is shown.
        if ((dirtyFlags & 0x50L) != 0) {
            // read navigationVisible ? View.VISIBLE : View.GONE
            navigationVisibleViewVisibleViewGone = ((navigationVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read navigationVisible ? View.GONE : View.VISIBLE
            navigationVisibleViewGoneViewVisible = ((navigationVisible) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read navigationVisible ? @string/scan_frame_no_show_example : @string/scan_frame_no_show_location
            navigationVisibleScanFrameNoShowExampleScanFrameNoShowLocation = ((navigationVisible) ? (primaryButton.getResources().getString(R.string.scan_frame_no_show_example)) : (primaryButton.getResources().getString(R.string.scan_frame_no_show_location)));
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // read enabled ? View.VISIBLE : View.GONE
            enabledViewVisibleViewGone = ((enabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read enabled ? @string/scan_frame_no_input_manually : @string/enter_frame_no_title
            enabledScanFrameNoInputManuallyEnterFrameNoTitle = ((enabled) ? (secondaryButton.getResources().getString(R.string.scan_frame_no_input_manually)) : (secondaryButton.getResources().getString(R.string.enter_frame_no_title)));
        }
        // Runs only on a full refresh: the title row texts come from fixed resources and the
        // listener wiring never changes.
        if ((dirtyFlags & 0x40L) != 0) {
            this.titleText.setSubtitle(getRoot().getResources().getString(R.string.scan_frame_no_description));
            this.titleText.setValue(getRoot().getResources().getString(R.string.scan_frame_no_title));
            this.primaryButton.setOnClickListener(mCallback1);
            this.secondaryButton.setOnClickListener(mCallback3);
            this.tertiaryButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.logoImage.setVisibility(navigationVisibleViewGoneViewVisible);
            TextViewBindingAdapter.setText(this.primaryButton, navigationVisibleScanFrameNoShowExampleScanFrameNoShowLocation);
            this.iconImage.setVisibility(navigationVisibleViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            TextViewBindingAdapter.setText(this.secondaryButton, enabledScanFrameNoInputManuallyEnterFrameNoTitle);
            this.tertiaryButton.setVisibility(enabledViewVisibleViewGone);
        }
        // For example, setVisibleFlag(true) alone leaves the flags at 0x8. 0x8 & 0x50, 0x8 & 0x44
        // and 0x8 & 0x40 are all zero, so only this branch runs.
        if ((dirtyFlags & 0x48L) != 0) {
            this.header.setLoading(loading);
        }
        // The children run after their values were pushed in above, so they apply those values in
        // this same pass.
        executeBindingsOn(this.header);
        executeBindingsOn(this.titleText);
    }

}
