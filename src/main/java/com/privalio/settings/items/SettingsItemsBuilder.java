/*
 * Turns an array of entry ids into the visible entries of one settings section, doing all the work
 * in the constructor. Each id becomes a SettingsItem and is kept only if a string resource exists
 * for its title key (or it is the debug key); shouldHideItem can then drop it and isItemDisabled
 * can mark it selected. The section title is the bike name when the ids match the entitlement's
 * bike order, otherwise the shared "other" section string. Each entitlement check treats a missing
 * SettingsFeature as allowing the entry.
 */
package com.privalio.settings.items;

import android.content.Context;

import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.BikeFeatures;
import com.privalio.features.FeatureManager;
import com.privalio.features.SettingsFeature;
import com.privalio.services.RestService;
import com.stella.stella.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsItemsBuilder {
    private final int bikeCount;
    private final Bike bike;
    private final BikeFeatures bikeFeatures;
    private final SettingsFeature entitlements;
    private final boolean isOwner;
    private final boolean isRoadsideAllowed;
    private final boolean isShared;
    /**
     * Filled only by the constructor; getItems returns this same list.
     */
    private List<SettingsItem> items;
    /**
     * True when the given ids match the entitlement's bike order element for element, which picks
     * the bike name as the title.
     */
    private boolean isBikeSection;
    private String title;

    public SettingsItemsBuilder(Context ctx, String[] items, Bike bike, boolean shared, boolean roadsideAllowed, int bikeCount, BikeFeatures bikeFeatures) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(bike, "bike");
        Intrinsics.checkNotNullParameter(bikeFeatures, "bikeFeatures");
        this.bike = bike;
        this.isShared = shared;
        this.isRoadsideAllowed = roadsideAllowed;
        this.bikeCount = bikeCount;
        this.bikeFeatures = bikeFeatures;
        FeatureManager fm = FeatureManager.Companion.getInstance();
        // FeatureManager may have no instance, leaving entitlements null for every later check.
        entitlements = fm != null ? fm.getInsuranceFeature() : null;
        this.items = new ArrayList<>();
        isOwner = this.bike.isOwner();
        try {
            // Arrays.equals counts two nulls as equal, so with no entitlements and a null id array
            // this section still counts as the bike section.
            isBikeSection = Arrays.equals(this.entitlements != null ? this.entitlements.getOrderBike() : null, items);
            title = isBikeSection ? this.bike.getName() : ctx.getString(R.string.settings_section_other);
            // A null id array leaves the list empty but the title still set.
            if (items != null)
            for (String i : items) {
                SettingsItem item = new SettingsItem(i);
                String titleKey = item.getTitleKey();
                // getIdentifier returns 0 when no string resource has that name, so ids without a
                // title string are skipped; the debug key bypasses this check only.
                if (ctx.getResources().getIdentifier(titleKey, "string", ctx.getPackageName()) != 0 || Intrinsics.areEqual(titleKey, "settings_item_title_debug")) {
                    String checkedKey;
                    if (shouldHideItem(checkedKey = item.getTitleKey() != null ? item.getTitleKey() : "")) continue;
                    String iconName = item.getTitleKey();
                    boolean ecc = iconName != null && iconName.contentEquals("settings_item_title_faq");
                    if (ecc && (Intrinsics.areEqual("alpha","bravo") || Intrinsics.areEqual("alpha","charlie") || Intrinsics.areEqual("alpha","delta"))) {
                        item.setIconKey("ic_settings_about_koppla");
                    }
                    // Disabling is checked by the raw id such as "bike_recovery", while hiding
                    // above is checked by the full title key.
                    if (isItemDisabled(iconName = item.getName() != null ? item.getName() : "")) {
                        // Disabled entries stay in the list but are flagged through the selected
                        // state.
                        item.setSelected(true);
                    }
                    addItem(item);
                }
            }
        } catch (Exception ex) {
            // An exception stops the loop, keeping only the entries added before it, and may leave
            // the title unset.
            timber.log.Timber.e(ex);
        }
    }

    private final void addItem(SettingsItem item) {
        this.items.add(item);
    }

    // Returns true when the item with the given title key must not be listed at all.
    private final boolean shouldHideItem(String titleKey) {
        boolean hidden;
        // Subscriptions show only when the configurator is in local mode and the entitlements do
        // not deny them; outside local mode they are always hidden.
        boolean isSubscriptions = Intrinsics.areEqual(titleKey, "settings_item_title_subscriptions");
        boolean hideAlways = true;
        boolean hide = true;
        if (isSubscriptions) {
            SettingsFeature settingsFeature = this.entitlements;
            hidden = settingsFeature != null && !settingsFeature.isSubscriptions();
            if (hidden || !RestService.configurator.isLocalMode()) {
                return hide;
            }
        }
        // The literals "alpha" and "echo" differ, so debug, find dealer and manual entries are
        // always hidden.
        if (Intrinsics.areEqual(titleKey, "settings_item_title_debug") || Intrinsics.areEqual(titleKey, "settings_item_title_find_dealer") && !Intrinsics.areEqual("alpha", "echo") || Intrinsics.areEqual(titleKey, "settings_item_title_manual") && !Intrinsics.areEqual("alpha", "echo")) {
            return hideAlways;
        }
        if (Intrinsics.areEqual(titleKey, "settings_item_title_notification_settings")) {
            // Comparing a Boolean with true treats null as false, so an unknown flag does not hide
            // the entry.
            boolean disabled = Intrinsics.areEqual(this.bikeFeatures.getNonConnected(), true);
            hidden = disabled || Intrinsics.areEqual(this.bikeFeatures.getNotificationSettingsDisabled(), true);
            if (hidden) {
                return hide;
            }
        }
        // Switching bikes needs at least two bikes; a count of 0 or 1 hides it.
        if (Intrinsics.areEqual(titleKey, "settings_item_title_switch_bike") && this.bikeCount <= 1) {
            return hide;
        }
        if (Intrinsics.areEqual(titleKey, "settings_item_title_troubleshooting")) {
            SettingsFeature settingsFeature = this.entitlements;
            hidden = settingsFeature != null && !settingsFeature.isTroubleshooting();
            // Troubleshooting hides if either the entitlements deny it or the bike features
            // disable it.
            hidden |= Intrinsics.areEqual(this.bikeFeatures.getTroubleshootingDisabled(), true);
            if (hidden) {
                return hide;
            }
        }
        // Roadside assistance needs both the roadside permission passed in and the entitlement;
        // failing either hides it.
        if (Intrinsics.areEqual(titleKey, "settings_item_title_roadside_assistance") && !Intrinsics.areEqual("alpha", "echo")) {
            if (!this.isRoadsideAllowed) {
                return hide;
            }
            SettingsFeature settingsFeature = this.entitlements;
            boolean roadsideDisabled = settingsFeature != null && !settingsFeature.isRoadsideAssistance();
            if (roadsideDisabled) {
                return hide;
            }
        }
        if (Intrinsics.areEqual(titleKey, "settings_item_title_faq")) {
            SettingsFeature settingsFeature = this.entitlements;
            boolean faqDisabled = settingsFeature != null && !settingsFeature.isFaq();
            if (faqDisabled) {
                return hide;
            }
        }
        if (Intrinsics.areEqual(titleKey, "settings_item_title_bike_recovery")) {
            SettingsFeature settingsFeature = this.entitlements;
            boolean recoveryDisabled = settingsFeature != null && !settingsFeature.isRecovery();
            if (recoveryDisabled) {
                return hide;
            }
        }
        if (Intrinsics.areEqual(titleKey, "settings_item_title_crash_detection")) {
            // Here only an explicit false hides, so a null crash detection flag leaves the entry
            // visible unless it is not entitled or the bike is non-connected.
            boolean crashDisabled = Intrinsics.areEqual(this.bikeFeatures.getCrashDetection(), false);
            SettingsFeature settingsFeature = this.entitlements;
            boolean crashNotEntitled = settingsFeature != null && !settingsFeature.isCrashDetection();
            hidden = crashDisabled || crashNotEntitled || Intrinsics.areEqual(this.bikeFeatures.getNonConnected(), true);
            if (hidden) {
                return hide;
            }
        }
        // Any other title key is always shown.
        return false;
    }

    // Returns true when the listed item must be shown as unavailable for this bike.
    private final boolean isItemDisabled(String name) {
        boolean disabled;
        boolean result = true;
        boolean locked = true;
        // With roadside allowed, recovery is locked whenever the entitlements require insurance
        // for it.
        if (Intrinsics.areEqual(name, "bike_recovery") && this.isRoadsideAllowed) {
            SettingsFeature settingsFeature = this.entitlements;
            disabled = settingsFeature != null && settingsFeature.isRequiresInsuranceForRecovery();
            if (disabled) {
                return locked;
            }
        }
        disabled = Intrinsics.areEqual(name, "bike_recovery");
        disabled = disabled && Intrinsics.areEqual(this.bikeFeatures.getNonConnected(), true);
        // An entry is enabled only if every clause holds: recovery needs a connected bike and the
        // shared flag; share options, remove bike and crash detection need a bike that is not
        // stolen; recovery, roadside, share options and crash detection need the owner. For
        // example "remove_bike" on a stolen bike fails the third clause and returns true.
        if (!disabled && (!Intrinsics.areEqual(name, "bike_recovery") || this.isShared) && (!Intrinsics.areEqual(name, "share_options") && !Intrinsics.areEqual(name, "remove_bike") && !Intrinsics.areEqual(name, "crash_detection") || !this.bike.getStolen()) && (!Intrinsics.areEqual(name, "bike_recovery") && !Intrinsics.areEqual(name, "roadside_assistance") && !Intrinsics.areEqual(name, "share_options") && !Intrinsics.areEqual(name, "crash_detection") || this.isOwner)) {
            result = false;
        }
        return result;
    }

    public final List<SettingsItem> getItems() {
        return this.items;
    }

    public final String getTitle() {
        return this.title;
    }
}
