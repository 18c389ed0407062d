/*
 * Binds the bike pairing layout, a set of text views, two buttons and a Lottie view, to three
 * values: isLoading, isConnected and a NavigationView pairingState. Each setter stores its value,
 * marks one dirty bit, notifies its property id and asks for a rebind. executeBindings then reads
 * and clears the bits under the lock and recomputes only the visibilities and text those bits
 * affect. Five IndexedClickListener instances, attached on a full rebind, route clicks through
 * onClick2 to pairingState's navigation methods.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.privalio.k.listeners.IndexedClickListener;
import com.privalio.bike.register.view.NavigationView;
import com.stella.stella.R;

public class PairingBinding extends FragmentBikePairingBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The root and pairingButton live here rather than in the superclass, taken from slots 0 and 6
     * of the mapped array.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final AppCompatButton pairingButton;
    @Nullable
    private final View.OnClickListener onPrimaryClickListener;
    @Nullable
    private final View.OnClickListener onSecondaryClickListener;
    @Nullable
    private final View.OnClickListener onConfirmClickListener;
    @Nullable
    private final View.OnClickListener onRetryClickListener;
    @Nullable
    private final View.OnClickListener onBackClickListener;

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x8, so the first
     * executeBindings sees only 0x8, which every view-writing mask (0x8, 0xa, 0x9, 0xb) contains.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // pairingDesc and lottieView have ids but no bindings, so they take slots 8 and 9 of the
        // ten-slot array.
        sViewsWithIds.put(R.id.pairingDesc, 8);
        sViewsWithIds.put(R.id.lottieView, 9);
    }

    public PairingBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private PairingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LottieAnimationView) bindings[9]
                , (AppCompatButton) bindings[5]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pairingButton = (AppCompatButton) bindings[6];
        this.pairingButton.setTag(null);
        this.actionButton.setTag(null);
        this.titleText.setTag(null);
        this.statusText.setTag(null);
        this.detailText.setTag(null);
        this.hintText.setTag(null);
        this.footerText.setTag(null);

        setRootTag(root);
        // Each id is the sourceId onClick2 switches on: 4 for actionButton, 2 for hintText, 5 for
        // pairingButton, 3 for detailText and 1 for footerText, matching where executeBindings
        // attaches them.
        this.onPrimaryClickListener = new IndexedClickListener(this, 4);
        this.onSecondaryClickListener = new IndexedClickListener(this, 2);
        this.onConfirmClickListener = new IndexedClickListener(this, 5);
        this.onRetryClickListener = new IndexedClickListener(this, 3);
        this.onBackClickListener = new IndexedClickListener(this, 1);
        // Leaves only bit 0x8 set and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The ids match the ones each setter passes to notifyPropertyChanged; an unknown id
        // returns false, and a value of the wrong type makes the cast throw ClassCastException.
        if (28 == variableId) {
            setLoading((java.lang.Boolean) variable);
        }
        else if (181 == variableId) {
            setConnected((java.lang.Boolean) variable);
        }
        else if (269 == variableId) {
            setPairingState((NavigationView) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false: nothing is observed here, consistent with the local field count of 0
        // passed to the superclass.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags inside the lock means a setter running during this pass
            // sets its bit for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Dirty bits: 0x1 isConnected, 0x2 isLoading, 0x4 pairingState, 0x8 full rebind.
        java.lang.Boolean isConnected = this.isConnected;
        java.lang.String statusTextString = null;
        java.lang.Boolean isLoading = this.isLoading;
        int titleTextVisibility = 0;
        // Stays false when no bit of 0xb is set, which also keeps showTitle false further down.
        boolean isConnectedUnboxed;
        int actionButtonVisibility;

        // Runs when isConnected, isLoading or a full rebind is dirty; safeUnbox turns a null
        // isConnected into false.
        if ((dirtyFlags & 0xbL) != 0) {
            isConnectedUnboxed = ViewDataBinding.safeUnbox(isConnected);
            if ((dirtyFlags & 0x9L) != 0) {
                if (isConnectedUnboxed) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0xbL) != 0) {
                if (isConnectedUnboxed) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            // Connected hides actionButton, while disconnected or null shows it; the value is
            // written below only under the same 0x9 test.
            actionButtonVisibility = ((dirtyFlags & 0x9L) != 0 && isConnectedUnboxed) ? View.GONE : View.VISIBLE;
        } else {
            // These zeros are never applied, because each view write below tests a mask that also
            // opens this branch.
            isConnectedUnboxed = false;
            actionButtonVisibility = 0;
        }

        // Bit 0x2 or a full rebind; the result is kept because the same test gates the three
        // values computed below.
        long loadingDirtyFlags = dirtyFlags & 0xaL;
        int detailTextVisibility;
        int pairingButtonVisibility;
        // Loading shows pairingButton, makes detailText INVISIBLE so it keeps its space, and sets
        // statusText to bike_pairing_completed; not loading gives GONE, VISIBLE and
        // automatic_pairing_title instead.
        if (loadingDirtyFlags != 0) {
            boolean isLoadingUnboxed = ViewDataBinding.safeUnbox(isLoading);
            if (loadingDirtyFlags != 0) {
                if (isLoadingUnboxed) {
                    dirtyFlags = dirtyFlags | 0x200L | 0x800L | 0x8000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x100L | 0x400L | 0x4000L;
                }
            }
            detailTextVisibility = isLoadingUnboxed ? View.INVISIBLE : View.VISIBLE;
            pairingButtonVisibility = isLoadingUnboxed ? View.VISIBLE : View.GONE;
            statusTextString = isLoadingUnboxed ? this.statusText.getResources().getString(R.string.bike_pairing_completed) : this.statusText.getResources().getString(R.string.automatic_pairing_title);
        } else {
            detailTextVisibility = 0;
            pairingButtonVisibility = 0;
        }

        // The title is shown only while connected and not loading.
        boolean showTitle;
        // Bit 0x2000 is set above only when the 0xb test passed and isConnected unboxed to true,
        // so this branch runs only for a connected state.
        if ((dirtyFlags & 0x2000L) != 0) {
            boolean isLoadingUnboxed = ViewDataBinding.safeUnbox(isLoading);
            if ((dirtyFlags & 0xaL) != 0) {
                if (isLoadingUnboxed) {
                    dirtyFlags = dirtyFlags | 0x200L | 0x800L | 0x8000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x100L | 0x400L | 0x4000L;
                }
            }
            // Example: connected true and loading false give showTitle true, while loading true
            // gives false.
            showTitle = !isLoadingUnboxed;
        } else {
            showTitle = false;
        }
        long titleDirtyFlags = dirtyFlags & 0xbL;
        if (titleDirtyFlags != 0) {
            // A false or null isConnected forces the title hidden, whatever isLoading is.
            if (!isConnectedUnboxed) {
                showTitle = false;
            }
            if (titleDirtyFlags != 0) {
                if (showTitle) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if (!showTitle) {
                // Otherwise titleTextVisibility keeps 0, which is View.VISIBLE.
                titleTextVisibility = View.GONE;
            }
        }

        // Listeners change only on a full rebind, because none of the value setters sets 0x8.
        if ((dirtyFlags & 0x8L) != 0) {
            this.pairingButton.setOnClickListener(onConfirmClickListener);
            this.actionButton.setOnClickListener(onPrimaryClickListener);
            this.detailText.setOnClickListener(onRetryClickListener);
            this.hintText.setOnClickListener(onSecondaryClickListener);
            this.footerText.setOnClickListener(onBackClickListener);
        }
        // Bits 0x2 or 0x8 trigger the loading-dependent writes, so setConnected alone, which sets
        // 0x1, leaves statusText as it was.
        if ((dirtyFlags & 0xaL) != 0) {
            this.pairingButton.setVisibility(pairingButtonVisibility);
            TextViewBindingAdapter.setText(this.statusText, statusTextString);
            this.detailText.setVisibility(detailTextVisibility);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.actionButton.setVisibility(actionButtonVisibility);
        }
        // Example: setLoading(true) while connected sets 0x2, which passes the 0xb test, so the
        // title is written as GONE; actionButton is untouched because 0x2 fails the 0x9 test.
        if ((dirtyFlags & 0xbL) != 0) {
            this.titleText.setVisibility(titleTextVisibility);
        }
    }

    @Override
    public void setLoading(@Nullable java.lang.Boolean isLoading) {
        // The value is stored before the bit is set, so the rebind this requests reads the new
        // value.
        this.isLoading = isLoading;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setConnected(@Nullable java.lang.Boolean isConnected) {
        this.isConnected = isConnected;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(181);
        super.requestRebind();
    }

    @Override
    public void setPairingState(@Nullable NavigationView pairingState) {
        // This sets only 0x4, which no view write tests; the new value takes effect when the next
        // click reads it.
        this.pairingState = pairingState;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(269);
        super.requestRebind();
    }

    // Dispatches a click by the id its listener was created with.
    @Override
    public final void onClick2(int sourceId, View callbackArg_0) {
        // pairingState
        NavigationView pairingStateAndroidDatabindingCollectionsArrayMapA_0 = null;
        // pairingState != null
        boolean pairingStateJavaLangObjectNull1 = false;
        // pairingState
        NavigationView pairingStateAndroidDatabindingCollectionsArrayMapA_3 = null;
        // pairingState != null
        boolean pairingStateJavaLangObjectNull4 = false;
        // pairingState
        NavigationView pairingStateAndroidDatabindingCollectionsArrayMapA_6 = null;
        // pairingState != null
        boolean pairingStateJavaLangObjectNull7 = false;
        // pairingState
        NavigationView pairingStateAndroidDatabindingCollectionsArrayMapA_9 = null;
        // pairingState != null
        boolean pairingStateJavaLangObjectNull10 = false;
        // pairingState
        NavigationView pairingStateAndroidDatabindingCollectionsArrayMapA_12 = null;
        // pairingState != null
        boolean pairingStateJavaLangObjectNull13 = false;


        // Clicks map 1 to goBack, 2 and 3 to openHome, 4 to openSettings and 5 to openCamera, and
        // a null pairingState drops the click. pairingState is read again on each click, so a
        // later setPairingState takes effect without a rebind.
        switch (sourceId) {
            case 1: {
                pairingStateAndroidDatabindingCollectionsArrayMapA_0 = pairingState;
                pairingStateJavaLangObjectNull1 = (pairingStateAndroidDatabindingCollectionsArrayMapA_0) != (null);
                if (pairingStateJavaLangObjectNull1) {
                    pairingStateAndroidDatabindingCollectionsArrayMapA_0.goBack();
                }
                break;
            }
            case 2: {
                pairingStateAndroidDatabindingCollectionsArrayMapA_3 = pairingState;
                pairingStateJavaLangObjectNull4 = (pairingStateAndroidDatabindingCollectionsArrayMapA_3) != (null);
                if (pairingStateJavaLangObjectNull4) {
                    pairingStateAndroidDatabindingCollectionsArrayMapA_3.openHome();
                }
                break;
            }
            case 3: {
                pairingStateAndroidDatabindingCollectionsArrayMapA_6 = pairingState;
                pairingStateJavaLangObjectNull7 = (pairingStateAndroidDatabindingCollectionsArrayMapA_6) != (null);
                if (pairingStateJavaLangObjectNull7) {
                    pairingStateAndroidDatabindingCollectionsArrayMapA_6.openHome();
                }
                break;
            }
            case 4: {
                pairingStateAndroidDatabindingCollectionsArrayMapA_9 = pairingState;
                pairingStateJavaLangObjectNull10 = (pairingStateAndroidDatabindingCollectionsArrayMapA_9) != (null);
                if (pairingStateJavaLangObjectNull10) {
                    pairingStateAndroidDatabindingCollectionsArrayMapA_9.openSettings();
                }
                break;
            }
            case 5: {
                pairingStateAndroidDatabindingCollectionsArrayMapA_12 = pairingState;
                pairingStateJavaLangObjectNull13 = (pairingStateAndroidDatabindingCollectionsArrayMapA_12) != (null);
                if (pairingStateJavaLangObjectNull13) {
                    pairingStateAndroidDatabindingCollectionsArrayMapA_12.openCamera();
                }
                break;
            }
        }
    }
}
