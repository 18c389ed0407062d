/*
 * Screen where the user confirms cancelling a theft case recovery. A factory stores the case id,
 * and onViewCreated hands it to a TheftCaseLoaderViewModel and fills the texts. The confirm
 * checkbox drives the cancelChecked flag and the card colours. Stepping back with the box ticked
 * observes the success result and calls loadCase; a true result clears the stored share state and
 * shows the cancel survey screen.
 */
package com.privalio.theftcase.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.preference.PreferenceManager;

import com.privalio.activity.MainActivity;
import com.privalio.base.BackHandler;
import com.privalio.base.BaseFragment;
import com.privalio.binding.FragmentTheftCaseCancelBinding;
import com.privalio.theft.listener.SummaryListener;
import com.privalio.theft.report.TheftStatusCards;
import com.privalio.theft.viewmodel.TheftCaseLoaderViewModel;
import com.privalio.analytics.Analytics;
import com.privalio.util.views.AnimationHelper;
import com.privalio.util.views.SpannableFormatter;
import com.stella.stella.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

public final class RecoveryCancelFragment extends BaseFragment<Object> implements SummaryListener, BackHandler {
    public static final Factory factory = new Factory(null);

    private FragmentTheftCaseCancelBinding binding;
    /**
     * Mirrors the confirm checkbox; it gates onPreviousStep, and because it lives on the fragment
     * it outlasts a recreated view.
     */
    private boolean cancelChecked;
    private final Lazy viewModelLazy;

    public RecoveryCancelFragment() {
        // View model scoped to this fragment, resolved lazily
        OwnerFragmentProvider ownerProvider = new OwnerFragmentProvider(this);
        // LazyThreadSafetyMode.NONE skips locking, so the owner is resolved once, on first access,
        // without synchronization; the store and factory providers share this Lazy.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(ownerProvider));
        // The store comes from the owner and the factory from FactoryProvider; nothing is built
        // until getViewModel first reads viewModelLazy.
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(TheftCaseLoaderViewModel.class), new ViewModelStoreProvider(ownerLazy), new FactoryProvider(this, ownerLazy));
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final RecoveryCancelFragment newInstance(int caseId) {
            Bundle bundle = new Bundle();
            // Stored under case_id, which onViewCreated reads back; newInstance(42) yields a
            // fragment whose view model gets case id 42.
            bundle.putInt("case_id", caseId);
            RecoveryCancelFragment fragment = new RecoveryCancelFragment();
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    private static final void handleCancelResult(RecoveryCancelFragment fragment, Boolean cancelled) {
        if (cancelled) {
            fragment.clearSharedState();
            // The survey goes into mainContainer when MainActivity hosts this fragment, and into
            // level_container in any other activity.
            int containerId = fragment.getActivity() instanceof MainActivity
                    ? R.id.mainContainer
                    : R.id.level_container;
            AnimationHelper animationHelper = new AnimationHelper();
            FragmentManager fragmentManager = fragment.requireActivity().getSupportFragmentManager();
            animationHelper.replaceFragmentFromRight(fragmentManager, containerId, TheftCancelSurveyFragment.Companion.newInstance(), "com.privalio.component.theftcase.fragment.SurveyFragment", false);
        }
    }

    private final void clearSharedState() {
        // apply writes the removal to disk asynchronously, while the in-memory preferences lose
        // share_date at once.
        PreferenceManager.getDefaultSharedPreferences(requireContext()).edit().remove("share_date").apply();
        TheftStatusCards.Companion companion = TheftStatusCards.Companion;
        Context requireContext = requireContext();
        // obtain may return null, in which case only the preference is cleared.
        TheftStatusCards statusCards = companion.obtain(null, requireContext);
        if (statusCards != null) {
            statusCards.setShareDate(null);
            statusCards.setStatusLabel(null);
        }
    }

    public final void updateButtonColors(boolean cancelled) {
        FragmentTheftCaseCancelBinding binding = this.binding;
        if (binding == null) {
            return;
        }
        int pressedColor = ContextCompat.getColor(requireContext(), R.color.pressedSecondaryBtn);
        // A true flag gives the card its border colour and dark text; false paints both the border
        // and the text in the pressed colour.
        if (cancelled) {
            binding.reasonCard.setStrokeColor(ContextCompat.getColor(requireContext(), R.color.theftCaseCardBorder));
            binding.reasonCard.invalidate();
            binding.reasonText.setTextColor(ContextCompat.getColor(requireContext(), R.color.dark));
            return;
        }
        binding.reasonCard.setStrokeColor(pressedColor);
        binding.reasonCard.invalidate();
        binding.reasonText.setTextColor(pressedColor);
    }

    @Override
    public void onPreviousStep() {
        if (this.binding == null) {
            return;
        }
        // Nothing happens until the user has ticked the confirmation box.
        if (!this.cancelChecked) {
            return;
        }
        RecoveryCancelFragment fragment = this;
        // The observer is attached before loadCase runs and is tied to the view lifecycle owner,
        // so success values reach handleCancelResult while the view exists.
        getViewModel().getSuccess().observe(getViewLifecycleOwner(), cancelled -> handleCancelResult(fragment, cancelled));
        getViewModel().loadCase();
    }

    @Override
    public void onCloseSummary() {
        // Closing the summary is handled like a back press, which pops this screen.
        handleBackPressed();
    }

    @Override
    public void onConfirmCheckChanged() {
        FragmentTheftCaseCancelBinding binding = this.binding;
        if (binding == null) {
            return;
        }
        this.cancelChecked = binding.confirmCheck.isChecked();
        updateButtonColors(this.cancelChecked);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentTheftCaseCancelBinding inflate = FragmentTheftCaseCancelBinding.inflate(inflater, container, false);
        this.binding = inflate;
        // The binding is kept for the other methods, and each of them skips its work when it is
        // null.
        return inflate != null ? inflate.getRoot() : null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Analytics.INSTANCE.logScreenView("recoveryWall.cancel");
        Bundle args = getArguments();
        if (args != null) {
            // getInt returns 0 when case_id is missing from a non-null bundle.
            int caseId = args.getInt("case_id");
            getViewModel().setCaseId(caseId);
        }
        FragmentTheftCaseCancelBinding binding = this.binding;
        if (binding == null) {
            return;
        }
        // Hands this fragment to the layout binding as its theftCase variable.
        binding.setTheftCase(this);
        int brandColor = ContextCompat.getColor(requireContext(), R.color.brand);
        TextView textView = binding.cancelText;
        Context requireContext = requireContext();
        String string = getString(R.string.recovery_cancel_description_1);
        // Both description strings go through parseBoldColorMarkup with the brand colour; the
        // checkbox label below uses parseBoldMarkup, which takes no colour.
        textView.setText(SpannableFormatter.parseBoldColorMarkup(requireContext, string, brandColor));
        TextView textView2 = binding.statusText;
        Context requireContext2 = requireContext();
        String string2 = getString(R.string.recovery_cancel_description_2);
        textView2.setText(SpannableFormatter.parseBoldColorMarkup(requireContext2, string2, brandColor));
        CheckBox checkBox = binding.confirmCheck;
        Context requireContext3 = requireContext();
        String string3 = getString(R.string.recovery_cancel_check);
        checkBox.setText(SpannableFormatter.parseBoldMarkup(requireContext3, string3));
        updateButtonColors(this.cancelChecked);
    }

    @Override
    public boolean handleBackPressed() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            if (supportFragmentManager != null) {
                supportFragmentManager.popBackStack();
            }
        }
        // Always reports the back press as handled, even when no activity is attached and nothing
        // is popped.
        return true;
    }

    public final TheftCaseLoaderViewModel getViewModel() {
        // The first call gets the view model from the owner's store and builds it with the factory
        // if it is absent; later calls return the cached instance.
        return (TheftCaseLoaderViewModel) viewModelLazy.getValue();
    }
}
