/*
 * Lists the user's bikes and lets one be chosen as the active bike. BikePresenter reads the bikes
 * and current bike from the global store and, once attached in onViewCreated, pushes them here
 * through showBikes and setSelectedBike. setSelectedBike builds the adapter with the selected id.
 * A tap reaches onBikeSelected through the holder, and after an internet check a different bike
 * disconnects the BLE manager and goes to presenter.selectBike, which calls back openAddBike. A
 * layout listener records the container height once.
 */
package com.privalio.bikes.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privalio.activity.navigation.Navigator;
import com.privalio.base.BaseFragment;
import com.privalio.base.BasePresenter;
import com.privalio.binding.FragmentBikeSwitchBinding;
import com.privalio.ble.BleConnectionManager;
import com.privalio.bikes.adapter.BikeListAdapter;
import com.privalio.bikes.contract.BikeListView;
import com.privalio.bikes.contract.BikeSelectionListener;
import com.privalio.bikes.presenter.BikePresenter;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.helpers.AppHelper;
import com.privalio.analytics.Analytics;
import com.privalio.bluetooth.ConnectivityCheckTask;
import com.privalio.level.LevelUtil;
import com.privalio.util.views.AnimationHelper;
import com.stella.stella.R;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BikeListFragment extends BaseFragment<Object> implements BikeListView, BikeSelectionListener {
    public static final Factory FACTORY = new Factory(null);
    /**
     * Passed by reference to the adapter; showBikes refills it in place so the adapter sees the
     * new items.
     */
    private ArrayList<Bike> bikes = new ArrayList<>();
    /**
     * Null until setSelectedBike runs; without a selected bike, the recycler gets a null adapter.
     */
    private BikeListAdapter adapter;
    private Bike selectedBike;
    private BikePresenter presenter;
    private AnimationHelper emptyStateView;
    /**
     * Measured height of containerLayout, written once by BikeListLayoutListener after the first
     * layout.
     */
    private int recyclerHeight;
    private FragmentBikeSwitchBinding binding;

    @Override
    public void onBikeSelected(Bike bike) {
        new ConnectivityCheckTask(new ConnectivityCheckTask.ResultListener() {
            @Override
            public void onResult(Boolean result) {
                if (!Boolean.TRUE.equals(result)) {
                    FragmentActivity activity = BikeListFragment.this.getActivity();
                    if (activity != null) {
                        AppHelper.INSTANCE.showNoInternet(activity);
                    }
                    return;
                }
                Bike mBike = getSelectedBike(BikeListFragment.this);
                // Selecting the bike that is already active does nothing
                if (mBike != null && bike.getId() == mBike.getId()) {
                    return;
                }
                // Disconnecting comes before selectBike, so the old connection is dropped before
                // the new bike is dispatched.
                BleConnectionManager.INSTANCE.disconnect();
                BikePresenter presenter = getPresenter(BikeListFragment.this);
                if (presenter != null) {
                    presenter.selectBike(bike);
                }
            }
        });
    }

    @Override
    public void showBikes(ArrayList<Bike> bikes) {
        ArrayList<Bike> arrayList = this.bikes;
        arrayList.clear();
        arrayList.addAll(bikes);
        RecyclerView.Adapter recyclerAdapter = this.adapter;
        if (recyclerAdapter != null) {
            recyclerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void openAddBike() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // 6 marks the two null arguments as defaults, so moveForward uses its own default
            // values for them.
            Navigator.moveForward$default(Navigator.INSTANCE, activity, null, null, 6, null);
        }
    }

    @Override
    public void setSelectedBike(Bike bike) {
        this.selectedBike = bike;
        this.adapter = new BikeListAdapter(this.bikes, this, bike.getId());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.presenter = new BikePresenter();
        this.emptyStateView = new AnimationHelper();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentBikeSwitchBinding inflate = FragmentBikeSwitchBinding.inflate(inflater, container, false);
        this.binding = inflate;

        if (inflate != null) {
            View root = inflate.getRoot();

            if (root != null) {
                // 56 marks the last three arguments as defaults
                LevelUtil.Companion.setLevel(root, this.requireActivity(), R.id.bikeSwitchTextView, null, false, null);
            }
        }

        FragmentBikeSwitchBinding binding = this.binding;
        return binding != null ? binding.getRoot() : null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BasePresenter basePresenter = this.presenter;
        if (basePresenter != null) {
            basePresenter.detachView();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Analytics.INSTANCE.logScreenView("bike.switch");
        checkTroubleshooting();
        FragmentBikeSwitchBinding binding = this.binding;
        if (binding != null) {
            binding.setBikeSwitch(this);
            BasePresenter basePresenter = this.presenter;
            if (basePresenter != null) {
                // Attaching comes before setAdapter below, so the adapter field is read only after
                // the presenter has had its chance to call setSelectedBike.
                basePresenter.attachView(this);
            }
            RecyclerView binding2 = binding.recyclerView;
            // Fixed size lets the RecyclerView skip re-measuring itself when items change.
            binding2.setHasFixedSize(true);
            binding2.setLayoutManager(new LinearLayoutManager(binding2.getContext()));
            binding2.setAdapter(this.adapter);
            ViewTreeObserver viewTreeObserver = binding.getRoot().getViewTreeObserver();
            if (viewTreeObserver != null) {
                // Measures the container once, after the first full layout pass.
                viewTreeObserver.addOnGlobalLayoutListener(new BikeListLayoutListener(binding, this));
            }
        }
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final BikeListFragment create() {
            return new BikeListFragment();
        }
    }

    /**
     * This accessor and the two below let the callback and listener classes reach private fields.
     */
    public static final Bike getSelectedBike(BikeListFragment fragment) {
        return fragment.selectedBike;
    }

    public static final BikePresenter getPresenter(BikeListFragment fragment) {
        return fragment.presenter;
    }

    public static final void setRecyclerHeight(BikeListFragment fragment, int height) {
        fragment.recyclerHeight = height;
    }
}
