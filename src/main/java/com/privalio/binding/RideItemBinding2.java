/*
 * Binds a ride card. A Ride (id 204) supplies the name and distance texts, and a PositionListener
 * (id 269) receives the ride's id when the card is clicked. Setters set dirty bits and request a
 * rebind. executeBindings takes and clears the bits under the lock. When the ride or a full rebind
 * is pending, it formats the distance as metres below 1000 and as kilometres from 1000 up, then
 * writes the distance text and the ride name. A full rebind also attaches the click listener,
 * which reads both variables at click time.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.ride.listener.PositionListener;
import com.privalio.k.listeners.IndexedClickListener;
import com.privalio.ctkit.sdk.data.Ride;
import com.stella.stella.R;

public class RideItemBinding2 extends RideItemBinding3 implements IndexedClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 3–6 hold views found by id. Slots 0–2 hold the views found by tag, whose tags the
        // constructor clears.
        sViewsWithIds.put(R.id.rideImageHolderCardView, 3);
        sViewsWithIds.put(R.id.rideImgView, 4);
        sViewsWithIds.put(R.id.distanceHolderLinear, 5);
        sViewsWithIds.put(R.id.dateTimeTextView, 6);
    }
    // listeners
    private final View.OnClickListener mCallback;
    // 0x1: ride, 0x2: viewModel, 0x4: full rebind, 0x8: distance in metres, 0x10: distance in kilometres
    private long mDirtyFlags = -1L;

    public RideItemBinding2(DataBindingComponent bindingComponent, View root) {
        // The 7 is the size of the bindings array, covering slots 0–6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RideItemBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[6]
            , (LinearLayoutCompat) bindings[5]
            , (AppCompatTextView) bindings[2]
            , (CardView) bindings[3]
            , (AppCompatImageView) bindings[4]
            , (CardView) bindings[0]
            , (AppCompatTextView) bindings[1]
            );
        this.distanceText.setTag(null);
        this.rideCard.setTag(null);
        this.durationText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new IndexedClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit is set. The 0x5 mask also matches it, so texts are
                // rewritten too.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    // callback impls
    @Override
    public final void onClick2(int sourceId, View view) {
        // ride
        Ride ride = this.mRide;
        // viewModel
        PositionListener viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // ride != null
        boolean rideJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        rideJavaLangObjectNull = (ride) != (null);
        // Both the listener and the ride must be set. A click before either is bound is ignored.
        if ((viewModelJavaLangObjectNull) && (rideJavaLangObjectNull)) {

            viewModel.onPositionChanged(ride.getId());
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 204 selects the ride and 269 selects the view model. Any other id returns false.
        if (204 == variableId) {
            setRide((Ride) variable);
        }
        else if (269 == variableId) {
            setViewModel((PositionListener) variable);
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
    protected void executeBindings(){
        long dirtyFlags = 0;
        String rideDistanceText = null;
        boolean rideDouble1000 = false;
        String rideDistanceMetresText = null;
        String rideDistanceKmText = null;
        // field ride
        double rideDistanceTraveled = 0.0;
        java.lang.String rideName = null;
        synchronized(this) {
            // Copying and clearing the flags under the lock lets setters running meanwhile mark
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field ride
        Ride ride = this.mRide;

        // 0x5 is ride (0x1) or full rebind (0x4). A view-model change (0x2) alone rewrites
        // nothing, because the view model is read only on click.
        if ((dirtyFlags & 0x5L) != 0) {
            // With no ride, the distance stays 0.0 and the name stays null. The metre branch then
            // writes distance_m with 0.0 and clears the name text.
            if (ride != null) {
                // read ride.distanceTraveled
                rideDistanceTraveled = ride.getDistanceTraveled();
                // read ride.name
                rideName = ride.getName();
            }
            // read (ride.distanceTraveled) >= (1000)
            rideDouble1000 = (rideDistanceTraveled) >= (1000.0D);

            // Bits 0x8 and 0x10 are set only on the local copy, to pick which string below is
            // formatted.
            if ((dirtyFlags & 0x5L) != 0) {
                // For example, 1500.0 chooses 0x10 and distance_km with 1.5, 999.0 chooses 0x8 and
                // distance_m with 999.0, and exactly 1000.0 gives distance_km with 1.0.
                if (rideDouble1000) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
        }
        // Only the chosen unit's string is formatted. The other one stays null.
        if ((dirtyFlags & 0x8L) != 0) {
            // read @string/distance_m(ride.distanceTraveled)
            rideDistanceMetresText = this.distanceText.getResources().getString(R.string.distance_m, rideDistanceTraveled);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // read @string/distance_km(ride.distanceTraveled / 1000)
            rideDistanceKmText = this.distanceText.getResources().getString(R.string.distance_km, (rideDistanceTraveled) / (1000.0D));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            if (rideDouble1000) {
                rideDistanceText = rideDistanceKmText;
            } else {
                rideDistanceText = rideDistanceMetresText;
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.distanceText, rideDistanceText);
            // The ride's name is written into durationText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationText, rideName);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener is attached once per full rebind. Later ride or view-model changes do
            // not reattach it.
            this.rideCard.setOnClickListener(mCallback);
        }
    }
    // setters
    @Override
    public void setRide(Ride Ride) {
        this.mRide = Ride;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // This uses the same id 204 that setVariable accepts.
        notifyPropertyChanged(204);
        super.requestRebind();
    }
    @Override
    public void setViewModel(PositionListener ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(269);
        super.requestRebind();
    }
}
