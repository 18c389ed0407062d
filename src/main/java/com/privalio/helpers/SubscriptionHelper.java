/*
 * Answers connectivity, insurance and casco questions by reading the app store's state, and starts
 * loads for a bike or opens the subscriptions screen. Each query first reads the subscriptions
 * setting of the insurance feature. When it is on, the query looks at the new subscription state
 * and matches entries by their status feature string. When it is off, it looks at the bike's
 * product types and matches them by product-type enum. The setting is read on every call and the
 * helper keeps no state of its own, so a change of setting takes effect on the next call.
 */
package com.privalio.helpers;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.privalio.core.AppReducer;
import com.privalio.core.AppState;
import com.privalio.actions.LoadItemsAction;
import com.privalio.core.actions.LoadSubscriptionsAction;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.CTNewSubscriptionModel;
import com.privalio.ctkit.sdk.data.CTProductTypeModel;
import com.privalio.ctkit.sdk.data.Insurance;
import com.privalio.ctkit.sdk.data.SubscriptionStatus;
import com.privalio.model.enums.ProductType;
import com.privalio.features.FeatureManager;
import com.privalio.features.SettingsFeature;
import com.privalio.web.fragments.SubscriptionsFragment;
import com.stella.stella.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

/**
 * Answers subscription questions either from the new subscription state (when the subscriptions
 * feature is on) or from the product types of the bike.
 */
public final class SubscriptionHelper {

    /**
     * Shared instance; the private constructor below keeps it the only one.
     */
    public static final SubscriptionHelper instance = new SubscriptionHelper();

    private SubscriptionHelper() {

    }

    /**
     * Returns false only when a connectivity entry has started and has neither ended nor been
     * cancelled; an empty list, or one with no started entry, gives true.
     */
    public final boolean hasNoActiveConnectivity() {
        FeatureManager featureManager = FeatureManager.Companion.getInstance();
        SettingsFeature settingsFeature;
        // A null feature manager or insurance feature counts as the setting being off, so the
        // product-type branch is used.
        boolean isSubscriptions = featureManager != null
                && (settingsFeature = featureManager.getInsuranceFeature()) != null
                && settingsFeature.isSubscriptions();
        if (isSubscriptions) {
            ArrayList<CTNewSubscriptionModel> started = new ArrayList<>();
            for (CTNewSubscriptionModel model : AppReducer.getStore().getState().getNewSubscriptionState().getSubscriptions()) {
                SubscriptionStatus subscriptionStatus = model.getSubscriptionStatus();
                // An entry with no status has no feature, so it never matches and is skipped.
                if (Objects.equals(subscriptionStatus != null ? subscriptionStatus.getFeature() : null, "connectivity")) {
                    SubscriptionStatus startStatus = model.getSubscriptionStatus();
                    if ((startStatus != null ? startStatus.getStartDate() : null) != null) {
                        started.add(model);
                    }
                }
            }
            // When nothing has started, or nothing that started is still active, control falls
            // through to the final true.
            if (started.size() != 0) {
                ArrayList<CTNewSubscriptionModel> active = new ArrayList<>();
                for (CTNewSubscriptionModel model : started) {
                    SubscriptionStatus subscriptionStatus = model.getSubscriptionStatus();
                    // An entry counts as active only when both end date and cancel date are
                    // missing; for example, an entry with a start date and a cancel date is left
                    // out, so on its own it makes the method return true.
                    if ((subscriptionStatus != null ? subscriptionStatus.getEndDate() : null) == null) {
                        SubscriptionStatus cancelStatus = model.getSubscriptionStatus();
                        if ((cancelStatus != null ? cancelStatus.getCancelDate() : null) == null) {
                            active.add(model);
                        }
                    }
                }
                if (active.size() != 0) {
                    return false;
                }
            }
        } else {
            ArrayList<CTProductTypeModel> started = new ArrayList<>();
            for (CTProductTypeModel model : AppReducer.getStore().getState().getBikeSubscriptionState().getProductTypes()) {
                // Only connectivity product types that have a start date qualify here.
                if (model.getProductType() == ProductType.CONNECTIVITY && model.getStartDate() != null) {
                    started.add(model);
                }
            }
            if (started.size() != 0) {
                ArrayList<CTProductTypeModel> active = new ArrayList<>();
                for (CTProductTypeModel model : started) {
                    // A null cancelled flag counts as not cancelled, the same as FALSE.
                    if (model.getEndDate() == null
                            && (model.getCancelled() == null || Objects.equals(model.getCancelled(), Boolean.FALSE))) {
                        active.add(model);
                    }
                }
                // True when every started entry has ended or been cancelled.
                return active.size() <= 0;
            }
        }
        return true;
    }

    /**
     * Unlike hasNoActiveConnectivity, the subscription branch only needs a connectivity entry to
     * exist, whatever its dates, while the product-type branch also needs that entry's active
     * flag.
     */
    public final boolean hasConnectivity() {
        FeatureManager featureManager = FeatureManager.Companion.getInstance();
        SettingsFeature settingsFeature;
        boolean isSubscriptions = featureManager != null
                && (settingsFeature = featureManager.getInsuranceFeature()) != null
                && settingsFeature.isSubscriptions();
        Object aModel = null;
        if (isSubscriptions) {
            Iterator<CTNewSubscriptionModel> it = AppReducer.getStore().getState().getNewSubscriptionState().getSubscriptions().iterator();
            while (it.hasNext()) {
                Object next = it.next();
                SubscriptionStatus subscriptionStatus = ((CTNewSubscriptionModel) next).getSubscriptionStatus();
                // The first entry with feature connectivity ends the search; later ones are not
                // looked at.
                if (Objects.equals(subscriptionStatus != null ? subscriptionStatus.getFeature() : null, "connectivity")) {
                    aModel = next;
                    break;
                }
            }
            if (aModel != null) {
                return true;
            }
        } else {
            Iterator<CTProductTypeModel> it2 = AppReducer.getStore().getState().getBikeSubscriptionState().getProductTypes().iterator();
            while (it2.hasNext()) {
                Object next = it2.next();
                if (((CTProductTypeModel) next).getProductType() == ProductType.CONNECTIVITY) {
                    aModel = next;
                    break;
                }
            }
            CTProductTypeModel productTypeModel = (CTProductTypeModel) aModel;
            if (productTypeModel != null) {
                // Only the first connectivity product type is checked, and its active flag must be
                // exactly TRUE, so null or FALSE returns false even if a later entry is active.
                return Objects.equals(productTypeModel.getActive(), Boolean.TRUE);
            }
        }
        // Reached when no matching entry exists in either branch.
        return false;
    }

    /**
     * Same lookup as hasConnectivity, keyed on the insurance feature string and the INSURANCE
     * product type.
     */
    public final boolean hasInsurance() {
        FeatureManager featureManager = FeatureManager.Companion.getInstance();
        SettingsFeature settingsFeature;
        boolean isSubscriptions = featureManager != null
                && (settingsFeature = featureManager.getInsuranceFeature()) != null
                && settingsFeature.isSubscriptions();
        Object aModel = null;
        if (isSubscriptions) {
            Iterator<CTNewSubscriptionModel> it = AppReducer.getStore().getState().getNewSubscriptionState().getSubscriptions().iterator();
            while (it.hasNext()) {
                Object next = it.next();
                SubscriptionStatus subscriptionStatus = ((CTNewSubscriptionModel) next).getSubscriptionStatus();
                if (Objects.equals(subscriptionStatus != null ? subscriptionStatus.getFeature() : null, "insurance")) {
                    aModel = next;
                    break;
                }
            }
            if (aModel != null) {
                return true;
            }
        } else {
            Iterator<CTProductTypeModel> it2 = AppReducer.getStore().getState().getBikeSubscriptionState().getProductTypes().iterator();
            while (it2.hasNext()) {
                Object next = it2.next();
                if (((CTProductTypeModel) next).getProductType() == ProductType.INSURANCE) {
                    aModel = next;
                    break;
                }
            }
            CTProductTypeModel productTypeModel = (CTProductTypeModel) aModel;
            if (productTypeModel != null) {
                // As above, a null active flag counts as not active.
                return Objects.equals(productTypeModel.getActive(), Boolean.TRUE);
            }
        }
        return false;
    }

    /**
     * Mirrors hasNoActiveConnectivity for insurance: false only when an insurance entry has a
     * start date and no end or cancel date, otherwise true, including when nothing is loaded.
     */
    public final boolean hasNoActiveInsurance() {
        FeatureManager featureManager = FeatureManager.Companion.getInstance();
        SettingsFeature settingsFeature;
        boolean isSubscriptions = featureManager != null
                && (settingsFeature = featureManager.getInsuranceFeature()) != null
                && settingsFeature.isSubscriptions();
        if (isSubscriptions) {
            ArrayList<CTNewSubscriptionModel> started = new ArrayList<>();
            for (CTNewSubscriptionModel model : AppReducer.getStore().getState().getNewSubscriptionState().getSubscriptions()) {
                SubscriptionStatus subscriptionStatus = model.getSubscriptionStatus();
                if (Objects.equals(subscriptionStatus != null ? subscriptionStatus.getFeature() : null, "insurance")) {
                    SubscriptionStatus startStatus = model.getSubscriptionStatus();
                    if ((startStatus != null ? startStatus.getStartDate() : null) != null) {
                        started.add(model);
                    }
                }
            }
            if (started.size() != 0) {
                ArrayList<CTNewSubscriptionModel> active = new ArrayList<>();
                for (CTNewSubscriptionModel model : started) {
                    SubscriptionStatus subscriptionStatus = model.getSubscriptionStatus();
                    // Both dates must be missing for the entry to count as active.
                    if ((subscriptionStatus != null ? subscriptionStatus.getEndDate() : null) == null) {
                        SubscriptionStatus cancelStatus = model.getSubscriptionStatus();
                        if ((cancelStatus != null ? cancelStatus.getCancelDate() : null) == null) {
                            active.add(model);
                        }
                    }
                }
                if (active.size() != 0) {
                    return false;
                }
            }
        } else {
            ArrayList<CTProductTypeModel> started = new ArrayList<>();
            for (CTProductTypeModel model : AppReducer.getStore().getState().getBikeSubscriptionState().getProductTypes()) {
                if (model.getProductType() == ProductType.INSURANCE && model.getStartDate() != null) {
                    started.add(model);
                }
            }
            if (started.size() != 0) {
                ArrayList<CTProductTypeModel> active = new ArrayList<>();
                for (CTProductTypeModel model : started) {
                    // Cancelled null and FALSE both mean the entry still runs.
                    if (model.getEndDate() == null
                            && (model.getCancelled() == null || Objects.equals(model.getCancelled(), Boolean.FALSE))) {
                        active.add(model);
                    }
                }
                if (active.size() > 0) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Answers only in product-type mode; with the subscriptions setting on it always returns
     * false.
     */
    public final boolean hasCascoCoverage() {
        FeatureManager featureManager = FeatureManager.Companion.getInstance();
        SettingsFeature settingsFeature;
        boolean isSubscriptions = featureManager != null
                && (settingsFeature = featureManager.getInsuranceFeature()) != null
                && settingsFeature.isSubscriptions();
        if (!isSubscriptions) {
            // Only the first product type is looked at, whatever its type, and an empty list gives
            // null and so false; for example, if the first entry is connectivity with no
            // insurance, a later insurance entry with casco coverage is never seen.
            CTProductTypeModel productTypeModel = CollectionsKt.firstOrNull(AppReducer.getStore().getState().getBikeSubscriptionState().getProductTypes());
            if (productTypeModel != null) {
                Insurance insurance = productTypeModel.getInsurance();
                if (insurance != null && insurance.getCascoCoverage()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Starts the load for the chosen bike by dispatching to the store, keyed by IMEI in
     * subscription mode and by bike id otherwise.
     */
    public final void selectBike(Bike bike) {
        FeatureManager featureManager = FeatureManager.Companion.getInstance();
        SettingsFeature settingsFeature;
        boolean isSubscriptions = featureManager != null
                && (settingsFeature = featureManager.getInsuranceFeature()) != null
                && settingsFeature.isSubscriptions();
        if (isSubscriptions) {
            String imei = bike.getImei();
            // Without an IMEI nothing is dispatched and the call just returns.
            if (imei == null) {
                return;
            }
            AppReducer.getStore().dispatch(new LoadSubscriptionsAction(imei));
            return;
        }
        AppReducer.getStore().dispatch(new LoadItemsAction(bike.getId()));
    }

    /**
     * Checks whether the state that the other queries read under the current setting is empty.
     */
    public final boolean isProductDataEmpty() {
        boolean empty;
        FeatureManager featureManager = FeatureManager.Companion.getInstance();
        SettingsFeature settingsFeature;
        boolean isSubscriptions = featureManager != null
                && (settingsFeature = featureManager.getInsuranceFeature()) != null
                && settingsFeature.isSubscriptions();
        AppState appState = AppReducer.getStore().getState();
        if (isSubscriptions) {
            empty = appState.getNewSubscriptionState().isEmpty();
        } else {
            empty = appState.getBikeSubscriptionState().isEmpty();
        }
        return empty;
    }

    /**
     * Not the negation of hasConnectivity: a connectivity product type whose active flag is not
     * TRUE makes hasConnectivity false and this method false as well, since here only presence
     * counts.
     */
    public final boolean lacksConnectivity() {
        Object aModel;
        FeatureManager featureManager = FeatureManager.Companion.getInstance();
        SettingsFeature settingsFeature;
        boolean isSubscriptions = featureManager != null
                && (settingsFeature = featureManager.getInsuranceFeature()) != null
                && settingsFeature.isSubscriptions();
        if (isSubscriptions) {
            Iterator<CTNewSubscriptionModel> it = AppReducer.getStore().getState().getNewSubscriptionState().getSubscriptions().iterator();
            while (true) {
                // Reset at the start of each pass so that running off the end leaves null, while a
                // break on a match keeps the matching entry.
                aModel = null;
                if (!it.hasNext()) {
                    break;
                }
                aModel = it.next();
                SubscriptionStatus subscriptionStatus = ((CTNewSubscriptionModel) aModel).getSubscriptionStatus();
                // Any status with feature connectivity counts, whatever its dates.
                if (Objects.equals(subscriptionStatus == null ? null : subscriptionStatus.getFeature(), "connectivity")) {
                    break;
                }
            }
            if (aModel != null) {
                return false;
            }
        } else {
            Iterator<CTProductTypeModel> it2 = AppReducer.getStore().getState().getBikeSubscriptionState().getProductTypes().iterator();
            while (true) {
                if (!it2.hasNext()) {
                    aModel = null;
                    break;
                }
                Object next = it2.next();
                if (((CTProductTypeModel) next).getProductType() == ProductType.CONNECTIVITY) {
                    aModel = next;
                    break;
                }
            }
            if (aModel != null) {
                return false;
            }
        }
        return true;
    }

    /**
     * Opens the subscriptions fragment over level_container as an added layer with a back-stack
     * entry; a null activity does nothing.
     */
    public final void showSubsWebView(FragmentActivity activity) {
        SubscriptionsFragment fragment = SubscriptionsFragment.factory.newInstance();
        FragmentTransaction transaction;
        FragmentTransaction added;
        if (activity != null) {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            if (supportFragmentManager != null && (transaction = supportFragmentManager.beginTransaction()) != null) {
                // The arguments are enter, exit, pop-enter and pop-exit: the new fragment slides
                // up on entry and slides down when popped, with no animation on the fragment
                // beneath.
                FragmentTransaction animated = transaction.setCustomAnimations(R.anim.slide_up, 0, 0, R.anim.slide_down);
                // add rather than replace keeps the current fragment in the container under the
                // new one.
                if (animated != null && (added = animated.add(R.id.level_container, fragment)) != null) {
                    // Naming the back-stack entry lets back navigation pop this transaction, which
                    // plays the slide_down animation.
                    FragmentTransaction backStacked = added.addToBackStack("com.privalio.SubsWebViewFragment");
                    if (backStacked != null) {
                        backStacked.commit();
                    }
                }
            }
        }
    }
}
