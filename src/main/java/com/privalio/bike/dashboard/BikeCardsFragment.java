/*
 * Builds the bike dashboard's card list, turning the connectivity, dealer, insurance and battery
 * callbacks into CardDetailsFragment children. Each setter compares its input with the value it
 * stored last time and returns early when nothing changed or when a FeatureManager flag turns the
 * card off. Otherwise it picks a card key, title, subtitle and clickable flag, creates the card,
 * and posts its insertion to the main looper 400 ms later. onViewCreated registers this fragment
 * as BikeDashboardFragment's listener before asking the dashboard to create its controller, and
 * onDestroy clears that listener again.
 */
package com.privalio.bike.dashboard;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.privalio.base.BaseFragment;
import com.privalio.binding.FragmentAboutYourBikeBinding;
import com.privalio.core.AppReducer;
import com.privalio.core.AppState;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.BikeFeatures;
import com.privalio.ctkit.sdk.data.Dealer;
import com.privalio.features.BikeDashboardFeature;
import com.privalio.features.FeatureManager;
import com.privalio.features.SettingsFeature;
import com.privalio.helpers.AppHelper;
import com.privalio.status.CardType;
import com.privalio.bike.contract.Toggleable;
import com.privalio.bike.contract.features.BikeFeaturesCallback;
import com.stella.stella.R;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class BikeCardsFragment extends BaseFragment<Object> implements BikeFeaturesCallback {

    /**
     * The Factory constructor ignores its DefaultConstructorMarker argument, so passing null is
     * enough.
     */
    public static final Factory factory = new Factory(null);

    private FragmentAboutYourBikeBinding binding;

    /**
     * Holds the key of each card whose insertion has been scheduled; a key is added when the card
     * is posted, not when it appears.
     */
    private ArrayList<String> shownCards = new ArrayList<>();

    private Dealer dealer;
    /**
     * Stays null until setConnectivity first gets past its guards, so that first call never
     * matches the stored value.
     */
    private Boolean connected;
    private String insuranceNumber;

    /**
     * Runs on the main thread 400 ms after setDealer, adds the card to dealerCardContainer, then
     * calls setFloatrVisible(false) on the dashboard's features listener if one is registered.
     */
    private static final void showDealerCard(BikeCardsFragment owner, CardDetailsFragment cardFragment) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(cardFragment, "$fragment");
        // The tag is the fixed prefix plus the card key, so each card type gets its own tag.
        AppHelper.INSTANCE.addChildFragment(owner, owner.getActivity(), R.id.dealerCardContainer, cardFragment, "com.privalio.AboutYourBikeCardFragment" + CardType.DealerCard.toString());
        Toggleable toggleable = BikeDashboardFragment.Companion.getFeaturesListener();
        if (toggleable != null) {
            toggleable.setFloatrVisible(false);
        }
    }

    /**
     * Does the same for insurance. The key is passed in because it can be either InsuranceCard or
     * NoInsuranceCard, and the two give different tags.
     */
    private static final void showInsuranceCard(BikeCardsFragment owner, CardDetailsFragment cardFragment, String cardKey) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(cardFragment, "$fragment");
        Intrinsics.checkNotNullParameter(cardKey, "$cardTypes");
        AppHelper.INSTANCE.addChildFragment(owner, owner.getActivity(), R.id.insuranceCardContainer, cardFragment, "com.privalio.AboutYourBikeCardFragment" + cardKey);
        Toggleable toggleable = BikeDashboardFragment.Companion.getFeaturesListener();
        if (toggleable != null) {
            toggleable.setFloatrVisible(false);
        }
    }

    /**
     * Reads the key from the shared ObjectRef, so the tag matches whichever of ConnectivityCard or
     * NoConnectivityCard setConnectivity chose.
     */
    private static final void showConnectivityCard(BikeCardsFragment owner, CardDetailsFragment cardFragment, Ref.ObjectRef cardType) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(cardFragment, "$fragment");
        Intrinsics.checkNotNullParameter(cardType, "$cardType");
        AppHelper.INSTANCE.addChildFragment(owner, owner.getActivity(), R.id.connectivityCardContainer, cardFragment, "com.privalio.AboutYourBikeCardFragment" + ((String) cardType.element));
        Toggleable toggleable = BikeDashboardFragment.Companion.getFeaturesListener();
        if (toggleable != null) {
            toggleable.setFloatrVisible(false);
        }
    }

    /**
     * Inserts the battery card scheduled by applyFeatures, using a fixed BatteryCard tag.
     */
    private static final void showBatteryCard(BikeCardsFragment owner, CardDetailsFragment cardFragment) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(cardFragment, "$fragment");
        AppHelper.INSTANCE.addChildFragment(owner, owner.getActivity(), R.id.batteryCardContainer, cardFragment, "com.privalio.AboutYourBikeCardFragment" + CardType.BatteryCard.toString());
        Toggleable toggleable = BikeDashboardFragment.Companion.getFeaturesListener();
        if (toggleable != null) {
            toggleable.setFloatrVisible(false);
        }
    }

    /**
     * Shows the connected or not-connected card unless the dashboard feature turns connectivity
     * off, the value has not changed, or the insurance feature reports subscriptions.
     */
    @Override
    public void setConnectivity(boolean connectivity) {
        FeatureManager.FeatureManagerFactory companion = FeatureManager.Companion;
        FeatureManager featureManager = companion.getInstance();
        BikeDashboardFeature bikeDashboardFeature;
        boolean clickable = true;
        boolean connectivityHidden = false;
        // The card is hidden only when a FeatureManager and its dashboard feature both exist and
        // isConnectivity() is false; with no manager the card still shows.
        if (featureManager != null && (bikeDashboardFeature = featureManager.getBikeDashboardFeature()) != null && !bikeDashboardFeature.isConnectivity()) {
            connectivityHidden = true;
        }
        // Boolean equality against the stored value: if connected is TRUE and true arrives again,
        // the method does nothing; if false arrives, it goes on.
        if (!connectivityHidden && !Intrinsics.areEqual(this.connected, Boolean.valueOf(connectivity))) {
            featureManager = companion.getInstance();
            SettingsFeature settingsFeature;
            boolean subscriptions = false;
            if (featureManager != null && (settingsFeature = featureManager.getInsuranceFeature()) != null && settingsFeature.isSubscriptions()) {
                subscriptions = true;
            }
            if (!subscriptions) {
                // The new state is stored only on this path, so a call skipped because
                // subscriptions is set leaves the old value in place.
                this.connected = Boolean.valueOf(connectivity);
                String string = getResources().getString(R.string.bike_dashboard_text_connectivity);
                Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.st\u2026hboard_text_connectivity)");
                String text = getResources().getString(R.string.bike_dashboard_text_connectivity_with);
                Intrinsics.checkNotNullExpressionValue(text, "resources.getString(R.st\u2026d_text_connectivity_with)");
                // The connected subtitle fills the format string's single argument with the app's
                // full name.
                String format = String.format(text, Arrays.copyOf(new Object[]{getResources().getString(R.string.app_full_name)}, 1));
                Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                // Holds the card key, which starts as ConnectivityCard and may be switched below,
                // so the posted runnable and shownCards both see the final choice.
                final Ref.ObjectRef objectRef = new Ref.ObjectRef();
                objectRef.element = CardType.ConnectivityCard.toString();
                if (!connectivity) {
                    string = getResources().getString(R.string.no_connection_title);
                    Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.no_connection_title)");
                    featureManager = companion.getInstance();
                    if (featureManager != null && (bikeDashboardFeature = featureManager.getBikeDashboardFeature()) != null) {
                        // A disconnected card is clickable only when the dashboard feature reports
                        // managed subscriptions; without a manager or feature it is not clickable.
                        clickable = bikeDashboardFeature.isManagedSubscriptions();
                    } else {
                        clickable = false;
                    }
                    // The disconnected card has a title but no subtitle.
                    format = null;
                    objectRef.element = CardType.NoConnectivityCard.toString();
                }
                final CardDetailsFragment cardDetailsFragment = CardDetailsFragment.factory.newInstance((String) objectRef.element, clickable, string, format);
                // The card is created now but inserted 400 ms later on the main looper.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        BikeCardsFragment.showConnectivityCard(BikeCardsFragment.this, cardDetailsFragment, objectRef);
                    }
                }, 400);
                this.shownCards.add((String) objectRef.element);
            }
        }
    }

    /**
     * Shows the linked or unlinked dealer card whenever the dealer changes, and also on every call
     * while the stored dealer is null.
     */
    @Override
    public void setDealer(Dealer dealer) {
        boolean clickable;
        // The bike is read from the app store on every call, and it is needed only to decide
        // whether the card is clickable.
        Bike bike = ((AppState) AppReducer.getStore().getState()).getBikeState().getBike();
        // The null check makes repeated nulls pass: stored null and argument null compare equal,
        // but this.dealer == null is still true, so the card is posted again.
        if (!Intrinsics.areEqual(this.dealer, dealer) || this.dealer == null) {
            // The dealer is stored before the link-dealer check, so it is updated even when that
            // check returns without showing a card.
            this.dealer = dealer;
            FeatureManager featureManager = FeatureManager.Companion.getInstance();
            BikeDashboardFeature bikeDashboardFeature = null;
            if (featureManager != null) {
                bikeDashboardFeature = featureManager.getBikeDashboardFeature();
            }
            // A null manager or feature does not stop the card; only a feature that reports
            // isLinkDealer() false does.
            if (bikeDashboardFeature != null && !bikeDashboardFeature.isLinkDealer()) {
                return;
            }
            String string = getString(dealer == null ? R.string.bike_dashboard_text_no_linked_dealer : R.string.bike_dashboard_text_linked_dealer);
            Intrinsics.checkNotNullExpressionValue(string, "if (selectedDealer == nu\u2026board_text_linked_dealer)");
            String name = dealer == null ? null : dealer.getName();
            // Clickable when the current bike exists and isOwner() is true, or when a dealer is
            // set; a non-owner with no dealer gets a card that cannot be clicked.
            if ((bike != null && bike.isOwner()) || dealer != null) {
                clickable = true;
            } else {
                clickable = false;
            }
            final CardDetailsFragment cardDetailsFragment = CardDetailsFragment.factory.newInstance(CardType.DealerCard.toString(), clickable, string, name);
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public final void run() {
                    BikeCardsFragment.showDealerCard(BikeCardsFragment.this, cardDetailsFragment);
                }
            }, 400);
            this.shownCards.add(CardType.DealerCard.toString());
        }
    }

    /**
     * Shows the insured or not-insured card, using the same change-or-still-null guard as
     * setDealer and the same subscriptions skip as setConnectivity.
     */
    @Override
    public void setInsurance(String insuranceNumber) {
        if (!Intrinsics.areEqual(this.insuranceNumber, insuranceNumber) || this.insuranceNumber == null) {
            FeatureManager.FeatureManagerFactory companion = FeatureManager.Companion;
            FeatureManager featureManager = companion.getInstance();
            SettingsFeature settingsFeature;
            boolean subscriptions = false;
            if (featureManager != null && (settingsFeature = featureManager.getInsuranceFeature()) != null && settingsFeature.isSubscriptions()) {
                subscriptions = true;
            }
            if (!subscriptions) {
                // Stored only after the subscriptions check, so a skipped call does not record the
                // number.
                this.insuranceNumber = insuranceNumber;
                String string = getResources().getString(R.string.bike_dashboard_text_not_insured);
                Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.st\u2026shboard_text_not_insured)");
                String format = null;
                featureManager = companion.getInstance();
                BikeDashboardFeature bikeDashboardFeature;
                boolean isManagedSubscriptions;
                if (featureManager != null && (bikeDashboardFeature = featureManager.getBikeDashboardFeature()) != null) {
                    isManagedSubscriptions = bikeDashboardFeature.isManagedSubscriptions();
                } else {
                    isManagedSubscriptions = false;
                }
                boolean clickable = true;
                // With a number, for example "A1", the card uses the insured title and a subtitle
                // formatted with "A1", and it is always clickable.
                if (insuranceNumber != null) {
                    string = getResources().getString(R.string.bike_dashboard_text_insured);
                    Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.st\u2026e_dashboard_text_insured)");
                    String text = getResources().getString(R.string.bike_dashboard_text_insured_with);
                    Intrinsics.checkNotNullExpressionValue(text, "resources.getString(R.st\u2026hboard_text_insured_with)");
                    format = String.format(text, Arrays.copyOf(new Object[]{insuranceNumber}, 1));
                    Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                } else {
                    // Without a number, the card uses the not-insured title, has no subtitle, and
                    // is clickable only when managed subscriptions are on.
                    clickable = isManagedSubscriptions;
                }
                // The key depends only on whether a number was given, so it picks the container
                // tag and the shownCards entry.
                final String key = insuranceNumber != null ? CardType.InsuranceCard.toString() : CardType.NoInsuranceCard.toString();
                final CardDetailsFragment cardDetailsFragment = CardDetailsFragment.factory.newInstance(key, clickable, string, format);
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        BikeCardsFragment.showInsuranceCard(BikeCardsFragment.this, cardDetailsFragment, key);
                    }
                }, 400);
                this.shownCards.add(key);
            }
        }
    }

    /**
     * Schedules the battery card only when getBluetooth() is exactly TRUE and getNonConnected() is
     * exactly FALSE; a null in either field means no card.
     */
    @Override
    public void applyFeatures(BikeFeatures features) {
        Intrinsics.checkNotNullParameter(features, "features");
        if (Intrinsics.areEqual(features.getBluetooth(), Boolean.TRUE) && Intrinsics.areEqual(features.getNonConnected(), Boolean.FALSE)) {
            // the battery card is clickable
            final CardDetailsFragment cardDetailsFragment = CardDetailsFragment.factory.newInstance(CardType.BatteryCard.toString(), true, getString(R.string.battery), null);
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public final void run() {
                    BikeCardsFragment.showBatteryCard(BikeCardsFragment.this, cardDetailsFragment);
                }
            }, 400);
            this.shownCards.add(CardType.BatteryCard.toString());
        }
    }

    /**
     * Inflates without attaching to the container, leaving that to the fragment system, and keeps
     * the binding in a field.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = FragmentAboutYourBikeBinding.inflate(inflater, container, false);
        FragmentAboutYourBikeBinding fragmentAboutYourBikeBinding = this.binding;
        return fragmentAboutYourBikeBinding == null ? null : fragmentAboutYourBikeBinding.getRoot();
    }

    /**
     * Clears the dashboard's static listener, whichever fragment set it last.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        BikeDashboardFragment.Companion.setListener(null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Fragment fragment = null;
        // The listener is set before createController runs, so it is already in place while the
        // dashboard builds its controller.
        BikeDashboardFragment.Companion.setListener(this);
        FragmentActivity activity = getActivity();
        FragmentManager supportFragmentManager = activity == null ? null : activity.getSupportFragmentManager();
        if (supportFragmentManager != null) {
            fragment = supportFragmentManager.findFragmentByTag("com.privalio.BikeDashboardFragment");
        }
        // The cast throws if a fragment of another type holds this tag; a missing fragment just
        // skips createController.
        BikeDashboardFragment bikeDashboardFragment = (BikeDashboardFragment) fragment;
        if (bikeDashboardFragment != null) {
            bikeDashboardFragment.createController();
        }
    }

    /**
     * Creates instances with no arguments, so no card state is restored from a Bundle.
     */
    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final BikeCardsFragment create() {
            return new BikeCardsFragment();
        }
    }
}
