/*
 * Login screen that drives Google, email and Facebook sign-in through a LoginViewModel, the app
 * store and the Facebook SDK. The constructor sets up LoginViewModel lazily, with its store and
 * factory taken from this fragment through LoginFragmentProvider and a one-time owner lazy.
 * onViewCreated makes this fragment the RegisterCallbacks of both buttons, adds a Google fragment
 * to the parent manager and observes login success and error. Facebook sign-in runs showLoading,
 * then retrieveFacebookLoginStatus, which sends an existing token to the store as a
 * SocialLoginAction or falls back to startFacebookLogin. Each callback's action goes through
 * ThrottledAction, and a true loginSuccess restarts the host activity.
 */
package com.privalio.component.login.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;

import com.privalio.base.BaseFragment;
import com.privalio.binding.FragmentLoginWithBinding;
import com.privalio.component.login.ui.GoogleLoginFragment;
import com.privalio.component.login.ui.LoginNavigator;
import com.privalio.component.login.listener.RegisterCallbacks;
import com.privalio.component.login.listener.Resettable;
import com.privalio.component.login.mode.AuthMode;
import com.privalio.component.login.model.LoginError;
import com.privalio.component.login.viewmodel.LoginViewModel;
import com.privalio.core.AppReducer;
import com.privalio.actions.DismissErrorAction;
import com.privalio.core.actions.SocialLoginAction;
import com.privalio.helpers.AppHelper;
import com.privalio.helpers.ThrottledAction;
import com.privalio.analytics.Analytics;
import com.privalio.model.enums.OAuthProvider;
import com.privalio.util.views.LoadingDialogFragment;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.LoginStatusCallback;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.stella.stella.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class LoginWithFragment extends BaseFragment<Object> implements RegisterCallbacks {
   private FragmentLoginWithBinding binding;
   /**
    * A new manager is created on each showLoading call and registered with the LoginManager
    * instance.
    */
   private CallbackManager callbackManager;
   private LoadingDialogFragment loadingDialog;
   /**
    * Static, so it is shared by every instance; ResetAction reads it through the companion and
    * calls reset only when it is non-null.
    */
   private static Resettable resettable;
   /**
    * Set by addGoogleFragment and read by SkipAction; while it is null, SkipAction does not start
    * Google sign-in.
    */
   private GoogleLoginFragment googleFragment;
   /**
    * The first getViewModel call creates the view model or fetches it from this fragment's
    * ViewModelStore.
    */
   private final Lazy viewModelLazy;
   public static final LoginWithFragment.Companion companion = new LoginWithFragment.Companion((DefaultConstructorMarker)null);
   /**
    * The fully qualified class name, set in the static block and returned by getLoginTag.
    */
   private static final String TAG;

   public LoginWithFragment() {
      LoginFragmentProvider fragmentProvider = new LoginFragmentProvider(this);
      // LazyThreadSafetyMode.NONE means no locking, so the owner must be resolved from a single
      // thread, as fragment callbacks are on the main thread.
      Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LoginFragmentViewModelProvider(fragmentProvider));
      this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LoginViewModel.class), new LoginViewModelStoreProvider(ownerLazy), new LoginViewModelFactoryProvider(this, ownerLazy));
   }

   public static final String getLoginTag() {
      return TAG;
   }

   // Visibility of the Facebook login option: GONE when Facebook login is skipped.
   @Override
   public int getTitleRes() {
      return this.getResources().getBoolean(R.bool.skip_facebook_login) ? 8 : 0;
   }

   /**
    * Runs SkipAction, which dismisses the store's error and then starts Google sign-in when a
    * Google fragment exists.
    */
   @Override
   public void onBackPressed() {
      (new ThrottledAction(0, 1, null)).runThrottled(new LoginWithFragment.SkipAction());
   }

   /**
    * Runs ResetAction, which pops the parent back stack and then resets the static Resettable if
    * one is set.
    */
   @Override
   public void hideLoading() {
      (new ThrottledAction(0, 1, null)).runThrottled(new LoginWithFragment.ResetAction());
   }

   /**
    * Runs EmailLoginAction, which opens LoginNavigator's default screen in the parent fragment
    * manager.
    */
   @Override
   public void onRegisterStarted() {
      (new ThrottledAction(0, 1, null)).runThrottled(new LoginWithFragment.EmailLoginAction());
   }

   /**
    * Runs SignUpAction, which opens the email screen in AuthMode.SignUp.
    */
   @Override
   public void onRegisterSucceeded() {
      (new ThrottledAction(0, 1, null)).runThrottled(new LoginWithFragment.SignUpAction());
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // With attachToParent false the root is returned for the framework to attach; the binding is
      // kept in a field so that onViewCreated can wire it.
      this.binding = FragmentLoginWithBinding.inflate(inflater, container, false);
      FragmentLoginWithBinding inflated = this.binding;
      return inflated != null ? inflated.getRoot() : null;
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      Analytics.INSTANCE.logScreenView("oldAuth.signup");
      FragmentLoginWithBinding loginBinding = this.binding;
      if (loginBinding != null) {
         // The layout gets this fragment as its model, and both buttons report back through this
         // fragment's RegisterCallbacks methods.
         loginBinding.setLoginModel(this);
         loginBinding.googleButton.setCallbacks(this);
         loginBinding.emailButton.setCallbacks(this);
      }

      this.addGoogleFragment();
      // Both observers are tied to getViewLifecycleOwner, so they stop when the view is destroyed
      // and are added again on the next onViewCreated.
      this.observeLoginSuccess();
      this.observeLoginError();
   }

   @Override
   public void showLoading() {
      // The callback is registered before the status check, so it is in place if
      // retrieveFacebookLoginStatus falls back to a new login.
      this.callbackManager = CallbackManager.Factory.create();
      LoginManager.Companion.getInstance().registerCallback(this.callbackManager, new FacebookCallback<LoginResult>() {
         @Override
         public void onSuccess(LoginResult result) {
            // A new Facebook login hands its token to the store as a SocialLoginAction with
            // provider FACEBOOK.
            AppReducer.getStore().dispatch(new SocialLoginAction(result.getAccessToken().getToken(), OAuthProvider.FACEBOOK));
         }

         @Override
         public void onCancel() {
            timber.log.Timber.d("On cancel");
            // Cancel and error both dismiss the loader held in loadingDialog and only log,
            // dispatching nothing.
            AppHelper.INSTANCE.dismissLoader(LoginWithFragment.access$getLoadingDialog$p(LoginWithFragment.this));
         }

         @Override
         public void onError(FacebookException error) {
            AppHelper.INSTANCE.dismissLoader(LoginWithFragment.access$getLoadingDialog$p(LoginWithFragment.this));
            timber.log.Timber.d(error.toString());
         }
      });
      this.retrieveFacebookLoginStatus();
   }

   // Reuses an existing Facebook session if there is one, otherwise starts a new login.
   private final void retrieveFacebookLoginStatus() {
      LoginManager loginManager = LoginManager.Companion.getInstance();
      Context context = this.requireContext();
      loginManager.retrieveLoginStatus(context, new LoginStatusCallback() {
         @Override
         public void onCompleted(AccessToken accessToken) {
            // An existing session's token goes through the same SocialLoginAction as a fresh
            // login.
            AppReducer.getStore().dispatch(new SocialLoginAction(accessToken.getToken(), OAuthProvider.FACEBOOK));
         }

         @Override
         public void onFailure() {
            // A failure and an error both fall back to a new interactive login.
            LoginWithFragment.this.startFacebookLogin();
         }

         @Override
         public void onError(Exception exception) {
            LoginWithFragment.this.startFacebookLogin();
         }
      });
   }

   private final void observeLoginError() {
      // Errors are only logged; logLoginError ignores a null value.
      this.getViewModel().getLoginError().observe(this.getViewLifecycleOwner(), error -> logLoginError(error));
   }

   private final void observeLoginSuccess() {
      LoginWithFragment fragment = this;
      this.getViewModel().getLoginSuccess().observe(this.getViewLifecycleOwner(), success -> onLoginSuccessChanged(fragment, success));
   }

   /**
    * Only a non-null true restarts the activity; false or null leaves the screen unchanged.
    */
   private static final void onLoginSuccessChanged(LoginWithFragment fragment, Boolean success) {
      if (success != null) {
         if (success) {
            fragment.restartActivity();
         }
      }
   }

   private final LoginViewModel getViewModel() {
      return (LoginViewModel)this.viewModelLazy.getValue();
   }

   private final void startFacebookLogin() {
      // The login is started from this fragment and asks for the "email" read permission only.
      LoginManager.Companion.getInstance().logInWithReadPermissions(this, CollectionsKt.listOf("email"));
   }

   private final void restartActivity() {
      Activity activity = this.getActivity();
      if (activity != null) {
         // finish runs before startActivity with the same intent, so the activity is replaced by a
         // new instance.
         activity.finish();
         activity.startActivity(activity.getIntent());
      }
   }

   private final void addGoogleFragment() {
      GoogleLoginFragment fragment = GoogleLoginFragment.Companion.newInstance();
      this.googleFragment = fragment;
      if (fragment != null) {
         // Added under the tag "google" with no container, so it has no view;
         // commitAllowingStateLoss lets the commit go ahead even after the state has been saved.
         this.getParentFragmentManager().beginTransaction().add(fragment, "google").commitAllowingStateLoss();
      }
   }

   private static final void logLoginError(LoginError error) {
      if (error != null) {
         timber.log.Timber.e(error.toString());
      }
   }

   public static final Resettable getResettable() {
      return resettable;
   }

   public static final void access$startFacebookLogin(LoginWithFragment $this) {
      $this.startFacebookLogin();
   }

   /**
    * These static accessors let the anonymous and inner classes reach the private members.
    */
   public static final LoadingDialogFragment access$getLoadingDialog$p(LoginWithFragment $this) {
      return $this.loadingDialog;
   }

   public static final GoogleLoginFragment access$getGoogleFragment$p(LoginWithFragment $this) {
      return $this.googleFragment;
   }

   static {
      TAG = "com.privalio.component.login.fragment.LoginWithFragment";
   }

   /**
    * Like the other actions below, invoke runs b and returns Unit, which is the Function0 shape
    * that ThrottledAction.runThrottled takes.
    */
   private final class EmailLoginAction extends Lambda implements Function0 {
      EmailLoginAction() {
         super(0);
      }

      @Override
      public Object invoke() {
         this.b();
         return Unit.INSTANCE;
      }

      public final void b() {
         LoginNavigator navigator = LoginNavigator.instance;
         FragmentManager parentFragmentManager = LoginWithFragment.this.getParentFragmentManager();
         // Mask 4 leaves the third parameter, the auth mode, at its default value.
         LoginNavigator.showDefault(navigator, parentFragmentManager, false, null, 4, null);
      }
   }

   private final class SignUpAction extends Lambda implements Function0 {
      SignUpAction() {
         super(0);
      }

      @Override
      public Object invoke() {
         this.b();
         return Unit.INSTANCE;
      }

      public final void b() {
         LoginNavigator navigator = LoginNavigator.instance;
         FragmentManager parentFragmentManager = LoginWithFragment.this.getParentFragmentManager();
         navigator.showLoginWithEmail(parentFragmentManager, false, AuthMode.SignUp);
      }
   }

   private final class SkipAction extends Lambda implements Function0 {
      SkipAction() {
         super(0);
      }

      @Override
      public Object invoke() {
         this.b();
         return Unit.INSTANCE;
      }

      /**
       * The error is dismissed even when googleFragment is null; in that case no sign-in starts.
       */
      public final void b() {
         AppReducer.getStore().dispatch(new DismissErrorAction());
         GoogleLoginFragment googleLoginFragment = LoginWithFragment.access$getGoogleFragment$p(LoginWithFragment.this);
         if (googleLoginFragment != null) {
            googleLoginFragment.startGoogleSignIn();
         }
      }
   }

   private final class ResetAction extends Lambda implements Function0 {
      ResetAction() {
         super(0);
      }

      @Override
      public Object invoke() {
         this.b();
         return Unit.INSTANCE;
      }

      public final void b() {
         // popBackStack is asynchronous, so reset runs before the pop has taken effect.
         LoginWithFragment.this.getParentFragmentManager().popBackStack();
         Resettable callback = LoginWithFragment.companion.getResettable();
         if (callback != null) {
            callback.reset();
         }

      }
   }

   /**
    * newInstance builds a fragment with no arguments, and the getters forward to the class's
    * static methods.
    */
   public static final class Companion {
      public final Resettable getResettable() {
         return LoginWithFragment.getResettable();
      }

      private Companion() {
      }

      public final String getLoginTag() {
         return LoginWithFragment.getLoginTag();
      }

      public final LoginWithFragment newInstance() {
         return new LoginWithFragment();
      }

      /**
       * The marker argument is ignored; it only gives this public constructor a different
       * signature from the private one it delegates to.
       */
      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}
