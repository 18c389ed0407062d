/*
 * Shows a popup card whose four texts come from the argument bundle, and closes it when the user
 * taps outside the card, presses back or uses one of its buttons. The layout gets this fragment as
 * its view model, so its buttons reach openDealerList and onRetry, which choose what to do by
 * comparing the shown texts with string resources. A single static listener, shared by every
 * instance, is told that the diagnosis stopped or can start before the card is removed. Dismissal
 * removes every InfoDialogFragment held by the activity's fragment manager, not only this one. The
 * nested Factory packs the texts into arguments under fixed keys that onViewCreated reads back.
 */
package com.privalio.troubleshooting.ui;

import android.graphics.Rect;
import android.os.Bundle;
import android.transition.Slide;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.privalio.base.BackHandler;
import com.privalio.base.BaseFragment;
import com.privalio.binding.TsDiagnosisCardBinding;
import com.privalio.bike.details.DigitalLockFragment;
import com.privalio.location.history.LocationHistoryFragment;
import com.privalio.troubleshooting.view.DealerListView;
import com.privalio.troubleshooting.view.DiagnosisListener;
import com.privalio.helpers.AppHelper;
import com.privalio.level.LevelUtil;
import com.privalio.util.views.AnimationHelper;
import com.stella.stella.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Fragment shown as a popup card with a title, a description
 * and action and close buttons
 */
public final class InfoDialogFragment extends BaseFragment<Object> implements DealerListView, BackHandler {
    /**
     * Set in onCreateView and null before that, so every use checks it first.
     */
    private TsDiagnosisCardBinding binding;
    /**
     * Static, so a listener set once stays in place for later instances until setListener is
     * called again, including with null.
     */
    private static DiagnosisListener listener;

    /**
     * Outside taps, the dealer branch of openDealerList and the fallback of onRetry all close the
     * card this way.
     */
    private void onCloseRequested() {
        if (listener != null) {
            listener.onDiagnosisStopped();
        }
        dismissFragment();
    }

    /**
     * Passes true to diagnosisCanStart and then removes the card, as the close path does.
     */
    private void onActionRequested() {
        if (listener != null) {
            listener.diagnosisCanStart(true);
        }
        dismissFragment();
    }

    /**
     * Does nothing while detached, when getActivity returns null. On each match the transparent
     * background is applied to this fragment's own container, even when the match is another
     * instance.
     */
    private void dismissFragment() {
        FragmentActivity activity = getActivity();

        if (activity != null) {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof InfoDialogFragment) {
                    if (binding != null) {
                        ViewGroup container = binding.container;
                        if (container != null) {
                            container.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.transparent_background));
                        }
                    }

                    ((InfoDialogFragment) fragment).setExitTransition(new Slide());

                    // Remove the fragment from the container
                    activity.getSupportFragmentManager().beginTransaction()
                            .setCustomAnimations(R.anim.slide_down, 0)
                            .remove(fragment)
                            .commit();
                }
            }
        }

    }

    /**
     * Returns true for every event, so touches on the full-screen container never reach views
     * below it. Only ACTION_UP is acted on: with a card hit rect of (40, 300, 1040, 900), a
     * release at (20, 100) falls outside it and closes the card, while a release at (500, 500)
     * does nothing.
     */
    private View.OnTouchListener createTouchListener() {
        return (view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                // Keeps the click semantics that accessibility services expect from a view with a
                // touch listener.
                view.performClick();
                Rect outRect = new Rect(0, 0, 0, 0);

                if (binding != null) {
                    binding.card.getHitRect(outRect);

                    if (!outRect.contains((int) motionEvent.getX(), (int) motionEvent.getY())) {
                        onCloseRequested();
                    }
                }
            }

            return true;
        };
    }

    /**
     * The branch is chosen by the binding's subtitle, which holds the close_text argument, not by
     * which button was pressed.
     */
    @Override
    public void openDealerList() {
        // Contact dealer or Continue
        String buttonText = binding != null ? binding.getSubtitle() : null;
        // Intrinsics.areEqual accepts null, so a missing subtitle matches no string and ends in
        // the FAQ branch.
        if (Intrinsics.areEqual(buttonText, getString(R.string.ts_btn_contact_dealer))
                || Intrinsics.areEqual(buttonText, getString(R.string.ts_btn_find_dealer))) {
            LevelUtil.Companion companion = LevelUtil.Companion;
            FragmentActivity requireActivity = requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");

            LocationHistoryFragment historyFragment = LocationHistoryFragment.Companion.newInstance(true, true);

            LevelUtil.Companion.navigateToFragment(requireActivity, historyFragment, "com.privalio.component.history.fragment", 2, R.id.level_container);

            // The listener is told the diagnosis stopped after the history screen has been
            // requested.
            onCloseRequested();
        } else if (Intrinsics.areEqual(buttonText, getString(R.string.ts_floatr_ecu_btn_continue))) {
            onActionRequested();
        } else {
            // Uses getActivity rather than requireActivity, so a detached fragment skips the FAQ
            // instead of throwing.
            FragmentActivity requireActivity = getActivity();

            if (requireActivity != null) {
                AppHelper.INSTANCE.showFaq(requireActivity, R.id.level_container, 1);
            }
        }
    }

    /**
     * Replaces the listener for all instances at once.
     */
    public static final void setListener(DiagnosisListener _listener) {
        listener = _listener;

    }

    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without attaching, because the fragment manager adds the returned root to the
        // container itself.
        binding = TsDiagnosisCardBinding.inflate(inflater, container, false);
        return binding != null ? binding.getRoot() : null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        if (binding != null) {
            // Argument keys map onto differently named binding variables: title_text to label,
            // description_text to value, action_text to title and close_text to subtitle. Keys
            // that are absent become null.
            binding.setLabel(getArguments() != null ? getArguments().getString("title_text") : null);
            binding.setValue(getArguments() != null ? getArguments().getString("description_text") : null);
            binding.setTitle(getArguments() != null ? getArguments().getString("action_text") : null);
            binding.setSubtitle(getArguments() != null ? getArguments().getString("close_text") : null);
            // The touch listener sits on the full-screen container, so taps outside the card reach
            // it.
            binding.container.setOnTouchListener(createTouchListener());
            // Lets the layout's buttons call openDealerList and onRetry on this fragment.
            binding.setViewModel(this);
            AnimationHelper animationHelper = new AnimationHelper();
            animationHelper.slideUpAndShow(requireContext(), binding.card);
        }
    }

    @Override
    public void onRetry() {
        // The match is case sensitive because ignoreCase is false. On a match the lock screen
        // opens but the card stays and the listener is not notified.
        if (kotlin.text.StringsKt.equals(binding != null ? binding.getTitle() : null, getString(R.string.ts_floatr_ecu_btn_goto_lock), false)) {
            LevelUtil.Companion companion = LevelUtil.Companion;
            FragmentActivity requireActivity = requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            DigitalLockFragment digitalLockFragment = DigitalLockFragment.Companion.newInstance();
            LevelUtil.Companion.navigateToFragment(requireActivity, digitalLockFragment, "com.privalio.DigitalLockFragment", null, R.id.level_container);
        } else {
            onCloseRequested();
        }
    }

    /**
     * Removes the card before notifying the listener, the reverse of onCloseRequested. Returning
     * true marks the back press as handled.
     */
    @Override
    public boolean handleBackPressed() {
        dismissFragment();
        if (listener != null) {
            listener.onDiagnosisStopped();
        }
        return true;
    }

    public InfoDialogFragment() {
        super();
    }

    /**
     * Shared creator used by callers, for example TroubleshootingStatusFragment.
     */
    public static final Factory factory = new Factory(null);


    public static final class Factory {
        private Factory() {}

        /**
         * The marker argument is ignored; this constructor only makes the private one reachable.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final InfoDialogFragment newInstance(@Nullable String labelText, @NonNull String valueText, @Nullable String actionText, @Nullable String faqsText) {
            InfoDialogFragment frag = new InfoDialogFragment();

            Bundle bundle = new Bundle();
            bundle.putString("description_text", valueText);
            bundle.putString("action_text", actionText);
            bundle.putString("close_text", faqsText);
            bundle.putString("title_text", labelText);

            frag.setArguments(bundle);

            return frag;
        }

        /**
         * Bits in i clear optional arguments before delegating: 1 clears labelText, 4 clears
         * actionText and 8 clears faqsText. No bit clears valueText. For example, i = 5 passes a
         * null label and a null action text together with the given value and faqs texts.
         */
        public static InfoDialogFragment newInstanceWithDefaults(Factory factory, String labelText, String valueText, String actionText, String faqsText, int i, Object except) {
            if ((i & 1) != 0) {
                labelText = null;
            }

            if ((i & 4) != 0) {
                actionText = null;
            }

            if ((i & 8) != 0) {
                faqsText = null;
            }

            InfoDialogFragment instance = factory.newInstance(labelText, valueText, actionText, faqsText);

            return instance;
        }

        /**
         * Same effect as the static setter, reachable through the factory instance.
         */
        public final void setListener(DiagnosisListener _listener) {
            InfoDialogFragment.setListener(_listener);
        }
    }
}
