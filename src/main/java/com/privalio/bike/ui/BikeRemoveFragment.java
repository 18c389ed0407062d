/*
 * Screen that confirms and carries out removing one bike, then navigates by how many bikes remain.
 * Factory.newInstance stores the id under tag_bike_id, and onCreate reads it back and builds a
 * BikeRemovePresenter. onViewCreated binds the layout and attaches the presenter, and
 * onDestroyView detaches it. popFragments disconnects Bluetooth and asks the presenter to delete,
 * and the presenter answers through onBikesLoaded with the remaining list or through onError.
 * onComplete and onBack slide the bike card in and out.
 */
package com.privalio.bike.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.privalio.activity.DashboardActivity;
import com.privalio.activity.navigation.Navigator;
import com.privalio.base.BaseFragment;
import com.privalio.base.NavigationListener;
import com.privalio.bikes.callback.BikesCallback;
import com.privalio.bike.remove.BikeRemovePresenter;
import com.privalio.binding.ActionCardBinding;
import com.privalio.binding.FragmentBikeRemoveBinding;
import com.privalio.ble.BleConnectionManager;
import com.privalio.core.AppReducer;
import com.privalio.core.AppState;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.BikeFeatures;
import com.privalio.level.LevelUtil;
import com.privalio.logging.ConnectionLogger;
import com.privalio.util.views.AnimationHelper;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BikeRemoveFragment extends BaseFragment<Object>
        implements BikesCallback, NavigationListener {

    /**
     * Create instances through FACTORY.newInstance so the bike id argument is set; a fragment
     * built any other way reads id 0.
     */
    public static final BikeRemoveFragment.Factory FACTORY = new Factory(null);
    private FragmentBikeRemoveBinding binding;
    /**
     * Only onBack uses this helper; onComplete builds a fresh one each time.
     */
    private AnimationHelper dialog;
    private BikeRemovePresenter presenter;
    /**
     * Content layout height, refreshed on every global layout pass by the listener added in
     * onViewCreated.
     */
    private int measuredHeight;
    private int bikeId;

    private final void showAddBikeScreen() {
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            Navigator.INSTANCE.showBikeRegistration(activity, true, false);
        }

    }

    private final void openDashboard() {
        Activity activity = this.getActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, DashboardActivity.class);
            // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
            intent.setFlags(268468224);
            // Finishing the current activity after the start, together with the task-clearing
            // flags, leaves the dashboard alone in a new task, so back cannot return here.
            activity.startActivity(intent);
            activity.finish();
        }

    }

    private final void showBikeChooser() {
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            Navigator.INSTANCE.restartMain(activity);
        }

    }

    /**
     * Static accessor used by the popFragments block; it returns null until onCreate has run.
     */
    public static final BikeRemovePresenter getPresenter(BikeRemoveFragment fragment) {
        return fragment.presenter;
    }

    private static final void updateMeasuredHeight(BikeRemoveFragment fragment, FragmentBikeRemoveBinding binding) {
        fragment.measuredHeight = binding.contentLayout.getMeasuredHeight();
    }

    @Override
    public void popFragments() {
        // Nothing happens unless runIfAllowed invokes the block. Bluetooth is disconnected before
        // the delete starts, and the outcome arrives later through onBikesLoaded or onError.
        this.runIfAllowed(() -> {
            BleConnectionManager.INSTANCE.disconnect();
            BikeRemovePresenter presenter = BikeRemoveFragment.getPresenter(BikeRemoveFragment.this);
            if (presenter != null) {
                presenter.removeBike();
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onBikesLoaded(List<Bike> bikes) {
        // Routes by the remaining count: 0 bikes opens registration, 1 opens the dashboard
        // directly, and 2 or more restarts main so the user can choose.
        if (bikes.size() == 0) {
            this.showAddBikeScreen();
        } else if (bikes.size() == 1) {
            this.openDashboard();
        } else if (bikes.size() > 1) {
            this.showBikeChooser();
        }

    }

    @Override
    public void onComplete() {
        AnimationHelper helper = new AnimationHelper();
        Context context = this.requireContext();
        FragmentBikeRemoveBinding binding = this.binding;
        ActionCardBinding card;
        CardView cardView;
        // A missing binding or card passes a null view to the animation helper.
        if (binding != null && (card = binding.bikeCard) != null) {
            cardView = card.cardView;
        } else {
            cardView = null;
        }
        helper.slideUpAndShow(context, cardView);
    }

    @Override
    public void onError(Throwable throwable) {
        // Logs the failure and reports it as an API error; the busy state and navigation are left
        // unchanged.
        timber.log.Timber.e(throwable);
        ConnectionLogger instance = ConnectionLogger.instance;
        Context context = this.requireContext();
        instance.logApiError(context, throwable);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.dialog = new AnimationHelper();
        Bundle arguments = this.getArguments();
        // Missing arguments fall back to id 0.
        this.bikeId = arguments != null ? arguments.getInt("tag_bike_id") : 0;
        // The presenter is built before any view exists. It is attached in onViewCreated and
        // detached in onDestroyView, and the field keeps it across view recreation.
        this.presenter = new BikeRemovePresenter(this.bikeId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root itself.
        FragmentBikeRemoveBinding inflated = FragmentBikeRemoveBinding.inflate(inflater, container, false);
        this.binding = inflated;
        if (inflated != null) {
            View root = inflated.getRoot();
            if (root != null) {
                // 56: the last three parameters take their default values
                LevelUtil.Companion.setLevel(root, this.requireActivity(), com.stella.stella.R.id.bikeRemoveTextView, null, false, null);
            }
        }

        ViewDataBinding current = this.binding;
        // Null only if no binding was stored.
        return current != null ? current.getRoot() : null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BikeRemovePresenter presenter = this.presenter;
        if (presenter != null) {
            // Detaching unsubscribes from the store, so newState no longer reaches a destroyed
            // view.
            presenter.detachView();
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.checkTroubleshooting();
        FragmentBikeRemoveBinding binding = this.binding;
        if (binding != null) {
            // The fragment serves as both the layout's remove model and the card's state, so the
            // bound buttons call back into it. The screen starts out not busy.
            binding.setRemoveModel(this);
            binding.setBusy(false);
            ActionCardBinding card = binding.bikeCard;
            card.setCardState(this);
            card.titleText.setGravity(Gravity.START);
            // The height is re-read after each layout pass.
            binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(() -> updateMeasuredHeight(this, binding));
        }

        BikeRemovePresenter presenter = this.presenter;
        if (presenter != null) {
            // Attached after the binding is set up, so callbacks from the presenter find the views
            // ready.
            presenter.attach(this);
        }

        FragmentBikeRemoveBinding current = this.binding;
        if (current != null) {
            BikeFeatures bikeFeatures = ((AppState) AppReducer.getStore().getState()).getBikeFeaturesState().getFeatures();
            // confirmed is true only when features exist and nonConnected is exactly FALSE; null
            // features, a null flag or TRUE all give false.
            current.setConfirmed(bikeFeatures != null ? Intrinsics.areEqual(bikeFeatures.getNonConnected(), Boolean.FALSE) : false);
        }

    }

    @Override
    public void onBack() {
        FragmentBikeRemoveBinding binding = this.binding;
        if (binding != null) {
            AnimationHelper dialog = this.dialog;
            if (dialog != null) {
                // Hides the card with the helper built in onCreate and clears busy. dialog is null
                // only before onCreate has run.
                dialog.slideDownAndHide(this.requireContext(), binding.bikeCard.cardView);
            }

            binding.setBusy(false);
        }

    }

    /**
     * Holder for newInstance; the marker constructor lets FACTORY be built with null.
     */
    public static final class Factory {
        private Factory() {
        }

        public final BikeRemoveFragment newInstance(int bikeId) {
            Bundle arguments = new Bundle();
            // The key must match the one onCreate reads back.
            arguments.putInt("tag_bike_id", bikeId);
            BikeRemoveFragment fragment = new BikeRemoveFragment();
            fragment.setArguments(arguments);
            return fragment;
        }

        public Factory(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
