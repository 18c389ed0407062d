/*
 * Shows a pager of troubleshooting steps for one category and drives a single action button whose
 * job depends on page type. The button can open Bluetooth, Wi-Fi or app settings, check for an app
 * update, move to the next page, or leave the screen. newInstance puts the category name in the
 * arguments. onCreate builds the presenter and update manager, onViewCreated attaches this view to
 * the presenter, loads pages and dealers into the adapter and installs the page listener, and
 * onDestroy detaches it. The button label lives in the binding's title, and showProgress compares
 * that text with the close string to decide whether to pop the back stack.
 */
package com.privalio.troubleshooting.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.privalio.base.BaseFragment;
import com.privalio.binding.TsIssuesBinding;
import com.privalio.component.troubleshooting.service.model.TroubleShootingPage;
import com.privalio.ctkit.sdk.data.Dealer;
import com.privalio.troubleshooting.adapter.TroubleshootingPagerAdapter;
import com.privalio.troubleshooting.TroubleshootingChecker;
import com.privalio.troubleshooting.items.types.ActionType;
import com.privalio.troubleshooting.items.types.ItemCategory;
import com.privalio.troubleshooting.presenter.TroubleshootingListPresenter;
import com.privalio.troubleshooting.view.ProgressView;
import com.privalio.level.LevelUtil;
import com.privalio.analytics.Analytics;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.ktx.AppUpdateManagerKtxKt;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.android.play.core.tasks.Task;
import com.stella.stella.R;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TroubleshootingFragment extends BaseFragment<Object> implements ProgressView {
    public static final Companion FACTORY = new Companion(null);
    private TsIssuesBinding binding;
    /**
     * Stays null when TroubleshootingChecker.obtain returns null; then no pages or dealers load
     * and onDestroy has nothing to detach.
     */
    private TroubleshootingListPresenter repository;
    private TroubleshootingPagerAdapter pagerAdapter;
    private AppUpdateManager appUpdateManager;
    /**
     * Last result delivered to checkForUpdate's success listener; onResume reads its install
     * status to decide on a retry.
     */
    private AppUpdateInfo appUpdateInfo;
    /**
     * Page types are looked up here using indices taken from the adapter's count, so this list
     * must hold at least as many entries as the adapter reports.
     */
    private ArrayList<TroubleShootingPage> pages = new ArrayList<>();

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The string must exactly match an ItemCategory constant name, or ItemCategory.valueOf
         * throws IllegalArgumentException when the view is created.
         */
        public final TroubleshootingFragment newInstance(String troubleshootingType) {
            TroubleshootingFragment troubleshootingFragment = new TroubleshootingFragment();
            Bundle bundle = new Bundle();
            bundle.putString("ts_type", troubleshootingType);
            troubleshootingFragment.setArguments(bundle);
            return troubleshootingFragment;
        }
    }

    // Pages whose button only moves on to the next option.
    private final boolean isOptionPage(int i) {
        // Reads the same index up to four times; an index at or beyond the size of pages throws
        // IndexOutOfBoundsException.
        return this.pages.get(i).getType() == ActionType.Regular || this.pages.get(i).getType() == ActionType.Faq || this.pages.get(i).getType() == ActionType.ShowDealers || this.pages.get(i).getType() == ActionType.ShowDealer;
    }

    /**
     * Sets the starting title to next option, then listens to scrolling. When the last page is
     * both the left-hand page and an option page, the previous stepper reads close; on every other
     * scroll the title is recomputed by updateButtonText.
     */
    private final void addPageChangeListener() {
        TsIssuesBinding binding;
        if (this.binding != null) {
            binding = this.binding;
            if (binding != null) {
                binding.setTitle(getString(R.string.tsp_btn_next_option));
            }
            binding.issuePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float f, int i2) {
                    int count;
                    TroubleshootingPagerAdapter pagerAdapter = TroubleshootingFragment.this.pagerAdapter;
                    if (pagerAdapter != null) {
                        count = pagerAdapter.getCount();
                        TroubleshootingFragment troubleshootingFragment = TroubleshootingFragment.this;
                        int i3 = count - 1;
                        // For example, with 3 pages the close text appears only while position 2
                        // is shown and page 2 is Regular, Faq, ShowDealers or ShowDealer.
                        if (i == i3 && troubleshootingFragment.isOptionPage(i3)) {
                            TsIssuesBinding binding = troubleshootingFragment.binding;
                            if (!(binding == null || binding == null || binding.stepperPrevious == null)) {
                                binding.stepperPrevious.setText(troubleshootingFragment.getString(R.string.tsp_btn_close));
                            }
                        } else {
                            troubleshootingFragment.updateButtonText();
                        }
                    }
                }

                @Override
                public void onPageSelected(int i) {
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                }
            });
        }
    }

    /**
     * startActivity throws ActivityNotFoundException if no installed activity handles the settings
     * action; the same holds for the two methods below.
     */
    private final void openBluetoothSettings() {
        Intent intent = new Intent();
        intent.setAction("android.settings.BLUETOOTH_SETTINGS");
        startActivity(intent);
    }

    private final void openWifiSettings() {
        Intent intent = new Intent();
        intent.setAction("android.settings.WIFI_SETTINGS");
        startActivity(intent);
    }

    private final void openAppSettings() {
        // Builds a package: URI from the running app's package name, so the system opens this
        // app's own details screen.
        startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + requireActivity().getPackageName())));
    }

    /**
     * Moves the pager one page forward, or pops the back stack when already on the last page. The
     * flag i2 becomes 1 on the first check only on the path that returns, so the second check
     * always starts from 0.
     */
    private final void advancePage() {
        int i;
        TsIssuesBinding closeBinding;
        TsIssuesBinding currentBinding = this.binding;
        int i2 = 0;
        if (currentBinding == null || currentBinding.issuePager == null) {
            i = 0;
        } else {
            i = currentBinding.issuePager.getCurrentItem();
        }
        TroubleshootingPagerAdapter troubleshootingPagerAdapter = this.pagerAdapter;
        // For example, with 4 pages on page 3, the count equals i + 1, so this screen is popped
        // instead of advancing.
        if (troubleshootingPagerAdapter != null && troubleshootingPagerAdapter.getCount() == i + 1) {
            i2 = 1;
        }
        if (i2 != 0) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                if (supportFragmentManager != null) {
                    supportFragmentManager.popBackStack();
                    return;
                }
                return;
            }
            return;
        }
        TroubleshootingPagerAdapter nextPagerAdapter = this.pagerAdapter;
        // With 4 pages on page 2, the count equals i + 2: the step lands on the last page, so the
        // previous stepper is relabelled close before the pager moves to page 3.
        if (nextPagerAdapter != null && nextPagerAdapter.getCount() == i + 2) {
            i2 = 1;
        }
        if (i2 != 0 && (closeBinding = this.binding) != null && !(closeBinding == null || closeBinding == null || closeBinding.stepperPrevious == null)) {
            closeBinding.stepperPrevious.setText(getString(R.string.tsp_btn_close));
        }
        int i3 = i + 1;
        TsIssuesBinding pagerBinding = this.binding;
        if (!(pagerBinding == null || pagerBinding == null || pagerBinding.issuePager == null)) {
            pagerBinding.issuePager.setCurrentItem(i3, true);
        }
    }

    /**
     * Picks the title from the type of the last entry in pages, not the current page. Option types
     * give next option; any other type makes the submit button visible (0 is View.VISIBLE) and
     * shows open settings. It does nothing without an adapter, which is the case on its first call
     * in onViewCreated because the adapter is assigned afterwards.
     */
    private final void updateButtonText() {
        TroubleshootingPagerAdapter troubleshootingPagerAdapter = this.pagerAdapter;
        if (troubleshootingPagerAdapter != null && troubleshootingPagerAdapter.getCount() > 0) {
            int count = troubleshootingPagerAdapter.getCount();
            TsIssuesBinding binding = this.binding;
            if (binding != null) {
                switch (this.pages.get(count - 1).getType()) {
                    case Regular:
                    case ShowDealer:
                    case ShowDealers:
                    case Faq:
                        binding.setTitle(getString(R.string.tsp_btn_next_option));
                        return;
                    default:
                        binding.submitButton.setVisibility(0);
                        binding.setTitle(getString(R.string.tsp_btn_open_settings));
                        return;
                }
            }
        }
    }

    /**
     * Only success is handled. When the availability is UpdateAvailability.UPDATE_AVAILABLE (2),
     * the flow starts with type 1 (immediate) and request code 123, and the result goes to this
     * fragment.
     */
    private final void checkForUpdate() {
        Task<AppUpdateInfo> task;
        AppUpdateManager appUpdateManager = this.appUpdateManager;
        if (appUpdateManager != null) {
            task = appUpdateManager.getAppUpdateInfo();
        } else {
            task = null;
        }
        if (task != null) {
            task.addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
                @Override
                public void onSuccess(AppUpdateInfo appUpdateInfo) {
                    AppUpdateManager appUpdateManager;
                    TroubleshootingFragment.this.appUpdateInfo = appUpdateInfo;
                    if (appUpdateInfo.updateAvailability() == 2 && (appUpdateManager = TroubleshootingFragment.this.appUpdateManager) != null) {
                        AppUpdateManagerKtxKt.startUpdateFlowForResult(appUpdateManager, appUpdateInfo, 1, TroubleshootingFragment.this, 123);
                    }
                }
            });
        }
    }

    @Override // com.privalio.troubleshooting.view.ProgressView
    public void showProgress() {
        TsIssuesBinding binding = this.binding;
        if (Intrinsics.areEqual(binding != null ? binding.getTitle() : null, getString(R.string.tsp_btn_close))) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                if (supportFragmentManager != null) {
                    supportFragmentManager.popBackStack();
                    return;
                }
                return;
            }
            return;
        }
        TroubleshootingPagerAdapter troubleshootingPagerAdapter = this.pagerAdapter;
        if (troubleshootingPagerAdapter != null && troubleshootingPagerAdapter.getCount() > 0) {
            switch (this.pages.get(troubleshootingPagerAdapter.getCount() - 1).getType()) {
                case Bluetooth:
                    openBluetoothSettings();
                    return;
                case Internet:
                    openWifiSettings();
                    return;
                case Permission:
                    openAppSettings();
                    return;
                case Update:
                    checkForUpdate();
                    return;
                default:
                    advancePage();
                    return;
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        TroubleshootingChecker.Companion companion = TroubleshootingChecker.companion;
        Context requireContext = requireContext();
        TroubleshootingChecker obtain = companion.obtain(requireContext);
        // The presenter is built only when the checker can be obtained for this context.
        this.repository = obtain != null ? new TroubleshootingListPresenter(obtain) : null;
        Context context = getContext();
        // Null if the fragment has no context yet, in which case checkForUpdate does nothing.
        this.appUpdateManager = context != null ? AppUpdateManagerFactory.create(context) : null;
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // setLevel below is applied to the root before it is returned to the fragment manager.
        this.binding = TsIssuesBinding.inflate(layoutInflater, viewGroup, false);
        TsIssuesBinding tsIssuesBinding = this.binding;
        if (tsIssuesBinding != null) {
            View root = tsIssuesBinding.getRoot();
            if (root != null) {
                // Everything after the activity is left at LevelUtil's defaults.
                LevelUtil.Companion.setLevel(root, requireActivity(), null, null, false, null);
            }
        }
        TsIssuesBinding rootBinding = this.binding;
        if (rootBinding != null) {
            return rootBinding.getRoot();
        }
        return null;
    }

    @Override // com.privalio.base.BaseFragment, androidx.fragment.app.Fragment
    public void onDestroy() {
        super.onDestroy();
        TroubleshootingListPresenter troubleshootingListPresenter = this.repository;
        if (troubleshootingListPresenter != null) {
            // Pairs with attachView in onViewCreated, so the presenter stops referring to this
            // view once the fragment is destroyed.
            troubleshootingListPresenter.detachView();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        AppUpdateInfo appUpdateInfo = this.appUpdateInfo;
        // 11 is InstallStatus.DOWNLOADED: returning to the fragment after an update has downloaded
        // runs the check again, reusing the stored info only for this test.
        if (appUpdateInfo != null && appUpdateInfo.installStatus() == 11) {
            checkForUpdate();
        }
    }

    @Override // com.privalio.base.BaseFragment, androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Analytics.INSTANCE.logScreenView("troubleshoot.helpPage");
        TroubleshootingListPresenter troubleshootingListPresenter = this.repository;
        if (troubleshootingListPresenter != null) {
            troubleshootingListPresenter.attachView(this);
        }
        Bundle arguments = getArguments();
        if (arguments != null) {
            String troubleshootingType = arguments.getString("ts_type");
            if (troubleshootingType != null) {
                ItemCategory valueOf = ItemCategory.valueOf(troubleshootingType);
                TroubleshootingListPresenter pagesPresenter = this.repository;
                if (pagesPresenter != null) {
                    ArrayList<TroubleShootingPage> troubleshootingPages = pagesPresenter.getPages(valueOf);
                    if (troubleshootingPages != null) {
                        // Appended rather than replaced, so a second view creation on the same
                        // instance adds this category's pages again.
                        this.pages.addAll(troubleshootingPages);
                    }
                }
                TsIssuesBinding binding = this.binding;
                if (binding != null) {
                    updateButtonText();
                    if (this.pages.size() == 1) {
                        // The indicator is hidden (8 is View.GONE) when there is only one page,
                        // since there is nothing to page through.
                        binding.pageIndicator.setVisibility(8);
                    }
                    binding.setIssueList(this);
                    ArrayList<TroubleShootingPage> arrayList = this.pages;
                    Context requireContext = requireContext();
                    FragmentActivity requireActivity = requireActivity();
                    this.pagerAdapter = new TroubleshootingPagerAdapter(arrayList, requireContext, requireActivity);
                    binding.issuePager.setAdapter(this.pagerAdapter);
                    binding.pageIndicator.setViewPager(binding.issuePager);
                    TroubleshootingListPresenter dealersPresenter = this.repository;
                    if (dealersPresenter != null) {
                        ArrayList<Dealer> dealers = dealersPresenter.getDealers();
                        if (dealers != null) {
                            TroubleshootingPagerAdapter troubleshootingPagerAdapter = this.pagerAdapter;
                            if (troubleshootingPagerAdapter != null) {
                                // Dealers are given to the adapter after it is set on the pager,
                                // and only when the presenter returns a non-null list.
                                troubleshootingPagerAdapter.setDealers(dealers);
                            }
                        }
                    }
                    // Installed last, once the adapter exists, because the listener reads the
                    // adapter's count on every scroll.
                    addPageChangeListener();
                }
            }
        }
    }

    @Override // com.privalio.troubleshooting.view.ProgressView
    public void hideProgress() {
        FragmentManager supportFragmentManager;
        FragmentActivity activity = getActivity();
        if (activity != null && (supportFragmentManager = activity.getSupportFragmentManager()) != null) {
            supportFragmentManager.popBackStack();
        }
    }
}
