/*
 * Shows the login menu card and runs the demo account login. Its view model is built lazily from
 * this fragment's own store and factory through the supplier classes. Each email callback runs
 * through a throttled action, and a submit starts a connectivity check whose callback either runs
 * the demo login or shows the no-internet screen. The demo login attaches observers, clears any
 * stored error, shows a loader when a live parent exists, and logs in with the demo credentials.
 * The dashboard opens only when the stored flag and the success value are both true.
 */
package com.privalio.component.login.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;

import com.privalio.activity.navigation.Navigator;
import com.privalio.base.BaseFragment;
import com.privalio.binding.FragmentLoginMenuBinding;
import com.privalio.component.login.listener.EmailLoginCallbacks;
import com.privalio.component.login.listener.LoginErrorView;
import com.privalio.component.login.ui.LoginNavigator;
import com.privalio.component.login.viewmodel.LoginViewModel;
import com.privalio.core.AppReducer;
import com.privalio.actions.DismissErrorAction;
import com.privalio.helpers.AppHelper;
import com.privalio.helpers.ThrottledAction;
import com.privalio.analytics.Analytics;
import com.privalio.bluetooth.ConnectivityCheckTask;
import com.privalio.util.views.AnimationHelper;
import com.privalio.util.views.LoadingDialogFragment;
import com.stella.stella.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class LoginFormFragment extends BaseFragment<LoginErrorView> implements EmailLoginCallbacks {
    /**
     * Factory used by the host to create this fragment.
     */
    public static final LoginFormFactory Companion = new LoginFormFactory();
    private FragmentLoginMenuBinding binding;
    private AnimationHelper viewHelper;
    /**
     * Set from the view model's loading value; the success observer opens home only while this is
     * true.
     */
    private boolean loginSucceeded;
    /**
     * Loader shown by performDemoLogin and dismissed by the error observer; it stays null if no
     * loader was ever shown.
     */
    private LoadingDialogFragment loadingDialog;
    /**
     * Set up once in the constructor; the view model itself is created on the first getViewModel
     * call.
     */
    private final Lazy viewModel$delegate;

    public LoginFormFragment() {
        FragmentSupplier fragmentSupplier = new FragmentSupplier(this);
        // NONE means no locking, so this lazy must only be read from one thread. The same
        // ownerLazy feeds the store and factory suppliers, so both see one owner.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelOwnerSupplier(fragmentSupplier));
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LoginViewModel.class), new ViewModelStoreSupplier(ownerLazy), new ViewModelFactorySupplier(this, ownerLazy));
    }

    /**
     * Stores each non-null loading value; a null value leaves the flag unchanged.
     */
    private static final void onLoginSucceededChanged(LoginFormFragment this$0, Boolean value) {
        if (value != null) {
            value.booleanValue();
            this$0.loginSucceeded = value;
        }
    }

    /**
     * Example: with loginSucceeded true, a true success value opens the dashboard; if loading last
     * reported false, the same true value does nothing.
     */
    private static final void onAccountReadyChanged(LoginFormFragment this$0, Boolean value) {
        if (value != null) {
            value.booleanValue();
            if (this$0.loginSucceeded && value.booleanValue()) {
                this$0.openHome();
            }
        }
    }

    private final LoginViewModel getViewModel() {
        return (LoginViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * With no attached activity, for example after detach, nothing opens.
     */
    private final void openHome() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            Navigator.INSTANCE.startDashboard(activity, null, null);
        }
    }

    /**
     * Observers are attached before login starts, and they are attached again on each call.
     */
    private final void performDemoLogin() {
        observeViewModel();
        AppReducer.getStore().dispatch(new DismissErrorAction());
        boolean showLoader = true;
        Fragment parentFragment = getParentFragment();
        // No loader without a live parent: when this fragment is not nested, or its parent is
        // being removed, loadingDialog keeps its earlier value.
        if (parentFragment == null || parentFragment.isRemoving()) {
            showLoader = false;
        }
        if (showLoader) {
            AppHelper appHelper = AppHelper.INSTANCE;
            FragmentManager supportFragmentManager = requireActivity().getSupportFragmentManager();
            // Uses the activity's fragment manager, so the loader sits above this fragment rather
            // than inside it.
            this.loadingDialog = appHelper.showLoader(supportFragmentManager, getString(R.string.loader_logging_in));
        }
        LoginViewModel viewModel = getViewModel();
        String string = getString(R.string.demo_account_user);
        String string2 = getString(R.string.demo_account_password);
        // Both credentials come from string resources, not from any field the user fills in.
        viewModel.login(string, string2);
    }

    private final void showLoginError() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            AppHelper.INSTANCE.showNoInternet(activity);
        }
    }

    /**
     * Static entry points that let LoginFormResultCallback reach the private login and error
     * methods.
     */
    public static final void runDemoLogin(LoginFormFragment this$0) {
        this$0.performDemoLogin();
    }

    public static final void runLoginFailure(LoginFormFragment this$0) {
        this$0.showLoginError();
    }

    /**
     * All three observers are bound to the view lifecycle, so they stop when the view is
     * destroyed.
     */
    private final void observeViewModel() {
        LoginFormFragment fragment = this;
        getViewModel().getLoading().observe(getViewLifecycleOwner(), value -> onLoginSucceededChanged(fragment, value));
        getViewModel().getLoginSuccess().observe(getViewLifecycleOwner(), value -> onAccountReadyChanged(fragment, value));
        // A failed login ends here, so the loader goes.
        getViewModel().getLoginError().observe(getViewLifecycleOwner(), error -> AppHelper.INSTANCE.dismissLoader(fragment.loadingDialog));
    }

    @Override // com.privalio.component.login.listener.EmailLoginCallbacks
    public void onEmailSent() {
        // Wrapping the body in a function object lets ThrottledAction decide whether it runs.
        final class EmailSentAction extends Lambda implements Function0 {
            EmailSentAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                perform();
                return Unit.INSTANCE;
            }

            public final void perform() {
                AppReducer.getStore().dispatch(new DismissErrorAction());
                LoginNavigator navigator = LoginNavigator.instance;
                FragmentManager childFragmentManager = LoginFormFragment.this.getChildFragmentManager();
                // Shows the default login screen in this fragment's child manager, after any
                // stored error has been cleared.
                LoginNavigator.showDefault(navigator, childFragmentManager, true, null, 4, null);
                FragmentLoginMenuBinding menuBinding = LoginFormFragment.this.getBinding();
                if (menuBinding != null) {
                    CardView view = menuBinding.menuCard;
                    if (view != null) {
                        // Flattens the menu card, which onViewCreated raised to 12, once another
                        // screen is shown over it.
                        androidx.core.view.ViewCompat.setElevation(view, 0.0F);
                    }
                }
            }
        }
        new ThrottledAction(0, 1, null).runThrottled(new EmailSentAction());
    }

    @Override // com.privalio.component.login.listener.EmailLoginCallbacks
    public void onEmailInvalid() {
        final class EmailInvalidAction extends Lambda implements Function0 {
            EmailInvalidAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                perform();
                return Unit.INSTANCE;
            }

            public final void perform() {
                AppReducer.getStore().dispatch(new DismissErrorAction());
                LoginNavigator navigator = LoginNavigator.instance;
                FragmentManager childFragmentManager = LoginFormFragment.this.getChildFragmentManager();
                // Opens email login in SignUp mode in the child manager.
                navigator.showLoginWithEmail(childFragmentManager, true, com.privalio.component.login.mode.AuthMode.SignUp);
                FragmentLoginMenuBinding menuBinding = LoginFormFragment.this.getBinding();
                if (menuBinding != null) {
                    CardView view = menuBinding.menuCard;
                    if (view != null) {
                        androidx.core.view.ViewCompat.setElevation(view, 0.0F);
                    }
                }
            }
        }
        new ThrottledAction(0, 1, null).runThrottled(new EmailInvalidAction());
    }

    @Override // com.privalio.component.login.listener.EmailLoginCallbacks
    public void onEmailSubmitted() {
        final class EmailSubmittedAction extends Lambda implements Function0 {
            EmailSubmittedAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                perform();
                return Unit.INSTANCE;
            }

            public final void perform() {
                // The check result arrives later through LoginFormResultCallback; nothing else
                // happens at this point.
                new ConnectivityCheckTask(new LoginFormResultCallback(LoginFormFragment.this));
            }
        }
        new ThrottledAction(0, 1, null).runThrottled(new EmailSubmittedAction());
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentLoginMenuBinding inflate = FragmentLoginMenuBinding.inflate(inflater, container, false);
        this.binding = inflate;
        // Returns a null view if inflation gave no binding.
        return inflate != null ? inflate.getRoot() : null;
    }

    @Override // androidx.fragment.app.Fragment
    public void onPause() {
        super.onPause();
        // Only the success observer is dropped on pause, so no success value can open the
        // dashboard until performDemoLogin observes again.
        getViewModel().getLoginSuccess().removeObservers(getViewLifecycleOwner());
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Analytics.INSTANCE.logScreenView("oldAuth.overview");
        this.viewHelper = new AnimationHelper();
        setSubtitleResId(R.string.ga_user_login_menu);
        FragmentLoginMenuBinding fragmentLoginMenuBinding = this.binding;
        if (fragmentLoginMenuBinding != null) {
            // Gives the layout this fragment as its login state.
            fragmentLoginMenuBinding.setLoginState(this);
            // Raises the menu card to 12; the email callbacks later set it back to 0.
            androidx.core.view.ViewCompat.setElevation(fragmentLoginMenuBinding.menuCard, 12.0f);
        }
    }

    public final FragmentLoginMenuBinding getBinding() {
        return this.binding;
    }

    public static final class LoginFormFactory {
        private LoginFormFactory() {
        }

        public final LoginFormFragment create() {
            return new LoginFormFragment();
        }
    }
}
