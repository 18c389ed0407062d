/*
 * Location onboarding pager. onViewCreated binds this fragment as the layout's view model and then
 * fills the pager with LocationOnBoardingAdapter, linking the page indicator to it. onRowSelected
 * records that the pages were seen, pops the back stack and shows TripSelectionFragment in the
 * floating container.
 */
package com.privalio.component.history.cards;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceManager;
import androidx.viewpager.widget.ViewPager;

import com.privalio.base.BaseFragment;
import com.privalio.binding.LayoutLocationOnBoardingBinding;
import com.privalio.history.adapter.LocationOnBoardingAdapter;
import com.privalio.filter.view.FilterRowListener;
import com.privalio.util.views.AnimationHelper;
import com.stella.stella.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LocationWelcomeFragment extends BaseFragment <Object> implements FilterRowListener {
    public static final Companion Companion = new Companion(null);
    private LayoutLocationOnBoardingBinding binding;

    @Override
    public void onRowSelected() {
        // apply stores the flag in the background without blocking the click.
        PreferenceManager.getDefaultSharedPreferences(requireContext()).edit().putBoolean("hasSeenLocationWelcomePages", true).apply();
        // popBackStack only enqueues the pop, so the requireActivity call just below still finds
        // the fragment attached.
        requireActivity().getSupportFragmentManager().popBackStack();
        AnimationHelper animationHelper = new AnimationHelper();
        FragmentActivity requireActivity = requireActivity();
        // The tag passed is this package's name.
        animationHelper.replaceFloatingFragment(requireActivity, R.id.floatrContainer, TripSelectionFragment.companion.newInstance(), "com.privalio.component.history.cards");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = LayoutLocationOnBoardingBinding.inflate(inflater, container, false);
        return binding != null ? binding.getRoot() : null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setupPager runs even when the binding is null; it repeats the null check itself.
        if (binding != null) {
            LayoutLocationOnBoardingBinding layoutLocationOnBoardingBinding = binding;
            if (layoutLocationOnBoardingBinding != null){
                layoutLocationOnBoardingBinding.setViewModel(this);
            }

        }
        setupPager();
    }

    private void setupPager() {
        if (binding != null) {
            LayoutLocationOnBoardingBinding layoutLocationOnBoardingBinding = binding;
            if (layoutLocationOnBoardingBinding != null){
                ViewPager pager = layoutLocationOnBoardingBinding.pager;
                Context requireContext = requireContext();
                pager.setAdapter(new LocationOnBoardingAdapter(requireContext));
                // The adapter is set first, and the indicator is then attached to the same pager.
                layoutLocationOnBoardingBinding.indicator.setViewPager(layoutLocationOnBoardingBinding.pager);
                layoutLocationOnBoardingBinding.nextButton.setSupportAllCaps(true);
            }


        }
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final LocationWelcomeFragment newInstance() {
            LocationWelcomeFragment fragment = new LocationWelcomeFragment();
            // Arguments start as an empty bundle; all state comes from the binding and shared
            // preferences.
            fragment.setArguments(new Bundle());
            return fragment;
        }
    }
}
