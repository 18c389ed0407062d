/*
 * Splash screen that starts a remote config fetch on each resume and lets the login view model
 * drive navigation through a LiveData of login events. observeAuthState either shows a one-time
 * connectivity error screen or subscribes onNavigationEvent to the view model's navigation stream.
 * The fetch's completion listener calls checkLoginState. The navigated flag lets only one
 * navigating event act per view and is cleared in onDestroyView. Launch arguments read in
 * onViewCreated (shortcut, target action, bike id) are kept in fields and passed to Navigator when
 * a Forward event arrives.
 */
package com.privalio.component.splash;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.preference.PreferenceManager;

import com.privalio.activity.navigation.Navigator;
import com.privalio.base.BaseFragment;
import com.privalio.binding.SplashBindingBase;
import com.privalio.generic.error.GenericErrorFragment;
import com.privalio.login.events.LoginEvent;
import com.privalio.login.viewmodel.LoginViewModel;
import com.privalio.features.FeatureManager;
import com.privalio.features.FeatureModel;
import com.privalio.features.GenericErrorFeature;
import com.privalio.status.RemoteConfigKey;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.ktx.RemoteConfigKt;
import com.google.gson.Gson;
import com.stella.stella.R;

import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;

public final class SplashFragment extends BaseFragment<Object> {
    /**
     * Static, so once any instance has shown the error screen it is not shown again until
     * setErrorShown(false) is called.
     */
    private static boolean errorShown;
    public static final SplashFragment.SplashFragmentFactory Companion;
    private SplashBindingBase binding;
    private LiveData<LoginEvent> authStateLiveData;
    /**
     * The shortcut name from the arguments, set only when SHORTCUT_ENABLED is true. Otherwise it
     * stays null and is passed as is to moveForward.
     */
    private String shortcut;
    /**
     * Lets requestFcmToken fetch a token at most once between a resume and the next pause. onPause
     * clears it.
     */
    private boolean tokenRequested;
    /**
     * Set by the first navigating event so later events cannot start a second navigation from the
     * same view.
     */
    private boolean navigated;
    /**
     * The target action forwarded to moveForward, set in onViewCreated only for the friends or
     * digital lock actions with a non-zero bike id.
     */
    private String moveToAction = "";
    private final Lazy<LoginViewModel> viewModel;

    public SplashFragment() {
        super();
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // The owner is this fragment, wrapped so it is produced on first access. NONE skips
        // synchronisation of that Lazy.
        Lazy<ViewModelStoreOwner> owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(fragmentProvider));
        // Store and factory providers share one owner Lazy, so both resolve to the
        // same owner.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LoginViewModel.class),
                new ViewModelStoreProvider(owner), new ViewModelFactoryProvider(this, owner));
    }

    /**
     * Resolves the view model on the first call, creating it in this fragment's store with the
     * fragment's default factory.
     */
    private final LoginViewModel getViewModel() {
        return viewModel.getValue();
    }

    private final void observeAuthState() {
        // Does nothing until the view exists, because the observer is bound to the view lifecycle.
        if (this.getView() != null) {
            FeatureManager manager = FeatureManager.Companion.getInstance();
            GenericErrorFeature connectivityFeature;
            Map _connectionError;
            if (manager != null && (connectivityFeature = manager.getConnectivityFeature()) != null) {
                _connectionError = connectivityFeature.getErrorStrings();
            } else {
                _connectionError = null;
            }
            // A missing or empty error map counts as no connectivity error.
            boolean hasErrors = _connectionError != null && !_connectionError.isEmpty();
            // When errors exist but the error screen was already shown, control falls through and
            // observes navigation as usual.
            if (hasErrors && !SplashFragment.errorShown) {
                this.showErrorFragment();
                SplashFragment.errorShown = true;
                return;
            }
            LiveData<LoginEvent> navigation = this.getViewModel().getNavigation();
            // Kept so onDestroyView can detach the observers.
            this.authStateLiveData = navigation;
            if (navigation != null) {
                navigation.observe(this.getViewLifecycleOwner(), event -> this.onNavigationEvent(event));
            }
        }
    }

    /**
     * Handles one login event. UserFound only records a preference and CheckToken only requests
     * the push token; neither sets navigated, so a navigating event can still follow. Forward,
     * SendToPrivacyStatement and BikeCreate each act only if nothing has navigated yet.
     */
    private final void onNavigationEvent(LoginEvent event) {
        if (event != null) {
            switch (event) {
                case UserFound:
                    PreferenceManager.getDefaultSharedPreferences(this.requireContext()).edit().putBoolean("user_found", true).apply();
                    return;
                case Forward:
                    if (this.navigated) {
                        return;
                    }
                    this.navigated = true;
                    FragmentActivity requiredActivity = this.requireActivity();
                    // Passes the shortcut and target action collected in onViewCreated.
                    Navigator.INSTANCE.moveForward(requiredActivity, this.shortcut, this.moveToAction);
                    return;
                case SendToPrivacyStatement:
                    if (this.navigated) {
                        return;
                    }
                    this.navigated = true;
                    FragmentManager supportFragmentManager = this.requireActivity().getSupportFragmentManager();
                    Navigator.INSTANCE.showLogin(supportFragmentManager);
                    return;
                case BikeCreate:
                    if (this.navigated) {
                        return;
                    }
                    this.navigated = true;
                    this.openBikeCreate();
                    return;
                case CheckToken:
                    this.requestFcmToken();
                    return;
                default:
                    break;
            }
        }
        // Authentication, null and any other event show the welcome tour
        if (this.navigated) {
            return;
        }
        this.navigated = true;
        FragmentActivity activity = this.getActivity();
        if (activity == null) {
            return;
        }
        Navigator.INSTANCE.showWelcomeTour(activity);
    }

    /**
     * Replaces the content of mainContainer with the generic error screen and adds the transaction
     * to the back stack under that tag, so back returns to the splash. commitAllowingStateLoss
     * lets the commit run even after the activity's state has been saved.
     */
    private final void showErrorFragment() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // The bundle is left at its default, null.
            GenericErrorFragment fragment = GenericErrorFragment.companion.newInstance(null);
            String str = "com.privalio.component.errorlogging.ErrorFragment";
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            supportFragmentManager.beginTransaction().replace(R.id.mainContainer, fragment).addToBackStack(str).commitAllowingStateLoss();
        }
    }

    private final void fetchRemoteConfig() {
        final FirebaseRemoteConfig _firebaseConfig = FirebaseRemoteConfig.getInstance();
        // The fetch runs asynchronously. Its activity-bound listener logs the result and calls
        // checkLoginState whether or not the fetch succeeded, so login is still checked when the
        // fetch fails.
        _firebaseConfig.fetchAndActivate().addOnCompleteListener(requireActivity(), task -> {
            if (task.isSuccessful()) {
                timber.log.Timber.d("Config params updated: " + task.getResult());
            } else {
                timber.log.Timber.d("Config params updated: failed");
            }
            this.getViewModel().checkLoginState();
        });
        // This runs right after the fetch is started, so it parses the feature JSON from the
        // config already active, not from this fetch.
        RemoteConfigKey featuresKey = RemoteConfigKey.FEATURES;
        if (featuresKey != null && featuresKey.getKey() != null) {
            String it = RemoteConfigKt.get(_firebaseConfig, featuresKey != null ? featuresKey.getKey() : null).asString();
            Gson gson = new Gson();
            FeatureModel feature = gson.fromJson(it, FeatureModel.class);
            // A null parse result is replaced by a FeatureModel with null fields, so setFeature
            // never receives null.
            if (feature == null) {
                feature = new FeatureModel(null, null, null, null, null, null, null, null, null, 511, null);
            }
            FeatureManager instance = FeatureManager.Companion.getInstance();
            if (instance != null) {
                instance.setFeature(feature);
            }
        }
    }

    private final void openBikeCreate() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            Navigator.INSTANCE.showBikeRegistration(activity, true, false);
        }
    }

    /**
     * Skips when the fragment is being removed, a token was already requested since the last
     * pause, or there is no context. The token reaches registerFcmToken asynchronously.
     */
    private final void requestFcmToken() {
        if (!(this.isRemoving() || this.tokenRequested || this.getContext() == null)) {
            this.tokenRequested = true;
            FirebaseMessaging.getInstance().getToken().addOnSuccessListener(instanceIdResult -> {
                if (this.isRemoving() && this.getContext() != null) {
                    return;
                }
                this.getViewModel().registerFcmToken(instanceIdResult);
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PreferenceManager.getDefaultSharedPreferences(this.requireContext()).edit().putBoolean("no_internet_first_shown", true).apply();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SplashBindingBase inflated = SplashBindingBase.inflate(inflater, container, false);
        this.binding = inflated;
        // The binding is kept so onViewCreated can fill in the version text and elevation.
        return inflated != null ? inflated.getRoot() : null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so a recreated view can navigate again.
        this.navigated = false;
        LiveData<LoginEvent> liveData = this.authStateLiveData;
        if (liveData != null) {
            // Detaches the observers, since observeAuthState subscribes again on each resume.
            liveData.removeObservers(this.getViewLifecycleOwner());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        this.tokenRequested = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the config is fetched and login checked again each time the
        // splash returns to the foreground.
        this.fetchRemoteConfig();
        this.observeAuthState();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SplashBindingBase binding = this.binding;
        if (binding != null) {
            binding.versionText.setText("v 15.6.0 b 40866");
            final Bundle arguments = this.getArguments();
            // Missing arguments count as disabled, so the shortcut stays null.
            boolean enabled = arguments != null && arguments.getBoolean("SHORTCUT_ENABLED", false);
            Integer bikeId = null;
            if (enabled) {
                Bundle shortcutArguments = this.getArguments();
                this.shortcut = shortcutArguments != null ? shortcutArguments.getString("SHORTCUT") : null;
            }
            Bundle actionArguments = this.getArguments();
            String action = actionArguments == null ? null : actionArguments.getString("move_to_action");
            Bundle bikeArguments = this.getArguments();
            if (bikeArguments != null) {
                // With arguments present, a missing bike_id reads as 0. bikeId stays null only
                // when there are no arguments.
                bikeId = bikeArguments.getInt("bike_id", 0);
            }
            // For these two actions the method returns before setting elevation. Example:
            // friends_view with bike_id 7 stores the action, while with bike_id 0 or absent,
            // moveToAction keeps its initial value and elevation is still skipped.
            if (action != null && ("friends_view".equals(action) || "digital_lock_view".equals(action))) {
                if (bikeId == null || bikeId.intValue() != 0) {
                    this.moveToAction = action;
                }
                return;
            }
            androidx.core.view.ViewCompat.setElevation(binding.elevatedView, 12.0F);
        }
    }

    static {
        // Companion holds the factory that builds instances with arguments and resets errorShown.
        Companion = new SplashFragment.SplashFragmentFactory();
    }

    public static final void setErrorShown(boolean shown) {
        SplashFragment.errorShown = shown;
    }

    public static final class SplashFragmentFactory {
        private SplashFragmentFactory() {
        }

        /**
         * The bundle attached here is what onViewCreated reads: SHORTCUT_ENABLED, SHORTCUT,
         * move_to_action and bike_id.
         */
        public final SplashFragment newInstance(Bundle bundle) {
            SplashFragment fragment = new SplashFragment();
            fragment.setArguments(bundle);
            return fragment;
        }

        public final void setErrorShown(boolean shown) {
            SplashFragment.setErrorShown(shown);
        }
    }
}
