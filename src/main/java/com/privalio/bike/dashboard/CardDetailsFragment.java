/*
 * Shows one card of the bike's "about" section, filled from arguments set by Factory.newInstance:
 * the card type, whether it is clickable, a title and a subtitle. When a clickable card is tapped,
 * dismiss compares the stored card-type string with the CardType values and picks the target. That
 * target is a battery or connectivity detail screen, the subscription web view, or the dealer info
 * or dealer details screen. Screens are opened in the level container through LevelUtil.
 */
package com.privalio.bike.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.privalio.base.BaseFragment;
import com.privalio.bike.contract.features.Dismissable;
import com.privalio.bike.details.BatteryDashboardFragment;
import com.privalio.bike.details.ConnectivityFragment;
import com.privalio.binding.CardDetailsBinding;
import com.privalio.component.history.cards.DealerInfoFragment;
import com.privalio.core.AppReducer;
import com.privalio.ctkit.sdk.data.Dealer;
import com.privalio.dealer.select.ui.DealerDetailsFragment;
import com.privalio.helpers.SubscriptionHelper;
import com.privalio.level.LevelUtil;
import com.privalio.status.CardType;
import com.stella.stella.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * One card of the "about your bike" section: a title, an optional subtitle and, when clickable,
 * the icon that leads to the details its card type stands for.
 */
public final class CardDetailsFragment extends BaseFragment<Object> implements Dismissable {

    /**
     * One shared factory. The constructor argument is ignored and only passes through to the
     * private constructor.
     */
    public static final Factory factory = new Factory(null);

    private CardDetailsBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = CardDetailsBinding.inflate(inflater, container, false);
        CardDetailsBinding cardDetailsBinding = this.binding;
        return cardDetailsBinding != null ? cardDetailsBinding.getRoot() : null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CardDetailsBinding cardDetailsBinding = this.binding;
        Bundle arguments = getArguments();
        // Without a binding or without arguments, the card stays empty.
        if (cardDetailsBinding == null || arguments == null) {
            return;
        }
        cardDetailsBinding.setTitle(arguments.getString("title"));
        cardDetailsBinding.setSubtitle(arguments.getString("subtitle"));
        // The clickable flag only controls the icon's visibility. dismiss checks the same flag
        // again before opening anything.
        cardDetailsBinding.setIsVisible(arguments.getBoolean("clickable"));
        cardDetailsBinding.setViewModel(this);
    }

    /**
     * The card was clicked: opens what its card type shows in detail. A card that is not
     * clickable, or whose type is unknown, opens nothing.
     */
    @Override
    public void dismiss() {
        Bundle arguments = getArguments();
        FragmentActivity activity = getActivity();
        // A fragment that is no longer attached has no activity, and then nothing opens.
        if (arguments == null || activity == null || !arguments.getBoolean("clickable")) {
            return;
        }
        // The type is matched against each CardType's toString, so the string passed to
        // newInstance must be that same text. Example:
        // newInstance(CardType.BatteryCard.toString(), true, …) opens the battery dashboard.
        String cardType = arguments.getString("card_type");
        if (CardType.BatteryCard.toString().equals(cardType)) {
            open(activity, BatteryDashboardFragment.Companion.newInstance(), "com.privalio.BatteryDashboardFragment");
        } else if (CardType.ConnectivityCard.toString().equals(cardType) || CardType.NoConnectivityCard.toString().equals(cardType)) {
            open(activity, ConnectivityFragment.Companion.newInstance(), "com.privalio.ConnectivityFragment");
        } else if (CardType.InsuranceCard.toString().equals(cardType) || CardType.NoInsuranceCard.toString().equals(cardType)) {
            // Insurance cards open the subscription web view instead of a fragment.
            SubscriptionHelper.instance.showSubsWebView(activity);
        } else if (CardType.DealerCard.toString().equals(cardType)) {
            // The dealer is read from the store at the moment of the click, not when the card was
            // built.
            Dealer dealer = AppReducer.getStore().getState().getBikeDashboardState().getDealerListState().getSelectedDealer();
            if (dealer != null) {
                open(activity, DealerInfoFragment.CREATOR.newInstance(dealer, false, true, null), "com.privalio.DealerInfoFragment");
            } else {
                // With no selected dealer, DealerDetailsFragment is opened instead of the info
                // screen.
                open(activity, DealerDetailsFragment.Companion.create(), "com.privalio.DealerDetailsFragment");
            }
        }
    }

    private static void open(FragmentActivity activity, Fragment fragment, String tag) {
        // Every target goes into R.id.level_container, and the tag passed in identifies it there.
        LevelUtil.Companion.navigateToFragment(activity, fragment, tag, null, R.id.level_container);
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * cardType is the name of a CardType; subtitle may be null.
         */
        public final CardDetailsFragment newInstance(String cardType, boolean clickable, String title, String subtitle) {
            CardDetailsFragment fragment = new CardDetailsFragment();
            Bundle bundle = new Bundle();
            bundle.putString("card_type", cardType);
            bundle.putBoolean("clickable", clickable);
            bundle.putString("title", title);
            // A null subtitle is stored as null and later handed to the binding as null.
            bundle.putString("subtitle", subtitle);
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
