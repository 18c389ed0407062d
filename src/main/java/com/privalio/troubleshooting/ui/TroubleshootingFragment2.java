/*
 * Hosts the troubleshooting screen. It creates one status card fragment per category in generated
 * containers and puts the onboarding into the activity's info frame. When the onboarding or the
 * info card reports back through diagnosisCanStart, it subscribes to the checker's result and runs
 * the first step. Statuses and items pushed from outside fan out to every added card. The view
 * binding exists only between onCreateView and onDestroyView, so methods that touch views check it
 * for null, and onDestroyView also drops the result subscription and resets the checker.
 */
package com.privalio.troubleshooting.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.privalio.base.BaseFragment;
import com.privalio.binding.TroubleshootingBinding;
import com.privalio.component.troubleshooting.service.model.TroubleshootingItemModel;
import com.privalio.helpers.AppHelper;
import com.privalio.level.LevelUtil;
import com.privalio.location.history.LocationHistoryFragment;
import com.privalio.troubleshooting.TroubleshootingChecker;
import com.privalio.troubleshooting.items.types.DealerAction;
import com.privalio.troubleshooting.items.types.ItemCategory;
import com.privalio.troubleshooting.items.types.ItemStatus;
import com.privalio.troubleshooting.view.DiagnosisListener;
import com.privalio.troubleshooting.view.TroubleshootingScreen;
import com.stella.stella.R;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import timber.log.Timber;

/**
 * The troubleshooting screen. It shows the onboarding first, then one diagnosis card per
 * ItemCategory, and runs the checker from the Device step. Issues found lead to the dealer prompt.
 */
public final class TroubleshootingFragment2 extends BaseFragment<Object> implements TroubleshootingScreen, DiagnosisListener {
    /**
     * Set in onCreateView and cleared in onDestroyView; callbacks that arrive outside that window
     * find it null and do nothing.
     */
    private TroubleshootingBinding binding;
    private TroubleshootingChecker checker;
    /**
     * Card fragments of the current view, filled by addCard and emptied in onDestroyView because
     * they belong to that view.
     */
    private final EnumMap<ItemCategory, TroubleshootingStatusFragment> cards = new EnumMap<>(ItemCategory.class);
    /**
     * Container view ids per category, kept across recreation under the keys card_<category name>,
     * so the new containers get the ids the restored child fragments were placed into.
     */
    private final EnumMap<ItemCategory, Integer> cardIds = new EnumMap<>(ItemCategory.class);
    /**
     * Holds only the result subscription; startDiagnosis clears it first, so at most one result
     * handler is active.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    public static TroubleshootingFragment2 newInstance() {
        return new TroubleshootingFragment2();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = TroubleshootingBinding.inflate(inflater, container, false);
        LevelUtil.Companion.setLevel(this.binding.getRoot(), requireActivity(), null, null, false, null);
        this.binding.setState(this);
        return this.binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // startDiagnosis falls back to the empty state while this is still null.
        this.checker = TroubleshootingChecker.companion.obtain(requireContext());
        this.binding.backButton.setOnClickListener(v -> requireActivity().getSupportFragmentManager().popBackStack());
        // Retry passes true, so the checker is not reset and the cards keep their statuses while
        // the run starts again from Device.
        this.binding.retryButton.setOnClickListener(v -> diagnosisCanStart(true));
        // Saved ids are restored before addCard runs, because addCard only generates an id for a
        // category that has none.
        if (savedInstanceState != null) {
            for (ItemCategory c : ItemCategory.values()) {
                if (savedInstanceState.containsKey("card_" + c.name())) {
                    this.cardIds.put(c, savedInstanceState.getInt("card_" + c.name()));
                }
            }
        }
        // The cards stack in the order of these calls: Device, System, Bike.
        addCard(ItemCategory.Device, getString(R.string.ts_card_device_title), getString(R.string.ts_card_device_subtitle));
        addCard(ItemCategory.System, getString(R.string.ts_card_system_title), getString(R.string.ts_card_system_subtitle));
        addCard(ItemCategory.Bike, getString(R.string.ts_card_bike_title), getString(R.string.ts_card_bike_subtitle));
        // The retry button stays hidden until a result arrives or the diagnosis is stopped.
        hideRetry();
        // Both hooks point back at this fragment, so the info card and the onboarding report to
        // whichever screen set them last.
        InfoDialogFragment.setListener(this);
        OnboardingFragment.FACTORY.setHost(this);
        // The onboarding and the info card look themselves up in the activity's manager to close.
        requireActivity().getSupportFragmentManager().beginTransaction().replace(R.id.infoFrame, OnboardingFragment.FACTORY.newInstance()).commit();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // One int per category under card_<category name>, the key onViewCreated reads back; for
        // Device the key is card_Device.
        for (java.util.Map.Entry<ItemCategory, Integer> e : this.cardIds.entrySet()) {
            outState.putInt("card_" + e.getKey().name(), e.getValue());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the result subscription and resetting the checker leave no run or handler tied
        // to the destroyed view, so the next view starts from a reset checker.
        this.disposables.clear();
        if (this.checker != null) {
            this.checker.reset();
        }
        this.cards.clear();
        this.binding = null;
    }

    /**
     * Each card gets its own container in the content layout, so the three cards stack in the
     * order they are added.
     */
    private void addCard(ItemCategory category, String title, String subtitle) {
        FrameLayout cardContainer = new FrameLayout(requireContext());
        // First creation generates and records a fresh id; after recreation the restored id is
        // reused.
        Integer id = this.cardIds.get(category);
        if (id == null) {
            id = View.generateViewId();
            this.cardIds.put(category, id);
        }
        cardContainer.setId(id);
        this.binding.contentLayout.addView(cardContainer);
        // The card receives its category by name and uses it to pick its own entries out of the
        // maps it is given.
        TroubleshootingStatusFragment card = TroubleshootingStatusFragment.factory.newInstance(title, subtitle, category.name());
        this.cards.put(category, card);
        // Because this is a replace rather than an add, a restored card in this container is
        // swapped for the new instance, which is the one recorded in cards.
        getChildFragmentManager().beginTransaction().replace(cardContainer.getId(), card).commit();
    }

    /**
     * Starts the checks from the Device step. The overall result decides between the retry button
     * and the dealer prompt; a result flagged as skipped only offers the retry.
     */
    private void startDiagnosis() {
        if (this.checker == null) {
            showEmptyState();
            return;
        }
        // Clearing first keeps a single result handler even when the diagnosis is started again by
        // retry or by the info card.
        this.disposables.clear();
        this.disposables.add(this.checker.getResultSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Issues found and not skipped show retry and the dealer prompt; issues found
                    // but skipped, or no issues, show only retry.
                    boolean issuesFound = result.getFirst();
                    boolean skipped = result.getSecond();
                    showRetry();
                    if (issuesFound && !skipped) {
                        showDealerPrompt();
                    }
                }, Timber::e));
        // The subscription is in place before runStep, so a result sent during the run reaches it;
        // retry stays hidden while the run is in progress.
        hideRetry();
        this.checker.runStep(ItemCategory.Device);
    }

    /**
     * Called when the onboarding or the info card closes. After the onboarding (false) the cards
     * start again from NotStarted; a confirmed start (true) keeps what they show.
     */
    @Override
    public void diagnosisCanStart(boolean canStart) {
        if (!canStart && this.checker != null) {
            this.checker.reset();
        }
        startDiagnosis();
    }

    @Override
    public void onDiagnosisStopped() {
        // The result subscription is dropped first, so a result that still arrives cannot open the
        // dealer prompt after the stop.
        this.disposables.clear();
        if (this.checker != null) {
            this.checker.reset();
        }
        showRetry();
    }

    @Override
    public void showItems(HashMap<ItemCategory, ArrayList<TroubleshootingItemModel>> items) {
        if (this.binding == null) {
            return;
        }
        this.binding.contentLayout.setVisibility(View.VISIBLE);
        this.binding.errorLayout.setVisibility(View.GONE);
        // Only cards already attached get the items; a card not yet added misses this set, and
        // this method does not deliver it later.
        for (TroubleshootingStatusFragment card : this.cards.values()) {
            if (card.isAdded()) {
                card.setItems(items);
            }
        }
    }

    @Override
    public void showEmptyState() {
        if (this.binding != null) {
            this.binding.contentLayout.setVisibility(View.GONE);
            this.binding.errorLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideItems() {
        if (this.binding != null) {
            this.binding.contentLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showStatuses(HashMap<ItemCategory, ItemStatus> status) {
        // No binding check is needed here because only the card fragments are touched, and each is
        // guarded by isAdded.
        for (TroubleshootingStatusFragment card : this.cards.values()) {
            if (card.isAdded()) {
                card.onStatesChanged(status);
            }
        }
    }

    @Override
    public void showMessage(String message) {
        if (this.binding != null) {
            this.binding.titleText.setText(message);
        }
    }

    @Override
    public void showRetry() {
        if (this.binding != null) {
            // The footer is made visible together with the button; hideRetry hides only the button
            // and leaves the footer as it is.
            this.binding.footerLayout.setVisibility(View.VISIBLE);
            this.binding.retryButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideRetry() {
        if (this.binding != null) {
            this.binding.retryButton.setVisibility(View.GONE);
        }
    }

    /**
     * Offers the dealer: contact it when one is linked, otherwise find one.
     */
    @Override
    public void showDealerPrompt() {
        // A detached fragment would throw from getString and requireActivity, so a prompt
        // requested after the fragment has left is dropped.
        if (!isAdded()) {
            return;
        }
        // The second button says contact when the store holds a selected dealer, and find
        // otherwise.
        boolean hasDealer = ((com.privalio.core.AppState) com.privalio.core.AppReducer.getStore().getState()).getDealerListState().getSelectedDealer() != null;
        InfoDialogFragment dialog = InfoDialogFragment.factory.newInstance(
                getString(R.string.ts_status_issue_found),
                getString(R.string.ts_dealer_prompt_description),
                getString(R.string.tsp_btn_close),
                getString(hasDealer ? R.string.ts_btn_contact_dealer : R.string.ts_btn_find_dealer));
        // The prompt replaces whatever the activity's info frame holds, such as the onboarding.
        requireActivity().getSupportFragmentManager().beginTransaction().replace(R.id.infoFrame, dialog).commit();
    }

    @Override
    public void performAction(DealerAction action) {
        FragmentActivity activity = requireActivity();
        switch (action) {
            // Contacting and finding a dealer both lead to the location history fragment.
            case ContactDealer:
            case FindDealer:
                LevelUtil.Companion.navigateToFragment(activity, LocationHistoryFragment.Companion.newInstance(true, true), "com.privalio.component.history.fragment", null, R.id.level_container);
                break;
            case Faq:
                AppHelper.INSTANCE.showFaq(activity, R.id.level_container, 1);
                break;
            case Errors:
                // The issues list always opens for the Bike category, with Bike appended to its
                // tag.
                Fragment issues = TroubleshootingFragment.FACTORY.newInstance(ItemCategory.Bike.name());
                LevelUtil.Companion.navigateToFragment(activity, issues, "com.privalio.TSIssuesFragment" + ItemCategory.Bike, null, R.id.level_container);
                break;
        }
    }
}
