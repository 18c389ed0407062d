/*
 * Shows the range card on the dashboard. updateBleStatus receives connection states at any time
 * and keeps the latest one. The state is only applied to the card while a binding exists, and
 * onViewCreated replays it. On the first Connected state of each view, SignalStrengthPresenter is
 * asked for readings, which arrive through showSignalStrength. Tapping the card asks
 * BleConnectionManager to refresh while the bike is connected.
 */
package com.privalio.bike.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privalio.base.BaseFragment;
import com.privalio.bike.contract.features.ServiceListener;
import com.privalio.bike.presenter2.SignalStrengthPresenter;
import com.privalio.binding.FragmentRangeBinding;
import com.privalio.ble.BleConnectionManager;
import com.privalio.status.BikeConnectionState;

/**
 * The dashboard's range card: the range the connected bike reports. While the bike is not
 * connected the card shows no value, only whether a connection is under way.
 */
public final class BikeLocationFragment extends BaseFragment<Object> implements ServiceListener {

    private FragmentRangeBinding binding;
    private SignalStrengthPresenter presenter;
    /**
     * Kept even while there is no view, so onViewCreated can apply a status that arrived earlier.
     */
    private BikeConnectionState bleStatus;
    /** The range is subscribed once per view, on the first Connected state. */
    private boolean subscribed;

    public static BikeLocationFragment newInstance() {
        BikeLocationFragment fragment = new BikeLocationFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = FragmentRangeBinding.inflate(inflater, container, false);
        FragmentRangeBinding rangeBinding = this.binding;
        // When the binding is null, the fragment has no view.
        if (rangeBinding == null) {
            return null;
        }
        // The fragment itself is handed to the layout, both as the range state and as the card's
        // value holder.
        rangeBinding.setRangeState(this);
        rangeBinding.rangeCard.setCardValue(this);
        return rangeBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.presenter = new SignalStrengthPresenter();
        this.presenter.attachView(this);
        // Each view gets a new presenter, so the subscription flag starts over with it.
        this.subscribed = false;
        FragmentRangeBinding rangeBinding = this.binding;
        if (rangeBinding != null) {
            rangeBinding.setEditable(false);
            rangeBinding.setShowLabel(true);
        }
        // A status pushed before the view existed is applied now.
        if (this.bleStatus != null) {
            updateBleStatus(this.bleStatus);
        }
    }

    @Override
    public void onDestroyView() {
        SignalStrengthPresenter signalStrengthPresenter = this.presenter;
        if (signalStrengthPresenter != null) {
            signalStrengthPresenter.detachView();
        }
        // With both set to null, updateBleStatus calls made after the view is gone only record the
        // status.
        this.presenter = null;
        this.binding = null;
        super.onDestroyView();
    }

    /**
     * Connected starts the range readings; any other state clears the value. Searching and
     * Connecting show the card as loading.
     */
    public final void updateBleStatus(BikeConnectionState status) {
        this.bleStatus = status;
        FragmentRangeBinding rangeBinding = this.binding;
        if (rangeBinding == null) {
            return;
        }
        // Example: Connected hides the hint and shows loading until a reading arrives. Searching
        // clears the value and shows loading. Any other non-connected state clears the value and
        // stops loading.
        boolean connected = status == BikeConnectionState.Connected;
        rangeBinding.setShowHint(!connected);
        if (connected) {
            rangeBinding.setLoading(true);
            SignalStrengthPresenter signalStrengthPresenter = this.presenter;
            // Further Connected states for the same view only set loading again; they do not
            // subscribe a second time.
            if (signalStrengthPresenter != null && !this.subscribed) {
                this.subscribed = true;
                signalStrengthPresenter.subscribeSignal();
            }
            return;
        }
        rangeBinding.setRangeValue(null);
        rangeBinding.setLoading(status == BikeConnectionState.Searching || status == BikeConnectionState.Connecting);
    }

    @Override
    public void showSignalStrength(Integer range) {
        FragmentRangeBinding rangeBinding = this.binding;
        if (rangeBinding != null) {
            // A reading ends loading. A null range clears the shown value.
            rangeBinding.setLoading(false);
            rangeBinding.setRangeValue(range);
        }
    }

    /**
     * A click asks the connected bike for a fresh reading.
     */
    @Override
    public void onRangeClicked() {
        // When the bike is not connected, the tap does nothing.
        if (BleConnectionManager.getState() == BikeConnectionState.Connected) {
            BleConnectionManager.refresh();
        }
    }
}
