/*
 * Runs the automatic bike pairing screen. It plays a two-stage Lottie animation and fills the
 * subtitle with the pairing window in hours, read from the feature config. It also polls a
 * fragment-scoped view model every 30 seconds. When the view model's bikes-found LiveData emits
 * true, the completion animation plays, the subtitle switches to the completed text, and polling
 * stops. The view model comes from a lazy delegate built in the constructor from small supplier
 * objects that resolve the store owner, its store and its factory. Callbacks from the bound layout
 * open the register screen, the dashboard or the app's system settings, or dispatch a back event.
 */
package com.privalio.bike.activation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.airbnb.lottie.LottieAnimationView;
import com.privalio.activity.DashboardActivity;
import com.privalio.base.BackHandler;
import com.privalio.base.BaseFragment;
import com.privalio.binding.FragmentBikePairingBinding;
import com.privalio.bike.register.view.NavigationView;
import com.privalio.activation.PendingBikeViewModel;
import com.privalio.core.AppReducer;
import com.privalio.actions.ActivityEvent;
import com.privalio.features.BikePairingFeature;
import com.privalio.features.FeatureManager;
import com.privalio.analytics.Analytics;
import com.privalio.util.views.AnimationHelper;
import com.privalio.util.views.SpannableFormatter;
import com.stella.stella.R;

import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Serves as the layout's pairing-state handler, passed in through setPairingState, and as a back
 * handler that never consumes the press.
 */
public final class BikePairingFragment extends BaseFragment<Object> implements BackHandler, NavigationView {

    /**
     * Set in onCreateView; every other method reads it into a local and null-checks it, so calls
     * made without a view do nothing.
     */
    private FragmentBikePairingBinding binding;
    /**
     * Holds the single polling timer. startRefreshTimer cancels any earlier timer before replacing
     * it, and completion, onPause and onDestroy cancel it.
     */
    private Timer refreshTimer;
    /**
     * Resolved on the first getValue, so the view model is created on the first getViewModel call,
     * which happens in observeViewModel on the main thread before the timer thread uses it.
     */
    private final Lazy viewModel$delegate;

    private final PendingBikeViewModel getViewModel() {
        return (PendingBikeViewModel) this.viewModel$delegate.getValue();
    }

    public BikePairingFragment() {
        // The owner chain resolves to this fragment itself, so the view model lives in this
        // fragment's own store. NONE means the lazy does no locking when it first resolves.
        Lazy ownerLazy = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new OwnerSupplier(new FragmentSupplier(this)));
        // The store supplier and the factory supplier share the same owner lazy, so both see the
        // same owner. The factory falls back to this fragment's default factory when the owner
        // provides none.
        this.viewModel$delegate = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PendingBikeViewModel.class), new ViewModelStoreSupplier(ownerLazy), new ViewModelFactorySupplier(this, ownerLazy));
    }

    /**
     * Must run once the view exists, because it observes with the view lifecycle owner, which
     * removes the observer when the view is destroyed.
     */
    private final void observeViewModel() {
        getViewModel().getBikesFound().observe(getViewLifecycleOwner(), (it) -> {
            // Only a true value acts; false emissions leave the animation and the polling timer
            // untouched.
            if (it) {
                playCompletionAnimation();
                showPairingCompleted();
                if (refreshTimer != null) {
                    refreshTimer.cancel();
                }
            }
        });

        // Polling starts after the observer is attached, so the result of the immediate first
        // refresh already has a listener.
        startRefreshTimer();
    }

    private final void startRefreshTimer() {
        // Cancelling first keeps at most one timer alive if this runs again, for example when the
        // view is recreated.
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
        // Creates a named, non-daemon timer thread; the task's run executes on that thread, not on
        // the main thread.
        Timer newTimer = kotlin.concurrent.TimersKt.timer("bike pairing refresh", false);
        newTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                getViewModel().refresh();
            }
        }, 0L, 30000L);
        refreshTimer = newTimer;
    }

    /**
     * Plays whatever composition the view currently holds; once the intro has finished, that is
     * the looping one.
     */
    private final void playCompletionAnimation() {
        FragmentBikePairingBinding binding = this.binding;
        if (binding != null) {
            LottieAnimationView animationView = binding.animationView;
            if (animationView != null) {
                animationView.playAnimation();
            }
        }
    }

    /**
     * Loads the intro composition and sets repeat count 1, so the intro plays twice. The first
     * repeat event swaps in the looping composition with repeat count -1, which means infinite.
     */
    private final void playPairingAnimation(final LottieAnimationView lottieView) {
        // A mutable boxed flag that the anonymous listener can flip. The looping animation keeps
        // firing repeat events on the same listener, so the flag limits the swap to the first one.
        final Ref.BooleanRef firstPlay = new Ref.BooleanRef();
        firstPlay.element = true;
        // After the intro has played once, switch to the looping animation.
        AnimatorListenerAdapter repeatListener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(Animator animation) {
                if (firstPlay.element) {
                    firstPlay.element = false;
                    // Loaded synchronously from raw resources. A null result or a null value
                    // leaves the intro composition on the view.
                    com.airbnb.lottie.LottieResult<com.airbnb.lottie.LottieComposition> loopComposition = com.airbnb.lottie.LottieCompositionFactory.fromRawResSync(requireContext(), R.raw.bike_pairing_loop);
                    if (loopComposition != null) {
                        com.airbnb.lottie.LottieComposition composition = loopComposition.getValue();
                        if (composition != null) {
                            lottieView.setComposition(composition);
                        }
                    }

                    // Reapplied after the swap so that the matching dress fill layer of the
                    // looping composition is also tinted with the brand color.
                    SpannableFormatter.setKeyPathColor(lottieView, new com.airbnb.lottie.model.KeyPath("lady", "dress", "dress", "Fill 1", "**"), androidx.core.content.ContextCompat.getColor(requireContext(), R.color.brand));
                    lottieView.setRepeatCount(-1);
                    lottieView.playAnimation();
                }
            }
        };

        // A null result or value here leaves the view with whatever composition it already had.
        com.airbnb.lottie.LottieResult<com.airbnb.lottie.LottieComposition> composition = com.airbnb.lottie.LottieCompositionFactory.fromRawResSync(requireContext(), R.raw.bike_pairing);
        if (composition != null) {
            com.airbnb.lottie.LottieComposition comp = composition.getValue();
            if (comp != null) {
                lottieView.setComposition(comp);
            }
        }

        // Every layer under this key path gets the brand color, because the path ends in the "**"
        // wildcard.
        SpannableFormatter.setKeyPathColor(lottieView, new com.airbnb.lottie.model.KeyPath("lady", "dress", "dress", "Fill 1", "**"), androidx.core.content.ContextCompat.getColor(requireContext(), R.color.brand));
        lottieView.setRepeatCount(1);
        // The listener stays attached after the swap; the firstPlay flag keeps later repeats of
        // the loop from reloading it.
        lottieView.addAnimatorListener(repeatListener);
    }

    /**
     * Runs only with a live binding. It sets the layout's loading variable and replaces the hours
     * text with the completed description.
     */
    private final void showPairingCompleted() {
        FragmentBikePairingBinding binding = this.binding;
        if (binding != null) {
            binding.setLoading(Boolean.TRUE);
            binding.subtitleText.setText(getString(R.string.bike_pairing_completed_desc));
        }
    }

    @Override
    public void openCamera() {
        RegisterBikeFragment frameFragment = RegisterBikeFragment.Companion.newInstance(true);


        // The register screen replaces this one inside the parent's container, so a parent
        // fragment is needed; without one the call does nothing.
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null) {
            FragmentManager manager = parentFragment.getChildFragmentManager();
            if (manager != null) {
                AnimationHelper animationHelper = new AnimationHelper();
                // This tag is the one BikeRegistrationFragment looks up after a state restore, so
                // a register screen opened from here is found again after recreation.
                animationHelper.replaceFragmentFromRight(manager, R.id.cnt_bike_registration_container, frameFragment, "com.privalio.component.bikeregister.fragment.FrameFragment", true);
            }
        }
    }

    @Override
    public void openHome() {
        Activity activity = getActivity();
        // No navigation happens if the fragment is detached.
        if (activity != null) {
            Intent intent = new Intent(activity, DashboardActivity.class);
            intent.addFlags(67108864);
            activity.startActivity(intent);
            // Finishing the host activity keeps the back button from returning to the pairing
            // screen.
            activity.finish();
        }
    }

    @Override
    public void openSettings() {
        // Opens the system app-details page for this package. Coming back triggers onResume, which
        // re-reads whether notifications are enabled.
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + requireActivity().getPackageName()));
        startActivity(intent);
    }

    @Override
    public void goBack() {
        // Back navigation goes through the app store as an activity event rather than through the
        // fragment back stack.
        AppReducer.getStore().dispatch(new ActivityEvent(requireActivity()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentBikePairingBinding.inflate(inflater, container, false);
        return binding != null ? binding.getRoot() : null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Polling stops whenever the fragment leaves the foreground.
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Notification state is re-read on every resume because the user may have changed it in
        // system settings.
        hideKeyboard();
        FragmentBikePairingBinding binding = this.binding;
        if (binding != null) {
            binding.setConnected(NotificationManagerCompat.from(requireContext()).areNotificationsEnabled());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A screen view is logged each time a view is created, including after recreation.
        Analytics.INSTANCE.logScreenView("bikePairing.main");

        FragmentBikePairingBinding binding = this.binding;
        if (binding != null) {
            FeatureManager featureManager = FeatureManager.Companion.getInstance();
            BikePairingFeature bikePairingFeature;
            int hours;
            // The pairing window defaults to 1 hour when either the feature manager or the pairing
            // feature is missing.
            if (featureManager != null && (bikePairingFeature = featureManager.getBikePairingFeature()) != null) {
                hours = bikePairingFeature.getHours();
            } else {
                hours = 1;
            }
            binding.setPairingState(this);
            binding.setConnected(NotificationManagerCompat.from(requireContext()).areNotificationsEnabled());
            TextView textView = binding.subtitleText;
            String string;
            // With 3 hours, the plural string is formatted with 3. With 1, or any value below 2
            // such as 0, the singular string is used, still formatted with that number.
            if (hours > 1) {
                String string2 = getString(R.string.automatic_pairing_body_multiple);
                string = String.format(string2, Arrays.copyOf(new Object[]{Integer.valueOf(hours)}, 1));
            } else {
                String string2 = getString(R.string.automatic_pairing_body_singular);
                string = String.format(string2, Arrays.copyOf(new Object[]{Integer.valueOf(hours)}, 1));
            }
            textView.setText(string);
            LottieAnimationView lottieView = binding.animationView;
            // Animation setup needs the bound view and requireContext, so it runs only with a
            // binding.
            playPairingAnimation(lottieView);
            binding.titleText.setText(getString(R.string.pairing_notification_desc));
            binding.titleText.setVisibility(View.GONE);
            binding.actionButton.setVisibility(View.GONE);
        }
        // Runs outside the binding check, so the observer and polling start even when no binding
        // exists.
        observeViewModel();
    }

    @Override
    public boolean handleBackPressed() {
        // Returning false leaves the back press unconsumed by this fragment.
        return false;
    }


    /**
     * The static entry point for building the fragment; newInstance attaches an empty argument
     * bundle, and this fragment reads no arguments.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        public final BikePairingFragment newInstance() {
            Bundle bundle = new Bundle();
            BikePairingFragment pairingFragment = new BikePairingFragment();
            pairingFragment.setArguments(bundle);
            return pairingFragment;
        }

    }


    /**
     * Returns the fragment it wraps. It is the innermost step of the owner chain, so the view
     * model's owner is this fragment.
     */
    public static final class FragmentSupplier extends Lambda<Fragment> implements Function0<Fragment> {

        final Fragment fragment;

        public FragmentSupplier(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Fragment invoke() {
            return fragment;
        }
    }

    /**
     * Casts the wrapped function's result to a store owner. Wrapped around FragmentSupplier, it
     * yields this fragment.
     */
    public static final class OwnerSupplier extends Lambda<androidx.lifecycle.ViewModelStoreOwner> implements Function0<androidx.lifecycle.ViewModelStoreOwner> {

        final Function0 ownerProvider;

        public OwnerSupplier(Function0 ownerProvider) {
            super(0);
            this.ownerProvider = ownerProvider;
        }

        @Override
        public final androidx.lifecycle.ViewModelStoreOwner invoke() {
            return (androidx.lifecycle.ViewModelStoreOwner) ownerProvider.invoke();
        }
    }

    /**
     * Reads the owner lazy only when invoked, so the owner is resolved when the view model is
     * first created, not at construction.
     */
    public static final class ViewModelStoreSupplier extends Lambda<androidx.lifecycle.ViewModelStore> implements Function0<androidx.lifecycle.ViewModelStore> {

        final Lazy ownerLazy;

        public ViewModelStoreSupplier(Lazy ownerLazy) {
            super(0);
            this.ownerLazy = ownerLazy;
        }

        @Override
        public final androidx.lifecycle.ViewModelStore invoke() {
            androidx.lifecycle.ViewModelStoreOwner owner = ((androidx.lifecycle.ViewModelStoreOwner) ownerLazy.getValue());
            androidx.lifecycle.ViewModelStore viewModelStore = owner.getViewModelStore();
            return viewModelStore;
        }
    }

    /**
     * Extras come from the given producer when it yields non-null, otherwise from the owner's
     * default extras, and finally from the empty extras singleton.
     */
    public static final class CreationExtrasSupplier extends Lambda<androidx.lifecycle.viewmodel.CreationExtras> implements Function0<androidx.lifecycle.viewmodel.CreationExtras> {
        final Function0 extrasProducer;
        final Lazy ownerLazy;

        public CreationExtrasSupplier(Function0 extrasProducer, Lazy ownerLazy) {
            super(0);
            this.extrasProducer = extrasProducer;
            this.ownerLazy = ownerLazy;
        }

        @Override
        public final androidx.lifecycle.viewmodel.CreationExtras invoke() {
            androidx.lifecycle.HasDefaultViewModelProviderFactory factoryOwner;
            Function0 producer = this.extrasProducer;
            androidx.lifecycle.viewmodel.CreationExtras extras = producer != null ? (androidx.lifecycle.viewmodel.CreationExtras) producer.invoke() : null;
            if (extras != null) {
                return extras;
            }
            androidx.lifecycle.ViewModelStoreOwner owner = ((androidx.lifecycle.ViewModelStoreOwner) this.ownerLazy.getValue());
            if (owner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory) {
                factoryOwner = (androidx.lifecycle.HasDefaultViewModelProviderFactory) owner;
            } else {
                factoryOwner = null;
            }
            androidx.lifecycle.viewmodel.CreationExtras defaultViewModelCreationExtras = factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : null;
            return defaultViewModelCreationExtras == null ? androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE : defaultViewModelCreationExtras;
        }
    }

    public static final class ViewModelFactorySupplier extends Lambda<androidx.lifecycle.ViewModelProvider.Factory> implements Function0<androidx.lifecycle.ViewModelProvider.Factory> {
        final Fragment fragment;

        final Lazy ownerLazy;

        public ViewModelFactorySupplier(Fragment fragment, Lazy ownerLazy) {
            super(0);
            this.fragment = fragment;
            this.ownerLazy = ownerLazy;
        }

        /**
         * Prefers the owner's default factory when the owner supplies one. Otherwise it uses the
         * wrapped fragment's own default factory.
         */
        @Override
        public final androidx.lifecycle.ViewModelProvider.Factory invoke() {
            androidx.lifecycle.HasDefaultViewModelProviderFactory factoryOwner;
            androidx.lifecycle.ViewModelStoreOwner owner = ((androidx.lifecycle.ViewModelStoreOwner) this.ownerLazy.getValue());
            if (owner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory) {
                factoryOwner = (androidx.lifecycle.HasDefaultViewModelProviderFactory) owner;
            } else {
                factoryOwner = null;
            }
            androidx.lifecycle.ViewModelProvider.Factory defaultViewModelProviderFactory = factoryOwner != null ? factoryOwner.getDefaultViewModelProviderFactory() : null;
            if (defaultViewModelProviderFactory == null) {
                defaultViewModelProviderFactory = this.fragment.getDefaultViewModelProviderFactory();
            }
            return defaultViewModelProviderFactory;
        }
    }

}
