/*
 * Expandable warning card that shows a title and message taken from its arguments. newInstance
 * stores the two strings under fixed keys, and onViewCreated reads them back into the binding and
 * makes this fragment the binding's handler. onRefresh, the RideRefreshCallback entry point, flips
 * the expanded state through a ThrottledAction and updates visibility, elevation and icon rotation
 * to match.
 */
package com.privalio.component.phoneasgps.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.privalio.base.BaseFragment;
import com.privalio.binding.RideWarningBoxBinding;
import com.privalio.ride.update.RideRefreshCallback;
import com.privalio.helpers.ThrottledAction;
import com.privalio.analytics.Analytics;
import com.stella.stella.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RideWarningBoxFragment extends BaseFragment<Object> implements RideRefreshCallback {
    public static final Companion FACTORY = new Companion(null);
    /**
     * False at start, so the first onRefresh expands the card.
     */
    private boolean expanded;
    private RideWarningBoxBinding binding;

    @Override
    public void onRefresh() {
        new ThrottledAction(0, 1, null).runThrottled(() -> {
            RideWarningBoxFragment fragment = this;
            RideWarningBoxBinding binding = fragment.binding;
            if (binding != null) {

                RideWarningBoxFragment owner = this;


                // Flipped before the views update, so every branch below reads the new state.
                owner.expanded = !owner.expanded;
                if (owner.expanded) {
                    // 0 is View.VISIBLE and 8 is View.GONE; when expanded, the divider and text
                    // show and the card lies flat at elevation 0, and when collapsed they hide and
                    // the card rises to 4.
                    binding.warningDivider.setVisibility(0);
                    binding.warningText.setVisibility(0);
                    binding.warningCard.setElevation(0.0f);
                } else {
                    binding.warningDivider.setVisibility(8);
                    binding.warningText.setVisibility(8);
                    binding.warningCard.setElevation(4.0f);
                }

                Animation animation = android.view.animation.AnimationUtils.loadAnimation(fragment.getContext(), R.anim.rotate_drawable_0);
                Intrinsics.checkNotNullExpressionValue(animation, "loadAnimation(context, R.anim.rotate_drawable_0)");
                // The rotate animation plays over 250 ms, then the final rotation is set directly:
                // 180 degrees when expanded, 0 when collapsed.
                animation.setDuration(250);
                binding.warningIcon.startAnimation(animation);
                ImageView expandedIcon = binding.warningIcon;
                boolean expanded = fragment.expanded;

                if (expanded) {
                    expandedIcon.setRotation(180f);
                } else {
                    expandedIcon.setRotation(0f);
                }

            }
            // Returns Unit because the block is a Kotlin function passed to runThrottled.
            return kotlin.Unit.INSTANCE;
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // Stored so onRefresh and onViewCreated can reach the card views; both do nothing while it
        // is null.
        RideWarningBoxBinding inflated = RideWarningBoxBinding.inflate(inflater, container, false);
        this.binding = inflated;
        if (inflated != null) {
            return inflated.getRoot();
        }
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Analytics.INSTANCE.logScreenView("paag.error");

        RideWarningBoxBinding binding = this.binding;
        if (binding != null) {
            binding.setHandler(this);
            Bundle bundle = getArguments();
            // Missing arguments give a null title and message rather than an error; the keys must
            // match those used in newInstance exactly.
            binding.setWarningTitle(bundle != null ? bundle.getString("RideWarningBoxFragment_title") : null);
            Bundle bundle2 = getArguments();
            binding.setWarningMessage(bundle2 != null ? bundle2.getString("RideWarningBoxFragment_descrption") : null);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public final String getTag() {
            return RideWarningBoxFragment.TAG;
        }


        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Both strings are required; a null title or description throws before the fragment is
         * created.
         */
        public final RideWarningBoxFragment newInstance(String title, String description) {
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(description, "description");
            RideWarningBoxFragment fragment = new RideWarningBoxFragment();
            Bundle args = new Bundle();
            args.putString("RideWarningBoxFragment_title", title);
            args.putString("RideWarningBoxFragment_descrption", description);
            fragment.setArguments(args);
            return fragment;
        }
    }



    /**
     * Returned by Companion.getTag; it is the full class name as a string.
     */
    private static final String TAG = "com.privalio.component.phoneasgps.fragment.RideWarningBoxFragment";
}
