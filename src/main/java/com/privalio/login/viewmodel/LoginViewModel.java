package com.privalio.login.viewmodel;

import androidx.lifecycle.u;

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
 * Drives login navigation from store state. The order of checks in a(AppState) decides which
 * single event each state produces.
 */
public final class LoginViewModel extends BikeViewModel implements k.b.e_2<AppState> {

    /**
     * Set once CheckToken has been sent, so CheckToken goes out at most once per view model.
     */
    private boolean checkTokenSent;
    /**
     * Starts true and is cleared after the final Forward in a(AppState), so that branch sends
     * Forward only once.
     */
    private boolean forwardPending;
    private u<LoginEvent> navigation;

    public LoginViewModel() {
        super();
        forwardPending = true;
        navigation = new u<>();
        // Runs last in the constructor, after navigation exists.
        subscribeToState();
    }

    private final void subscribeToState() {
        AppReducer.getStore().g(this, LoginStateTransform.INSTANCE);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Pairs with the store call in subscribeToState, so this view model is passed to h once it
        // is cleared.
        AppReducer.getStore().h(this);
    }

    /**
     * Decides where to go without waiting for a state change. With no user in the store, it asks
     * AuthManager for one. With a user, it decides from the bike state.
     */
    public final void checkLoginState() {
        User user = AppReducer.getStore().e().getUserState().getUser();
        if(user == null) {
            // On success, UserFound goes out before the user and bike-load actions. On failure,
            // the error is logged and navigation gets Authentication.
            getDisposables().b(new AuthManager().fetchCurrentUser().subscribe((currentUser) -> {
                if(navigation != null) {
                    navigation.m(LoginEvent.UserFound);
                }
                AppReducer.getStore().c(new SetUserAction(currentUser));
                AppReducer.getStore().c(new BikesLoadStartAction());
                }, (error) -> {
                    m.a.a.d(error);
                    if(navigation != null) {
                        navigation.m(LoginEvent.Authentication);
                    }
                }));
        } else {
            // The stored user is set again even though it is already present.
            AppReducer.getStore().c(new SetUserAction(user));
            // A bike load starts only when no bike is selected.
            if(AppReducer.getStore().e().getBikeState().getSelectedBike() == null) {
                AppReducer.getStore().c(new BikesLoadStartAction());
            }
            if (!AppReducer.getStore().e().getBikeState().getBikes().isEmpty()) {
                if(navigation != null) {
                    navigation.m(LoginEvent.Forward);
                }
            } else {
                // With no bikes, BikeCreate goes out only once loading has finished and the bikes
                // are marked loaded. In any other case nothing goes out here, and a(AppState)
                // handles it later.
                if(!AppReducer.getStore().e().getBikeState().isLoading()) {
                    if (AppReducer.getStore().e().getBikeState().isLoaded()) {

                        if(navigation != null) {
                            navigation.m(LoginEvent.BikeCreate);
                        }
                    }
                }
            }
        }
    }

    public final void registerFcmToken(String fcmToken) {
        PushNotificationService service = new PushNotificationService();
        getDisposables().b(service.registerDevice(fcmToken)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe( (Device device) -> m.a.a.a("token registered successfully"), m.a.a::d));
    }

    public final u<LoginEvent> getNavigation() {
        return navigation;
    }

    @Override
    public void a(AppState state) {
        m.a.a.a(String.valueOf(state));

        // The privacy check comes before the error and bike checks. A logged-in user who has not
        // accepted the statement gets SendToPrivacyStatement and nothing else, unless the
        // agreement screen is already showing.
        if (state.getUserState().isLoggedIn()) {
            User it = state.getUserState().getUser();
            if (it != null) {
                if (!checkTokenSent) {
                    if(navigation != null) {
                        navigation.m(LoginEvent.CheckToken);
                    }
                    checkTokenSent = true;
                }
                if (it.getPrivacyStatementAcceptedOn() == null && !PrivacyAgreementFragment.Companion.isShowing()) {
                    if(navigation != null) {
                        navigation.m(LoginEvent.SendToPrivacyStatement);
                    }
                    return;
                }
            }

        }


        // A login error is dismissed, and this state produces no navigation.
        if (state.getLoginState().getError() != null) {
            AppReducer.getStore().c((new DismissErrorAction()));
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
                navigation.m(LoginEvent.BikeCreate);
            }
            return;
        }

        SubscriptionHelper subscriptionHelper = SubscriptionHelper.instance;
        // With no product data and no connectivity, Forward goes out without clearing
        // forwardPending, so this path can send it on every state.
        if (subscriptionHelper.isProductDataEmpty() && subscriptionHelper.lacksConnectivity()) {
            if(navigation != null) {
                navigation.m(LoginEvent.Forward);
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
                navigation.m(LoginEvent.Forward);
            }
            forwardPending = false;
        }

    }
}
