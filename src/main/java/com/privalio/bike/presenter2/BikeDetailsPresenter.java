/*
 * Drives the bike details screen from the app store and the shared Bluetooth connection manager.
 * bindView attaches the view and then subscribes to the dashboard slice of the state, and
 * detachView unsubscribes before detaching. Each newState call does one of three things: while
 * features load, it checks whether the store's bike changed; if there is an error, it reports it;
 * otherwise it pushes the dealer, the features with their connectivity and insurance flags, and
 * the bike state. The Bluetooth methods work on currentBike, and subscribeIfBluetooth only has an
 * effect once features have arrived through newState.
 */
package com.privalio.bike.presenter2;

import com.privalio.base.BasePresenter;
import com.privalio.ble.BleConnectionManager;
import com.privalio.core.AppReducer;
import com.privalio.actions.BikesLoadStartAction;
import com.privalio.state.BikeDashboardState;
import com.privalio.state.DealerListState;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.BikeFeatures;
import com.privalio.ctkit.sdk.data.CTBikeStateModel;
import com.privalio.ctkit.sdk.data.CTProductTypeModel;
import com.privalio.ctkit.sdk.data.Insurance;
import com.privalio.ctkit.sdk.data.User;
import com.privalio.features.BikeDashboardFeature;
import com.privalio.features.FeatureManager;
import com.privalio.features.SettingsFeature;
import com.privalio.model.enums.ProductType;
import com.privalio.bike.contract.features.BikeDetailsView;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;
import org.rekotlin.StoreSubscriber;

import java.util.Iterator;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Presenter for the bike details screen. It is passed to the store in subscribeToAppState, and
 * newState(...) receives each BikeDashboardState from there. currentBike and features hold what was last
 * pushed to the view.
 */
public final class BikeDetailsPresenter extends BasePresenter<BikeDetailsView> implements StoreSubscriber<BikeDashboardState> {
    /**
     * Set from the store at construction and replaced in newState when the store's bike has
     * another id; while it is null, onViewAttached renders nothing and connectIfNamed does
     * nothing.
     */
    private Bike currentBike;
    /**
     * Holds the last non-null bike state model taken from the store; it is written only in
     * newState.
     */
    private CTBikeStateModel bikeState;
    /**
     * Holds the store's bike as read during a loading state, and may be null.
     */
    private Bike latestBike;
    /**
     * Holds the last features pushed to the view; newState compares against it so equal features
     * are not pushed again.
     */
    private BikeFeatures features;

    /**
     * Reads the store immediately, so the store must already hold its state when the presenter is
     * built.
     */
    public BikeDetailsPresenter() {
        loadCurrentBike();
    }

    /**
     * Only dispatches the action; any reload and the states that follow reach this presenter
     * through newState.
     */
    public final void postBikeEvent() {
        AppReducer.getStore().dispatch(new BikesLoadStartAction());
    }

    /**
     * The stream is subscribed on the io scheduler and observed on the main thread, so view
     * updates run there. The disposable goes into the connection manager's own collection rather
     * than anything this presenter disposes.
     */
    private final void subscribeBatteryLevel() {
        BleConnectionManager bleConnectionManager = BleConnectionManager.INSTANCE;
        Observable<Integer> batteryLevel = bleConnectionManager.getBatteryLevel().subscribeOn(Schedulers.io());
        if (batteryLevel != null) {
            Observable<Integer> observeOn = batteryLevel.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            if (observeOn != null) {
                BikeDetailsPresenter presenter = this;
                Disposable subscribe = observeOn.subscribe(level -> pushBatteryLevel(presenter, level), th -> logError(th));
                if (subscribe != null) {
                    bleConnectionManager.getDisposables().add(subscribe);
                }
            }
        }
    }

    /**
     * Connects only when a current bike exists and has a Bluetooth name; a null bike or null name
     * returns silently.
     */
    public final void connectIfNamed() {
        Bike bike = currentBike;
        if ((bike != null ? bike.getBluetoothName() : null) == null) {
            return;
        }
        connectBike();
    }

    public final Bike getCurrentBike() {
        return currentBike;
    }

    /**
     * Disconnects and then connects again through the same name check, so a bike without a
     * Bluetooth name stays disconnected.
     */
    public final void disconnectBike() {
        BleConnectionManager.INSTANCE.disconnect();
        connectIfNamed();
    }

    /**
     * Hands currentBike to the manager before starting the search; it is not null-checked here,
     * unlike in connectIfNamed.
     */
    public final void connectBike() {
        BleConnectionManager bleConnectionManager = BleConnectionManager.INSTANCE;
        bleConnectionManager.connectBike(currentBike);
        bleConnectionManager.startSearch();
    }

    /**
     * Does nothing when features are null or their bluetooth flag is null or false. Each call that
     * passes the check adds another battery subscription.
     */
    public final void subscribeIfBluetooth() {
        BikeFeatures bikeFeatures = this.features;
        if (bikeFeatures != null ? kotlin.jvm.internal.Intrinsics.areEqual(bikeFeatures.getBluetooth(), Boolean.TRUE) : false) {
            subscribeBatteryLevel();
        }
    }

    /**
     * When the bike has no dealer id, the view is told there is no dealer. A real dealer arrives
     * later through newState once the dealer list has loaded.
     */
    @Override
    protected void onViewAttached() {
        Bike bike = this.currentBike;
        if (bike == null) {
            return;
        }
        if (bike.getDealerId() == null) {
            BikeDetailsView view2 = this.view;
            if (view2 != null) {
                view2.onDealerUpdated(null);
            }
        }
        BikeDetailsView view = this.view;
        if (view != null) {
            view.onBikeUpdated(bike);
        }
    }

    /**
     * Returns without touching the view when the insurance feature has subscriptions enabled.
     * Otherwise it takes the first CONNECTIVITY product and turns the toggle off only when that
     * product's active flag is explicitly FALSE. For example, a missing product or active == null
     * gives true.
     */
    private final void updateConnectivityState() {
        FeatureManager featureManager = FeatureManager.Companion.getInstance();
        SettingsFeature insuranceFeature;
        if (featureManager != null && (insuranceFeature = featureManager.getInsuranceFeature()) != null
                && insuranceFeature.isSubscriptions()) {
            return;
        }
        CTProductTypeModel cTProductTypeModel = null;
        Iterator<CTProductTypeModel> it = AppReducer.getStore().getState().getBikeSubscriptionState().getProducts().iterator();
        while (it.hasNext()) {
            CTProductTypeModel next = it.next();
            if (next.getProductType() == ProductType.CONNECTIVITY) {
                cTProductTypeModel = next;
                break;
            }
        }
        if (cTProductTypeModel != null ? kotlin.jvm.internal.Intrinsics.areEqual(cTProductTypeModel.getActive(), Boolean.FALSE) : false) {
            BikeDetailsView view = this.view;
            if (view != null) {
                view.onBluetoothToggled(false);
            }
        } else {
            BikeDetailsView view2 = this.view;
            if (view2 != null) {
                view2.onBluetoothToggled(true);
            }
        }
    }

    /**
     * Returns without any view call when the insurance dashboard flag is off, when the store's
     * bike features are uninsurable, or when subscriptions are enabled. Otherwise it forwards the
     * provider of the first INSURANCE product, or null when there is none.
     */
    private final void updateInsuranceState() {
        LocalDate localDate;
        LocalDate localDate2;
        // The configured limit must look like "31-12-2020", which is day, month and then
        // four-digit year.
        DateTimeFormatter forPattern = DateTimeFormat.forPattern("dd-MM-yyyy");
        User user = AppReducer.getStore().getState().getUserState().getUser();
        if ((user == null ? null : user.getCreationDate()) == null) {
            localDate = null;
        } else {
            User user2 = AppReducer.getStore().getState().getUserState().getUser();
            // Converting to LocalDate drops the time of day, so the comparison below is by
            // calendar day and a user created on the limit day still counts.
            localDate = new DateTime(user2 != null ? user2.getCreationDate() : null).toLocalDate();
        }
        FeatureManager.FeatureManagerFactory companion = FeatureManager.Companion;
        FeatureManager featureManager = companion.getInstance();
        BikeDashboardFeature dashboardFeature;
        String dateLimit;
        if (featureManager != null && (dashboardFeature = featureManager.getBikeDashboardFeature()) != null) {
            dateLimit = dashboardFeature.getRenewableInsuranceDateLimit();
        } else {
            dateLimit = null;
        }
        if (dateLimit == null) {
            localDate2 = null;
        } else {
            FeatureManager featureManager2 = companion.getInstance();
            BikeDashboardFeature dashboardFeature2;
            String dateLimit2;
            if (featureManager2 != null && (dashboardFeature2 = featureManager2.getBikeDashboardFeature()) != null) {
                dateLimit2 = dashboardFeature2.getRenewableInsuranceDateLimit();
            } else {
                dateLimit2 = null;
            }
            // A limit string that does not match the pattern makes Joda's parse throw, and the
            // exception propagates out of newState.
            localDate2 = LocalDate.parse(dateLimit2, forPattern);
        }
        // Users created after the configured date limit get no insurance state
        if (localDate2 == null || localDate == null || localDate.compareTo(localDate2) <= 0) {
            FeatureManager featureManager3 = companion.getInstance();
            BikeDashboardFeature dashboardFeature3;
            if (featureManager3 != null && (dashboardFeature3 = featureManager3.getBikeDashboardFeature()) != null
                    && !dashboardFeature3.isInsurance()) {
                return;
            }
            // Reads the features from the store's features state rather than from this.features.
            BikeFeatures bikeFeatures = AppReducer.getStore().getState().getBikeFeaturesState().getFeatures();
            if (bikeFeatures != null ? kotlin.jvm.internal.Intrinsics.areEqual(bikeFeatures.getUninsurable(), Boolean.TRUE) : false) {
                return;
            }
            FeatureManager featureManager4 = companion.getInstance();
            SettingsFeature insuranceFeature;
            if (featureManager4 != null && (insuranceFeature = featureManager4.getInsuranceFeature()) != null
                    && insuranceFeature.isSubscriptions()) {
                return;
            }
            CTProductTypeModel cTProductTypeModel = null;
            Iterator<CTProductTypeModel> it = AppReducer.getStore().getState().getBikeSubscriptionState().getProducts().iterator();
            while (it.hasNext()) {
                CTProductTypeModel next = it.next();
                if (next.getProductType() == ProductType.INSURANCE) {
                    cTProductTypeModel = next;
                    break;
                }
            }
            // A product with active == null counts as not inactive. For example, active null with
            // provider "P" forwards "P", while active FALSE falls through to forwarding null.
            if (cTProductTypeModel == null || !kotlin.jvm.internal.Intrinsics.areEqual(cTProductTypeModel.getActive(), Boolean.FALSE)) {
                Insurance insurance = cTProductTypeModel != null ? cTProductTypeModel.getInsurance() : null;
                if ((insurance != null ? insurance.getProvider() : null) != null) {
                    BikeDetailsView view = this.view;
                    if (view != null) {
                        Insurance i = cTProductTypeModel.getInsurance();
                        view.forwardMessage(i != null ? i.getProvider() : null);
                    }
                    return;
                }
            }
            BikeDetailsView view2 = this.view;
            if (view2 != null) {
                view2.forwardMessage(null);
            }
        }
    }

    /**
     * Does nothing until features have been stored by newState.
     */
    private final void pushFeatures() {
        BikeFeatures bikeFeatures = this.features;
        if (bikeFeatures != null) {
            BikeDetailsView view = this.view;
            if (view != null) {
                view.showFeatureFragments(bikeFeatures);
            }
        }
    }

    private static final void logError(Throwable th) {
        timber.log.Timber.e(th);
    }

    /**
     * Reads the view at emission time, so values arriving after detach, when the view is null, are
     * dropped.
     */
    private static final void pushBatteryLevel(BikeDetailsPresenter bikeDetailsPresenter, Integer num) {
        BikeDetailsView view = bikeDetailsPresenter.view;
        if (view != null) {
            view.updateBatteryCharge(num);
        }
    }

    @Override
    public void newState(BikeDashboardState bikeDashboardState) {
        // A loading state is only used to detect that another bike was selected. Dealer, error and
        // features are handled only in states where features are not loading.
        if (bikeDashboardState.getBikeFeaturesState().isLoading()) {
            this.latestBike = AppReducer.getStore().getState().getBikeState().getBike();
            Bike bike = this.currentBike;
            if (bike != null) {
                Bike bike2 = this.latestBike;
                boolean z = false;
                if (bike2 != null) {
                    // Example: currentBike id 7 and store bike id 9 replaces currentBike. If the
                    // store bike is null, currentBike becomes null, and loadCurrentBike keeps it
                    // null because it ignores a null bike.
                    if (bike.getId() == bike2.getId()) {
                        z = true;
                    }
                }
                // A different bike was selected
                if (!z) {
                    this.currentBike = this.latestBike;
                    loadCurrentBike();
                }
            }
        } else {
            // An error takes precedence, and no dealer, features or bike state are pushed in that
            // state.
            Throwable error = bikeDashboardState.getBikeFeaturesState().getError();
            if (error != null) {
                BikeDetailsView view = this.view;
                if (view != null) {
                    view.onError(error);
                }
            } else {
                DealerListState bikeDealerListState = bikeDashboardState.getDealerListState();
                // The dealer is re-sent on every non-loading, error-free state where the list is
                // loaded, even if the dealer is unchanged.
                if (bikeDealerListState.getLoaded()) {
                    BikeDetailsView view2 = this.view;
                    if (view2 != null) {
                        view2.onDealerUpdated(bikeDealerListState.getSelectedDealer());
                    }
                }
                if (bikeDashboardState.getBikeFeaturesState().isLoaded()) {
                    BikeFeatures bikeFeatures = bikeDashboardState.getBikeFeaturesState().getFeatures();
                    if (bikeFeatures != null) {
                        // On a change, the view receives, in order: the feature fragments, the
                        // connectivity toggle, the insurance provider, onFeaturesChanged, and then
                        // a permission request when bluetooth is TRUE.
                        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.features, bikeFeatures) || this.features == null) {
                            this.features = bikeFeatures;
                            pushFeatures();
                            updateConnectivityState();
                            updateInsuranceState();
                            BikeDetailsView view3 = this.view;
                            if (view3 != null) {
                                view3.onFeaturesChanged(bikeFeatures);
                            }
                            if (kotlin.jvm.internal.Intrinsics.areEqual(bikeFeatures.getBluetooth(), Boolean.TRUE)) {
                                BikeDetailsView view4 = this.view;
                                if (view4 != null) {
                                    view4.requestBluetoothPermissions();
                                }
                            }
                        }
                    }
                    // The bike state is pushed whenever features are loaded and a model exists,
                    // whether or not the features changed.
                    CTBikeStateModel model = bikeDashboardState.getBikeStateState().getBikeStateModel();
                    if (model != null) {
                        this.bikeState = model;
                        BikeDetailsView view5 = this.view;
                        if (view5 != null) {
                            view5.onBikeStateChanged(model);
                        }
                    }
                }
            }
        }
    }

    /**
     * Keeps the previous value when the store has no bike.
     */
    private final void loadCurrentBike() {
        Bike bike = AppReducer.getStore().getState().getBikeState().getBike();
        if (bike != null) {
            this.currentBike = bike;
        }
    }

    /**
     * The view is attached before subscribing, so any newState call caused by the subscription has
     * a view to update.
     */
    public void bindView(BikeDetailsView view) {
        super.attachView(view);
        subscribeToAppState();
    }

    @Override
    public void detachView() {
        // Unsubscribing first stops newState from running against a view being torn down.
        AppReducer.getStore().unsubscribe(this);
        super.detachView();
    }

    private final void subscribeToAppState() {
        // Select the dashboard part of the app state and skip equal repeated states
        AppReducer.getStore().subscribe(this, appState -> appState.select(state -> state.getBikeDashboardState())
                .skipRepeats((oldState, newState) -> kotlin.jvm.internal.Intrinsics.areEqual(oldState, newState)));
    }
}
