/*
 * Maps a layout resource id, plus the root view inflated from that layout, to a new generated
 * binding object for the androidx data binding library. A static table turns each of 223 R.layout
 * ids into a dense index. getDataBinder reads that index, rejects a root view with no tag, and
 * divides the index into blocks of 50 to pick one of five private group methods. Each group method
 * switches on the index, requires the root tag to equal one exact string, and calls one binding
 * constructor. getLayoutId goes the other way, from a tag to a layout id, and collectDependencies
 * names three other mappers.
 */
package com.privalio;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import com.privalio.binding.AccountStatusBindingImpl;
import com.privalio.binding.ActionButtonsBinding;
import com.privalio.binding.ActivityDemoWarningBinding;
import com.privalio.binding.ActivityNoInternetFloatrBinding;
import com.privalio.binding.BatteryDetailsBinding;
import com.privalio.binding.BikeCalloutBinding;
import com.privalio.binding.BikeCalloutShortBinding2;
import com.privalio.binding.BikeDashboardBindingImpl;
import com.privalio.binding.BikeImageBindingImpl;
import com.privalio.binding.BikeImeiInputBinding;
import com.privalio.binding.BikeNameCardBindingImpl;
import com.privalio.binding.BikeRegistrationBinding;
import com.privalio.binding.BikeRemoveBinding;
import com.privalio.binding.BikeStatusBinding;
import com.privalio.binding.BikeStatusBindingImpl;
import com.privalio.binding.BluetoothOnboardingBinding;
import com.privalio.binding.ButtonCardBinding;
import com.privalio.binding.CalendarBinding;
import com.privalio.binding.CardContainersBinding;
import com.privalio.binding.CardTextBinding;
import com.privalio.binding.DashLineBinding;
import com.privalio.binding.DashboardBindingImpl;
import com.privalio.binding.DashboardImageBinding;
import com.privalio.binding.DealerPickerBinding;
import com.privalio.binding.DealerSelectBinding;
import com.privalio.binding.DetailTextBinding;
import com.privalio.binding.DetailTextBindingImpl;
import com.privalio.binding.DeviceStatusBindingImpl;
import com.privalio.binding.EmailSentAcknowledgementBinding2;
import com.privalio.binding.EnterFrameNoBinding;
import com.privalio.binding.EnterImeiBinding;
import com.privalio.binding.ErrorCardBinding;
import com.privalio.binding.ExpandableItemBinding;
import com.privalio.binding.FragmentActivityCenterBinding2;
import com.privalio.binding.FragmentAccountWebviewBinding2;
import com.privalio.binding.FragmentAssistanceBinding;
import com.privalio.binding.FragmentBikeControlsBinding;
import com.privalio.binding.FragmentBikeDetailsEditBinding2;
import com.privalio.binding.FragmentBikeSwitchBinding2;
import com.privalio.binding.FragmentBleOnboardingBinding2;
import com.privalio.binding.FragmentBluetoothPermissionBinding;
import com.privalio.binding.FragmentBluetoothSearchSuccessBinding;
import com.privalio.binding.FragmentBluetoothTroubleshootingBinding2;
import com.privalio.binding.FragmentCrashDetectionBinding2;
import com.privalio.binding.FragmentCustomWebviewBinding2;
import com.privalio.binding.FragmentDealerBinding;
import com.privalio.binding.FragmentDigitalLockBinding;
import com.privalio.binding.FragmentErrorBinding2;
import com.privalio.binding.FragmentFrameSearchWarningBinding2;
import com.privalio.binding.FragmentGeofencesCardBinding2;
import com.privalio.binding.FragmentGeofencesMapBinding2;
import com.privalio.binding.FragmentImeiErrorBinding2;
import com.privalio.binding.FragmentInviteFriendBinding;
import com.privalio.binding.FragmentLocationCardBinding2;
import com.privalio.binding.FragmentLoginMenuBinding2;
import com.privalio.binding.FragmentMapSwitcherBinding2;
import com.privalio.binding.FragmentNotConnectedBikeDetailsBinding2;
import com.privalio.binding.FragmentNotificationSettingsBinding2;
import com.privalio.binding.FragmentRangeBinding2;
import com.privalio.binding.FragmentRegisterBikeActivationCodeBinding2;
import com.privalio.binding.FragmentRegisterFrameOnlyBinding2;
import com.privalio.binding.FragmentRideBatteryBinding;
import com.privalio.binding.FragmentRideBinding;
import com.privalio.binding.FragmentRideDetailsBinding2;
import com.privalio.binding.FragmentRideInProgressBinding;
import com.privalio.binding.FragmentRideSummaryBinding2;
import com.privalio.binding.FragmentRideWarningBinding2;
import com.privalio.binding.FragmentRidesCardBinding2;
import com.privalio.binding.FragmentSnapPictureBinding;
import com.privalio.binding.FragmentStatisticDetailsChartBinding2;
import com.privalio.binding.FragmentStatisticWeekReportBinding;
import com.privalio.binding.FragmentTheftCaseCancelBinding2;
import com.privalio.binding.FragmentTheftCaseCancelledBinding;
import com.privalio.binding.FragmentTheftCaseOnBoardingStartBinding;
import com.privalio.binding.FragmentTheftcaseBikeFormBinding2;
import com.privalio.binding.FragmentTheftcaseSurveyBinding2;
import com.privalio.binding.FragmentTroubleshootingBinding;
import com.privalio.binding.FragmentTroubleshootingCardBinding2;
import com.privalio.binding.FragmentTroubleshootingOnboardingBinding;
import com.privalio.binding.FragmentTsIssuesBinding;
import com.privalio.binding.FragmentViewBikeProfileBinding2;
import com.privalio.binding.FragmentWeekPickerBinding2;
import com.privalio.binding.FragmentWelcomePagesBinding;
import com.privalio.binding.FragmentWelcomeTourBinding;
import com.privalio.binding.FriendsBinding;
import com.privalio.binding.GeofenceEditBinding;
import com.privalio.binding.GeofenceEmptyBinding;
import com.privalio.binding.HeaderTextBinding;
import com.privalio.binding.ImageTextItemBindingImpl;
import com.privalio.binding.InsuranceDetailsBinding;
import com.privalio.binding.ItemCardBindingImpl;
import com.privalio.binding.ItemClickBinding;
import com.privalio.binding.ItemControlDigitalLockBigBinding;
import com.privalio.binding.ItemControlDigitalLockSmallBinding;
import com.privalio.binding.ItemControlMotorBinding;
import com.privalio.binding.ItemDealerNearbyBinding;
import com.privalio.binding.ItemRangeMapBinding;
import com.privalio.binding.LayoutBatteryStatisticMarkerViewBinding;
import com.privalio.binding.LayoutBikeLocationStatusBinding;
import com.privalio.binding.LayoutBikeOnOffCardBinding;
import com.privalio.binding.LayoutBikeRegistrationProgressBinding;
import com.privalio.binding.LayoutBikeSwitchItemCardBinding2;
import com.privalio.binding.LayoutBulletPointsCardBinding;
import com.privalio.binding.LayoutChangePhotoOptionsBinding;
import com.privalio.binding.LayoutColorPickerBinding;
import com.privalio.binding.LayoutConnectivityDetailsBinding;
import com.privalio.binding.LayoutCrashDetectionSwitchBinding;
import com.privalio.binding.LayoutDayBarWeeklyReportBinding;
import com.privalio.binding.LayoutDealerInfoBinding;
import com.privalio.binding.LayoutDealerInfoCardBinding2;
import com.privalio.binding.LayoutDeleteFriendWarningBinding;
import com.privalio.binding.LayoutEmptyContactBinding;
import com.privalio.binding.LayoutEmptyRidesCardBinding;
import com.privalio.binding.LayoutErrorBikeRegistrationBinding;
import com.privalio.binding.LayoutErrorBinding;
import com.privalio.binding.LayoutFloaterCardBinding;
import com.privalio.binding.LayoutGeofencePagerItemBinding;
import com.privalio.binding.LayoutHeaderCaptureBinding;
import com.privalio.binding.LayoutHeaderScanBinding;
import com.privalio.binding.LayoutHeaderTitleSubtitleBikeRegistrationErrorBinding;
import com.privalio.binding.LayoutHeaderTitleSubtitleBinding;
import com.privalio.binding.LayoutImeiHowtoBinding;
import com.privalio.binding.LayoutInformationTextWithTitleBinding;
import com.privalio.binding.LayoutInsuredCardBinding;
import com.privalio.binding.LayoutInviteUrlContainerBinding;
import com.privalio.binding.LayoutItemActivityCenterBodyBinding;
import com.privalio.binding.LayoutItemActivityCenterEmptyBinding;
import com.privalio.binding.LayoutItemContactBinding2;
import com.privalio.binding.LayoutItemFriendBinding;
import com.privalio.binding.LayoutItemGeofenceCardBinding;
import com.privalio.binding.LayoutItemHealthDashboardBinding;
import com.privalio.binding.LayoutItemLocationHistoryFilterMenuBinding2;
import com.privalio.binding.LayoutItemLocationOnboardingHeaderBinding;
import com.privalio.binding.LayoutItemMapTypeBinding;
import com.privalio.binding.LayoutItemPendingFriendRequestBinding2;
import com.privalio.binding.LayoutItemRidesCardBinding;
import com.privalio.binding.LayoutItemSettingsHeaderBinding;
import com.privalio.binding.LayoutItemStatusBarBinding;
import com.privalio.binding.LayoutItemTsOnboardingPagerBinding;
import com.privalio.binding.LayoutLinkedDealerMoreInfoCardBinding;
import com.privalio.binding.LayoutLoadingProgessbarBinding;
import com.privalio.binding.LayoutLocationHistoryEmptyCardBinding;
import com.privalio.binding.LayoutLocationHistoryOnboardingBinding;
import com.privalio.binding.LayoutLocationOnBoardingBinding2;
import com.privalio.binding.LayoutMapContainerHistoryDealerBinding;
import com.privalio.binding.LayoutMicroFloatrBinding;
import com.privalio.binding.LayoutNotificationSettingsBodyBinding;
import com.privalio.binding.LayoutPickADealerBinding;
import com.privalio.binding.LayoutPickedDealerCardBinding;
import com.privalio.binding.LayoutRangeNotSetBinding;
import com.privalio.binding.LayoutSelectContactCardBinding;
import com.privalio.binding.LayoutStatisticMarkerViewBinding;
import com.privalio.binding.LayoutStatsBoxBinding;
import com.privalio.binding.LayoutSubHeaderWithLineBinding;
import com.privalio.binding.LayoutSubscriptionImageHolderBinding;
import com.privalio.binding.LayoutTextLabelBinding;
import com.privalio.binding.LayoutTipWeeklyReportBinding;
import com.privalio.binding.LevelTemplateBinding;
import com.privalio.binding.LinearContainerBinding;
import com.privalio.binding.ListItemTitleBinding;
import com.privalio.binding.LocationHistoryFilterMenuBinding2;
import com.privalio.binding.LocationOnboardingBinding;
import com.privalio.binding.LockedItemBinding;
import com.privalio.binding.LoginActionBinding;
import com.privalio.binding.LoginBinding;
import com.privalio.binding.LoginErrorBinding;
import com.privalio.binding.LoginOverviewBinding;
import com.privalio.binding.LoginSocialBinding;
import com.privalio.binding.LoginTermsBinding;
import com.privalio.binding.MainActivityBindingImpl;
import com.privalio.binding.MapScreenBinding;
import com.privalio.binding.NoInternetBinding;
import com.privalio.binding.NoInternetPictFloatrBinding;
import com.privalio.binding.NoSubscriptionCardBinding;
import com.privalio.binding.OnBoardingItemBindingImpl;
import com.privalio.binding.OnboardingBindingImpl;
import com.privalio.binding.OnboardingTitleBindingImpl;
import com.privalio.binding.OptionItemBinding;
import com.privalio.binding.OwnContactCardBinding;
import com.privalio.binding.PairingBinding;
import com.privalio.binding.TheftCaseDetailBinding2;
import com.privalio.binding.RegistrationBindingImpl;
import com.privalio.binding.ResetPasswordBinding2;
import com.privalio.binding.RideInfoBinding;
import com.privalio.binding.RideItemBinding2;
import com.privalio.binding.RideItemBindingImpl;
import com.privalio.binding.RideLoadingBinding;
import com.privalio.binding.RideOverviewDataItemBinding;
import com.privalio.binding.RideSettingsButtonBinding;
import com.privalio.binding.RideTimelineBinding;
import com.privalio.binding.RidesFragmentBinding;
import com.privalio.binding.RotatedCardBinding;
import com.privalio.binding.ContactRowBinding;
import com.privalio.binding.ScanCaptureBinding;
import com.privalio.binding.ScanFrameBinding;
import com.privalio.binding.ScannerBinding;
import com.privalio.binding.SettingsFloaterBinding;
import com.privalio.binding.SettingsRowBinding;
import com.privalio.binding.SplashBinding;
import com.privalio.binding.StatCardBinding;
import com.privalio.binding.StatisticsBindingImpl;
import com.privalio.binding.SubscriptionBinding;
import com.privalio.binding.SubscriptionInfoBinding;
import com.privalio.binding.SubscriptionWarningBinding;
import com.privalio.binding.TermsConsentBinding;
import com.privalio.binding.TermsWebBinding;
import com.privalio.binding.TheftCaseCardBindingImpl;
import com.privalio.binding.TheftCaseDetailBinding;
import com.privalio.binding.TheftCaseFormBinding;
import com.privalio.binding.TheftCaseTypeBinding;
import com.privalio.binding.TimelineItemBinding;
import com.privalio.binding.TitleCardBinding;
import com.privalio.binding.TitleValueBindingImpl;
import com.privalio.binding.ToolbarBinding;
import com.privalio.binding.TroubleShootingDetailBinding;
import com.privalio.binding.TsDiagnosisCardBindingImpl;
import com.privalio.binding.ValueLabelBinding;
import com.privalio.binding.WarningBinding;
import com.privalio.binding.WeekHeaderBindingImpl;
import com.privalio.binding.WeeklyReportBinding;
import com.privalio.binding.WebPageBinding;
import com.privalio.binding.WebViewBinding;
import com.privalio.binding.WebViewBindingImpl;
import com.stella.stella.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The class holds no state apart from the static table, so every instance behaves the same. A
 * lookup runs in one direction: layout id to index through LAYOUT_INDEX_LOOKUP, index to group
 * method through integer division, then index plus tag to a constructor call through a switch. A
 * new layout has to be added in two places that agree: a put with an unused index, and a case with
 * that same index in the group method the index selects. A put with no case makes getDataBinder
 * return null from the group method. A case with no put is never reached, because the lookup
 * yields 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps layout resource ids to 1-based layout indexes; binders are looked up in groups of 50.
  private static final SparseIntArray LAYOUT_INDEX_LOOKUP = new SparseIntArray(223);

  static {
    // Indexes run from 1 to 223 with no gaps, in the same order as the case labels below. Index 0
    // is never used because SparseIntArray.get returns 0 for a missing key, and b reads 0 as "not
    // a layout of this mapper". Each index must also sit in the group method that (index - 1) / 50
    // selects: 1..50 first, 51..100 second, 101..150 third, 151..200 fourth and 201..223 fifth. A
    // layout id put twice keeps only the later index, so every R.layout entry here appears once.
    LAYOUT_INDEX_LOOKUP.put(R.layout.activity_dashboard, 1);
    // SparseIntArray keeps its keys sorted and finds them by binary search, so the order of these
    // puts changes neither speed nor results. Only the value stored for each id matters, because
    // getDataBinder divides that value to choose a group method and then switches on it.
    LAYOUT_INDEX_LOOKUP.put(R.layout.activity_demo_warning, 2);
    LAYOUT_INDEX_LOOKUP.put(R.layout.activity_no_internet_floatr, 3);
    // activity_no_internet_micro_floatr at index 4 and no_internet_micro_floatr at index 216 are
    // separate layouts with separate ids, tags and binding classes. Case 4 builds
    // NoInternetBinding and case 216 builds TitleCardBinding, so an edit to one leaves the other
    // untouched.
    LAYOUT_INDEX_LOOKUP.put(R.layout.activity_no_internet_micro_floatr, 4);
    LAYOUT_INDEX_LOOKUP.put(R.layout.bike_callout, 5);
    LAYOUT_INDEX_LOOKUP.put(R.layout.bike_callout_short, 6);
    // The value written here is the only link between this layout id and case 7 in
    // bindFirstLayoutGroup. If the number changes, the tag literal checked in the selected case no
    // longer matches, and the call throws.
    LAYOUT_INDEX_LOOKUP.put(R.layout.bike_details_data_item, 7);
    LAYOUT_INDEX_LOOKUP.put(R.layout.bike_details_not_logged_in, 8);
    LAYOUT_INDEX_LOOKUP.put(R.layout.bike_details_widget, 9);
    LAYOUT_INDEX_LOOKUP.put(R.layout.bike_details_widget_no_internet, 10);
    LAYOUT_INDEX_LOOKUP.put(R.layout.bike_form_image_row, 11);
    LAYOUT_INDEX_LOOKUP.put(R.layout.btn_facebook, 12);
    LAYOUT_INDEX_LOOKUP.put(R.layout.btn_google, 13);
    LAYOUT_INDEX_LOOKUP.put(R.layout.connectivity_insurance_details_data_item, 14);
    LAYOUT_INDEX_LOOKUP.put(R.layout.fragment_about_your_bike, 15);
    LAYOUT_INDEX_LOOKUP.put(R.layout.fragment_about_your_bike_card, 16);
    LAYOUT_INDEX_LOOKUP.put(R.layout.fragment_account_deleted, 17);
    LAYOUT_INDEX_LOOKUP.put(R.layout.fragment_account_webview, 18);
    LAYOUT_INDEX_LOOKUP.put(R.layout.fragment_activity_center, 19);
    LAYOUT_INDEX_LOOKUP.put(R.layout.fragment_activity_center_webview, 20);
    LAYOUT_INDEX_LOOKUP.put(R.layout.fragment_assistance, 21);
    LAYOUT_INDEX_LOOKUP.put(R.layout.fragment_battery_details, 22);
    LAYOUT_INDEX_LOOKUP.put(R.layout.fragment_bike_controls, 23);
    LAYOUT_INDEX_LOOKUP.put(R.layout.fragment_bike_dashboard, 24);
    LAYOUT_INDEX_LOOKUP.put(R.layout.fragment_bike_details_edit, 25);
    LAYOUT_INDEX_LOOKUP.put(R.layout.fragment_bike_imei_no_dashboard, 26);
    LAYOUT_INDEX_LOOKUP.put(R.layout.fragment_bike_in_use, 27);
    LAYOUT_INDEX_LOOKUP.put(R.layout.fragment_bike_pairing, 28);
    LAYOUT_INDEX_LOOKUP.put(R.layout.fragment_bike_registration, 29);
    LAYOUT_INDEX_LOOKUP.put(R.layout.fragment_bike_remove, 30);
    LAYOUT_INDEX_LOOKUP.put(R.layout.fragment_bike_switch, 31);
    LAYOUT_INDEX_LOOKUP.put(R.layout.fragment_ble_onboarding, 32);
    LAYOUT_INDEX_LOOKUP.put(R.layout.fragment_bluetooth_connect, 33);
    LAYOUT_INDEX_LOOKUP.put(R.layout.fragment_bluetooth_permission, 34);
    LAYOUT_INDEX_LOOKUP.put(R.layout.fragment_bluetooth_search, 35);
    LAYOUT_INDEX_LOOKUP.put(R.layout.fragment_bluetooth_search_success, 36);
    LAYOUT_INDEX_LOOKUP.put(R.layout.fragment_bluetooth_searching_error, 37);
    LAYOUT_INDEX_LOOKUP.put(R.layout.fragment_bluetooth_troubleshooting, 38);
    LAYOUT_INDEX_LOOKUP.put(R.layout.fragment_capture_picture, 39);
    LAYOUT_INDEX_LOOKUP.put(R.layout.fragment_cnt_email_sent_acknowledgement, 40);
    LAYOUT_INDEX_LOOKUP.put(R.layout.fragment_cnt_login, 41);
    LAYOUT_INDEX_LOOKUP.put(R.layout.fragment_cnt_reset, 42);
    LAYOUT_INDEX_LOOKUP.put(R.layout.fragment_connectivity_details, 43);
    LAYOUT_INDEX_LOOKUP.put(R.layout.fragment_crash_detection, 44);
    LAYOUT_INDEX_LOOKUP.put(R.layout.fragment_custom_webview, 45);
    LAYOUT_INDEX_LOOKUP.put(R.layout.fragment_dashboard, 46);
    LAYOUT_INDEX_LOOKUP.put(R.layout.fragment_dealer, 47);
    LAYOUT_INDEX_LOOKUP.put(R.layout.fragment_dealers_map, 48);
    LAYOUT_INDEX_LOOKUP.put(R.layout.fragment_digital_lock, 49);
    // fragment_disclaimer fills the last slot of the first block. Its case 50 returns
    // TermsWebBinding, the final constructor in bindFirstLayoutGroup.
    LAYOUT_INDEX_LOOKUP.put(R.layout.fragment_disclaimer, 50);
    // fragment_error opens the second block at 51. Renumbering any entry from here on can move it
    // between group methods, so a changed index needs its case moved to the method that the new
    // index selects.
    LAYOUT_INDEX_LOOKUP.put(R.layout.fragment_error, 51);
    LAYOUT_INDEX_LOOKUP.put(R.layout.fragment_frame, 52);
    LAYOUT_INDEX_LOOKUP.put(R.layout.fragment_frame_input, 53);
    LAYOUT_INDEX_LOOKUP.put(R.layout.fragment_frame_search_warning, 54);
    LAYOUT_INDEX_LOOKUP.put(R.layout.fragment_friend_list, 55);
    LAYOUT_INDEX_LOOKUP.put(R.layout.fragment_geofence_editor, 56);
    LAYOUT_INDEX_LOOKUP.put(R.layout.fragment_geofences_card, 57);
    LAYOUT_INDEX_LOOKUP.put(R.layout.fragment_geofences_map, 58);
    LAYOUT_INDEX_LOOKUP.put(R.layout.fragment_health_statistic_dashboard, 59);
    LAYOUT_INDEX_LOOKUP.put(R.layout.fragment_imei_error, 60);
    LAYOUT_INDEX_LOOKUP.put(R.layout.fragment_insurance_details, 61);
    LAYOUT_INDEX_LOOKUP.put(R.layout.fragment_invite_friend, 62);
    LAYOUT_INDEX_LOOKUP.put(R.layout.fragment_loading, 63);
    LAYOUT_INDEX_LOOKUP.put(R.layout.fragment_location_card, 64);
    LAYOUT_INDEX_LOOKUP.put(R.layout.fragment_location_history, 65);
    LAYOUT_INDEX_LOOKUP.put(R.layout.fragment_location_history_date_picker, 66);
    LAYOUT_INDEX_LOOKUP.put(R.layout.fragment_login_menu, 67);
    LAYOUT_INDEX_LOOKUP.put(R.layout.fragment_login_webview, 68);
    LAYOUT_INDEX_LOOKUP.put(R.layout.fragment_login_with, 69);
    LAYOUT_INDEX_LOOKUP.put(R.layout.fragment_login_with_email, 70);
    LAYOUT_INDEX_LOOKUP.put(R.layout.fragment_map_switcher, 71);
    LAYOUT_INDEX_LOOKUP.put(R.layout.fragment_new_add_picture, 72);
    LAYOUT_INDEX_LOOKUP.put(R.layout.fragment_not_connected_bike_details, 73);
    LAYOUT_INDEX_LOOKUP.put(R.layout.fragment_notification_settings, 74);
    LAYOUT_INDEX_LOOKUP.put(R.layout.fragment_police_report, 75);
    LAYOUT_INDEX_LOOKUP.put(R.layout.fragment_privacy_agreement, 76);
    LAYOUT_INDEX_LOOKUP.put(R.layout.fragment_range, 77);
    LAYOUT_INDEX_LOOKUP.put(R.layout.fragment_register_bike_activation_code, 78);
    LAYOUT_INDEX_LOOKUP.put(R.layout.fragment_register_bike_imei_no, 79);
    LAYOUT_INDEX_LOOKUP.put(R.layout.fragment_register_frame_only, 80);
    LAYOUT_INDEX_LOOKUP.put(R.layout.fragment_remove_account, 81);
    LAYOUT_INDEX_LOOKUP.put(R.layout.fragment_remove_account_error, 82);
    LAYOUT_INDEX_LOOKUP.put(R.layout.fragment_remove_account_with_subs, 83);
    LAYOUT_INDEX_LOOKUP.put(R.layout.fragment_ride, 84);
    LAYOUT_INDEX_LOOKUP.put(R.layout.fragment_ride_battery, 85);
    LAYOUT_INDEX_LOOKUP.put(R.layout.fragment_ride_details, 86);
    LAYOUT_INDEX_LOOKUP.put(R.layout.fragment_ride_in_progress, 87);
    LAYOUT_INDEX_LOOKUP.put(R.layout.fragment_ride_list, 88);
    LAYOUT_INDEX_LOOKUP.put(R.layout.fragment_ride_loading, 89);
    LAYOUT_INDEX_LOOKUP.put(R.layout.fragment_ride_summary, 90);
    LAYOUT_INDEX_LOOKUP.put(R.layout.fragment_ride_warning, 91);
    LAYOUT_INDEX_LOOKUP.put(R.layout.fragment_ride_warning_box, 92);
    LAYOUT_INDEX_LOOKUP.put(R.layout.fragment_rides_card, 93);
    LAYOUT_INDEX_LOOKUP.put(R.layout.fragment_scanner, 94);
    LAYOUT_INDEX_LOOKUP.put(R.layout.fragment_select_contact, 95);
    LAYOUT_INDEX_LOOKUP.put(R.layout.fragment_send_theft_case, 96);
    LAYOUT_INDEX_LOOKUP.put(R.layout.fragment_settings, 97);
    LAYOUT_INDEX_LOOKUP.put(R.layout.fragment_snap_picture, 98);
    LAYOUT_INDEX_LOOKUP.put(R.layout.fragment_statistic_details_chart, 99);
    // Index 100 gives (100 - 1) / 50 = 1, so fragment_statistic_week_report is the final case of
    // bindSecondLayoutGroup and not the first case of the third group.
    LAYOUT_INDEX_LOOKUP.put(R.layout.fragment_statistic_week_report, 100);
    // Index 101 gives (101 - 1) / 50 = 2, the first index handled by bindThirdLayoutGroup, whose
    // case 101 builds WebPageBinding.
    LAYOUT_INDEX_LOOKUP.put(R.layout.fragment_subs_web_view, 101);
    LAYOUT_INDEX_LOOKUP.put(R.layout.fragment_theft_case_actions, 102);
    LAYOUT_INDEX_LOOKUP.put(R.layout.fragment_theft_case_cancel, 103);
    LAYOUT_INDEX_LOOKUP.put(R.layout.fragment_theft_case_cancelled, 104);
    LAYOUT_INDEX_LOOKUP.put(R.layout.fragment_theft_case_dashboard, 105);
    LAYOUT_INDEX_LOOKUP.put(R.layout.fragment_theft_case_on_boarding_start, 106);
    LAYOUT_INDEX_LOOKUP.put(R.layout.fragment_theftcase_bike_form, 107);
    LAYOUT_INDEX_LOOKUP.put(R.layout.fragment_theftcase_onboarding_overview, 108);
    LAYOUT_INDEX_LOOKUP.put(R.layout.fragment_theftcase_survey, 109);
    LAYOUT_INDEX_LOOKUP.put(R.layout.fragment_theftcase_user_form, 110);
    LAYOUT_INDEX_LOOKUP.put(R.layout.fragment_troubleshooting, 111);
    LAYOUT_INDEX_LOOKUP.put(R.layout.fragment_troubleshooting_card, 112);
    LAYOUT_INDEX_LOOKUP.put(R.layout.fragment_troubleshooting_onboarding, 113);
    LAYOUT_INDEX_LOOKUP.put(R.layout.fragment_ts_diagnosis_card, 114);
    LAYOUT_INDEX_LOOKUP.put(R.layout.fragment_ts_issues, 115);
    LAYOUT_INDEX_LOOKUP.put(R.layout.fragment_view_bike_profile, 116);
    LAYOUT_INDEX_LOOKUP.put(R.layout.fragment_week_picker, 117);
    // fragment_welcome_page at 118 and fragment_welcome_pages at 119 differ by one letter, and
    // their tags differ the same way. The exact equals test in each case keeps the two apart,
    // where a prefix test on "layout/fragment_welcome_page" would accept both.
    LAYOUT_INDEX_LOOKUP.put(R.layout.fragment_welcome_page, 118);
    LAYOUT_INDEX_LOOKUP.put(R.layout.fragment_welcome_pages, 119);
    LAYOUT_INDEX_LOOKUP.put(R.layout.fragment_welcome_tour, 120);
    LAYOUT_INDEX_LOOKUP.put(R.layout.item_bike_name, 121);
    LAYOUT_INDEX_LOOKUP.put(R.layout.item_control_digital_lock_big, 122);
    LAYOUT_INDEX_LOOKUP.put(R.layout.item_control_digital_lock_small, 123);
    LAYOUT_INDEX_LOOKUP.put(R.layout.item_control_motor, 124);
    LAYOUT_INDEX_LOOKUP.put(R.layout.item_dealer_nearby, 125);
    LAYOUT_INDEX_LOOKUP.put(R.layout.item_range_map, 126);
    LAYOUT_INDEX_LOOKUP.put(R.layout.layout_api_error, 127);
    LAYOUT_INDEX_LOOKUP.put(R.layout.layout_battery_statistic_marker_view, 128);
    LAYOUT_INDEX_LOOKUP.put(R.layout.layout_bike_location_status, 129);
    LAYOUT_INDEX_LOOKUP.put(R.layout.layout_bike_on_off_card, 130);
    LAYOUT_INDEX_LOOKUP.put(R.layout.layout_bike_registration_lottie_top_view, 131);
    LAYOUT_INDEX_LOOKUP.put(R.layout.layout_bike_registration_progress, 132);
    LAYOUT_INDEX_LOOKUP.put(R.layout.layout_bike_switch_item_card, 133);
    LAYOUT_INDEX_LOOKUP.put(R.layout.layout_bluetooth_onboarding_buttons, 134);
    LAYOUT_INDEX_LOOKUP.put(R.layout.layout_bullet_points_card, 135);
    LAYOUT_INDEX_LOOKUP.put(R.layout.layout_change_photo_options, 136);
    LAYOUT_INDEX_LOOKUP.put(R.layout.layout_color_picker, 137);
    LAYOUT_INDEX_LOOKUP.put(R.layout.layout_connectivity_details, 138);
    LAYOUT_INDEX_LOOKUP.put(R.layout.layout_crash_detection_switch, 139);
    // layout_daily_bar_weekly_report at 140 and layout_day_bar_weekly_report at 141 are two
    // layouts with near-identical names. Case 140 builds DashLineBinding and case 141 builds
    // LayoutDayBarWeeklyReportBinding, so copying one line as a template for the other needs care
    // with both the literal and the class.
    LAYOUT_INDEX_LOOKUP.put(R.layout.layout_daily_bar_weekly_report, 140);
    LAYOUT_INDEX_LOOKUP.put(R.layout.layout_day_bar_weekly_report, 141);
    LAYOUT_INDEX_LOOKUP.put(R.layout.layout_dealer_info, 142);
    LAYOUT_INDEX_LOOKUP.put(R.layout.layout_dealer_info_card, 143);
    LAYOUT_INDEX_LOOKUP.put(R.layout.layout_dealer_information_data_item, 144);
    LAYOUT_INDEX_LOOKUP.put(R.layout.layout_delete_friend_warning, 145);
    LAYOUT_INDEX_LOOKUP.put(R.layout.layout_empty_contact, 146);
    LAYOUT_INDEX_LOOKUP.put(R.layout.layout_empty_geofence_card, 147);
    LAYOUT_INDEX_LOOKUP.put(R.layout.layout_empty_rides_card, 148);
    LAYOUT_INDEX_LOOKUP.put(R.layout.layout_error, 149);
    LAYOUT_INDEX_LOOKUP.put(R.layout.layout_error_bike_registration, 150);
    // layout_floater_card opens the fourth block. Its case is the first one in
    // bindFourthLayoutGroup, and it builds LayoutFloaterCardBinding.
    LAYOUT_INDEX_LOOKUP.put(R.layout.layout_floater_card, 151);
    LAYOUT_INDEX_LOOKUP.put(R.layout.layout_geofence_pager_item, 152);
    LAYOUT_INDEX_LOOKUP.put(R.layout.layout_header_capture, 153);
    LAYOUT_INDEX_LOOKUP.put(R.layout.layout_header_scan, 154);
    LAYOUT_INDEX_LOOKUP.put(R.layout.layout_header_title_subtitle, 155);
    LAYOUT_INDEX_LOOKUP.put(R.layout.layout_header_title_subtitle_bike_registration_error, 156);
    LAYOUT_INDEX_LOOKUP.put(R.layout.layout_information_text, 157);
    LAYOUT_INDEX_LOOKUP.put(R.layout.layout_information_text_with_title, 158);
    LAYOUT_INDEX_LOOKUP.put(R.layout.layout_insured_card, 159);
    LAYOUT_INDEX_LOOKUP.put(R.layout.layout_insured_is_cancelled_card, 160);
    LAYOUT_INDEX_LOOKUP.put(R.layout.layout_invite_url_container, 161);
    LAYOUT_INDEX_LOOKUP.put(R.layout.layout_item_activity_center_body, 162);
    LAYOUT_INDEX_LOOKUP.put(R.layout.layout_item_activity_center_empty, 163);
    LAYOUT_INDEX_LOOKUP.put(R.layout.layout_item_contact, 164);
    LAYOUT_INDEX_LOOKUP.put(R.layout.layout_item_friend, 165);
    LAYOUT_INDEX_LOOKUP.put(R.layout.layout_item_geofence_card, 166);
    LAYOUT_INDEX_LOOKUP.put(R.layout.layout_item_health_dashboard, 167);
    LAYOUT_INDEX_LOOKUP.put(R.layout.layout_item_location_history_filter_menu, 168);
    LAYOUT_INDEX_LOOKUP.put(R.layout.layout_item_location_onboarding_header, 169);
    LAYOUT_INDEX_LOOKUP.put(R.layout.layout_item_location_onboarding_pager, 170);
    LAYOUT_INDEX_LOOKUP.put(R.layout.layout_item_map_type, 171);
    LAYOUT_INDEX_LOOKUP.put(R.layout.layout_item_pending_friend_request, 172);
    LAYOUT_INDEX_LOOKUP.put(R.layout.layout_item_ride, 173);
    LAYOUT_INDEX_LOOKUP.put(R.layout.layout_item_ride_header, 174);
    LAYOUT_INDEX_LOOKUP.put(R.layout.layout_item_rides_card, 175);
    LAYOUT_INDEX_LOOKUP.put(R.layout.layout_item_settings_header, 176);
    LAYOUT_INDEX_LOOKUP.put(R.layout.layout_item_settings_row, 177);
    LAYOUT_INDEX_LOOKUP.put(R.layout.layout_item_status_bar, 178);
    LAYOUT_INDEX_LOOKUP.put(R.layout.layout_item_ts_onboarding_pager, 179);
    LAYOUT_INDEX_LOOKUP.put(R.layout.layout_linked_dealer_more_info_card, 180);
    // This resource name appears three times: in this put, in the tag literal of case 181, and in
    // the reflective field lookup of getLayoutId, which derives the field name from the tag text.
    // All three must spell it exactly as R.layout does.
    LAYOUT_INDEX_LOOKUP.put(R.layout.layout_loading_progessbar, 181);
    LAYOUT_INDEX_LOOKUP.put(R.layout.layout_location_history_empty_card, 182);
    LAYOUT_INDEX_LOOKUP.put(R.layout.layout_location_history_filter_menu, 183);
    LAYOUT_INDEX_LOOKUP.put(R.layout.layout_location_history_onboarding, 184);
    LAYOUT_INDEX_LOOKUP.put(R.layout.layout_location_on_boarding, 185);
    LAYOUT_INDEX_LOOKUP.put(R.layout.layout_lock_image_holder, 186);
    LAYOUT_INDEX_LOOKUP.put(R.layout.layout_login_header, 187);
    LAYOUT_INDEX_LOOKUP.put(R.layout.layout_map_container_history_dealer, 188);
    // layout_micro_floatr at 189 and layout_microfloater_card at 190 are two layouts. Case 189
    // builds LayoutMicroFloatrBinding and case 190 builds ButtonCardBinding.
    LAYOUT_INDEX_LOOKUP.put(R.layout.layout_micro_floatr, 189);
    LAYOUT_INDEX_LOOKUP.put(R.layout.layout_microfloater_card, 190);
    LAYOUT_INDEX_LOOKUP.put(R.layout.layout_notification_settings_body, 191);
    LAYOUT_INDEX_LOOKUP.put(R.layout.layout_pick_a_dealer, 192);
    LAYOUT_INDEX_LOOKUP.put(R.layout.layout_picked_dealer_card, 193);
    LAYOUT_INDEX_LOOKUP.put(R.layout.layout_range_not_set, 194);
    LAYOUT_INDEX_LOOKUP.put(R.layout.layout_ride_type_indicator_holder, 195);
    LAYOUT_INDEX_LOOKUP.put(R.layout.layout_ride_type_weekly_report, 196);
    LAYOUT_INDEX_LOOKUP.put(R.layout.layout_select_contact_card, 197);
    LAYOUT_INDEX_LOOKUP.put(R.layout.layout_select_own_contact, 198);
    LAYOUT_INDEX_LOOKUP.put(R.layout.layout_stat_holder_card_weekly_report, 199);
    // Index 200 gives (200 - 1) / 50 = 3, so layout_statistic_details_info is the last case of
    // bindFourthLayoutGroup. Its case builds StatCardBinding.
    LAYOUT_INDEX_LOOKUP.put(R.layout.layout_statistic_details_info, 200);
    // Index 201 gives (201 - 1) / 50 = 4, the first index of bindFifthLayoutGroup. Its case builds
    // BikeNameCardBindingImpl for layout_statistic_header.
    LAYOUT_INDEX_LOOKUP.put(R.layout.layout_statistic_header, 201);
    LAYOUT_INDEX_LOOKUP.put(R.layout.layout_statistic_marker_view, 202);
    LAYOUT_INDEX_LOOKUP.put(R.layout.layout_statistic_weekly_report, 203);
    LAYOUT_INDEX_LOOKUP.put(R.layout.layout_stats_box, 204);
    LAYOUT_INDEX_LOOKUP.put(R.layout.layout_sub_header_with_line, 205);
    LAYOUT_INDEX_LOOKUP.put(R.layout.layout_subscription_image_holder, 206);
    LAYOUT_INDEX_LOOKUP.put(R.layout.layout_text_label, 207);
    LAYOUT_INDEX_LOOKUP.put(R.layout.layout_theft_image_holder, 208);
    LAYOUT_INDEX_LOOKUP.put(R.layout.layout_timeline, 209);
    LAYOUT_INDEX_LOOKUP.put(R.layout.layout_tip_weekly_report, 210);
    LAYOUT_INDEX_LOOKUP.put(R.layout.layout_troubleshoot_item, 211);
    LAYOUT_INDEX_LOOKUP.put(R.layout.layout_ts_issue_page, 212);
    LAYOUT_INDEX_LOOKUP.put(R.layout.layout_warning_ride, 213);
    LAYOUT_INDEX_LOOKUP.put(R.layout.layout_week_picker_item, 214);
    LAYOUT_INDEX_LOOKUP.put(R.layout.level_template, 215);
    // This layout shares most of its name with activity_no_internet_micro_floatr at index 4. The
    // two are told apart only by their different R.layout ids here and their different tag
    // literals in cases 4 and 216.
    LAYOUT_INDEX_LOOKUP.put(R.layout.no_internet_micro_floatr, 216);
    LAYOUT_INDEX_LOOKUP.put(R.layout.no_internet_pict_floatr, 217);
    LAYOUT_INDEX_LOOKUP.put(R.layout.no_subscription_card, 218);
    LAYOUT_INDEX_LOOKUP.put(R.layout.ride_overview_data_item, 219);
    LAYOUT_INDEX_LOOKUP.put(R.layout.ride_settings_button, 220);
    LAYOUT_INDEX_LOOKUP.put(R.layout.row_identifier, 221);
    // Through this entry the layout names run in ascending ASCII order. The next entry is appended
    // after them rather than placed between indexes 156 and 157, so an index does not give a
    // layout's alphabetical rank.
    LAYOUT_INDEX_LOOKUP.put(R.layout.your_location_callout, 222);
    // The IMEI how-to card included by fragment_bike_imei_no_dashboard. 223 is the highest index.
    // It matches the SparseIntArray capacity and the last case of bindFifthLayoutGroup. A 224th
    // layout needs a case there. An index past 250 would need a sixth group method and a branch
    // in b; without them b returns null for it. Going past capacity 223 only grows the array.
    LAYOUT_INDEX_LOOKUP.put(R.layout.layout_imei_howto, 223);
  }

  /**
   * Builds the binding for indexes 1 to 50. The viewId parameter receives the table index from
   * getDataBinder, not an R.layout id, and object receives the root view's tag, which the caller
   * has already checked for null. Each case either returns a new binding or throws
   * IllegalArgumentException, so no case falls through into the next. An int with no case here
   * leaves the switch and reaches the final return.
   */
  private final ViewDataBinding bindFirstLayoutGroup(DataBindingComponent component, View view, int viewId,
      Object object) {
    // Only one case body runs per call. Each body ends in a return or a throw, so the absence of
    // break statements cannot cause fall-through into the next case.
    switch (viewId) {
      // Case 1 shows the shape every case in the five groups repeats: compare the tag with one
      // literal, then construct. The literal stands on the left of equals, so a tag that is not a
      // String, such as an Integer, gives false and reaches the throw rather than raising
      // ClassCastException or NullPointerException.
      case 1: {
        if ("layout/activity_dashboard_0".equals(object)) {
          // Each call constructs a new binding from the component and the root view. The mapper
          // keeps no reference to the result, so two calls for the same view yield two separate
          // objects.
          return new com.privalio.binding.MainActivityBindingImpl(component, view);
        }
        // The message names the layout this case expects and echoes the tag it received. For
        // example, a root tagged "layout/bike_callout_0" that reaches case 1 produces "The tag for
        // activity_dashboard is invalid. Received: layout/bike_callout_0". This happens when the
        // layout id passed to getDataBinder does not belong to the view, or when a put gives an id
        // the index of another layout's case.
        throw new IllegalArgumentException("The tag for activity_dashboard is invalid. Received: " + object);
      }
      case 2: {
        if ("layout/activity_demo_warning_0".equals(object)) {
          return new com.privalio.binding.ActivityDemoWarningBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_demo_warning is invalid. Received: " + object);
      }
      case 3: {
        if ("layout/activity_no_internet_floatr_0".equals(object)) {
          return new ActivityNoInternetFloatrBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_no_internet_floatr is invalid. Received: " + object);
      }
      case 4: {
        if ("layout/activity_no_internet_micro_floatr_0".equals(object)) {
          // activity_no_internet_micro_floatr builds NoInternetBinding. The binding class for a
          // layout is fixed only by its case, and class names do not follow the layout names, so
          // find a layout's class by its case rather than by its name.
          return new NoInternetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_no_internet_micro_floatr is invalid. Received: " + object);
      }
      case 5: {
        if ("layout/bike_callout_0".equals(object)) {
          return new BikeCalloutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bike_callout is invalid. Received: " + object);
      }
      case 6: {
        if ("layout/bike_callout_short_0".equals(object)) {
          return new BikeCalloutShortBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for bike_callout_short is invalid. Received: " + object);
      }
      case 7: {
        if ("layout/bike_details_data_item_0".equals(object)) {
          // bike_details_data_item builds RideItemBindingImpl, while layout_item_ride at index 173
          // builds RideItemBinding2. The pairing of layout and class is set only here, so renaming
          // either side means changing the literal and the constructor together.
          return new RideItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bike_details_data_item is invalid. Received: " + object);
      }
      case 8: {
        if ("layout/bike_details_not_logged_in_0".equals(object)) {
          return new LoginErrorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bike_details_not_logged_in is invalid. Received: " + object);
      }
      case 9: {
        if ("layout/bike_details_widget_0".equals(object)) {
          // bike_details_widget builds BikeStatusBindingImpl, while item_bike_name at index 121
          // builds BikeStatusBinding. They are two separate classes, reached through two separate
          // indexes and tags.
          return new BikeStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bike_details_widget is invalid. Received: " + object);
      }
      case 10: {
        if ("layout/bike_details_widget_no_internet_0".equals(object)) {
          return new DeviceStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bike_details_widget_no_internet is invalid. Received: " + object);
      }
      case 11: {
        if ("layout/bike_form_image_row_0".equals(object)) {
          return new BikeImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bike_form_image_row is invalid. Received: " + object);
      }
      case 12: {
        if ("layout/btn_facebook_0".equals(object)) {
          return new LoginActionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for btn_facebook is invalid. Received: " + object);
      }
      case 13: {
        if ("layout/btn_google_0".equals(object)) {
          return new ItemClickBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for btn_google is invalid. Received: " + object);
      }
      case 14: {
        if ("layout/connectivity_insurance_details_data_item_0".equals(object)) {
          // connectivity_insurance_details_data_item builds DetailTextBindingImpl, while
          // layout_statistic_weekly_report at index 203 builds DetailTextBinding. An edit to one
          // case does not carry over to the other.
          return new DetailTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for connectivity_insurance_details_data_item is invalid. Received: " + object);
      }
      case 15: {
        if ("layout/fragment_about_your_bike_0".equals(object)) {
          return new CardContainersBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_about_your_bike is invalid. Received: " + object);
      }
      case 16: {
        if ("layout/fragment_about_your_bike_card_0".equals(object)) {
          return new ItemCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_about_your_bike_card is invalid. Received: " + object);
      }
      case 17: {
        if ("layout/fragment_account_deleted_0".equals(object)) {
          // fragment_account_deleted builds TheftCaseTypeBinding. The class name does not describe
          // this layout, so look up which binding a layout gets by its case number rather than by
          // matching names.
          return new TheftCaseTypeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account_deleted is invalid. Received: " + object);
      }
      case 18: {
        if ("layout/fragment_account_webview_0".equals(object)) {
          return new FragmentAccountWebviewBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account_webview is invalid. Received: " + object);
      }
      case 19: {
        if ("layout/fragment_activity_center_0".equals(object)) {
          return new FragmentActivityCenterBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_activity_center is invalid. Received: " + object);
      }
      case 20: {
        if ("layout/fragment_activity_center_webview_0".equals(object)) {
          // fragment_activity_center_webview builds WebViewBindingImpl, while
          // fragment_login_webview at index 68 builds WebViewBinding. The two indexes lead to two
          // different constructors.
          return new WebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_activity_center_webview is invalid. Received: " + object);
      }
      case 21: {
        if ("layout/fragment_assistance_0".equals(object)) {
          return new FragmentAssistanceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_assistance is invalid. Received: " + object);
      }
      case 22: {
        if ("layout/fragment_battery_details_0".equals(object)) {
          return new BatteryDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_battery_details is invalid. Received: " + object);
      }
      case 23: {
        if ("layout/fragment_bike_controls_0".equals(object)) {
          return new FragmentBikeControlsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bike_controls is invalid. Received: " + object);
      }
      case 24: {
        if ("layout/fragment_bike_dashboard_0".equals(object)) {
          return new BikeDashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bike_dashboard is invalid. Received: " + object);
      }
      case 25: {
        if ("layout/fragment_bike_details_edit_0".equals(object)) {
          return new FragmentBikeDetailsEditBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bike_details_edit is invalid. Received: " + object);
      }
      case 26: {
        if ("layout/fragment_bike_imei_no_dashboard_0".equals(object)) {
          return new BikeImeiInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bike_imei_no_dashboard is invalid. Received: " + object);
      }
      case 27: {
        if ("layout/fragment_bike_in_use_0".equals(object)) {
          return new AccountStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bike_in_use is invalid. Received: " + object);
      }
      case 28: {
        if ("layout/fragment_bike_pairing_0".equals(object)) {
          return new PairingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bike_pairing is invalid. Received: " + object);
      }
      case 29: {
        if ("layout/fragment_bike_registration_0".equals(object)) {
          // fragment_bike_registration builds OnBoardingItemBindingImpl. Case 72 builds the
          // similarly named OnboardingBindingImpl for fragment_new_add_picture, and case 131
          // builds OnboardingTitleBindingImpl, so the three are easy to confuse when editing.
          return new OnBoardingItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bike_registration is invalid. Received: " + object);
      }
      case 30: {
        if ("layout/fragment_bike_remove_0".equals(object)) {
          return new BikeRemoveBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bike_remove is invalid. Received: " + object);
      }
      case 31: {
        if ("layout/fragment_bike_switch_0".equals(object)) {
          return new FragmentBikeSwitchBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bike_switch is invalid. Received: " + object);
      }
      case 32: {
        if ("layout/fragment_ble_onboarding_0".equals(object)) {
          return new FragmentBleOnboardingBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ble_onboarding is invalid. Received: " + object);
      }
      case 33: {
        if ("layout/fragment_bluetooth_connect_0".equals(object)) {
          return new RegistrationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bluetooth_connect is invalid. Received: " + object);
      }
      case 34: {
        if ("layout/fragment_bluetooth_permission_0".equals(object)) {
          return new FragmentBluetoothPermissionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bluetooth_permission is invalid. Received: " + object);
      }
      case 35: {
        if ("layout/fragment_bluetooth_search_0".equals(object)) {
          return new BikeRegistrationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bluetooth_search is invalid. Received: " + object);
      }
      case 36: {
        if ("layout/fragment_bluetooth_search_success_0".equals(object)) {
          return new FragmentBluetoothSearchSuccessBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bluetooth_search_success is invalid. Received: " + object);
      }
      case 37: {
        if ("layout/fragment_bluetooth_searching_error_0".equals(object)) {
          return new BluetoothOnboardingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bluetooth_searching_error is invalid. Received: " + object);
      }
      case 38: {
        if ("layout/fragment_bluetooth_troubleshooting_0".equals(object)) {
          return new FragmentBluetoothTroubleshootingBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bluetooth_troubleshooting is invalid. Received: " + object);
      }
      case 39: {
        if ("layout/fragment_capture_picture_0".equals(object)) {
          return new ScanCaptureBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_capture_picture is invalid. Received: " + object);
      }
      case 40: {
        if ("layout/fragment_cnt_email_sent_acknowledgement_0".equals(object)) {
          return new EmailSentAcknowledgementBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cnt_email_sent_acknowledgement is invalid. Received: " + object);
      }
      case 41: {
        if ("layout/fragment_cnt_login_0".equals(object)) {
          return new LoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cnt_login is invalid. Received: " + object);
      }
      case 42: {
        if ("layout/fragment_cnt_reset_0".equals(object)) {
          return new ResetPasswordBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cnt_reset is invalid. Received: " + object);
      }
      case 43: {
        if ("layout/fragment_connectivity_details_0".equals(object)) {
          return new SubscriptionInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_connectivity_details is invalid. Received: " + object);
      }
      case 44: {
        if ("layout/fragment_crash_detection_0".equals(object)) {
          return new FragmentCrashDetectionBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_crash_detection is invalid. Received: " + object);
      }
      case 45: {
        if ("layout/fragment_custom_webview_0".equals(object)) {
          return new FragmentCustomWebviewBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_custom_webview is invalid. Received: " + object);
      }
      case 46: {
        if ("layout/fragment_dashboard_0".equals(object)) {
          return new DashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + object);
      }
      case 47: {
        if ("layout/fragment_dealer_0".equals(object)) {
          return new FragmentDealerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dealer is invalid. Received: " + object);
      }
      case 48: {
        if ("layout/fragment_dealers_map_0".equals(object)) {
          return new DealerSelectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dealers_map is invalid. Received: " + object);
      }
      case 49: {
        if ("layout/fragment_digital_lock_0".equals(object)) {
          return new FragmentDigitalLockBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_digital_lock is invalid. Received: " + object);
      }
      // Case 50 is the final case in this method. Index 51 and above are sent by getDataBinder to
      // later group methods and never arrive here.
      case 50: {
        if ("layout/fragment_disclaimer_0".equals(object)) {
          return new TermsWebBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_disclaimer is invalid. Received: " + object);
      }
    }
    // getDataBinder sends this method only indexes 1 to 50, and each of them has a case above, so
    // that path never reaches this null. It is the switch's exit for any other int.
    return null;
  }

  /**
   * Builds the binding for indexes 51 to 100 under the same contract as the first group: viewId
   * carries the table index, object carries the non-null root tag, a tag mismatch throws
   * IllegalArgumentException, and an index with no case returns null.
   */
  private final ViewDataBinding bindSecondLayoutGroup(DataBindingComponent component, View view, int viewId,
      Object object) {
    switch (viewId) {
      // fragment_error is the first index of this block: (51 - 1) / 50 = 1. Its case builds
      // FragmentErrorBinding2.
      case 51: {
        if ("layout/fragment_error_0".equals(object)) {
          return new FragmentErrorBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_error is invalid. Received: " + object);
      }
      case 52: {
        if ("layout/fragment_frame_0".equals(object)) {
          return new ScanFrameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_frame is invalid. Received: " + object);
      }
      case 53: {
        if ("layout/fragment_frame_input_0".equals(object)) {
          return new EnterFrameNoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_frame_input is invalid. Received: " + object);
      }
      case 54: {
        if ("layout/fragment_frame_search_warning_0".equals(object)) {
          return new FragmentFrameSearchWarningBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_frame_search_warning is invalid. Received: " + object);
      }
      case 55: {
        if ("layout/fragment_friend_list_0".equals(object)) {
          return new FriendsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_friend_list is invalid. Received: " + object);
      }
      case 56: {
        if ("layout/fragment_geofence_editor_0".equals(object)) {
          return new GeofenceEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_geofence_editor is invalid. Received: " + object);
      }
      case 57: {
        if ("layout/fragment_geofences_card_0".equals(object)) {
          return new FragmentGeofencesCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_geofences_card is invalid. Received: " + object);
      }
      case 58: {
        if ("layout/fragment_geofences_map_0".equals(object)) {
          return new FragmentGeofencesMapBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_geofences_map is invalid. Received: " + object);
      }
      case 59: {
        if ("layout/fragment_health_statistic_dashboard_0".equals(object)) {
          return new StatisticsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_health_statistic_dashboard is invalid. Received: " + object);
      }
      case 60: {
        if ("layout/fragment_imei_error_0".equals(object)) {
          return new FragmentImeiErrorBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_imei_error is invalid. Received: " + object);
      }
      case 61: {
        if ("layout/fragment_insurance_details_0".equals(object)) {
          return new InsuranceDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_insurance_details is invalid. Received: " + object);
      }
      case 62: {
        if ("layout/fragment_invite_friend_0".equals(object)) {
          return new FragmentInviteFriendBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_invite_friend is invalid. Received: " + object);
      }
      case 63: {
        if ("layout/fragment_loading_0".equals(object)) {
          // fragment_loading builds SplashBinding. As elsewhere, the class is tied to the layout
          // only through this case and the index 63 stored for fragment_loading in the table.
          return new SplashBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_loading is invalid. Received: " + object);
      }
      case 64: {
        if ("layout/fragment_location_card_0".equals(object)) {
          return new FragmentLocationCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_location_card is invalid. Received: " + object);
      }
      case 65: {
        if ("layout/fragment_location_history_0".equals(object)) {
          return new MapScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_location_history is invalid. Received: " + object);
      }
      case 66: {
        if ("layout/fragment_location_history_date_picker_0".equals(object)) {
          return new CalendarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_location_history_date_picker is invalid. Received: " + object);
      }
      case 67: {
        if ("layout/fragment_login_menu_0".equals(object)) {
          return new FragmentLoginMenuBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_menu is invalid. Received: " + object);
      }
      case 68: {
        if ("layout/fragment_login_webview_0".equals(object)) {
          // This is the counterpart of case 20. fragment_login_webview builds WebViewBinding, not
          // WebViewBindingImpl, even though the names are close.
          return new WebViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_webview is invalid. Received: " + object);
      }
      case 69: {
        if ("layout/fragment_login_with_0".equals(object)) {
          return new LoginSocialBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_with is invalid. Received: " + object);
      }
      case 70: {
        if ("layout/fragment_login_with_email_0".equals(object)) {
          return new LoginOverviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_with_email is invalid. Received: " + object);
      }
      case 71: {
        if ("layout/fragment_map_switcher_0".equals(object)) {
          return new FragmentMapSwitcherBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_map_switcher is invalid. Received: " + object);
      }
      case 72: {
        if ("layout/fragment_new_add_picture_0".equals(object)) {
          return new OnboardingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_add_picture is invalid. Received: " + object);
      }
      case 73: {
        if ("layout/fragment_not_connected_bike_details_0".equals(object)) {
          return new FragmentNotConnectedBikeDetailsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_not_connected_bike_details is invalid. Received: " + object);
      }
      case 74: {
        if ("layout/fragment_notification_settings_0".equals(object)) {
          return new FragmentNotificationSettingsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notification_settings is invalid. Received: " + object);
      }
      case 75: {
        if ("layout/fragment_police_report_0".equals(object)) {
          // fragment_police_report builds TheftCaseDetailBinding2, while
          // fragment_theftcase_onboarding_overview at index 108 builds TheftCaseDetailBinding. The
          // two are distinct classes with distinct indexes.
          return new TheftCaseDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_police_report is invalid. Received: " + object);
      }
      case 76: {
        if ("layout/fragment_privacy_agreement_0".equals(object)) {
          return new LoginTermsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_privacy_agreement is invalid. Received: " + object);
      }
      case 77: {
        if ("layout/fragment_range_0".equals(object)) {
          return new FragmentRangeBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_range is invalid. Received: " + object);
      }
      case 78: {
        if ("layout/fragment_register_bike_activation_code_0".equals(object)) {
          return new FragmentRegisterBikeActivationCodeBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_register_bike_activation_code is invalid. Received: " + object);
      }
      case 79: {
        if ("layout/fragment_register_bike_imei_no_0".equals(object)) {
          return new EnterImeiBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_register_bike_imei_no is invalid. Received: " + object);
      }
      case 80: {
        if ("layout/fragment_register_frame_only_0".equals(object)) {
          return new FragmentRegisterFrameOnlyBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_register_frame_only is invalid. Received: " + object);
      }
      case 81: {
        if ("layout/fragment_remove_account_0".equals(object)) {
          return new SubscriptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_remove_account is invalid. Received: " + object);
      }
      case 82: {
        if ("layout/fragment_remove_account_error_0".equals(object)) {
          return new ListItemTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_remove_account_error is invalid. Received: " + object);
      }
      case 83: {
        if ("layout/fragment_remove_account_with_subs_0".equals(object)) {
          return new SubscriptionWarningBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_remove_account_with_subs is invalid. Received: " + object);
      }
      case 84: {
        // A full trace: fragment_ride maps to 84, getDataBinder computes (84 - 1) / 50 = 1 and
        // calls this method, the tag "layout/fragment_ride_0" passes the test, and a
        // FragmentRideBinding is returned.
        if ("layout/fragment_ride_0".equals(object)) {
          return new FragmentRideBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ride is invalid. Received: " + object);
      }
      case 85: {
        if ("layout/fragment_ride_battery_0".equals(object)) {
          return new FragmentRideBatteryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ride_battery is invalid. Received: " + object);
      }
      case 86: {
        if ("layout/fragment_ride_details_0".equals(object)) {
          return new FragmentRideDetailsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ride_details is invalid. Received: " + object);
      }
      case 87: {
        if ("layout/fragment_ride_in_progress_0".equals(object)) {
          return new FragmentRideInProgressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ride_in_progress is invalid. Received: " + object);
      }
      case 88: {
        if ("layout/fragment_ride_list_0".equals(object)) {
          return new RidesFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ride_list is invalid. Received: " + object);
      }
      case 89: {
        if ("layout/fragment_ride_loading_0".equals(object)) {
          return new RideLoadingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ride_loading is invalid. Received: " + object);
      }
      case 90: {
        if ("layout/fragment_ride_summary_0".equals(object)) {
          return new FragmentRideSummaryBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ride_summary is invalid. Received: " + object);
      }
      case 91: {
        if ("layout/fragment_ride_warning_0".equals(object)) {
          return new FragmentRideWarningBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ride_warning is invalid. Received: " + object);
      }
      case 92: {
        if ("layout/fragment_ride_warning_box_0".equals(object)) {
          return new ExpandableItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ride_warning_box is invalid. Received: " + object);
      }
      case 93: {
        if ("layout/fragment_rides_card_0".equals(object)) {
          return new FragmentRidesCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rides_card is invalid. Received: " + object);
      }
      case 94: {
        if ("layout/fragment_scanner_0".equals(object)) {
          return new ScannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_scanner is invalid. Received: " + object);
      }
      case 95: {
        if ("layout/fragment_select_contact_0".equals(object)) {
          return new DealerPickerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_contact is invalid. Received: " + object);
      }
      case 96: {
        if ("layout/fragment_send_theft_case_0".equals(object)) {
          return new TermsConsentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_send_theft_case is invalid. Received: " + object);
      }
      case 97: {
        if ("layout/fragment_settings_0".equals(object)) {
          return new SettingsFloaterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + object);
      }
      case 98: {
        if ("layout/fragment_snap_picture_0".equals(object)) {
          return new FragmentSnapPictureBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_snap_picture is invalid. Received: " + object);
      }
      case 99: {
        if ("layout/fragment_statistic_details_chart_0".equals(object)) {
          return new FragmentStatisticDetailsChartBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_statistic_details_chart is invalid. Received: " + object);
      }
      // Case 100 is the last case in this method, since index 101 gives group 2 and goes to
      // bindThirdLayoutGroup.
      case 100: {
        if ("layout/fragment_statistic_week_report_0".equals(object)) {
          return new FragmentStatisticWeekReportBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_statistic_week_report is invalid. Received: " + object);
      }
    }
    // Each index from 51 to 100 has a case above, so calls from getDataBinder never reach this
    // null. Any other int lands here.
    return null;
  }

  /**
   * Builds the binding for indexes 101 to 150. The contract is the same as the first two groups:
   * the index picks the case, the tag must match the one literal, a mismatch throws
   * IllegalArgumentException, and an unlisted index returns null.
   */
  private final ViewDataBinding bindThirdLayoutGroup(DataBindingComponent component, View view, int viewId,
      Object object) {
    switch (viewId) {
      // fragment_subs_web_view at 101 opens this block: (101 - 1) / 50 = 2.
      case 101: {
        if ("layout/fragment_subs_web_view_0".equals(object)) {
          return new WebPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subs_web_view is invalid. Received: " + object);
      }
      case 102: {
        if ("layout/fragment_theft_case_actions_0".equals(object)) {
          return new RideTimelineBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_theft_case_actions is invalid. Received: " + object);
      }
      case 103: {
        if ("layout/fragment_theft_case_cancel_0".equals(object)) {
          return new FragmentTheftCaseCancelBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_theft_case_cancel is invalid. Received: " + object);
      }
      case 104: {
        if ("layout/fragment_theft_case_cancelled_0".equals(object)) {
          return new FragmentTheftCaseCancelledBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_theft_case_cancelled is invalid. Received: " + object);
      }
      case 105: {
        if ("layout/fragment_theft_case_dashboard_0".equals(object)) {
          return new TheftCaseCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_theft_case_dashboard is invalid. Received: " + object);
      }
      case 106: {
        if ("layout/fragment_theft_case_on_boarding_start_0".equals(object)) {
          return new FragmentTheftCaseOnBoardingStartBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_theft_case_on_boarding_start is invalid. Received: " + object);
      }
      case 107: {
        if ("layout/fragment_theftcase_bike_form_0".equals(object)) {
          return new FragmentTheftcaseBikeFormBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_theftcase_bike_form is invalid. Received: " + object);
      }
      case 108: {
        if ("layout/fragment_theftcase_onboarding_overview_0".equals(object)) {
          // fragment_theftcase_onboarding_overview builds TheftCaseDetailBinding, the class
          // without the 2 suffix. Case 75 builds TheftCaseDetailBinding2 for
          // fragment_police_report.
          return new TheftCaseDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_theftcase_onboarding_overview is invalid. Received: " + object);
      }
      case 109: {
        if ("layout/fragment_theftcase_survey_0".equals(object)) {
          return new FragmentTheftcaseSurveyBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_theftcase_survey is invalid. Received: " + object);
      }
      case 110: {
        if ("layout/fragment_theftcase_user_form_0".equals(object)) {
          return new TheftCaseFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_theftcase_user_form is invalid. Received: " + object);
      }
      case 111: {
        if ("layout/fragment_troubleshooting_0".equals(object)) {
          return new FragmentTroubleshootingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_troubleshooting is invalid. Received: " + object);
      }
      case 112: {
        if ("layout/fragment_troubleshooting_card_0".equals(object)) {
          return new FragmentTroubleshootingCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_troubleshooting_card is invalid. Received: " + object);
      }
      case 113: {
        if ("layout/fragment_troubleshooting_onboarding_0".equals(object)) {
          return new FragmentTroubleshootingOnboardingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_troubleshooting_onboarding is invalid. Received: " + object);
      }
      case 114: {
        if ("layout/fragment_ts_diagnosis_card_0".equals(object)) {
          return new TsDiagnosisCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ts_diagnosis_card is invalid. Received: " + object);
      }
      case 115: {
        if ("layout/fragment_ts_issues_0".equals(object)) {
          return new FragmentTsIssuesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ts_issues is invalid. Received: " + object);
      }
      case 116: {
        if ("layout/fragment_view_bike_profile_0".equals(object)) {
          return new FragmentViewBikeProfileBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_view_bike_profile is invalid. Received: " + object);
      }
      case 117: {
        if ("layout/fragment_week_picker_0".equals(object)) {
          return new FragmentWeekPickerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_week_picker is invalid. Received: " + object);
      }
      case 118: {
        // The literal ends in "_page_0", while the tag of fragment_welcome_pages ends in
        // "_pages_0". Because the test is exact equality, the case-119 tag throws here instead of
        // building an ImageTextItemBindingImpl.
        if ("layout/fragment_welcome_page_0".equals(object)) {
          return new ImageTextItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_welcome_page is invalid. Received: " + object);
      }
      case 119: {
        if ("layout/fragment_welcome_pages_0".equals(object)) {
          return new FragmentWelcomePagesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_welcome_pages is invalid. Received: " + object);
      }
      case 120: {
        if ("layout/fragment_welcome_tour_0".equals(object)) {
          return new FragmentWelcomeTourBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_welcome_tour is invalid. Received: " + object);
      }
      case 121: {
        if ("layout/item_bike_name_0".equals(object)) {
          // item_bike_name builds BikeStatusBinding, while case 9 builds BikeStatusBindingImpl for
          // bike_details_widget.
          return new BikeStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bike_name is invalid. Received: " + object);
      }
      case 122: {
        if ("layout/item_control_digital_lock_big_0".equals(object)) {
          return new ItemControlDigitalLockBigBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_control_digital_lock_big is invalid. Received: " + object);
      }
      case 123: {
        if ("layout/item_control_digital_lock_small_0".equals(object)) {
          return new ItemControlDigitalLockSmallBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_control_digital_lock_small is invalid. Received: " + object);
      }
      case 124: {
        if ("layout/item_control_motor_0".equals(object)) {
          return new ItemControlMotorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_control_motor is invalid. Received: " + object);
      }
      case 125: {
        if ("layout/item_dealer_nearby_0".equals(object)) {
          return new ItemDealerNearbyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dealer_nearby is invalid. Received: " + object);
      }
      case 126: {
        if ("layout/item_range_map_0".equals(object)) {
          return new ItemRangeMapBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_range_map is invalid. Received: " + object);
      }
      case 127: {
        if ("layout/layout_api_error_0".equals(object)) {
          return new ErrorCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_api_error is invalid. Received: " + object);
      }
      case 128: {
        if ("layout/layout_battery_statistic_marker_view_0".equals(object)) {
          return new LayoutBatteryStatisticMarkerViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_battery_statistic_marker_view is invalid. Received: " + object);
      }
      case 129: {
        if ("layout/layout_bike_location_status_0".equals(object)) {
          return new LayoutBikeLocationStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_bike_location_status is invalid. Received: " + object);
      }
      case 130: {
        if ("layout/layout_bike_on_off_card_0".equals(object)) {
          return new LayoutBikeOnOffCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_bike_on_off_card is invalid. Received: " + object);
      }
      case 131: {
        if ("layout/layout_bike_registration_lottie_top_view_0".equals(object)) {
          return new OnboardingTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_bike_registration_lottie_top_view is invalid. Received: " + object);
      }
      case 132: {
        if ("layout/layout_bike_registration_progress_0".equals(object)) {
          return new LayoutBikeRegistrationProgressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_bike_registration_progress is invalid. Received: " + object);
      }
      case 133: {
        if ("layout/layout_bike_switch_item_card_0".equals(object)) {
          return new LayoutBikeSwitchItemCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_bike_switch_item_card is invalid. Received: " + object);
      }
      case 134: {
        if ("layout/layout_bluetooth_onboarding_buttons_0".equals(object)) {
          return new ActionButtonsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_bluetooth_onboarding_buttons is invalid. Received: " + object);
      }
      case 135: {
        if ("layout/layout_bullet_points_card_0".equals(object)) {
          return new LayoutBulletPointsCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_bullet_points_card is invalid. Received: " + object);
      }
      case 136: {
        if ("layout/layout_change_photo_options_0".equals(object)) {
          return new LayoutChangePhotoOptionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_change_photo_options is invalid. Received: " + object);
      }
      case 137: {
        if ("layout/layout_color_picker_0".equals(object)) {
          return new LayoutColorPickerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_color_picker is invalid. Received: " + object);
      }
      case 138: {
        if ("layout/layout_connectivity_details_0".equals(object)) {
          return new LayoutConnectivityDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_connectivity_details is invalid. Received: " + object);
      }
      case 139: {
        if ("layout/layout_crash_detection_switch_0".equals(object)) {
          return new LayoutCrashDetectionSwitchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_crash_detection_switch is invalid. Received: " + object);
      }
      case 140: {
        // layout_daily_bar_weekly_report builds DashLineBinding. Case 141, one index later, serves
        // layout_day_bar_weekly_report with a different class.
        if ("layout/layout_daily_bar_weekly_report_0".equals(object)) {
          return new DashLineBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_daily_bar_weekly_report is invalid. Received: " + object);
      }
      case 141: {
        if ("layout/layout_day_bar_weekly_report_0".equals(object)) {
          return new LayoutDayBarWeeklyReportBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_day_bar_weekly_report is invalid. Received: " + object);
      }
      case 142: {
        if ("layout/layout_dealer_info_0".equals(object)) {
          return new LayoutDealerInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dealer_info is invalid. Received: " + object);
      }
      case 143: {
        if ("layout/layout_dealer_info_card_0".equals(object)) {
          return new LayoutDealerInfoCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dealer_info_card is invalid. Received: " + object);
      }
      case 144: {
        if ("layout/layout_dealer_information_data_item_0".equals(object)) {
          return new TitleValueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dealer_information_data_item is invalid. Received: " + object);
      }
      case 145: {
        if ("layout/layout_delete_friend_warning_0".equals(object)) {
          return new LayoutDeleteFriendWarningBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_delete_friend_warning is invalid. Received: " + object);
      }
      case 146: {
        if ("layout/layout_empty_contact_0".equals(object)) {
          return new LayoutEmptyContactBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_empty_contact is invalid. Received: " + object);
      }
      case 147: {
        if ("layout/layout_empty_geofence_card_0".equals(object)) {
          return new GeofenceEmptyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_empty_geofence_card is invalid. Received: " + object);
      }
      case 148: {
        if ("layout/layout_empty_rides_card_0".equals(object)) {
          return new LayoutEmptyRidesCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_empty_rides_card is invalid. Received: " + object);
      }
      case 149: {
        if ("layout/layout_error_0".equals(object)) {
          return new LayoutErrorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_error is invalid. Received: " + object);
      }
      // Case 150 is the last case here: (150 - 1) / 50 = 2. Index 151 goes to
      // bindFourthLayoutGroup.
      case 150: {
        if ("layout/layout_error_bike_registration_0".equals(object)) {
          return new LayoutErrorBikeRegistrationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_error_bike_registration is invalid. Received: " + object);
      }
    }
    // Indexes 101 to 150 all have cases above, so calls from getDataBinder never return this null.
    // Any other int lands here.
    return null;
  }

  /**
   * Builds the binding for indexes 151 to 200 under the same rules as the other groups: one
   * literal per case, IllegalArgumentException on a mismatched tag, and null only for an index
   * with no case.
   */
  private final ViewDataBinding bindFourthLayoutGroup(DataBindingComponent component, View view, int viewId,
      Object object) {
    switch (viewId) {
      // layout_floater_card is the first index of this block, and it builds
      // LayoutFloaterCardBinding.
      case 151: {
        if ("layout/layout_floater_card_0".equals(object)) {
          return new LayoutFloaterCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_floater_card is invalid. Received: " + object);
      }
      case 152: {
        if ("layout/layout_geofence_pager_item_0".equals(object)) {
          return new LayoutGeofencePagerItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_geofence_pager_item is invalid. Received: " + object);
      }
      case 153: {
        if ("layout/layout_header_capture_0".equals(object)) {
          return new LayoutHeaderCaptureBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_header_capture is invalid. Received: " + object);
      }
      case 154: {
        if ("layout/layout_header_scan_0".equals(object)) {
          return new LayoutHeaderScanBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_header_scan is invalid. Received: " + object);
      }
      case 155: {
        if ("layout/layout_header_title_subtitle_0".equals(object)) {
          return new LayoutHeaderTitleSubtitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_header_title_subtitle is invalid. Received: " + object);
      }
      case 156: {
        if ("layout/layout_header_title_subtitle_bike_registration_error_0".equals(object)) {
          return new LayoutHeaderTitleSubtitleBikeRegistrationErrorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_header_title_subtitle_bike_registration_error is invalid. Received: " + object);
      }
      case 157: {
        if ("layout/layout_information_text_0".equals(object)) {
          return new CardTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_information_text is invalid. Received: " + object);
      }
      case 158: {
        if ("layout/layout_information_text_with_title_0".equals(object)) {
          return new LayoutInformationTextWithTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_information_text_with_title is invalid. Received: " + object);
      }
      case 159: {
        if ("layout/layout_insured_card_0".equals(object)) {
          return new LayoutInsuredCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_insured_card is invalid. Received: " + object);
      }
      case 160: {
        if ("layout/layout_insured_is_cancelled_card_0".equals(object)) {
          return new SettingsRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_insured_is_cancelled_card is invalid. Received: " + object);
      }
      case 161: {
        if ("layout/layout_invite_url_container_0".equals(object)) {
          return new LayoutInviteUrlContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_invite_url_container is invalid. Received: " + object);
      }
      case 162: {
        if ("layout/layout_item_activity_center_body_0".equals(object)) {
          return new LayoutItemActivityCenterBodyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_activity_center_body is invalid. Received: " + object);
      }
      case 163: {
        if ("layout/layout_item_activity_center_empty_0".equals(object)) {
          return new LayoutItemActivityCenterEmptyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_activity_center_empty is invalid. Received: " + object);
      }
      case 164: {
        if ("layout/layout_item_contact_0".equals(object)) {
          return new LayoutItemContactBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_contact is invalid. Received: " + object);
      }
      case 165: {
        if ("layout/layout_item_friend_0".equals(object)) {
          return new LayoutItemFriendBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_friend is invalid. Received: " + object);
      }
      case 166: {
        if ("layout/layout_item_geofence_card_0".equals(object)) {
          return new LayoutItemGeofenceCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_geofence_card is invalid. Received: " + object);
      }
      case 167: {
        if ("layout/layout_item_health_dashboard_0".equals(object)) {
          return new LayoutItemHealthDashboardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_health_dashboard is invalid. Received: " + object);
      }
      case 168: {
        if ("layout/layout_item_location_history_filter_menu_0".equals(object)) {
          return new LayoutItemLocationHistoryFilterMenuBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_location_history_filter_menu is invalid. Received: " + object);
      }
      case 169: {
        if ("layout/layout_item_location_onboarding_header_0".equals(object)) {
          return new LayoutItemLocationOnboardingHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_location_onboarding_header is invalid. Received: " + object);
      }
      case 170: {
        if ("layout/layout_item_location_onboarding_pager_0".equals(object)) {
          return new LocationOnboardingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_location_onboarding_pager is invalid. Received: " + object);
      }
      case 171: {
        if ("layout/layout_item_map_type_0".equals(object)) {
          return new LayoutItemMapTypeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_map_type is invalid. Received: " + object);
      }
      case 172: {
        if ("layout/layout_item_pending_friend_request_0".equals(object)) {
          return new LayoutItemPendingFriendRequestBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_pending_friend_request is invalid. Received: " + object);
      }
      case 173: {
        if ("layout/layout_item_ride_0".equals(object)) {
          return new RideItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_ride is invalid. Received: " + object);
      }
      case 174: {
        if ("layout/layout_item_ride_header_0".equals(object)) {
          return new HeaderTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_ride_header is invalid. Received: " + object);
      }
      case 175: {
        if ("layout/layout_item_rides_card_0".equals(object)) {
          return new LayoutItemRidesCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_rides_card is invalid. Received: " + object);
      }
      case 176: {
        if ("layout/layout_item_settings_header_0".equals(object)) {
          return new LayoutItemSettingsHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_settings_header is invalid. Received: " + object);
      }
      case 177: {
        if ("layout/layout_item_settings_row_0".equals(object)) {
          return new OptionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_settings_row is invalid. Received: " + object);
      }
      case 178: {
        if ("layout/layout_item_status_bar_0".equals(object)) {
          return new LayoutItemStatusBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_status_bar is invalid. Received: " + object);
      }
      case 179: {
        if ("layout/layout_item_ts_onboarding_pager_0".equals(object)) {
          return new LayoutItemTsOnboardingPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_ts_onboarding_pager is invalid. Received: " + object);
      }
      case 180: {
        if ("layout/layout_linked_dealer_more_info_card_0".equals(object)) {
          return new LayoutLinkedDealerMoreInfoCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_linked_dealer_more_info_card is invalid. Received: " + object);
      }
      case 181: {
        // The literal has to match the resource name character for character. If the layout file
        // were renamed, the put, this literal and the R.layout field that getLayoutId reflects on
        // would all change together.
        if ("layout/layout_loading_progessbar_0".equals(object)) {
          return new LayoutLoadingProgessbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_loading_progessbar is invalid. Received: " + object);
      }
      case 182: {
        if ("layout/layout_location_history_empty_card_0".equals(object)) {
          return new LayoutLocationHistoryEmptyCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_location_history_empty_card is invalid. Received: " + object);
      }
      case 183: {
        if ("layout/layout_location_history_filter_menu_0".equals(object)) {
          return new LocationHistoryFilterMenuBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_location_history_filter_menu is invalid. Received: " + object);
      }
      case 184: {
        if ("layout/layout_location_history_onboarding_0".equals(object)) {
          return new LayoutLocationHistoryOnboardingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_location_history_onboarding is invalid. Received: " + object);
      }
      case 185: {
        if ("layout/layout_location_on_boarding_0".equals(object)) {
          return new LayoutLocationOnBoardingBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_location_on_boarding is invalid. Received: " + object);
      }
      case 186: {
        if ("layout/layout_lock_image_holder_0".equals(object)) {
          return new LockedItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_lock_image_holder is invalid. Received: " + object);
      }
      case 187: {
        if ("layout/layout_login_header_0".equals(object)) {
          return new ToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_login_header is invalid. Received: " + object);
      }
      case 188: {
        if ("layout/layout_map_container_history_dealer_0".equals(object)) {
          return new LayoutMapContainerHistoryDealerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_map_container_history_dealer is invalid. Received: " + object);
      }
      case 189: {
        if ("layout/layout_micro_floatr_0".equals(object)) {
          return new LayoutMicroFloatrBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_micro_floatr is invalid. Received: " + object);
      }
      case 190: {
        // layout_microfloater_card builds ButtonCardBinding. Case 189 serves layout_micro_floatr,
        // whose name differs only by the underscore and the spelling of "floatr".
        if ("layout/layout_microfloater_card_0".equals(object)) {
          return new ButtonCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_microfloater_card is invalid. Received: " + object);
      }
      case 191: {
        if ("layout/layout_notification_settings_body_0".equals(object)) {
          return new LayoutNotificationSettingsBodyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_notification_settings_body is invalid. Received: " + object);
      }
      case 192: {
        if ("layout/layout_pick_a_dealer_0".equals(object)) {
          return new LayoutPickADealerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_pick_a_dealer is invalid. Received: " + object);
      }
      case 193: {
        if ("layout/layout_picked_dealer_card_0".equals(object)) {
          return new LayoutPickedDealerCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_picked_dealer_card is invalid. Received: " + object);
      }
      case 194: {
        if ("layout/layout_range_not_set_0".equals(object)) {
          return new LayoutRangeNotSetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_range_not_set is invalid. Received: " + object);
      }
      case 195: {
        if ("layout/layout_ride_type_indicator_holder_0".equals(object)) {
          return new DashboardImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ride_type_indicator_holder is invalid. Received: " + object);
      }
      case 196: {
        if ("layout/layout_ride_type_weekly_report_0".equals(object)) {
          return new RideInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ride_type_weekly_report is invalid. Received: " + object);
      }
      case 197: {
        if ("layout/layout_select_contact_card_0".equals(object)) {
          return new LayoutSelectContactCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_select_contact_card is invalid. Received: " + object);
      }
      case 198: {
        if ("layout/layout_select_own_contact_0".equals(object)) {
          return new OwnContactCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_select_own_contact is invalid. Received: " + object);
      }
      case 199: {
        if ("layout/layout_stat_holder_card_weekly_report_0".equals(object)) {
          return new WeeklyReportBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_stat_holder_card_weekly_report is invalid. Received: " + object);
      }
      // Case 200 is the last case in this method, since index 201 gives group 4 and goes to
      // bindFifthLayoutGroup.
      case 200: {
        if ("layout/layout_statistic_details_info_0".equals(object)) {
          return new StatCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_statistic_details_info is invalid. Received: " + object);
      }
    }
    // Indexes 151 to 200 all have cases above, so calls from getDataBinder never return this null.
    // Any other int lands here.
    return null;
  }

  /**
   * Builds the binding for indexes 201 to 223, filling 23 of the 50 slots this group can hold.
   * Same tag rule: only "layout/<name>_0" is accepted, and anything else throws
   * IllegalArgumentException.
   */
  private final ViewDataBinding bindFifthLayoutGroup(DataBindingComponent component, View view, int viewId,
      Object object) {
    switch (viewId) {
      case 201: {
        // layout_statistic_header opens the fifth block and builds BikeNameCardBindingImpl. The
        // class name differs from the layout name, so this case is the only place that records the
        // pairing.
        if ("layout/layout_statistic_header_0".equals(object)) {
          return new BikeNameCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_statistic_header is invalid. Received: " + object);
      }
      case 202: {
        if ("layout/layout_statistic_marker_view_0".equals(object)) {
          return new LayoutStatisticMarkerViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_statistic_marker_view is invalid. Received: " + object);
      }
      case 203: {
        if ("layout/layout_statistic_weekly_report_0".equals(object)) {
          // layout_statistic_weekly_report builds DetailTextBinding, while case 14 builds
          // DetailTextBindingImpl for connectivity_insurance_details_data_item.
          return new DetailTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_statistic_weekly_report is invalid. Received: " + object);
      }
      case 204: {
        if ("layout/layout_stats_box_0".equals(object)) {
          return new LayoutStatsBoxBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_stats_box is invalid. Received: " + object);
      }
      case 205: {
        if ("layout/layout_sub_header_with_line_0".equals(object)) {
          return new LayoutSubHeaderWithLineBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_sub_header_with_line is invalid. Received: " + object);
      }
      case 206: {
        if ("layout/layout_subscription_image_holder_0".equals(object)) {
          return new LayoutSubscriptionImageHolderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_subscription_image_holder is invalid. Received: " + object);
      }
      case 207: {
        if ("layout/layout_text_label_0".equals(object)) {
          return new LayoutTextLabelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_text_label is invalid. Received: " + object);
      }
      case 208: {
        if ("layout/layout_theft_image_holder_0".equals(object)) {
          return new RotatedCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_theft_image_holder is invalid. Received: " + object);
      }
      case 209: {
        if ("layout/layout_timeline_0".equals(object)) {
          return new TimelineItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_timeline is invalid. Received: " + object);
      }
      case 210: {
        if ("layout/layout_tip_weekly_report_0".equals(object)) {
          return new LayoutTipWeeklyReportBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tip_weekly_report is invalid. Received: " + object);
      }
      case 211: {
        if ("layout/layout_troubleshoot_item_0".equals(object)) {
          return new ValueLabelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_troubleshoot_item is invalid. Received: " + object);
      }
      case 212: {
        if ("layout/layout_ts_issue_page_0".equals(object)) {
          return new TroubleShootingDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ts_issue_page is invalid. Received: " + object);
      }
      case 213: {
        if ("layout/layout_warning_ride_0".equals(object)) {
          return new WarningBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_warning_ride is invalid. Received: " + object);
      }
      case 214: {
        if ("layout/layout_week_picker_item_0".equals(object)) {
          return new WeekHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_week_picker_item is invalid. Received: " + object);
      }
      case 215: {
        if ("layout/level_template_0".equals(object)) {
          return new LevelTemplateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for level_template is invalid. Received: " + object);
      }
      case 216: {
        if ("layout/no_internet_micro_floatr_0".equals(object)) {
          // no_internet_micro_floatr builds TitleCardBinding, unlike
          // activity_no_internet_micro_floatr at index 4, which builds NoInternetBinding.
          return new TitleCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for no_internet_micro_floatr is invalid. Received: " + object);
      }
      case 217: {
        if ("layout/no_internet_pict_floatr_0".equals(object)) {
          return new NoInternetPictFloatrBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for no_internet_pict_floatr is invalid. Received: " + object);
      }
      case 218: {
        if ("layout/no_subscription_card_0".equals(object)) {
          return new NoSubscriptionCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for no_subscription_card is invalid. Received: " + object);
      }
      case 219: {
        if ("layout/ride_overview_data_item_0".equals(object)) {
          return new RideOverviewDataItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ride_overview_data_item is invalid. Received: " + object);
      }
      case 220: {
        if ("layout/ride_settings_button_0".equals(object)) {
          return new RideSettingsButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ride_settings_button is invalid. Received: " + object);
      }
      case 221: {
        if ("layout/row_identifier_0".equals(object)) {
          return new ContactRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_identifier is invalid. Received: " + object);
      }
      case 222: {
        if ("layout/your_location_callout_0".equals(object)) {
          return new LinearContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for your_location_callout is invalid. Received: " + object);
      }
      // Last listed index: (223 - 1) / 50 = 4. New layouts up to index 250 still belong in this
      // method.
      case 223: {
        if ("layout/layout_imei_howto_0".equals(object)) {
          return new LayoutImeiHowtoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_imei_howto is invalid. Received: " + object);
      }
    }
    // Reached only for an index outside 201..223.
    return null;
  }

  /**
   * Entry point the data binding library calls with a layout id and the root view inflated from
   * it. It returns null rather than throwing when the id is not in the table, so a caller holding
   * several mappers can try another one. It throws when the id is known but the root view has no
   * tag, or has a tag for a different layout. For example, fragment_ride maps to 84, (84 - 1) / 50
   * is 1, bindSecondLayoutGroup matches "layout/fragment_ride_0", and a FragmentRideBinding comes
   * back.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id missing from the table reads as 0, the SparseIntArray default, and fails the test
    // below. No stored value is below 1, so any positive result is a real index from 1 to 223.
    int localizedLayoutId = LAYOUT_INDEX_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // The tag is read once and passed down as an Object. The group method's equals test sees
      // exactly this value, and its error message prints it.
      final Object tag = view.getTag();
      if (tag == null) {
        // A null tag is rejected here before any dispatch, so none of the group methods'
        // IllegalArgumentException messages can end in "Received: null". It surfaces as a
        // RuntimeException instead.
        throw new RuntimeException("view must have a tag");
      }
      // Integer division splits 1..223 into blocks of 50. For example, index 1 gives 0, 50 gives
      // 0, 51 gives 1, 150 gives 2, 151 gives 3 and 223 gives 4 (222 / 50). Subtracting 1 first
      // keeps 50, 100, 150 and 200 in the lower block.
      int layoutGroup = (localizedLayoutId - 1) / 50;
      // The tests run in ascending order, and at most one can match, since layoutGroup has a
      // single value. Each group method's return value, whether a binding or null, is passed
      // straight back to the caller.
      if (layoutGroup == 0) {
        return bindFirstLayoutGroup(component, view, localizedLayoutId, tag);
      }
      if (layoutGroup == 1) {
        return bindSecondLayoutGroup(component, view, localizedLayoutId, tag);
      }
      if (layoutGroup == 2) {
        return bindThirdLayoutGroup(component, view, localizedLayoutId, tag);
      }
      if (layoutGroup == 3) {
        return bindFourthLayoutGroup(component, view, localizedLayoutId, tag);
      }
      // Group 4 is the highest tested. With 223 indexes in use, only indexes 201 to 223 arrive
      // through it.
      if (layoutGroup == 4) {
        return bindFifthLayoutGroup(component, view, localizedLayoutId, tag);
      }
    }
    // Returned for a layout id that is not in the table, and for an index whose group has no
    // branch above. Layouts defined by the mappers in collectDependencies fall into the first case
    // here.
    return null;
  }

  /**
   * Takes the several top-level root views of a layout that has more than one. This method
   * constructs no binding: every path returns null, except that a RuntimeException is thrown when
   * the layout id is in the table and view[0] has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // The null and empty test runs before view[0] is read, so a zero-length array returns null and
    // cannot raise ArrayIndexOutOfBoundsException.
    if(view == null || view.length == 0) {
      return null;
    }
    // Only the first element's tag is inspected. The other roots in the array are never read, and
    // a layout id absent from the table skips the tag test entirely.
    if (LAYOUT_INDEX_LOOKUP.get(layoutId) > 0) {
      if (view[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for every non-empty array that does not throw above, whether or not the layout id is
    // in the table.
    return null;
  }

  /**
   * Returns three other mappers, newly built on each call, in a mutable ArrayList. The layouts
   * those modules define are resolved by those mappers, not by this class, whose table holds only
   * the 223 ids above.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 3 matches the three adds below, so the list's backing array never
    // has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The base adapters mapper that ships with the androidx data binding library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The mapper of the com.privalio.demos.ck300 package, with its own table and its own bindings.
    result.add(new com.privalio.demos.ck300.DataBinderMapperImpl());
    // The mapper of the com.hbb20.countrypicker package, which resolves the layouts of that
    // module.
    result.add(new com.hbb20.countrypicker.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns the layout id named by a root tag of the form "layout/<layout name>_0", or 0 when the
   * tag names no layout of this mapper.
   */
  @Override
  public int getLayoutId(String tag) {
    // The prefix and suffix tests run before substring. Since "layout/" and "_0" cannot overlap,
    // any tag that passes is at least 9 characters long, so substring(7, length - 2) never gets an
    // end index before its start index. A null tag returns 0 without being dereferenced.
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      return 0;
    }
    try {
      // Index 7 is the length of "layout/", and length - 2 drops the trailing "_0". For example,
      // "layout/fragment_ride_0" becomes "fragment_ride", and that public static field of R.layout
      // is read with getInt(null), since a static field needs no instance. The tag "layout/_0"
      // yields an empty name, for which getField throws NoSuchFieldException, and the method
      // returns 0.
      int layoutId = R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
      // A name can exist as a field of R.layout without being in this table. The table check makes
      // such a tag return 0 here, consistent with getDataBinder, which returns null for the same
      // id.
      return LAYOUT_INDEX_LOOKUP.get(layoutId) > 0 ? layoutId : 0;
    } catch (ReflectiveOperationException e) {
      // NoSuchFieldException, for a name with no field, and IllegalAccessException both extend
      // ReflectiveOperationException, so either becomes the 0 result rather than an exception for
      // the caller.
      return 0;
    }
  }

  /**
   * The bindings here carry their variable ids as plain numbers, with no table of names, so no id
   * has a name to return.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Null is returned for every localId, whether positive, zero or negative.
    return null;
  }
}
