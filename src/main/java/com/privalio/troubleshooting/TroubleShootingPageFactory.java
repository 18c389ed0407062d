/*
 * Builds lists of TroubleShootingPage objects whose text comes from the given Context's string
 * resources, each tagged with an icon name and an ActionType. buildPages yields a fixed help
 * sequence that ends in one closing page chosen from the dealer flags. buildStatusPages turns the
 * first failed status check into a single page. The class keeps no state beyond the shared
 * INSTANCE, so the methods can be called in any order, and each call returns a new list.
 */
package com.privalio.troubleshooting;

import android.content.Context;

import com.privalio.component.troubleshooting.service.model.TroubleShootingPage;
import com.privalio.troubleshooting.items.types.ActionType;
import com.privalio.troubleshooting.items.types.CheckType;
import com.stella.stella.R;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;

public final class TroubleShootingPageFactory {

    /**
     * The only instance, since the constructor is private; with no fields it carries nothing
     * between calls.
     */
    public static final TroubleShootingPageFactory INSTANCE = new TroubleShootingPageFactory();

    private TroubleShootingPageFactory(){

    }

    /**
     * Always returns exactly three pages: ride, battery, then one closing page whose ActionType
     * tells the caller what the button should do.
     */
    public final ArrayList<TroubleShootingPage> buildPages(@NotNull Context context, boolean ownDealer, boolean hasDealers){
        ArrayList<TroubleShootingPage> pages = new ArrayList<>();
        //Perform static pages

        TroubleShootingPage rideTitle = new TroubleShootingPage(
                context.getString(R.string.tsp_ride_title),
                context.getString(R.string.tsp_ride_body),
                "ic_tsp_ride",
                context.getString(R.string.tsp_general_expand),
                new ArrayList<>(Arrays.asList(context.getString(R.string.tsp_ride_bullet_one), context.getString(R.string.tsp_ride_bullet_two), context.getString(R.string.tsp_ride_bullet_three))),
                ActionType.Regular
        );

        TroubleShootingPage battery = new TroubleShootingPage(
                context.getString(R.string.tsp_battery_title),
                context.getString(R.string.tsp_battery_body),
                "ic_tsp_charge",
                context.getString(R.string.tsp_general_expand),
                new ArrayList<>(Arrays.asList(context.getString(R.string.tsp_battery_bullet_one), context.getString(R.string.tsp_battery_bullet_two), context.getString(R.string.tsp_battery_bullet_three))),
                ActionType.Regular
        );

        // The two static pages go in first so the closing page chosen below is always last.
        List<TroubleShootingPage> staticPages = Arrays.asList(rideTitle, battery);
        pages.addAll(new ArrayList<>(staticPages));

        //Based on the status of the dealers, add the final page
        TroubleShootingPage dealerPage;
        TroubleShootingPage faq = new TroubleShootingPage(
                context.getString(R.string.tsp_issue_title),
                context.getString(R.string.tsp_faq_body),
                "ic_tsp_faq",
                context.getString(R.string.ts_btn_faq),
                new ArrayList<>(),
                ActionType.Faq
        );
        // FAQ is the fallback, kept when ownDealer is false and hasDealers is false.
        dealerPage = faq;
        // Dealer pages pass a null icon name, unlike the other pages, so whatever renders them
        // must accept a missing icon.
        if(hasDealers && !ownDealer){
            dealerPage = new TroubleShootingPage(
                    context.getString(R.string.tsp_issue_title),
                    context.getString(R.string.tsp_all_dealer_body),
                    null,
                    context.getString(R.string.tsp_btn_show_all_on_map),
                    new ArrayList<>(),
                    ActionType.ShowDealers
            );
        }
        // Checked after the hasDealers branch, so ownDealer wins whatever hasDealers is. Example:
        // ownDealer=true and hasDealers=false still gives the ShowDealer page, not FAQ.
        if(ownDealer){
            dealerPage = new TroubleShootingPage(
                    context.getString(R.string.tsp_issue_title),
                    context.getString(R.string.tsp_own_dealer_body),
                    null,
                    context.getString(R.string.ts_btn_contact_dealer),
                    new ArrayList<>(),
                    ActionType.ShowDealer
            );
        }
        pages.add(dealerPage);

        return pages;
    }

    /**
     * Checks run in priority order Internet, Bluetooth, Permission, AppVersion, and only the first
     * failure produces a page. Only an explicit false counts as a failure: a key missing from the
     * map makes get return null, and Boolean.FALSE.equals(null) is false, so that check is
     * skipped. Example: {Internet=true, Bluetooth=false, AppVersion=false} yields only the
     * Bluetooth page.
     */
    public final ArrayList<TroubleShootingPage> buildStatusPages(@NotNull Context context, @NotNull EnumMap<CheckType, Boolean> statusItems){
        ArrayList<TroubleShootingPage> pages = new ArrayList<>();
        //Make a priority stack
        if(Boolean.FALSE.equals(statusItems.get(CheckType.Internet))){
            TroubleShootingPage internetPage = new TroubleShootingPage(
                    context.getString(R.string.tsp_internet_title),
                    context.getString(R.string.tsp_internet_body),
                    "ic_tsp_internet",
                    context.getString(R.string.tsp_general_expand),
                    new ArrayList<>(Arrays.asList(context.getString(R.string.tsp_internet_bullet_one), context.getString(R.string.tsp_internet_bullet_two))),
                    ActionType.Internet
            );
            // Replaces the empty list with a one-element mutable list, so later checks are not
            // reported even if they also failed.
            pages = new ArrayList<>(Collections.singletonList(internetPage));
        }else if(Boolean.FALSE.equals(statusItems.get(CheckType.Bluetooth))) {
            TroubleShootingPage internetPage = new TroubleShootingPage(
                    context.getString(R.string.tsp_bluetooth_title),
                    context.getString(R.string.tsp_bluetooth_body),
                    "ic_tsp_bluetooth",
                    context.getString(R.string.tsp_general_expand),
                    new ArrayList<>(Arrays.asList(context.getString(R.string.tsp_bluetooth_bullet_one), context.getString(R.string.tsp_bluetooth_bullet_two), context.getString(R.string.tsp_bluetooth_bullet_three))),
                    ActionType.Bluetooth
            );

            // Same one-page result as the Internet branch; reached only when Internet is not
            // explicitly false.
            pages = new ArrayList<>(Collections.singletonList(internetPage));
        }else if(Boolean.FALSE.equals(statusItems.get(CheckType.Permission))){
            TroubleShootingPage internetPage = new TroubleShootingPage(
                    context.getString(R.string.tsp_permissions_title),
                    context.getString(R.string.tsp_permissions_body),
                    "ic_tsp_permission",
                    context.getString(R.string.tsp_general_expand),
                    new ArrayList<>(Arrays.asList(context.getString(R.string.tsp_permissions_bullet_one), context.getString(R.string.tsp_permissions_bullet_two), context.getString(R.string.tsp_permissions_bullet_three))),
                    ActionType.Permission
            );

            // Reached only when neither Internet nor Bluetooth is explicitly false.
            pages = new ArrayList<>(Collections.singletonList(internetPage));
        }else if(Boolean.FALSE.equals(statusItems.get(CheckType.AppVersion))){
            TroubleShootingPage internetPage = new TroubleShootingPage(
                    context.getString(R.string.tsp_update_app_title),
                    context.getString(R.string.tsp_update_app_body),
                    "ic_tsp_update",
                    context.getString(R.string.tsp_general_expand),
                    new ArrayList<>(Arrays.asList(context.getString(R.string.tsp_update_app_bullet_one), context.getString(R.string.tsp_update_app_bullet_two), context.getString(R.string.tsp_update_app_bullet_three))),
                    ActionType.Update
            );

            // Lowest priority, so an outdated app is shown only once the other three checks are
            // true or absent.
            pages = new ArrayList<>(Collections.singletonList(internetPage));
        }

        // Empty when no check is explicitly false, including when the map holds none of the four
        // keys.
        return pages;
    }
}
