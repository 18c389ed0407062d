package com.privalio.login.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.privalio.base.BikeViewModel;
import com.privalio.component.login.fragment.PrivacyAgreementFragment;
import com.privalio.core.AppReducer;
import com.privalio.core.AppState;
import com.privalio.actions.BikesLoadStartAction;
import com.privalio.actions.DismissErrorAction;
import com.privalio.actions.SetUserAction;
import com.privalio.ctkit.sdk.data.Device;
import com.privalio.ctkit.sdk.data.User;
import com.privalio.repository.AuthManager;
import com.privalio.repository.PushNotificationService;
import com.privalio.login.events.LoginEvent;
import com.privalio.helpers.SubscriptionHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Drives login navigation from store state. The order of checks in newState(AppState) decides which
 * single event each state produces.
 */
public final class LoginViewModel extends BikeViewModel implements org.rekotlin.StoreSubscriber<AppState> {

    /**
     * Set once CheckToken has been sent, so CheckToken goes out at most once per view model.
     */
    private boolean checkTokenSent;
    /**
     * Starts true and is cleared after the final Forward in newState(AppState), so that branch sends
     * Forward only once.
     */
    private boolean forwardPending;
    private MutableLiveData<LoginEvent> navigation;

    public LoginViewModel() {
        super();
        forwardPending = true;
        navigation = new MutableLiveData<>();
        // Runs last in the constructor, after navigation exists.
        subscribeToState();
    }

    private final void subscribeToState() {
        AppReducer.getStore().subscribe(this, LoginStateTransform.INSTANCE);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Pairs with the store call in subscribeToState, so this view model is unsubscribed once it
        // is cleared.
        AppReducer.getStore().unsubscribe(this);
    }

    /**
     * Decides where to go without waiting for a state change. With no user in the store, it asks
     * AuthManager for one. With a user, it decides from the bike state.
     */
    public final void checkLoginState() {
        User user = AppReducer.getStore().getState().getUserState().getUser();
        if(user == null) {
            // On success, UserFound goes out at once (this runs on the main thread), before the user
            // and bike-load actions, whose posts would otherwise replace it. On failure,
            // the error is logged and navigation gets Authentication.
            getDisposables().add(new AuthManager().fetchCurrentUser().subscribe((currentUser) -> {
                if(navigation != null) {
                    navigation.setValue(LoginEvent.UserFound);
                }
                AppReducer.getStore().dispatch(new SetUserAction(currentUser));
                AppReducer.getStore().dispatch(new BikesLoadStartAction());
                }, (error) -> {
                    timber.log.Timber.e(error);
                    if(navigation != null) {
                        navigation.postValue(LoginEvent.Authentication);
                    }
                }));
        } else {
            // The stored user is set again even though it is already present.
            AppReducer.getStore().dispatch(new SetUserAction(user));
            // A bike load starts only when no bike is selected.
            if(AppReducer.getStore().getState().getBikeState().getSelectedBike() == null) {
                AppReducer.getStore().dispatch(new BikesLoadStartAction());
            }
            if (!AppReducer.getStore().getState().getBikeState().getBikes().isEmpty()) {
                if(navigation != null) {
                    navigation.postValue(LoginEvent.Forward);
                }
            } else {
                // With no bikes, BikeCreate goes out only once loading has finished and the bikes
                // are marked loaded. In any other case nothing goes out here, and newState(AppState)
                // handles it later.
                if(!AppReducer.getStore().getState().getBikeState().isLoading()) {
                    if (AppReducer.getStore().getState().getBikeState().isLoaded()) {

                        if(navigation != null) {
                            navigation.postValue(LoginEvent.BikeCreate);
                        }
                    }
                }
            }
        }
    }

    public final void registerFcmToken(String fcmToken) {
        PushNotificationService service = new PushNotificationService();
        getDisposables().add(service.registerDevice(fcmToken)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe( (Device device) -> timber.log.Timber.d("token registered successfully"), timber.log.Timber::e));
    }

    public final MutableLiveData<LoginEvent> getNavigation() {
        return navigation;
    }

    @Override
    public void newState(AppState state) {
        timber.log.Timber.d(String.valueOf(state));

        // The privacy check comes before the error and bike checks. A logged-in user who has not
        // accepted the statement gets SendToPrivacyStatement and nothing else, unless the
        // agreement screen is already showing.
        if (state.getUserState().isLoggedIn()) {
            User it = state.getUserState().getUser();
            if (it != null) {
                if (!checkTokenSent) {
                    if(navigation != null) {
                        navigation.postValue(LoginEvent.CheckToken);
                    }
                    checkTokenSent = true;
                }
                if (it.getPrivacyStatementAcceptedOn() == null && !PrivacyAgreementFragment.Companion.isAccepted()) {
                    if(navigation != null) {
                        navigation.postValue(LoginEvent.SendToPrivacyStatement);
                    }
                    return;
                }
            }

        }


        // A login error is dismissed, and this state produces no navigation.
        if (state.getLoginState().getError() != null) {
            AppReducer.getStore().dispatch((new DismissErrorAction()));
            return;
        }

        if (!state.getUserState().isLoggedIn()) {
            return;
        }

        if (!(state.getBikeState().isLoaded())) {
            return;
        }

        // Reached only when the user is logged in and the bikes are loaded. An empty list leads to
        // BikeCreate.
        if (state.getBikeState().getBikes().isEmpty()) {
            if(navigation != null) {
                navigation.postValue(LoginEvent.BikeCreate);
            }
            return;
        }

        SubscriptionHelper subscriptionHelper = SubscriptionHelper.instance;
        // With no product data and no connectivity, Forward goes out without clearing
        // forwardPending, so this path can send it on every state.
        if (subscriptionHelper.isProductDataEmpty() && subscriptionHelper.lacksConnectivity()) {
            if(navigation != null) {
                navigation.postValue(LoginEvent.Forward);
            }
            return;
        }

        // The final Forward is reached only when product data is empty and connectivity is
        // present.
        if(!subscriptionHelper.isProductDataEmpty() || state.getBikeState().getBikes().isEmpty()) {
            return;
        }

        // forward only once
        if (forwardPending) {
            if(navigation != null) {
                navigation.postValue(LoginEvent.Forward);
            }
            forwardPending = false;
        }

    }
}
