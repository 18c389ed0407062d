/*
 * Runs Google sign-in and turns the result into a social login in the app store. onCreate builds a
 * sign-in client that requests an ID token and the email, startGoogleSignIn launches its intent,
 * and onActivityResult passes the result to handleSignInResult, which dispatches a
 * SocialLoginAction carrying the token. The GoogleLoginViewModel, scoped to this fragment, follows
 * the store and exposes errors and success as LiveData, which onViewCreated observes. An error
 * unsubscribes the view model and is shown through the model; success restarts the host activity.
 */
package com.privalio.component.login.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentViewModelLazyKt;

import com.privalio.base.BaseFragment;
import com.privalio.component.login.listener.LoginErrorView;
import com.privalio.component.login.viewmodel.GoogleLoginViewModel;
import com.privalio.core.AppReducer;
import com.privalio.core.actions.SocialLoginAction;
import com.privalio.model.enums.OAuthProvider;
import com.privalio.util.views.LoadingDialogFragment;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.stella.stella.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

public final class GoogleLoginFragment extends BaseFragment<LoginErrorView> {
    /**
     * Holds newInstance, which callers use to build this fragment.
     */
    public static final Factory Companion = new Factory(null);
    /**
     * Request code that ties onActivityResult back to the sign-in launch; results with other codes
     * are ignored here.
     */
    private static final int REQUEST_SIGN_IN = 2000;
    private LoadingDialogFragment progressDialog;
    /**
     * Set in onCreate; before that startGoogleSignIn passes a null intent.
     */
    private GoogleSignInClient googleClient;
    /**
     * Resolved on the first getViewModel call; the owner Lazy uses NONE, so it is not synchronized
     * across threads.
     */
    private final Lazy viewModel$delegate;

    public GoogleLoginFragment() {
        // View model scoped to this fragment, created lazily on first access
        FragmentOwnerProvider ownerProvider = new FragmentOwnerProvider(this);
        // One owner Lazy feeds both the store provider and the factory provider, so both resolve
        // to this same fragment.
        Lazy ownerDelegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerProvider(ownerProvider));
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(GoogleLoginViewModel.class), new ViewModelStoreProvider(ownerDelegate), new FactoryProvider(this, ownerDelegate));
    }

    /**
     * Null and false both leave the screen as it is; only true restarts the activity.
     */
    private static final void onLoginStateChanged(GoogleLoginFragment fragment, Boolean success) {
        if (success != null) {
            boolean bool = success.booleanValue();
            if (bool) {
                fragment.restartActivity();
            }
        }
    }

    private final GoogleLoginViewModel getViewModel() {
        return (GoogleLoginViewModel) this.viewModel$delegate.getValue();
    }

    private final void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult throws ApiException when sign-in failed; a null token dispatches nothing.
            String idToken = completedTask.getResult(ApiException.class).getIdToken();
            if (idToken != null) {
                AppReducer.getStore().dispatch(new SocialLoginAction(idToken, OAuthProvider.GOOGLE));
            }
        } catch (ApiException e) {
            // The failure is only logged, and nothing is posted to the view model's error data
            // from here.
            timber.log.Timber.e("signInResult:failed code=%s", Integer.valueOf(e.getStatusCode()));
        }
    }

    private final void handleError(Throwable error) {
        // Stops store updates before the error is shown, so no further error or success is posted
        // until subscribeToState runs again on the next onViewCreated.
        getViewModel().unsubscribeFromState();
        // When there is no model the error is not shown anywhere.
        if (getModel() != null) {
            LoginErrorView model = getModel();
            if (model != null) {
                model.showError(error, this.progressDialog);
            }
        }
    }

    private final void restartActivity() {
        Activity activity = getActivity();
        if (activity != null) {
            // Launching the activity's own intent and then finishing it restarts the same screen
            // with its original extras.
            activity.startActivity(activity.getIntent());
            activity.finish();
        }
    }

    private final void observeErrors() {
        // Tied to the view lifecycle, so the observer is removed when the view is destroyed and
        // added again for each new view.
        getViewModel().getErrorData().observe(getViewLifecycleOwner(), error -> onErrorChanged(this, error));
    }

    private static final void onErrorChanged(GoogleLoginFragment fragment, Throwable error) {
        if (error != null) {
            fragment.handleError(error);
        }
    }

    private final void observeLoginState() {
        getViewModel().getSuccessData().observe(getViewLifecycleOwner(), success -> onLoginStateChanged(this, success));
    }

    public final void startGoogleSignIn() {
        GoogleSignInClient googleSignInClient = this.googleClient;
        startActivityForResult(googleSignInClient != null ? googleSignInClient.getSignInIntent() : null, REQUEST_SIGN_IN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SIGN_IN) {
            // The returned task carries either the account or an ApiException, and
            // handleSignInResult unpacks it.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requesting an ID token for the server client id is what lets handleSignInResult read a
        // token to dispatch.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(getString(R.string.server_client_id)).requestEmail().build();
        this.googleClient = GoogleSignIn.getClient(requireActivity(), gso);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Subscribes again each time the view is created, which restores store updates after
        // handleError unsubscribed.
        getViewModel().subscribeToState();
        observeErrors();
        observeLoginState();
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Attaches an empty arguments bundle to a new fragment.
         */
        public final GoogleLoginFragment newInstance() {
            Bundle args = new Bundle();
            GoogleLoginFragment fragment = new GoogleLoginFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }
}
