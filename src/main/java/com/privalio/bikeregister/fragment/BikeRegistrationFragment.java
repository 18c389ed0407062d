/*
 * Hosts the bike registration flow and chooses its first child screen. On a fresh start it shows
 * the register screen directly. When opened from the loader, it shows the pairing screen if
 * automatic pairing is enabled and the welcome screen otherwise. On restore it reuses the register
 * screen brought back by the child manager. A presenter bound to it as a CheckableView loads
 * bikes, and setChecked toggles the register screen's cancel option; back presses go to the top
 * child screen.
 */
package com.privalio.bikeregister.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.privalio.base.BackHandler;
import com.privalio.base.BaseFragment;
import com.privalio.bike.activation.BikePairingFragment;
import com.privalio.bike.activation.BikeRegistrationWelcomeFragment;
import com.privalio.bike.activation.RegisterBikeFragment;
import com.privalio.bike.activation2.BikesPresenter;
import com.privalio.bike.register.view.CheckableView;
import com.privalio.features.BikePairingFeature;
import com.privalio.features.FeatureManager;
import com.privalio.util.views.AnimationHelper;
import com.stella.stella.R;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BikeRegistrationFragment extends BaseFragment<Object> implements CheckableView, BackHandler {

    /**
     * Holds the AnimationHelper used for every child transaction; it is set in onCreate before any
     * transaction runs.
     */
    private AnimationHelper pairingFragment;
    /**
     * The last value passed to setChecked, applied to the register screen when it is created or
     * restored. It is not saved in state, so it starts false on a recreated instance.
     */
    private boolean frameVisible;
    /**
     * Set by newInstance on a fresh start or by tag lookup on restore; it can stay null after a
     * restore.
     */
    private RegisterBikeFragment frameFragment;

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        // Applies the default arguments for the parameters flagged in the mask.
        public static BikeRegistrationFragment newInstance$default(Companion companion, boolean fromLoader, boolean registerFocus, int mask, Object marker) {
            // Bit 1 forces fromLoader to false and bit 2 forces registerFocus to false. For
            // example, mask 3 gives newInstance(false, false) whatever values were passed.
            return companion.newInstance((mask & 1) != 0 ? false : fromLoader, (mask & 2) != 0 ? false : registerFocus);
        }

        public final boolean isInRegistrationFlag() {
            return BikeRegistrationFragment.isInRegistration();
        }

        public static BikeRegistrationFragment newInstance(boolean fromLoader, boolean registerFocus) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("from_loader", fromLoader);
            // registerFocus is stored under the inRegistration key, which onCreate copies into the
            // static flag.
            bundle.putBoolean("inRegistration", registerFocus);
            BikeRegistrationFragment pairingFragment = new BikeRegistrationFragment();
            pairingFragment.setArguments(bundle);
            return pairingFragment;
        }

    }

    /**
     * Static, so every instance shares it and it outlives each fragment; each onCreate overwrites
     * it from its arguments.
     */
    private static boolean inRegistration = false;

    public static final boolean isInRegistration() {
        return inRegistration;
    }

    private final void showFirstScreen() {
        FeatureManager featureManager = FeatureManager.Companion.getInstance();
        BikePairingFeature bikePairingFeature;
        if (featureManager != null) {
            bikePairingFeature = featureManager.getBikePairingFeature();
        } else {
            bikePairingFeature = null;
        }

        // A missing feature manager or pairing feature counts as disabled and leads to the welcome
        // screen.
        boolean bikePairingEnabled = bikePairingFeature != null && bikePairingFeature.isAutomatic();

        if (bikePairingEnabled) {
            if (pairingFragment != null) {
                FragmentManager fm = getChildFragmentManager();
                pairingFragment.replaceFragmentFromRight(fm, R.id.cnt_bike_registration_container, BikePairingFragment.Companion.newInstance(), "com.privalio.component.bikeregister.fragment.BikePairingFragment", true);
            }
        } else {
            if (pairingFragment != null) {
                FragmentManager fm = getChildFragmentManager();
                pairingFragment.replaceFragmentFromLeft(fm, R.id.cnt_bike_registration_container, BikeRegistrationWelcomeFragment.Companion.newInstance(), "com.privalio.component.bikeregister.fragment.BikeRegistrationWelcomeFragment", false);
            }
        }
    }

    @Override
    public void setChecked(boolean checked) {
        frameVisible = checked;
        if (frameFragment != null) {
            frameFragment.setShowCancel(checked);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Missing arguments read as false for both flags.
        inRegistration = args != null ? args.getBoolean("inRegistration", false) : false;
        boolean fromLoader = args != null ? args.getBoolean("from_loader", false) : false;
        BikesPresenter bikesPresenter = new BikesPresenter();
        bikesPresenter.attachView(this);
        bikesPresenter.loadBikes();

        pairingFragment = new AnimationHelper();
        if (savedInstanceState != null) {
            // The child screens are restored by the child fragment manager; keep them as they are.
            Fragment restored = getChildFragmentManager().findFragmentByTag("com.privalio.component.bikeregister.fragment.FrameFragment");
            // If the register screen is not among the restored fragments, frameFragment stays null
            // and setChecked only stores the flag.
            if (restored instanceof RegisterBikeFragment) {
                frameFragment = (RegisterBikeFragment) restored;
                frameFragment.setShowCancel(frameVisible);
            }
            return;
        }
        // Created even on the loader path, where pairing or welcome is shown instead, so
        // setChecked can reach it before it is displayed.
        frameFragment = RegisterBikeFragment.Companion.newInstance(false);


        if (frameFragment != null) {
            if (fromLoader) {
                showFirstScreen();
            } else {
                if (pairingFragment != null) {
                    FragmentManager fm = getChildFragmentManager();
                    // Uses the same tag that the restore lookup and the pairing screen's
                    // openCamera use.
                    pairingFragment.replaceFragmentWithSlide(fm, R.id.cnt_bike_registration_container, frameFragment, "com.privalio.component.bikeregister.fragment.FrameFragment");
                }

            }

            frameFragment.setShowCancel(frameVisible);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_bike_registration, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        checkTroubleshooting();
    }

    @Override
    public boolean handleBackPressed() {
        // The last fragment in the child manager's list is treated as the visible screen.
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (!fragments.isEmpty()) {
            Fragment last = fragments.get(fragments.size() - 1);
            // A child that handles back gets the press; its return value is not used.
            if (last instanceof BackHandler) {
                ((BackHandler) last).handleBackPressed();
            } else {
                // Otherwise the activity's fragment back stack is popped.
                androidx.fragment.app.FragmentActivity activity = getActivity();
                if (activity != null) {
                    FragmentManager fm = activity.getSupportFragmentManager();
                    if (fm != null) {
                        fm.popBackStack();
                    }
                }
            }
        }

        // Always true, even with no child fragments, so the press is reported as handled here.
        return true;
    }
}
