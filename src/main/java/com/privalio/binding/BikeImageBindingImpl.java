/*
 * Binds a bike image item with two views whose visibility hasPath controls and two click targets
 * that forward to a BikeActionListener. setHasPath and setListener each store a value, set a bit
 * and request a pass. executeBindings takes and clears the bits and sets the views. A full pass
 * (0x4, set by invalidateAll) attaches both click listeners, and onClick2 reads mListener at click
 * time to call onCancel or onConfirm.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.k.listeners.IndexedClickListener;
import com.privalio.theft.listener.BikeActionListener;
import com.google.android.material.card.MaterialCardView;
import com.stella.stella.R;

public class BikeImageBindingImpl extends ItemImageBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final MaterialCardView mboundView1;
    @Nullable
    private final AppCompatImageView mboundView2;
    // callback impls
    private final View.OnClickListener mCallback150;
    private final View.OnClickListener mCallback149;

    /**
     * Starts with every bit set. invalidateAll in the constructor then replaces this with 0x4.
     * Bits: 0x1 is hasPath, 0x2 is listener, 0x4 is a full pass.
     */
    private long mDirtyFlags = -1L;

    static {
        // No included layouts, so only plain id-mapped views are looked up.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // image occupies slot 4, so the bindings array needs at least 5 slots.
        sViewsWithIds.put(R.id.image, 4);
    }



    public BikeImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 to 3 are tagged views, and 4 is the image found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BikeImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields. The image in slot 4 and the card in slot 3 go to the base
        // constructor in its parameter order.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[4]
            , (MaterialCardView) bindings[3]
            );
        // Clears, on each of the four tagged views, the marker that mapBindings used to find it.
        this.bikeImageCard.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (MaterialCardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback150 = new IndexedClickListener(this, 2);
        // Index 2 is set on bikeImageCard and calls onCancel. Index 1 is set on mboundView2 and
        // calls onConfirm.
        this.mCallback149 = new IndexedClickListener(this, 1);
        // Runs after the listeners exist, since the first pass is a full one that attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them, which drops 0x1 and 0x2. 0x4
                // makes every guard in executeBindings pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included bindings, so only this binding's bits count.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 109 casts to Boolean, so null is accepted and later read as false. 269 casts to
        // BikeActionListener. Any other id returns false.
        if (109 == variableId) {
            setHasPath((Boolean) variable);
        }
        else if (269 == variableId) {
            setListener((BikeActionListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is watched, so updates come only through the two setters.
        return false;
    }

    @Override
    public void setHasPath(@Nullable Boolean HasPath) {
        this.mHasPath = HasPath;
        synchronized(this) {
            // 0x1 passes the 0x5 guards, so only the two visibilities are recomputed. For example,
            // setHasPath(true) gives bikeImageCard 8 and mboundView1 0, and the 0x4 listener block
            // is skipped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable BikeActionListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // No guard in executeBindings tests 0x2. A new listener takes effect at the next
            // click, because onClick2 reads mListener then.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(269);
        super.requestRebind();
    }

    @Override
    public final void onClick2(int callbackId, android.view.View callbackArg_0) {
        switch(callbackId) {
            case 2: {
                // listener
                BikeActionListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                // Copied to a local so the null check and the call use one reference. A null
                // listener drops the click.
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onCancel();
                }
                break;
            }
            case 1: {
                // listener
                BikeActionListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                // The same null guard as case 2: a click with no listener does nothing.
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onConfirm();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock. A setter that runs after this sets fresh bits for
            // another pass.
            mDirtyFlags = 0;
        }
        // HasPath
        Boolean HasPath = mHasPath;
        // safeUnbox(HasPath)
        boolean androidDatabindingViewDataBindingSafeUnboxSelectedFlag = false;
        // safeUnbox(HasPath) ? 8 : 0
        int boundViewMboundView0AndroidViewVisibility = 0;
        // safeUnbox(HasPath) ? 0 : 8
        int androidDatabindingViewDataBindingSafeUnboxSelectedFlagMboundView0AndroidViewVisibilityAndroidViewVisibilityVISIBLEAndroidViewVisibilityGONE = 0;

        // 0x5 covers both a hasPath change and a full pass.
        if ((dirtyFlags & 0x5L) != 0) {



                // read safeUnbox(HasPath)
                androidDatabindingViewDataBindingSafeUnboxSelectedFlag = safeUnbox(HasPath);
            if((dirtyFlags & 0x5L) != 0) {
                // safeUnbox turns null into false. If hasPath is true, bikeImageCard becomes
                // GONE (8) and mboundView1 VISIBLE (0). If it is null or false, the reverse
                // applies.
                if(androidDatabindingViewDataBindingSafeUnboxSelectedFlag) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read safeUnbox(HasPath) ? 0 : 8
                androidDatabindingViewDataBindingSafeUnboxSelectedFlagMboundView0AndroidViewVisibilityAndroidViewVisibilityVISIBLEAndroidViewVisibilityGONE = ((androidDatabindingViewDataBindingSafeUnboxSelectedFlag) ? (0) : (8));
            // read safeUnbox(HasPath) ? 8 : 0
            boundViewMboundView0AndroidViewVisibility = ((androidDatabindingViewDataBindingSafeUnboxSelectedFlag) ? (8) : (0));
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Set only on a full pass (0x4). Later hasPath passes leave the click listeners
            // in place.
            this.bikeImageCard.setOnClickListener(this.mCallback150);
            this.mboundView2.setOnClickListener(this.mCallback149);
        }
        // The two views always get opposite values, 8 and 0, from the same unboxed flag.
        if ((dirtyFlags & 0x5L) != 0) {

            this.bikeImageCard.setVisibility(boundViewMboundView0AndroidViewVisibility);
            this.mboundView1.setVisibility(androidDatabindingViewDataBindingSafeUnboxSelectedFlagMboundView0AndroidViewVisibilityAndroidViewVisibilityVISIBLEAndroidViewVisibilityGONE);
        }
    }
}
