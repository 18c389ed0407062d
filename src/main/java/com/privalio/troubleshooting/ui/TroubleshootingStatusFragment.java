/*
 * Renders one troubleshooting card whose category comes from the card_type argument and keeps it
 * in step with a DiagnosisPresenter. onViewCreated builds the presenter from the
 * TroubleshootingChecker, attaches this view, fills the binding, parses the category and then asks
 * for a status check. The callbacks onStatesChanged and setItems read only this card's entry from
 * the maps they get: the status drives the action button's text, color and background, and the
 * item list fills the rows of the details section. The status field remembers the last value, so
 * later calls know whether the issue sections may be expanded. The other callbacks toggle the
 * details, open the full troubleshooting screen, or show a dialog while checks are paused.
 */
package com.privalio.troubleshooting.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.privalio.base.BaseFragment;
import com.privalio.base.BasePresenter;
import com.privalio.binding.FragmentTroubleshootingCardBinding;
import com.privalio.binding.LayoutTroubleshootItemBinding;
import com.privalio.component.troubleshooting.service.model.TroubleshootingItemModel;
import com.privalio.troubleshooting.TroubleshootingChecker;
import com.privalio.troubleshooting.items.types.ItemCategory;
import com.privalio.troubleshooting.items.types.ItemStatus;
import com.privalio.troubleshooting.presenter.DiagnosisPresenter;
import com.privalio.troubleshooting.view.TroubleshootingView;
import com.privalio.level.LevelUtil;
import com.privalio.util.views.AnimationHelper;
import com.stella.stella.R;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Card fragment that displays the status of the diagnosis checks of one card type
 * and gives the user options to see the found issues, the help pages and to check again
 */
public final class TroubleshootingStatusFragment extends BaseFragment<Object> implements TroubleshootingView {
    /**
     * Null until onViewCreated parses card_type; a null key then finds nothing in the presenter's
     * maps.
     */
    private ItemCategory cardType;
    private FragmentTroubleshootingCardBinding binding;
    private DiagnosisPresenter presenter;
    /**
     * Holds the last status received for this card. Only IssuesFound and ApiError allow the issue
     * and help sections to open.
     */
    private ItemStatus status = ItemStatus.NotStarted;

    /**
     * The null text for NotStarted makes updateActionButton hide the button, while Ok shows the
     * no-issues text. For example, Paused gives the paused text, the checking color and the queued
     * background. Any status not listed falls to the default branch and shows the checking text.
     */
    private void updateStatus(ItemStatus status) {
        String text;
        int backgroundId;
        int textColorId = R.color.white;

        switch (status) {
            case NotStarted:
            case Ok:
                text = status == ItemStatus.Ok
                        ? getString(R.string.ts_status_no_issues)
                        : null;
                backgroundId = R.drawable.troubleshooting_no_issues_status;
                break;
            case IssuesFound:
            case ApiError:
                text = getString(R.string.ts_status_issue_found);
                backgroundId = R.drawable.troubleshooting_issues_status;
                break;
            case Queued:
            case Paused:
                text = status == ItemStatus.Queued
                        ? getString(R.string.ts_status_queued)
                        : getString(R.string.ts_status_paused);
                textColorId = R.color.troubleshootingChecking;
                backgroundId = R.drawable.troubleshooting_queued_status;
                break;
            default:
                text = getString(R.string.ts_status_checking);
                backgroundId = R.drawable.troubleshooting_checking_status;
        }

        updateActionButton(text, textColorId, backgroundId);
    }

    /**
     * The description set here is compared with the paused string in showLoading, so it also
     * records whether checks are paused.
     */
    private void updateActionButton(String text, int textColor, int backgroundId) {
        if (binding != null && binding.actionButton != null) {
            Button button = binding.actionButton;

            // Returns before colors are applied, so a hidden button keeps its previous colors.
            if (text == null && binding != null) {
                binding.setDescription(getString(R.string.ts_status_no_issues));
                button.setVisibility(View.GONE);

                return;
            } else {
                button.setVisibility(View.VISIBLE);
            }

            if (binding != null) {
                binding.setDescription(text);
            }

            button.setTextColor(ContextCompat.getColor(requireContext(), textColor));
            button.setBackground(ContextCompat.getDrawable(requireContext(), backgroundId));
        }
    }

    /**
     * System cards never get help pages, and statuses other than the two issue ones leave them as
     * they are.
     */
    private void updateHelpPagesVisibility() {
        if (status == ItemStatus.IssuesFound || status == ItemStatus.ApiError) {
            if (cardType != ItemCategory.System) {
                toggleHelpPages();
            }
        }

    }

    /**
     * Flips showRetry. A null value stays null and is treated as not TRUE, so it leads to the
     * collapse branch. Starting from false, the value becomes true and the help button expands
     * over 300 ms.
     */
    private void toggleHelpPages() {
        if (binding != null) {
            binding.setShowRetry(binding.getShowRetry() != null ? !binding.getShowRetry() : null);

            if (Intrinsics.areEqual(binding.getShowRetry(), Boolean.TRUE)) {
                AnimationHelper animationHelper = new AnimationHelper();
                animationHelper.expand(binding.helpPagesButton, 300L);
            } else {
                AnimationHelper animationHelper = new AnimationHelper();
                animationHelper.collapse(binding.helpPagesButton, 300L);
            }
        }
    }

    /**
     * Clears earlier rows first, so repeated calls replace the list instead of adding to it.
     */
    private void populateItems(ArrayList<TroubleshootingItemModel> items) {
        if (binding != null) {
            if (binding.troubleshootingLayout != null) {
                binding.troubleshootingLayout.removeAllViews();
            }
        }

        LayoutInflater inflater = LayoutInflater.from(requireContext());

        for (TroubleshootingItemModel item : items) {
            // Inflated with the layout as parent for layout params but not attached; addView
            // attaches it below.
            LayoutTroubleshootItemBinding itemBinding = LayoutTroubleshootItemBinding.inflate(inflater, binding != null ? binding.troubleshootingLayout : null, false);
            itemBinding.setDescription(item.getItemValue());
            itemBinding.setTitle(item.getItemTitle());

            // A row whose title equals the system-OK string gets a checkmark icon, with 8 px
            // between the icon and the text.
            if (Intrinsics.areEqual(item.getItemTitle(), getContext() != null ? getContext().getString(R.string.ts_item_system_status_ok) : null)) {
                Drawable icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_checkmark_dark);
                itemBinding.titleText.setCompoundDrawablePadding(8);
                itemBinding.titleText.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
            }

            if (binding != null) {
                if (binding.troubleshootingLayout != null) {
                    binding.troubleshootingLayout.addView(itemBinding.getRoot());
                }
            }
        }
    }

    /**
     * Resets both flags, hides both sections and clears the state that showResults set, which
     * brings the card back to its collapsed look.
     */
    private void hideItems() {
        if (binding != null) {
            binding.setShowDetails(false);
            binding.setShowRetry(false);
            binding.helpPagesButton.setVisibility(View.GONE);
            binding.troubleshootingLayout.setVisibility(View.GONE);
            if (binding != null) {
                binding.setTroubleshootingState(null);
            }
        }
    }

    /**
     * The dialog has no action text and uses OK as its close text. It replaces whatever is shown
     * in pagerContainer, and the static listener of InfoDialogFragment stays as it was set before.
     */
    private void showResolveFirstDialog() {
        final InfoDialogFragment dialog = InfoDialogFragment.factory
                .newInstance(
                        getString(R.string.ts_floatr_resolve_first_title),
                        getString(R.string.ts_floatr_resolve_first_description),
                        null,
                        getString(R.string.ts_btn_ok)
                );

        requireActivity().getSupportFragmentManager().beginTransaction().replace(R.id.pagerContainer, dialog).commit();
    }

    public TroubleshootingStatusFragment() {

    }

    /**
     * Shows the found issues and, except for system checks, the help pages
     * that allow the rider to try fixing the issues and check again
     */
    public void showIssuesLayout() {
        if (status == ItemStatus.IssuesFound || status == ItemStatus.ApiError) {
            if (binding != null) {
                binding.setShowDetails(true);

                // System cards open their details but never the help pages or the retry option.
                if (cardType != ItemCategory.System) {
                    AnimationHelper animationHelper = new AnimationHelper();
                    animationHelper.expand(binding.helpPagesButton, 300L);
                    binding.setShowRetry(true);
                }

                AnimationHelper animationHelper = new AnimationHelper();
                animationHelper.expand(binding.troubleshootingLayout, 300L);
            }
        }
    }

    /**
     * Only this card's list is used. A missing or empty list returns early and leaves the current
     * rows as they are.
     */
    public void setItems(@NonNull HashMap<ItemCategory, ArrayList<TroubleshootingItemModel>> items) {
        ArrayList<TroubleshootingItemModel> itemValues = items.get(cardType);

        if (itemValues != null) {
            if (itemValues.isEmpty()) {
                return;
            }

            if (binding != null) {
                // Both sections are hidden before the rows are rebuilt, so they stay hidden until
                // showIssuesLayout or showLoading expands them.
                binding.troubleshootingLayout.setVisibility(View.GONE);
                binding.helpPagesButton.setVisibility(View.GONE);
            }

            populateItems(itemValues);
        }
    }

    /**
     * A missing entry for this card leaves the status and the view unchanged.
     */
    public void onStatesChanged(@NonNull HashMap<ItemCategory, ItemStatus> values) {
        ItemStatus value = values.get(cardType);

        if (value != null) {
            updateStatus(value);
            // Stored after updateStatus, which reads only its argument and not this field.
            status = value;
            if (value != ItemStatus.IssuesFound && value != ItemStatus.ApiError) {
                hideItems();
            }
        }

    }

    public static final Factory factory = new Factory(null);


    public static final class Factory {
        private Factory() {}

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final TroubleshootingStatusFragment newInstance(@NonNull String cardTitle, String cardSubtitle, @NonNull String cardType) {
            TroubleshootingStatusFragment frag = new TroubleshootingStatusFragment();

            Bundle bundle = new Bundle();
            bundle.putString("card_title", cardTitle);
            bundle.putString("card_subtitle", cardSubtitle);
            bundle.putString("card_type", cardType);

            frag.setArguments(bundle);

            return frag;
        }
    }

    @Override
    public void showChecks() {
        // Adding the category to the tag gives each card type its own tag; a null category adds
        // "null".
        String tag = "com.privalio.TSIssuesFragment" + cardType;
        LevelUtil.Companion companion = LevelUtil.Companion;
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");

        LevelUtil.Companion.navigateToFragment(requireActivity, TroubleshootingFragment.FACTORY.newInstance(String.valueOf(cardType)), tag, null, R.id.level_container);
    }

    /**
     * While the description shows the paused text, the resolve-first dialog opens and nothing is
     * toggled. Otherwise the details flip between shown and hidden, and the help pages follow.
     */
    @Override
    public void showLoading() {
        if (binding != null) {
            if (Intrinsics.areEqual(binding.getDescription(), getString(R.string.ts_status_paused))) {
                showResolveFirstDialog();
                return;
            } else {
                // A null showDetails is not TRUE, so the first toggle always opens the details.
                binding.setShowDetails(!Intrinsics.areEqual(binding.getShowDetails(), Boolean.TRUE));

                if (Intrinsics.areEqual(binding.getShowDetails(), Boolean.TRUE)) {
                    AnimationHelper animationHelper = new AnimationHelper();
                    animationHelper.expand(binding.troubleshootingLayout, 300L);
                } else {
                    AnimationHelper animationHelper = new AnimationHelper();
                    animationHelper.collapse(binding.troubleshootingLayout, 300L);
                }
            }

        }

        // Also runs when binding is null, but only flips help pages for the two issue statuses.
        updateHelpPagesVisibility();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        binding = FragmentTroubleshootingCardBinding.inflate(inflater, container, false);
        return binding != null ? binding.getRoot() : null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the presenter so it keeps no reference to a destroyed view.
        BasePresenter presenter = this.presenter;
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // When obtain returns null, there is no presenter, so no status check runs and no
        // callbacks arrive.
        TroubleshootingChecker insatnce = TroubleshootingChecker.companion.obtain(requireContext());
        DiagnosisPresenter diagnosisPresenter = null;

        if (insatnce != null) {
            diagnosisPresenter = new DiagnosisPresenter(insatnce);
        }

        this.presenter = diagnosisPresenter;

        // Attached before checkStatus so that results find a view to deliver to.
        if (presenter != null) {
            presenter.attachView(this);
        }

        if (binding != null) {
            binding.setTitle(getArguments() != null ? getArguments().getString("card_title") : null);
            binding.setSubtitle(getArguments() != null ? getArguments().getString("card_subtitle") : null);
            binding.setShowDetails(false);
            binding.setShowRetry(false);
            binding.setDescription(getString(R.string.ts_status_no_issues));
            binding.setButtonText(getString(R.string.ts_btn_troubleshoot));
        }

        // Parsed before checkStatus runs, so callbacks can look up this card's entries. A missing
        // card_type leaves the category null.
        cardType = getArguments() != null
                ? getArguments().getString("card_type") != null
                ? ItemCategory.valueOf(getArguments().getString("card_type"))
                : null
                : null;

        if (presenter != null) {
            presenter.checkStatus();
        }
    }

    @Override
    public void showResults() {
        if (binding != null) {
            binding.setTroubleshootingState(this);
        }
    }
}
