/*
 * Shows a card whose single button swaps it for the trip filter menu. onCreateView inflates the
 * card binding, and onViewCreated attaches the click handler to its button when both binding and
 * button exist. openHistory pops the current back-stack entry, then places a new
 * TripSelectionFragment in the floatrContainer slot through AnimationHelper, using the same tag
 * string as the other cards in this package.
 */
package com.privalio.component.history.cards;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;

import com.privalio.base.BaseFragment;
import com.privalio.binding.LocationHistoryEmptyCardBinding;
import com.privalio.util.views.AnimationHelper;
import com.stella.stella.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PromptFragment extends BaseFragment<Object> {
    public static final Companion companion = new Companion(null);
    private LocationHistoryEmptyCardBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = LocationHistoryEmptyCardBinding.inflate(inflater, container, false);
        LocationHistoryEmptyCardBinding binding = this.binding;
        View view = null;
        if (binding != null) {
            view = binding.getRoot();
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LocationHistoryEmptyCardBinding value = binding;
        if (value != null) {
            Button button = value.button;
            if (button != null) {
                // Without a binding or button no handler is set, so the card has no way to open
                // the menu.
                button.setOnClickListener((view2) -> openHistory(PromptFragment.this, view2));
            }
        }
    }

    private static void openHistory(final PromptFragment fragment, View view) {
        // Pops first and then requests the replacement; both use the hosting activity, so the
        // fragment must still be attached.
        fragment.requireActivity().getSupportFragmentManager().popBackStack();
        AnimationHelper animationHelper = new AnimationHelper();
        FragmentActivity requireActivity = fragment.requireActivity();
        animationHelper.replaceFloatingFragment(requireActivity, R.id.floatrContainer, TripSelectionFragment.companion.newInstance(), "com.privalio.component.history.cards");
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Arguments are an empty bundle; the card needs no input.
         */
        public final PromptFragment newInstance() {
            PromptFragment fragment = new PromptFragment();
            Bundle args = new Bundle();
            fragment.setArguments(args);
            return fragment;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
