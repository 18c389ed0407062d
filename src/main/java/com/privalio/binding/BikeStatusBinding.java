/*
 * Binds a bike detail card to a title, a Bike and two status enums. It drives the bike name and
 * its colour, a subtitle, a charging icon, and whether the owner text and the secondary action row
 * are shown. Each setter sets one bit and requests a rebind. executeBindings then ORs extra bits
 * into its local copy to record which branch each test took, and writes only the views whose input
 * masks match. The derivations must run in order: the title null check and the BleBike comparison
 * feed a combined test, and that test gates the Bluetooth name lookup.
 */
package com.privalio.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.helpers.ViewUtils;
import com.privalio.status.BikeConnectionState;
import com.privalio.status.BikeStatusModel;
import com.stella.stella.R;

public class BikeStatusBinding extends BikeDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final AppCompatImageView mChargingIcon;
    private final AppCompatTextView mSubtitle;
    // variables
    private long mDirtyFlags = -1L;
    public BikeStatusBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots are mapped. Slots 0 to 3 go to the superclass views, and slots 4 and 5 go to
        // the charging icon and subtitle held here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private BikeStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayoutCompat) bindings[3]
                , (CardView) bindings[0]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[2]
        );
        this.secondaryAction.setTag(null);
        this.detailCard.setTag(null);
        this.primaryText.setTag(null);
        this.mChargingIcon = (AppCompatImageView) bindings[4];
        this.mChargingIcon.setTag(null);
        this.mSubtitle = (AppCompatTextView) bindings[5];
        this.mSubtitle.setTag(null);
        this.ownerText.setTag(null);
        // The other views' tags are reset to null once mapped, and the root is tagged with this
        // binding.
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void setTitle(String title) {
        this.mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setBike(Bike bike) {
        this.mBike = bike;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setPrimaryModel(BikeStatusModel primaryModel) {
        this.mPrimaryModel = primaryModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void setSecondaryModel(BikeConnectionState secondaryModel) {
        this.mSecondaryModel = secondaryModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String title = mTitle;
        BikeStatusModel primaryModel = mPrimaryModel;
        Bike bike = mBike;
        BikeConnectionState secondaryModel = mSecondaryModel;

        boolean titleJavaLangObjectNull = false;
        boolean primaryModelBleBike = false;
        int primaryModelBleBikeViewGONEViewVISIBLE = 0;
        java.lang.String bikeName = null;
        Drawable secondaryModelConnectedDrawableIcChargingDrawableIcNotCharging = null;
        boolean titleAndBleBike = false;
        int bluetoothVisibility = 0;
        int nameColor = 0;

        // 0x17 covers title, primary model, bike or invalidation, which are all the inputs of the
        // secondary action row's visibility. 0x40000 records a non-null title and 0x20000 a null
        // one.
        if ((dirtyFlags & 0x17L) != 0) {

            titleJavaLangObjectNull = (title) != (null);

            if (titleJavaLangObjectNull) {
                dirtyFlags |= 0x40000L;
            } else {
                dirtyFlags |= 0x20000L;
            }
        }

        // 0x1a covers primary model, secondary model or invalidation. 0x4000 records a BleBike
        // primary model, so the colour step below can then test the secondary state.
        if ((dirtyFlags & 0x1aL) != 0) {

            primaryModelBleBike = (primaryModel) == (BikeStatusModel.BleBike);

            if ((dirtyFlags & 0x12L) != 0) {
                if (primaryModelBleBike) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (primaryModelBleBike) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x12L) != 0) {
                // 8 is View.GONE and 0 is View.VISIBLE, so the owner text is hidden exactly when
                // the primary model is BleBike.
                primaryModelBleBikeViewGONEViewVISIBLE = primaryModelBleBike ? 8 : 0;
            }
        }

        // With no bike the name stays null, which clears the text.
        if ((dirtyFlags & 0x14L) != 0 && bike != null) {
            // read bike.getName()
            bikeName = bike.getName();
        }

        // Connected selects ic_charging, and any other state, null included, selects
        // ic_not_charging.
        if ((dirtyFlags & 0x18L) != 0) {

            boolean secondaryModelConnected = (secondaryModel) == (BikeConnectionState.Connected);

            if (secondaryModelConnected) {
                dirtyFlags |= 0x10000L;
            } else {
                dirtyFlags |= 0x8000L;
            }

            Context context;
            int drawableRes;
            if (secondaryModelConnected) {
                context = mChargingIcon.getContext();
                drawableRes = R.drawable.ic_charging;
            } else {
                context = mChargingIcon.getContext();
                drawableRes = R.drawable.ic_not_charging;
            }
            secondaryModelConnectedDrawableIcChargingDrawableIcNotCharging =
                    AppCompatResources.getDrawable(context, drawableRes);
        }

        // When only the title or the bike changed, the 0x1a block above was skipped and
        // primaryModelBleBike is still false. A non-null title needs the real comparison for the
        // combined test below, so it is redone here. With a null title the combined test fails
        // anyway.
        if ((dirtyFlags & 0x40000L) != 0) {

            primaryModelBleBike = (primaryModel) == (BikeStatusModel.BleBike);

            if ((dirtyFlags & 0x12L) != 0) {
                if (primaryModelBleBike) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (primaryModelBleBike) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
        }

        if ((dirtyFlags & 0x17L) != 0) {
            // For example, a title set and a BleBike primary model give 0x40, which allows the
            // Bluetooth name read below. A null title gives 0x20, and the row stays hidden.
            titleAndBleBike = titleJavaLangObjectNull && primaryModelBleBike;

            if (titleAndBleBike) {
                dirtyFlags |= 0x40L;
            } else {
                dirtyFlags |= 0x20L;
            }
        }

        // read bike.getBluetoothName()
        boolean hasBluetoothName = (dirtyFlags & 0x40L) != 0
                && (bike != null ? bike.getBluetoothName() : null) != null;
        // This is true only when 0x4000 was set (BleBike primary) and the secondary state is
        // anything but Connected.
        boolean useDarkColor = (dirtyFlags & 0x4000L) != 0
                && secondaryModel != BikeConnectionState.Connected;

        if ((dirtyFlags & 0x17L) != 0) {
            if (!titleAndBleBike) {
                hasBluetoothName = false;
            }
            if (hasBluetoothName) {
                dirtyFlags |= 0x1000L;
            } else {
                dirtyFlags |= 0x800L;
            }
            // The row is visible (0) only when the title is non-null, the primary model is BleBike
            // and the bike has a non-null Bluetooth name. Otherwise it is gone (8).
            bluetoothVisibility = hasBluetoothName ? 0 : 8;
        }

        if ((dirtyFlags & 0x1aL) != 0) {
            // The result is that a BleBike primary model with any secondary state other than
            // Connected gives R.color.dark, and every other combination gives R.color.brand.
            if (!primaryModelBleBike) {
                useDarkColor = false;
            }
            if (useDarkColor) {
                dirtyFlags |= 0x400L;
            } else {
                dirtyFlags |= 0x200L;
            }
            // The colour id is resolved through primaryText, so the view's own context and theme
            // apply.
            nameColor = getColorFromResource(this.primaryText, useDarkColor ? R.color.dark : R.color.brand);
        }

        // Views are written only after every value has been derived, and each write is guarded by
        // the mask of the inputs it depends on.
        if ((dirtyFlags & 0x17L) != 0) {
            this.secondaryAction.setVisibility(bluetoothVisibility);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.primaryText, bikeName);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.primaryText.setTextColor(nameColor);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            ViewUtils.setImage(this.mChargingIcon, secondaryModelConnectedDrawableIcChargingDrawableIcNotCharging);
        }
        // 0x11 covers title or invalidation. The title is shown in the subtitle view.
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.mSubtitle, title);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.ownerText.setVisibility(primaryModelBleBikeViewGONEViewVISIBLE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a setter or invalidateAll ran since the last executeBindings.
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
        // An id not listed here returns false, and a value of the wrong type fails at the cast.
        if (24 == variableId) {
            setTitle((String) variable);
        }
        else if (26 == variableId) {
            setBike((Bike) variable);
        }
        else if (35 == variableId) {
            setPrimaryModel((BikeStatusModel) variable);
        }
        else if (38 == variableId) {
            setSecondaryModel((BikeConnectionState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never cause a rebind.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of every mask in executeBindings, so a full pass rewrites every view.
            mDirtyFlags = 0x10L;
        }
        super.requestRebind();
    }


}
