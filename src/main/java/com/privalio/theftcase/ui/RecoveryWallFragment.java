/*
 * Builds and shows the recovery timeline of one theft case, plus the buttons that act on it.
 * onViewCreated reads the case id and onResume drives each refresh: it decides which buttons to
 * show, resets the first three steps to "next step" placeholders and calls setupRecoveryWall.
 * setupRecoveryWall gets a TheftStatusCards for the view model's case, and refreshItems then picks
 * one of four status paths from the insurance, contact and partner flags. Each path fills the
 * shared step fields and the status label, and refreshItems gathers the filled steps into a new
 * TimelineAdapter. The remaining methods answer the form listener callbacks with fragment
 * transactions or back stack pops.
 */
package com.privalio.theftcase.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.privalio.activity.MainActivity;
import com.privalio.activity.navigation.Navigator;
import com.privalio.analytics.Analytics;
import com.privalio.base.BackHandler;
import com.privalio.base.BaseFragment;
import com.privalio.binding.TheftCaseActionsBinding;
import com.privalio.bikes.fragment.BikeListFragment;
import com.privalio.ui.adapters.TimelineAdapter;
import com.privalio.theft.report.TheftStatusCards;
import com.privalio.theft.listener.TheftCaseFormListener;
import com.privalio.theft.model2.TimeLineItem;
import com.privalio.theft.viewmodel.TheftCaseActionsViewModel;
import com.privalio.core.AppReducer;
import com.privalio.core.AppState;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.RecoveryPartner;
import com.privalio.ctkit.sdk.data.TheftCase;
import com.privalio.customviews.WrapContentLinearLayoutManager;
import com.privalio.model.enums.ClaimStatus;
import com.privalio.util.views.SpannableFormatter;
import com.stella.stella.R;

import okhttp3.internal.Util;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Shows the recovery timeline of a theft case together with the actions that are available for it.
 */
public final class RecoveryWallFragment extends BaseFragment<Object> implements TheftCaseFormListener, BackHandler {

    /**
     * Single factory instance used to build the fragment with its arguments; the fragment reads
     * those arguments back in onViewCreated and onResume.
     */
    public static final RecoveryWallFragment.RecoveryWallFragmentFactory Companion = new RecoveryWallFragment.RecoveryWallFragmentFactory();

    /**
     * Case id from the "case_id" argument, read in onViewCreated; it stays 0 when there are no
     * arguments, and onPrevious passes it on to the cancel screen.
     */
    private int caseId;
    /**
     * Card factory and status label holder for the current case; it is null until
     * setupRecoveryWall finds a theft case, and every bind method then leaves its steps unbuilt.
     */
    private TheftStatusCards builder;
    /**
     * Timeline slots in display order; the bind methods overwrite them and refreshItems adds
     * whichever ones are non-null to items.
     */
    private TimeLineItem stepOne;
    private TimeLineItem stepTwo;
    private TimeLineItem stepThree;
    /**
     * Fourth slot, set only by the variant C methods and bindInRecoveryStep; initStepPlaceholders
     * does not touch it, so it keeps any value an earlier pass gave it.
     */
    private TimeLineItem stepFour;
    /**
     * View binding set in onCreateView; setupRecoveryWall and refreshItems skip their view work
     * while it is null.
     */
    private TheftCaseActionsBinding binding;
    /**
     * Rebuilt by every refreshItems call, and setupRecoveryWall hands it to the RecyclerView right
     * after that call.
     */
    private TimelineAdapter adapter;
    /**
     * Backing list for the adapter; refreshItems clears it and refills it with up to four steps on
     * each pass.
     */
    private ArrayList<TimeLineItem> items = new ArrayList<>();
    /**
     * Lazily created TheftCaseActionsViewModel scoped to this fragment; getViewModel casts its
     * value.
     */
    private final Lazy viewModelLazy;

    /**
     * Builds the view model lazy the same way the Kotlin viewModels() delegate does, with this
     * fragment as the ViewModelStoreOwner.
     */
    public RecoveryWallFragment() {
        Function0<Fragment> ownerProducer = () -> this;
        // NONE skips synchronization, so the owner should only be resolved from one thread, which
        // is the main thread for fragment callbacks.
        Lazy<ViewModelStoreOwner> owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> ownerProducer.invoke());
        // The store lambda and the factory lambda both resolve the owner on first use, so nothing
        // is created until getViewModel is first called.
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(TheftCaseActionsViewModel.class),
                () -> owner.getValue().getViewModelStore(),
                () -> {
                    ViewModelStoreOwner storeOwner = owner.getValue();
                    // Uses the owner's own default factory when the owner provides one; otherwise
                    // it falls back to this fragment's default factory below.
                    HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory
                            ? (HasDefaultViewModelProviderFactory) storeOwner : null;
                    ViewModelProvider.Factory factory = factoryOwner != null ? factoryOwner.getDefaultViewModelProviderFactory() : null;
                    if (factory == null) {
                        factory = getDefaultViewModelProviderFactory();
                    }
                    return factory;
                });
    }

    /**
     * The first call creates or fetches the view model from the fragment's store, so it must not
     * run before the fragment is attached.
     */
    public final TheftCaseActionsViewModel getViewModel() {
        return (TheftCaseActionsViewModel) this.viewModelLazy.getValue();
    }

    // Insured bike, the owner is contacted and the partner does not file the theft report
    private final void bindStatusVariantA() {
        // Does nothing if there is no case, if the status is null, or if the status matches none
        // of the four ClaimStatus values, leaving the placeholder steps in place.
        TheftCase theftCase = this.getViewModel().getTheftCase();
        if (theftCase != null) {
            String status = theftCase.getCaseStatus();
            if (status != null) {
                if (Intrinsics.areEqual(status, ClaimStatus.Reported.getStatus())) {
                    this.bindReportedStatus();
                } else if (Intrinsics.areEqual(status, ClaimStatus.InRecovery.getStatus())) {
                    this.bindSearchingStatus();
                } else if (Intrinsics.areEqual(status, ClaimStatus.Returned.getStatus())
                        || Intrinsics.areEqual(status, ClaimStatus.Found.getStatus())) {
                    // Found and Returned share one builder, which then picks the label from the
                    // exact status.
                    this.bindFoundStatus(status);
                } else {
                    ClaimStatus notFound = ClaimStatus.NotFound;
                    if (Intrinsics.areEqual(status, notFound.getStatus())) {
                        this.bindNotFoundStatus(notFound.getStatus());
                    }
                }
            }
        }
    }

    /**
     * Builds the reported, in-recovery and status cards. For Found the label is
     * theft_case_status_will_found, and for Returned it is theft_case_status_recovered.
     */
    private final void bindFoundStatus(String status) {
        TheftStatusCards cards = this.builder;
        this.stepOne = cards != null ? cards.buildReportedCard() : null;
        this.stepTwo = cards != null ? cards.buildInRecoveryCard(cards.getShareDate()) : null;
        this.stepThree = cards != null ? cards.buildStatusCard(status) : null;
        if (cards != null) {
            cards.setStatusLabel(this.getString(Intrinsics.areEqual(status, ClaimStatus.Found.getStatus())
                    ? R.string.theft_case_status_will_found : R.string.theft_case_status_recovered));
        }

        TheftCase theftCase = this.getViewModel().getTheftCase();
        RecoveryPartner partner = theftCase != null ? theftCase.getPartner() : null;
        String partnerName = partner != null ? partner.getName() : null;
        // The partner description is only applied when the case names a partner; otherwise stepTwo
        // keeps whatever text the card factory gave it.
        if (partnerName != null && this.stepTwo != null) {
            this.stepTwo.setDescription(Util.format(this.getString(R.string.recovery_wall_insured_assigned_hunter), partnerName));
        }

        if (this.stepThree != null) {
            this.stepThree.setDescription(this.getString(R.string.recovery_wall_insured_found));
        }
    }

    /**
     * Builds only the first two cards, so stepThree is still the "next step" placeholder from
     * initStepPlaceholders and gets the update hint as its description.
     */
    private final void bindSearchingStatus() {
        TheftStatusCards cards = this.builder;
        this.stepOne = cards != null ? cards.buildReportedCard() : null;
        this.stepTwo = cards != null ? cards.buildInRecoveryCard(cards.getShareDate()) : null;
        if (cards != null) {
            cards.setStatusLabel(this.getString(R.string.theft_case_status_searching));
        }

        TheftCase theftCase = this.getViewModel().getTheftCase();
        RecoveryPartner partner = theftCase != null ? theftCase.getPartner() : null;
        String partnerName = partner != null ? partner.getName() : null;
        if (partnerName != null && this.stepTwo != null) {
            this.stepTwo.setDescription(Util.format(this.getString(R.string.recovery_wall_insured_assigned_hunter), partnerName));
        }

        if (this.stepThree != null) {
            this.stepThree.setDescription(this.getString(R.string.recovery_wall_insured_update));
        }
    }

    /**
     * The third description depends on the case's alwaysReplace flag; a missing case counts as
     * false and selects the not_automatic_reply text.
     */
    private final void bindNotFoundStatus(String status) {
        TheftStatusCards cards = this.builder;
        this.stepOne = cards != null ? cards.buildReportedCard() : null;
        this.stepTwo = cards != null ? cards.buildInRecoveryCard(cards.getShareDate()) : null;
        this.stepThree = cards != null ? cards.buildStatusCard(status) : null;
        if (cards != null) {
            cards.setStatusLabel(this.getString(R.string.recovery_wall_not_found));
        }

        TheftCase theftCase = this.getViewModel().getTheftCase();
        RecoveryPartner partner = theftCase != null ? theftCase.getPartner() : null;
        String partnerName = partner != null ? partner.getName() : null;
        if (partnerName != null && this.stepTwo != null) {
            this.stepTwo.setDescription(Util.format(this.getString(R.string.recovery_wall_insured_assigned_hunter), partnerName));
        }

        if (this.stepThree != null) {
            TheftCase currentCase = this.getViewModel().getTheftCase();
            boolean alwaysReplace = currentCase != null && currentCase.getAlwaysReplace();
            this.stepThree.setDescription(this.getString(alwaysReplace
                    ? R.string.recovery_wall_unrecoverable : R.string.recovery_wall_unrecoverable_not_automatic_reply));
        }
    }

    /**
     * Only stepOne is rebuilt; stepTwo and stepThree stay placeholders, and their descriptions say
     * what will happen next, with the partner name filled into stepTwo.
     */
    private final void bindReportedStatus() {
        TheftStatusCards cards = this.builder;
        this.stepOne = cards != null ? cards.buildReportedCard() : null;
        if (cards != null) {
            cards.setStatusLabel(this.getString(R.string.recovery_wall_reported_stolen));
        }

        TheftCase theftCase = this.getViewModel().getTheftCase();
        RecoveryPartner partner = theftCase != null ? theftCase.getPartner() : null;
        String partnerName = partner != null ? partner.getName() : null;
        if (partnerName != null && this.stepTwo != null) {
            this.stepTwo.setDescription(Util.format(this.getString(R.string.recovery_wall_insured_assign_hunter), partnerName));
        }

        if (this.stepThree != null) {
            this.stepThree.setDescription(this.getString(R.string.recovery_wall_insured_update));
        }
    }

    // Insured bike, the owner is not contacted by the recovery partner
    private final void bindStatusVariantB() {
        TheftCase theftCase = this.getViewModel().getTheftCase();
        if (theftCase != null) {
            String status = theftCase.getCaseStatus();
            if (status != null) {
                if (Intrinsics.areEqual(status, ClaimStatus.Reported.getStatus())) {
                    this.bindReportedActiveStatus();
                } else if (Intrinsics.areEqual(status, ClaimStatus.InRecovery.getStatus())) {
                    this.bindPassiveSearchStatus();
                } else if (Intrinsics.areEqual(status, ClaimStatus.Returned.getStatus())
                        || Intrinsics.areEqual(status, ClaimStatus.Found.getStatus())) {
                    this.bindFoundActiveStatus(status);
                } else if (Intrinsics.areEqual(status, ClaimStatus.NotFound.getStatus())) {
                    this.bindNotFoundActiveStatus(status);
                }
            }
        }
    }

    /**
     * Same card set and label as bindFoundStatus; only stepThree's text differs
     * (recovery_wall_active_found).
     */
    private final void bindFoundActiveStatus(String status) {
        TheftStatusCards cards = this.builder;
        this.stepOne = cards != null ? cards.buildReportedCard() : null;
        this.stepTwo = cards != null ? cards.buildInRecoveryCard(cards.getShareDate()) : null;
        this.stepThree = cards != null ? cards.buildStatusCard(status) : null;
        if (cards != null) {
            cards.setStatusLabel(this.getString(Intrinsics.areEqual(status, ClaimStatus.Found.getStatus())
                    ? R.string.theft_case_status_will_found : R.string.theft_case_status_recovered));
        }

        TheftCase theftCase = this.getViewModel().getTheftCase();
        RecoveryPartner partner = theftCase != null ? theftCase.getPartner() : null;
        String partnerName = partner != null ? partner.getName() : null;
        if (partnerName != null && this.stepTwo != null) {
            this.stepTwo.setDescription(Util.format(this.getString(R.string.recovery_wall_insured_assigned_hunter), partnerName));
        }

        if (this.stepThree != null) {
            this.stepThree.setDescription(this.getString(R.string.recovery_wall_active_found));
        }
    }

    /**
     * Leaves stepThree as the placeholder and points it at recovery_wall_passive_contact instead
     * of the insured update text.
     */
    private final void bindPassiveSearchStatus() {
        TheftStatusCards cards = this.builder;
        this.stepOne = cards != null ? cards.buildReportedCard() : null;
        this.stepTwo = cards != null ? cards.buildInRecoveryCard(cards.getShareDate()) : null;
        if (cards != null) {
            cards.setStatusLabel(this.getString(R.string.theft_case_status_searching));
        }

        TheftCase theftCase = this.getViewModel().getTheftCase();
        RecoveryPartner partner = theftCase != null ? theftCase.getPartner() : null;
        String partnerName = partner != null ? partner.getName() : null;
        if (partnerName != null && this.stepTwo != null) {
            this.stepTwo.setDescription(Util.format(this.getString(R.string.recovery_wall_insured_assigned_hunter), partnerName));
        }

        if (this.stepThree != null) {
            this.stepThree.setDescription(this.getString(R.string.recovery_wall_passive_contact));
        }
    }

    /**
     * Same cards as bindNotFoundStatus, including the alwaysReplace choice for the last
     * description.
     */
    private final void bindNotFoundActiveStatus(String status) {
        TheftStatusCards cards = this.builder;
        this.stepOne = cards != null ? cards.buildReportedCard() : null;
        this.stepTwo = cards != null ? cards.buildInRecoveryCard(cards.getShareDate()) : null;
        this.stepThree = cards != null ? cards.buildStatusCard(status) : null;
        if (cards != null) {
            cards.setStatusLabel(this.getString(R.string.recovery_wall_not_found));
        }

        TheftCase theftCase = this.getViewModel().getTheftCase();
        RecoveryPartner partner = theftCase != null ? theftCase.getPartner() : null;
        String partnerName = partner != null ? partner.getName() : null;
        if (partnerName != null && this.stepTwo != null) {
            this.stepTwo.setDescription(Util.format(this.getString(R.string.recovery_wall_insured_assigned_hunter), partnerName));
        }

        if (this.stepThree != null) {
            TheftCase currentCase = this.getViewModel().getTheftCase();
            boolean alwaysReplace = currentCase != null && currentCase.getAlwaysReplace();
            this.stepThree.setDescription(this.getString(alwaysReplace
                    ? R.string.recovery_wall_unrecoverable : R.string.recovery_wall_unrecoverable_not_automatic_reply));
        }
    }

    /**
     * Builds only stepOne; the placeholder stepTwo uses recovery_wall_active_assign with the
     * partner name.
     */
    private final void bindReportedActiveStatus() {
        TheftStatusCards cards = this.builder;
        this.stepOne = cards != null ? cards.buildReportedCard() : null;
        if (cards != null) {
            cards.setStatusLabel(this.getString(R.string.recovery_wall_reported_stolen));
        }

        TheftCase theftCase = this.getViewModel().getTheftCase();
        RecoveryPartner partner = theftCase != null ? theftCase.getPartner() : null;
        String partnerName = partner != null ? partner.getName() : null;
        if (partnerName != null && this.stepTwo != null) {
            this.stepTwo.setDescription(Util.format(this.getString(R.string.recovery_wall_active_assign), partnerName));
        }

        if (this.stepThree != null) {
            this.stepThree.setDescription(this.getString(R.string.recovery_wall_passive_contact));
        }
    }

    // Insured bike, the owner is contacted and the partner files the theft report
    private final void bindStatusVariantC() {
        TheftCase theftCase = this.getViewModel().getTheftCase();
        if (theftCase != null) {
            String status = theftCase.getCaseStatus();
            if (status != null) {
                if (Intrinsics.areEqual(status, ClaimStatus.Reported.getStatus())) {
                    this.bindActiveReportedStatus();
                } else if (Intrinsics.areEqual(status, ClaimStatus.InRecovery.getStatus())) {
                    this.bindActiveSearchStatus(status);
                } else if (Intrinsics.areEqual(status, ClaimStatus.Returned.getStatus())
                        || Intrinsics.areEqual(status, ClaimStatus.Found.getStatus())) {
                    this.bindActiveFoundStatus(status);
                } else {
                    ClaimStatus notFound = ClaimStatus.NotFound;
                    if (Intrinsics.areEqual(status, notFound.getStatus())) {
                        this.bindActiveNotFoundStatus(notFound.getStatus());
                    }
                }
            }
        }
    }

    /**
     * bindInRecoveryStep first sets all four slots. Only if the partner has a name are stepThree
     * and stepFour rebuilt as an InRecovery card and a card for the real status. With no name,
     * stepThree stays the active status card and stepFour stays the plain placeholder.
     */
    private final void bindActiveFoundStatus(String status) {
        this.bindInRecoveryStep(status);
        TheftStatusCards cards = this.builder;
        if (cards != null) {
            cards.setStatusLabel(this.getString(Intrinsics.areEqual(status, ClaimStatus.Found.getStatus())
                    ? R.string.theft_case_status_will_found : R.string.theft_case_status_recovered));
        }

        TheftCase theftCase = this.getViewModel().getTheftCase();
        RecoveryPartner partner = theftCase != null ? theftCase.getPartner() : null;
        String partnerName = partner != null ? partner.getName() : null;
        if (partnerName != null) {
            if (this.stepTwo != null) {
                this.stepTwo.setDescription(Util.format(this.getString(R.string.recovery_wall_active_reported), partnerName));
            }

            cards = this.builder;
            // The builder is read again rather than reusing the local, but it is the same field,
            // so a null builder still yields a null step here.
            this.stepThree = cards != null ? cards.buildStatusCard(ClaimStatus.InRecovery.getStatus()) : null;
            if (this.stepThree != null) {
                this.stepThree.setDescription(Util.format(this.getString(R.string.recovery_wall_insured_assigned_hunter), partnerName));
            }

            cards = this.builder;
            this.stepFour = cards != null ? cards.buildStatusCard(status) : null;
            if (this.stepFour != null) {
                this.stepFour.setDescription(this.getString(R.string.recovery_wall_active_found));
            }
        }
    }

    /**
     * Keeps the four slots from bindInRecoveryStep, with the active stepThree card. When a partner
     * name exists, it replaces stepFour with a fresh "next step" item that carries the update
     * hint.
     */
    private final void bindActiveSearchStatus(String status) {
        this.bindInRecoveryStep(status);
        TheftStatusCards cards = this.builder;
        if (cards != null) {
            cards.setStatusLabel(this.getString(R.string.theft_case_status_searching));
        }

        TheftCase theftCase = this.getViewModel().getTheftCase();
        RecoveryPartner partner = theftCase != null ? theftCase.getPartner() : null;
        String partnerName = partner != null ? partner.getName() : null;
        if (partnerName != null) {
            if (this.stepTwo != null) {
                this.stepTwo.setDescription(Util.format(this.getString(R.string.recovery_wall_active_reported), partnerName));
            }

            if (this.stepThree != null) {
                this.stepThree.setDescription(Util.format(this.getString(R.string.recovery_wall_insured_assigned_hunter), partnerName));
            }

            this.stepFour = new TimeLineItem(this.getString(R.string.next_step), null, false, null, false, 24, null);
            if (this.stepFour != null) {
                this.stepFour.setDescription(this.getString(R.string.recovery_wall_insured_update));
            }
        }
    }

    /**
     * Follows the same steps as bindActiveFoundStatus, but the last card gets the unrecoverable
     * text chosen by alwaysReplace.
     */
    private final void bindActiveNotFoundStatus(String status) {
        this.bindInRecoveryStep(status);
        TheftStatusCards cards = this.builder;
        if (cards != null) {
            cards.setStatusLabel(this.getString(R.string.recovery_wall_not_found));
        }

        TheftCase theftCase = this.getViewModel().getTheftCase();
        RecoveryPartner partner = theftCase != null ? theftCase.getPartner() : null;
        String partnerName = partner != null ? partner.getName() : null;
        if (partnerName != null) {
            if (this.stepTwo != null) {
                this.stepTwo.setDescription(Util.format(this.getString(R.string.recovery_wall_active_reported), partnerName));
            }

            cards = this.builder;
            this.stepThree = cards != null ? cards.buildStatusCard(ClaimStatus.InRecovery.getStatus()) : null;
            if (this.stepThree != null) {
                this.stepThree.setDescription(Util.format(this.getString(R.string.recovery_wall_insured_assigned_hunter), partnerName));
            }

            cards = this.builder;
            this.stepFour = cards != null ? cards.buildStatusCard(status) : null;
            if (this.stepFour != null) {
                TheftCase currentCase = this.getViewModel().getTheftCase();
                boolean alwaysReplace = currentCase != null && currentCase.getAlwaysReplace();
                this.stepFour.setDescription(this.getString(alwaysReplace
                        ? R.string.recovery_wall_unrecoverable : R.string.recovery_wall_unrecoverable_not_automatic_reply));
            }
        }
    }

    /**
     * Rebuilds stepOne only; with a partner name, stepTwo and stepThree get report and assign
     * texts and a new "next step" stepFour is added. Without a name, stepFour keeps its previous
     * value.
     */
    private final void bindActiveReportedStatus() {
        TheftStatusCards cards = this.builder;
        this.stepOne = cards != null ? cards.buildReportedCard() : null;
        if (cards != null) {
            cards.setStatusLabel(this.getString(R.string.recovery_wall_reported_stolen));
        }

        TheftCase theftCase = this.getViewModel().getTheftCase();
        RecoveryPartner partner = theftCase != null ? theftCase.getPartner() : null;
        String partnerName = partner != null ? partner.getName() : null;
        if (partnerName != null) {
            if (this.stepTwo != null) {
                this.stepTwo.setDescription(Util.format(this.getString(R.string.recovery_wall_active_report), partnerName));
            }

            if (this.stepThree != null) {
                this.stepThree.setDescription(Util.format(this.getString(R.string.recovery_wall_insured_assign_hunter), partnerName));
            }

            this.stepFour = new TimeLineItem(this.getString(R.string.next_step), null, false, null, false, 24, null);
            if (this.stepFour != null) {
                this.stepFour.setDescription(this.getString(R.string.recovery_wall_insured_update));
            }
        }
    }

    /**
     * Gives the first three slots fresh "next step" items before each refresh, so the builders
     * that only rebuild early steps still have later items to describe.
     */
    private final void initStepPlaceholders() {
        this.stepOne = new TimeLineItem(this.getString(R.string.next_step), null, false, null, false, 24, null);
        this.stepTwo = new TimeLineItem(this.getString(R.string.next_step), null, false, null, false, 24, null);
        this.stepThree = new TimeLineItem(this.getString(R.string.next_step), null, false, null, false, 24, null);
    }

    // Uninsured bike or a partner without recovery
    private final void bindSharedStatus() {
        TheftCase theftCase = this.getViewModel().getTheftCase();
        if (theftCase != null) {
            String status = theftCase.getCaseStatus();
            if (status != null) {
                if (Intrinsics.areEqual(status, ClaimStatus.Reported.getStatus())) {
                    TheftStatusCards cards = this.builder;
                    // A Reported case with a share date shows reported and in-recovery cards with
                    // shared texts; without a share date, bindReportedUninsured handles it.
                    if (cards != null && cards.getShareDate() != null) {
                        this.stepOne = cards.buildReportedCard();
                        this.stepTwo = cards.buildInRecoveryCard(cards.getShareDate());
                        cards.setStatusLabel(this.getString(R.string.theft_case_status_shared));
                        if (this.stepTwo != null) {
                            this.stepTwo.setDescription(this.getString(R.string.recovery_wall_uninsured_shared));
                        }
                        if (this.stepThree != null) {
                            this.stepThree.setDescription(this.getString(R.string.recovery_wall_uninsured_contact));
                        }
                    } else {
                        this.bindReportedUninsured();
                    }
                    return;
                }

                // Found, NotFound and Returned count as closed. For any other status, such as
                // InRecovery, this method builds nothing and the placeholders remain.
                boolean closed = Intrinsics.areEqual(status, ClaimStatus.Found.getStatus())
                        || Intrinsics.areEqual(status, ClaimStatus.NotFound.getStatus())
                        || Intrinsics.areEqual(status, ClaimStatus.Returned.getStatus());
                TheftStatusCards cards = this.builder;
                // The two checks below exclude each other: a null share date picks the skipped
                // layout and a non-null one picks the found layout.
                if ((cards != null ? cards.getShareDate() : null) == null && closed) {
                    this.bindUninsuredSkippedStatus(status);
                }

                cards = this.builder;
                if (cards != null && cards.getShareDate() != null && closed) {
                    this.bindUninsuredFoundStatus(status);
                }
            }
        }
    }

    /**
     * The first label set here is replaced by the second setStatusLabel. For example, Returned
     * ends with theft_case_status_recovered, and NotFound ends with recovery_wall_not_found.
     */
    private final void bindUninsuredFoundStatus(String status) {
        TheftStatusCards cards = this.builder;
        this.stepOne = cards != null ? cards.buildReportedCard() : null;
        this.stepTwo = cards != null ? cards.buildInRecoveryCard(cards.getShareDate()) : null;
        if (cards != null) {
            cards.setStatusLabel(this.getString(R.string.theft_case_status_shared));
        }

        if (this.stepTwo != null) {
            this.stepTwo.setDescription(this.getString(R.string.recovery_wall_uninsured_shared));
        }

        if (cards != null) {
            cards.setStatusLabel(this.getString(Intrinsics.areEqual(ClaimStatus.Found.getStatus(), status)
                    ? R.string.theft_case_status_will_found
                    : Intrinsics.areEqual(ClaimStatus.Returned.getStatus(), status) ? R.string.theft_case_status_recovered
                    : R.string.recovery_wall_not_found));
        }

        this.stepThree = cards != null ? cards.buildStatusCard(status) : null;
        if (this.stepThree != null) {
            this.stepThree.setDescription(this.getString(R.string.recovery_wall_uninsured_status_update));
        }
    }

    /**
     * No share card is built; the placeholder stepTwo is retitled with skipped_step and flagged
     * skipped, and stepThree becomes the card for the closed status.
     */
    private final void bindUninsuredSkippedStatus(String status) {
        TheftStatusCards cards = this.builder;
        this.stepOne = cards != null ? cards.buildReportedCard() : null;
        if (this.stepTwo != null) {
            this.stepTwo.setTitle(this.getString(R.string.skipped_step));
        }

        if (this.stepTwo != null) {
            this.stepTwo.setSkipped(true);
        }

        if (this.stepTwo != null) {
            this.stepTwo.setDescription(this.getString(R.string.recovery_wall_uninsured_share));
        }

        if (cards != null) {
            cards.setStatusLabel(this.getString(Intrinsics.areEqual(ClaimStatus.Found.getStatus(), status)
                    ? R.string.theft_case_status_will_found
                    : Intrinsics.areEqual(ClaimStatus.Returned.getStatus(), status) ? R.string.theft_case_status_recovered
                    : R.string.recovery_wall_not_found));
        }

        this.stepThree = cards != null ? cards.buildStatusCard(status) : null;
        if (this.stepThree != null) {
            this.stepThree.setDescription(this.getString(R.string.recovery_wall_uninsured_status_update));
        }
    }

    /**
     * Builds only the reported card; the placeholder stepTwo and stepThree carry the share and
     * contact hints.
     */
    private final void bindReportedUninsured() {
        TheftStatusCards cards = this.builder;
        this.stepOne = cards != null ? cards.buildReportedCard() : null;
        if (cards != null) {
            cards.setStatusLabel(this.getString(R.string.recovery_wall_reported_stolen));
        }

        if (this.stepTwo != null) {
            this.stepTwo.setDescription(this.getString(R.string.recovery_wall_uninsured_share));
        }

        if (this.stepThree != null) {
            this.stepThree.setDescription(this.getString(R.string.recovery_wall_uninsured_contact));
        }
    }

    /**
     * Chooses one status path, collects the filled steps in order, copies the builder's label into
     * reportLabel and makes a new adapter. The builder must already be set by setupRecoveryWall or
     * every step stays as it was.
     */
    private final void refreshItems() {
        this.items.clear();
        TheftCase theftCase = this.getViewModel().getTheftCase();
        if (theftCase != null) {
            RecoveryPartner partner = theftCase.getPartner();
            // A partner whose hasRecovery is null, or a case with no partner, goes through the
            // insurance checks; only an explicit false sends the case to bindSharedStatus.
            if (partner == null || !Intrinsics.areEqual(partner.getHasRecovery(), Boolean.FALSE)) {
                // Insured and contacted: a partner that files the theft report selects variant C,
                // and otherwise variant A is used, including when there is no partner.
                if (Intrinsics.areEqual(theftCase.getBikeInsured(), Boolean.TRUE) && theftCase.getContactsUser()) {
                    RecoveryPartner currentPartner = theftCase.getPartner();
                    if (currentPartner != null && currentPartner.getFilesTheftReport()) {
                        this.bindStatusVariantC();
                    } else {
                        this.bindStatusVariantA();
                    }
                } else if (theftCase.getBikeInsured() != null && !Intrinsics.areEqual(theftCase.getBikeInsured(), Boolean.FALSE)) {
                    if (Intrinsics.areEqual(theftCase.getBikeInsured(), Boolean.TRUE) && !theftCase.getContactsUser()) {
                        this.bindStatusVariantB();
                    }
                } else {
                    this.bindSharedStatus();
                }
            } else {
                this.bindSharedStatus();
            }
        }

        // Null slots are skipped, so the list holds between zero and four items in step order.
        if (this.stepOne != null) {
            this.items.add(this.stepOne);
        }

        if (this.stepTwo != null) {
            this.items.add(this.stepTwo);
        }

        if (this.stepThree != null) {
            this.items.add(this.stepThree);
        }

        if (this.stepFour != null) {
            this.items.add(this.stepFour);
        }

        TextView statusView = this.binding != null ? this.binding.reportLabel : null;
        if (statusView != null) {
            TheftStatusCards cards = this.builder;
            statusView.setText(cards != null ? cards.getStatusLabel() : null);
        }

        // A new adapter over the same items list; the caller has to attach it, as
        // setupRecoveryWall does.
        this.adapter = new TimelineAdapter(this.items);
    }

    /**
     * Sets up the four slots used by variant C: reported card, in-recovery card with the share
     * date, an active card for the status, and a plain "next step" item.
     */
    private final void bindInRecoveryStep(String status) {
        TheftStatusCards cards = this.builder;
        this.stepOne = cards != null ? cards.buildReportedCard() : null;
        this.stepTwo = cards != null ? cards.buildInRecoveryCard(cards.getShareDate()) : null;
        this.stepThree = cards != null ? cards.buildStatusCard(status) : null;
        if (this.stepThree != null) {
            this.stepThree.setActive(true);
        }

        this.stepFour = new TimeLineItem(this.getString(R.string.next_step), null, false, null, false, 24, null);
    }

    /**
     * Sets the binding's visibility flags, creates the card builder for the case, fills the
     * timeline and formats the description texts. A null binding makes the whole call a no-op.
     */
    public final void setupRecoveryWall(Boolean showShare, boolean showCancel, boolean showReport, Boolean showDelete) {
        TheftCaseActionsBinding binding = this.binding;
        if (binding != null) {
            binding.setTheftCase(this);
            binding.setShowShare(showShare);
            binding.setShowCancel(showCancel);
            binding.setShowReport(showReport);
            // A null showDelete leaves the flag untouched here, and onResume always passes null.
            if (showDelete != null) {
                binding.setShowDelete(showDelete);
            }

            TheftCase theftCase = this.getViewModel().getTheftCase();
            if (theftCase != null) {
                // The builder must be created before refreshItems below, because every bind method
                // reads it.
                this.builder = TheftStatusCards.Companion.obtain(theftCase, this.requireContext());
                RecoveryPartner partner = theftCase.getPartner();
                if (partner != null && partner.getFilesTheftReport()) {
                    binding.deleteLabel.setText(this.getString(R.string.recovery_what_description_files_report));
                }

                RecoveryPartner currentPartner = theftCase.getPartner();
                // Replaces the delete flag with the partner's hasRecovery value, which is null
                // when there is no partner.
                binding.setShowDelete(currentPartner != null ? currentPartner.getHasRecovery() : null);
            }

            RecyclerView actionList = binding.actionList;
            actionList.setHasFixedSize(true);
            // Must run before setAdapter, since it creates the adapter that is attached a few
            // steps later.
            this.refreshItems();
            actionList.setNestedScrollingEnabled(false);
            actionList.setLayoutManager(new WrapContentLinearLayoutManager(actionList.getContext()));
            actionList.setAdapter(this.adapter);
            int brandColor = ContextCompat.getColor(this.requireContext(), R.color.brand);
            // Sets deleteLabel again with the markup-parsed recovery_what_description text in the
            // brand colour, replacing the text set for partners that file the theft report.
            binding.deleteLabel.setText(SpannableFormatter.parseBoldColorMarkup(this.requireContext(),
                    this.getString(R.string.recovery_what_description), brandColor));
            binding.footerText.setText(SpannableFormatter.parseBoldItalicColorMarkup(this.requireContext(),
                    this.getString(R.string.recovery_what_else_title), brandColor));
        }
    }

    /**
     * Opens bike registration through Navigator; nothing happens if the fragment is not attached
     * to an activity.
     */
    @Override
    public void onPoliceIdSubmit() {
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            Navigator.INSTANCE.showBikeRegistration(activity, false, false);
        }
    }

    /**
     * Slides in the cancel screen for this case over the current container and adds it to the back
     * stack, so back returns here.
     */
    @Override
    public void onPrevious() {
        // The target container depends on the host: mainContainer inside MainActivity,
        // level_container in any other activity.
        int containerId = this.getActivity() instanceof MainActivity ? R.id.mainContainer : R.id.level_container;
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            if (fragmentManager != null) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                if (transaction != null) {
                    transaction = transaction.setCustomAnimations(R.anim.slide_up, R.anim.no_change, R.anim.no_change, R.anim.slide_down);
                    if (transaction != null) {
                        transaction = transaction.replace(containerId, RecoveryCancelFragment.factory.newInstance(this.caseId));
                        if (transaction != null) {
                            transaction = transaction.addToBackStack("com.privalio.component.theftcase.fragment.TheftCaseCancelFragment");
                            if (transaction != null) {
                                transaction.commit();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Same transaction pattern as onPrevious, but it swaps in the bike list under the back stack
     * name "bike_switch".
     */
    @Override
    public void onUpload() {
        int containerId = this.getActivity() instanceof MainActivity ? R.id.mainContainer : R.id.level_container;
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            if (fragmentManager != null) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                if (transaction != null) {
                    transaction = transaction.setCustomAnimations(R.anim.slide_up, R.anim.no_change, R.anim.no_change, R.anim.slide_down);
                    if (transaction != null) {
                        transaction = transaction.replace(containerId, BikeListFragment.FACTORY.create());
                        if (transaction != null) {
                            transaction = transaction.addToBackStack("bike_switch");
                            if (transaction != null) {
                                transaction.commit();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Hands the host activity to the view model's startTheftCase; requireActivity throws if the
     * fragment is detached.
     */
    @Override
    public void onDelete() {
        TheftCaseActionsViewModel viewModel = this.getViewModel();
        FragmentActivity activity = this.requireActivity();
        viewModel.startTheftCase(activity);
    }

    /**
     * Pops the top back stack entry through the activity's fragment manager; requireActivity
     * throws if the fragment is detached.
     */
    @Override
    public void onClose() {
        this.requireActivity().getSupportFragmentManager().popBackStack();
    }

    /**
     * Keeps the binding so that later calls can reach the views; nothing is bound to data until
     * onResume.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TheftCaseActionsBinding inflated = TheftCaseActionsBinding.inflate(inflater, container, false);
        this.binding = inflated;
        return inflated != null ? inflated.getRoot() : null;
    }

    /**
     * Recomputes the button flags and rebuilds the whole timeline on every resume, so changes to
     * the case show up when the user returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        Bundle arguments = this.getArguments();
        // Bundle.getBoolean yields false for a missing key, so the value is null only when there
        // are no arguments at all.
        Boolean cancellable = arguments != null ? arguments.getBoolean("is_cancellable") : null;
        // Only the owner of the current bike may cancel the case
        if (Intrinsics.areEqual(cancellable, Boolean.TRUE)) {
            // For example, an is_cancellable of true with a bike whose isOwner is false gives
            // false, and with no current bike it gives null.
            Bike bike = ((AppState) AppReducer.getStore().getState()).getBikeState().getBike();
            cancellable = bike != null ? Boolean.valueOf(bike.isOwner()) : null;
        }

        boolean multipleBikes = this.getViewModel().hasMultipleBikes();
        boolean owner = this.getViewModel().isOwner();
        // Placeholders must be reset before setupRecoveryWall, because several builders only
        // describe stepTwo and stepThree without rebuilding them.
        this.initStepPlaceholders();
        // Passes cancellable as showShare, hasMultipleBikes as showCancel and isOwner as
        // showReport.
        this.setupRecoveryWall(cancellable, multipleBikes, owner, null);
    }

    /**
     * Logs the screen view and stores the case id; this runs before onResume, so caseId is set
     * before any transaction uses it.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Analytics.INSTANCE.logScreenView("recoveryWall.options");
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            this.caseId = arguments.getInt("case_id");
        }
    }

    /**
     * Pops the back stack when an activity is present and returns true either way, so the press
     * counts as handled.
     */
    @Override
    public boolean handleBackPressed() {
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            if (fragmentManager != null) {
                fragmentManager.popBackStack();
            }
        }

        return true;
    }

    /**
     * Creates fragments with their argument bundle; the private constructor leaves Companion as
     * the only instance.
     */
    public static final class RecoveryWallFragmentFactory {
        private RecoveryWallFragmentFactory() {
        }

        /**
         * Stores both values under the keys that onResume ("is_cancellable") and onViewCreated
         * ("case_id") read back.
         */
        public final RecoveryWallFragment newInstance(boolean is_cancellable, int case_id) {
            Bundle arguments = new Bundle();
            arguments.putBoolean("is_cancellable", is_cancellable);
            arguments.putInt("case_id", case_id);
            RecoveryWallFragment fragment = new RecoveryWallFragment();
            fragment.setArguments(arguments);
            return fragment;
        }
    }
}
