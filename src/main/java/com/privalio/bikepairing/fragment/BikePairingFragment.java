/*
 * Shows bike pairing text built from the signed-in user's email and, when the pairing feature asks
 * for it, sends an activation code through an ActivationViewModel. onViewCreated reads the email
 * from the global store and reads the email and activation code from the arguments. It then picks
 * the disconnected or request-pairing text and sets pairingPending. onStart2 either observes the
 * activation result and calls activate, or opens a FAQ web page. The activation result hides or
 * shows the status card and switches the text to the done state, and the view model is built
 * lazily through the small provider classes.
 */
package com.privalio.bikepairing.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;

import com.privalio.activity.DashboardActivity;
import com.privalio.base.BaseFragment;
import com.privalio.binding.BikeInUseBinding;
import com.privalio.bike.register.view.LifecycleView;
import com.privalio.web.fragments.WebFragment;
import com.privalio.core.AppReducer;
import com.privalio.core.AppState;
import com.privalio.actions.ActivityEvent;
import com.privalio.ctkit.sdk.data.User;
import com.privalio.features.BikePairingFeature;
import com.privalio.features.FeatureManager;
import com.privalio.helpers.AppHelper;
import com.privalio.level.LevelUtil;
import com.stella.stella.R;

import java.util.Arrays;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

public final class BikePairingFragment extends BaseFragment<Object> implements LifecycleView {

    /**
     * Shared factory whose newInstance packs the two argument keys that onViewCreated reads back.
     */
    public static final Factory FACTORY = new Factory(null);
    /**
     * Set in onCreateView; every view helper checks it for null and does nothing when it is
     * missing.
     */
    private BikeInUseBinding binding;
    /**
     * Decided in onViewCreated from the pairing feature; onStart2 branches on it, so onViewCreated
     * must run first.
     */
    private boolean pairingPending;
    /**
     * Read from the activation_code argument; activate is called only when it is non-null.
     */
    private String activationCode;

    /**
     * Kotlin Lazy whose getValue builds the ActivationViewModel on the first call and returns that
     * same instance afterwards.
     */
    private final Lazy viewModel;

    public BikePairingFragment() {
        // View model scoped to this fragment, created on first access
        FragmentProvider fragmentProvider = new FragmentProvider(BikePairingFragment.this);
        // NONE mode uses no locking, so this owner must first be read from a single thread, such
        // as the main thread.
        final Lazy storeOwner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerProvider(fragmentProvider));
        // Only store and factory producers are given: the store comes from this fragment's own
        // ViewModelStore, so the view model is scoped to this fragment.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(ActivationViewModel.class),
                new ViewModelStoreProvider(storeOwner),
                new FactoryProvider(this, storeOwner)
        );
    }

    private ActivationViewModel getViewModel() {
        return (ActivationViewModel) this.viewModel.getValue();
    }

    /**
     * Puts the user's email into the request-pairing description and sets the request label. If
     * the binding, user or email is null, neither text changes.
     */
    private void showRequestPairing() {
        User mUser;
        String email;

        BikeInUseBinding binding = this.binding;
        if (binding != null) {
            mUser = ((AppState) AppReducer.getStore().getState()).getUserState().getUser();
            if (mUser != null) {
                email = mUser.getEmail();
                if (email != null) {
                    // Arrays.copyOf with length 1 only builds the one-element varargs array
                    // holding the email.
                    binding.speedText.setText(String.format(getString(R.string.request_pairing_desc), Arrays.copyOf(new Object[]{email}, 1)));
                    binding.valueText.setText(getString(R.string.request_pairing));
                }
            }
        }
    }

    /**
     * The description needs the email, but valueText is hidden and the done title is set even
     * without one. INVISIBLE keeps valueText's space in the layout.
     */
    private void showPairingDone() {
        User mUser;
        String email;
        BikeInUseBinding binding = this.binding;
        if (binding != null) {
            binding.valueText.setVisibility(View.INVISIBLE);
            mUser = ((AppState) AppReducer.getStore().getState()).getUserState().getUser();
            if (mUser != null) {
                email = mUser.getEmail();
                if (email != null) {
                    binding.speedText.setText(String.format(getString(R.string.request_pairing_done_desc), Arrays.copyOf(new Object[]{email}, 1)));
                }
            }
            binding.stateText.setText(getString(R.string.request_pairing_done_title));
        }
    }

    /**
     * Picks singular or plural subtitles from the feature's hour count, which defaults to 1 when
     * the feature manager or feature is missing. For example, hours 1 picks the singular strings,
     * while hours 2 or 0 picks the multiple ones.
     */
    private void showDisconnected() {
        FeatureManager featureManager = FeatureManager.Companion.getInstance();
        BikePairingFeature bikePairingFea = null;
        int hours = 1;
        if (featureManager != null) {
            bikePairingFea = featureManager.getBikePairingFeature();
        }
        if (bikePairingFea != null) {
            hours = bikePairingFea.getHours();
        }
        BikeInUseBinding inUseBinding = this.binding;
        boolean singular = true;
        if (inUseBinding != null) {
            inUseBinding.speedText.setText(getString(R.string.bike_disconnected_desc));
            if (hours != 1) {
                singular = false;
            }
            if (singular) {
                inUseBinding.titleText.setText(getString(R.string.bike_not_activated_subtitle_singular));
                inUseBinding.stateText.setText(getString(R.string.bike_disconnected_subtitle_singular));
            } else {
                inUseBinding.titleText.setText(getString(R.string.bike_not_activated_subtitle_multiple));
                inUseBinding.stateText.setText(getString(R.string.bike_disconnected_subtitle_multiple));
            }
        }
    }

    /**
     * VISIBLE shows the status card and GONE removes it from layout. The method returns silently
     * when there is no binding.
     */
    private void setLayoutVisible(boolean visible) {
        FrameLayout layout;

        if (visible) {
            BikeInUseBinding binding = this.binding;
            if (binding != null) {
                layout = binding.statusCard;
            } else {
                layout = null;
            }

            if (layout == null) {
                return;
            }
            layout.setVisibility(View.VISIBLE);
        } else {
            BikeInUseBinding bikeInUseBinding = this.binding;
            if (bikeInUseBinding != null) {
                layout = bikeInUseBinding.statusCard;
            } else {
                layout = null;
            }
            if (layout == null) {
                return;
            }
            layout.setVisibility(View.GONE);
        }
    }


    /**
     * Hides the keyboard, then pops back. Inside DashboardActivity it pops the activity's top
     * entry. Otherwise it pops the parent fragment's child stack back to the named entry, and flag
     * 0 keeps that named entry itself on the stack.
     */
    @Override
    public void onStop2() {
        hideKeyboard();
        FragmentActivity activity = getActivity();

        FragmentManager childFragmentManager;
        if (activity != null && (activity instanceof DashboardActivity)) {
            ((DashboardActivity) activity).getSupportFragmentManager().popBackStack();
            // Returning here leaves the parent fragment's stack untouched once the activity has
            // popped.
            return;
        }


        Fragment parentFragment = getParentFragment();
        if (parentFragment != null && (childFragmentManager = parentFragment.getChildFragmentManager()) != null) {
            childFragmentManager.popBackStack("com.privalio.component.bikeregister.fragment.BikePairingFragment", 0);
        }
    }

    /**
     * True hides the status card and shows the done text; false only makes the card visible.
     */
    private static final void onPairingStateChanged(BikePairingFragment fragment, Boolean state) {
        boolean layoutVisible = true;
        if (state) {
            layoutVisible = false;
            fragment.showPairingDone();
        }
        fragment.setLayoutVisible(layoutVisible);
    }

    /**
     * Sends an ActivityEvent carrying the host activity to the global store. requireActivity
     * throws if the fragment is not attached.
     */
    public void dispatchActivityEvent() {
        org.rekotlin.Store<AppState> store = AppReducer.getStore();
        FragmentActivity requireActivity = requireActivity();
        store.dispatch(new ActivityEvent(requireActivity));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        BikeInUseBinding inflate = BikeInUseBinding.inflate(inflater, container, false);
        this.binding = inflate;
        return inflate != null ? inflate.getRoot() : null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        BikeInUseBinding binding = this.binding;
        if (binding != null) {
            // Passes this fragment to the layout as its bike model variable, so layout expressions
            // can reach it.
            binding.setBikeModel(this);
            User mUser = ((AppState) AppReducer.getStore().getState()).getUserState().getUser();
            if (mUser != null) {
                String email = mUser.getEmail();
                if (email != null) {
                    // With no user or email, bikeId is not set here, and the null check below then
                    // takes the disconnected branch.
                    binding.setBikeId(email);
                }
            }

            Bundle arguments = getArguments();
            // The email_in_use argument fills bikeName; it is null when no arguments were given.
            binding.setBikeName(arguments != null ? arguments.getString("email_in_use") : null);

            Bundle arguments2 = getArguments();
            this.activationCode = arguments2 != null ? arguments2.getString("activation_code") : null;
            if (binding.getBikeId() == null) {
                showDisconnected();
            } else {
                FeatureManager featureManager = FeatureManager.Companion.getInstance();
                BikePairingFeature bikePairingFea = featureManager != null ? featureManager.getBikePairingFeature() : null;
                // True only when the feature exists and requests pairing; otherwise onStart2 takes
                // the FAQ branch.
                if (bikePairingFea != null && bikePairingFea.isRequestPairing()) {
                    this.pairingPending = true;
                } else {
                    this.pairingPending = false;
                }

                if (this.pairingPending) {
                    showRequestPairing();
                }
            }

            TextView textView = binding.unitText;
            String string = getString(R.string.email_mismatch_desc);
            AppHelper appHelper = AppHelper.INSTANCE;
            String string2 = getString(R.string.app_shorthand);
            // The mismatch text gets the app shorthand capitalized by AppHelper.
            textView.setText(String.format(string, Arrays.copyOf(new Object[]{appHelper.capitalize(string2)}, 1)));
        }
    }

    /**
     * Reads pairingPending and activationCode and uses the view lifecycle owner, so it depends on
     * onViewCreated having run.
     */
    @Override
    public void onStart2() {
        if (this.pairingPending) {
            // Observing with the view lifecycle owner removes the observer when this fragment's
            // view is destroyed.
            getViewModel().getActivationResult().observe(getViewLifecycleOwner(), state -> onPairingStateChanged(BikePairingFragment.this, state));

            String activationCode = this.activationCode;
            if (activationCode != null) {
                getViewModel().activate(activationCode);
            }
        } else {
            LevelUtil.Companion companion = LevelUtil.Companion;
            FragmentActivity requireActivity = requireActivity();
            // Asks LevelUtil to show a web fragment for the support link, titled with the FAQ
            // string, in the bike registration container under the given tag.
            LevelUtil.Companion.navigateToFragment(requireActivity, WebFragment.factory.newInstance(getString(R.string.support_link), getString(R.string.settings_item_title_faq), null), "com.privalio.CustomWebViewFragment", null, R.id.cnt_bike_registration_container);
        }
    }

    /**
     * The public constructor takes a marker argument that it ignores and delegates to the private
     * one.
     */
    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Either value may be null. The email becomes bikeName and the code becomes the one sent
         * by onStart2.
         */
        public final BikePairingFragment newInstance(String email, String activationCode) {
            Bundle bundle = new Bundle();
            bundle.putString("email_in_use", email);
            bundle.putString("activation_code", activationCode);
            BikePairingFragment fragment = new BikePairingFragment();
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
