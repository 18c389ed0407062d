/*
 * Shows the welcome screen of the bike registration flow with a brand-colored title. It offers two
 * exits that the layout calls through the EmptyStateView variable set in onViewCreated.
 * showEmptyState slides the register screen in from the left inside the parent fragment's
 * container. hideEmptyState dispatches an activity event to the app store.
 */
package com.privalio.bike.activation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.privalio.base.BackHandler;
import com.privalio.base.BaseFragment;
import com.privalio.binding.FragmentBikeWelcomeBinding;
import com.privalio.bike.register.view.EmptyStateView;
import com.privalio.core.AppReducer;
import com.privalio.actions.ActivityEvent;
import com.privalio.analytics.Analytics;
import com.privalio.util.views.AnimationHelper;
import com.privalio.util.views.SpannableFormatter;
import com.stella.stella.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BikeRegistrationWelcomeFragment extends BaseFragment<Object> implements EmptyStateView, BackHandler {

    /**
     * Set in onCreateView; onViewCreated checks it for null before wiring the listener and the
     * title.
     */
    private FragmentBikeWelcomeBinding binding;

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Attaches an empty argument bundle; this fragment reads no arguments.
         */
        public final BikeRegistrationWelcomeFragment newInstance() {
            Bundle bundle = new Bundle();
            BikeRegistrationWelcomeFragment pairingFragment = new BikeRegistrationWelcomeFragment();
            pairingFragment.setArguments(bundle);
            return pairingFragment;
        }

    }


    @Override
    public void showEmptyState() {
        // This flow passes false to the register screen factory, while the pairing screen's
        // openCamera passes true.
        RegisterBikeFragment pairingFragment = RegisterBikeFragment.Companion.newInstance(false);
        // Needs a parent fragment whose child manager holds the registration container; without
        // one nothing happens.
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null) {
            FragmentManager manager = parentFragment.getChildFragmentManager();
            if (manager != null) {
                // This tag differs from the one BikeRegistrationFragment looks up on restore.
                new AnimationHelper().replaceFragmentFromLeft(manager, R.id.cnt_bike_registration_container, pairingFragment, "bike_frame_no_dashboard", false);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentBikeWelcomeBinding.inflate(inflater, container, false);
        return binding != null ? binding.getRoot() : null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Analytics.INSTANCE.logScreenView("bikeCreate.welcomeAboard");
        if (binding != null) {
            binding.setEmptyStateView(this);
        }
        TextView textView = binding != null ? binding.titleText : null;
        if (textView != null) {
            String string2 = getString(R.string.welcome_aboard_title);
            // The title string's color markup is turned into spans in the brand color.
            textView.setText(SpannableFormatter.parseColorMarkup(string2, androidx.core.content.ContextCompat.getColor(requireContext(), R.color.brand)));
        }
    }

    @Override
    public boolean handleBackPressed() {
        return false;
    }


    @Override
    public void hideEmptyState() {
        // Leaving the welcome screen goes through the app store as an activity event, not through
        // a fragment pop.
        AppReducer.getStore().dispatch(new ActivityEvent(requireActivity()));
    }
}
