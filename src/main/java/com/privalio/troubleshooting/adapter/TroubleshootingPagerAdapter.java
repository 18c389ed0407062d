/*
 * Builds help pages from a data-bound layout. Each page gets its model, up to three text slots
 * from its action items, dealer cards for the two dealer page types, and a click handler. Dealers
 * arrive later through setDealers, which replaces the list and makes the pager rebuild every page.
 * Views serve as their own page keys and are compared by identity. PageClickListener keeps the
 * page's own binding, so a click changes only that page's views.
 */
package com.privalio.troubleshooting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.privalio.binding.TroubleShootingIssuePageBinding;
import com.privalio.component.troubleshooting.service.model.TroubleShootingPage;
import com.privalio.ctkit.sdk.data.Dealer;
import com.privalio.helpers.AppHelper;
import com.privalio.level.LevelUtil;
import com.privalio.location.history.LocationHistoryFragment;
import com.privalio.troubleshooting.items.types.ActionType;
import com.privalio.troubleshooting.view.ViewClickListener;
import com.stella.stella.R;

import java.util.ArrayList;

/**
 * One help page per TroubleShootingPage. Up to three action items fill the bullet points; the
 * dealer pages also show dealers once setDealers has been called.
 */
public final class TroubleshootingPagerAdapter extends PagerAdapter implements com.privalio.customviews.IndicatorView.IndicatorViewAdapter {
    private final ArrayList<TroubleShootingPage> pages;
    private final Context context;
    private final FragmentActivity activity;
    /**
     * Starts empty, so pages built before setDealers show no dealers. setDealers may also store
     * null, which dealerAt treats as empty.
     */
    private ArrayList<Dealer> dealers = new ArrayList<>();

    public TroubleshootingPagerAdapter(ArrayList<TroubleShootingPage> pages, Context context, FragmentActivity activity) {
        this.pages = pages;
        this.context = context;
        this.activity = activity;
    }

    /**
     * The first dealer is the one shown on the own-dealer page; the first two are shown on the
     * all-dealers page.
     */
    public final void setDealers(ArrayList<Dealer> dealers) {
        this.dealers = dealers;
        // Together with POSITION_NONE from getItemPosition, this rebuilds the pages already on
        // screen.
        notifyDataSetChanged();
    }

    private Dealer dealerAt(int index) {
        // Example: with one dealer, index 0 gives that dealer and index 1 gives null; a null or
        // too short list never throws here.
        return this.dealers != null && this.dealers.size() > index ? this.dealers.get(index) : null;
    }

    private static String itemAt(ArrayList<String> items, int index) {
        // A missing item gives null rather than an index error.
        return items.size() > index ? items.get(index) : null;
    }

    @Override
    public int getCount() {
        return this.pages.size();
    }

    /**
     * Every notifyDataSetChanged recreates all live pages, so an expanded page falls back to the
     * layout's own state.
     */
    @Override
    public int getItemPosition(Object object) {
        // Pages are rebuilt after setDealers so the dealer cards show up.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TroubleShootingIssuePageBinding binding = TroubleShootingIssuePageBinding.inflate(LayoutInflater.from(this.context), container, false);
        container.addView(binding.getRoot());
        TroubleShootingPage page = this.pages.get(position);
        binding.setTroubleShootingPage(page);
        ArrayList<String> items = page.getActionItems();
        // Example: items [A, B] give title A, subtitle B and description null, and the page is
        // expandable; an empty list makes it not expandable.
        binding.setTitle(itemAt(items, 0));
        binding.setSubtitle(itemAt(items, 1));
        binding.setDescription(itemAt(items, 2));
        binding.setExpandable(!items.isEmpty());
        if (page.getType() == ActionType.ShowDealer) {
            binding.setPrimaryDealer(dealerAt(0));
        } else if (page.getType() == ActionType.ShowDealers) {
            binding.setSecondaryDealer(dealerAt(0));
            binding.setTertiaryDealer(dealerAt(1));
        }
        binding.setIssueViewModel(new PageClickListener(binding, page));
        // executePendingBindings applies the values set above right away rather than at the next
        // frame.
        binding.executePendingBindings();
        return binding.getRoot();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * The expandable row of a page: the FAQ page opens the FAQ, the dealer pages open the dealer
     * map, and every other page shows or hides its bullet points.
     */
    private final class PageClickListener implements ViewClickListener {
        private final TroubleShootingIssuePageBinding binding;
        private final TroubleShootingPage page;

        PageClickListener(TroubleShootingIssuePageBinding binding, TroubleShootingPage page) {
            this.binding = binding;
            this.page = page;
        }

        @Override
        public void onViewClicked(View view) {
            switch (this.page.getType()) {
                case Faq:
                    AppHelper.INSTANCE.showFaq(activity, R.id.level_container, 1);
                    break;
                case ShowDealer:
                case ShowDealers:
                    LevelUtil.Companion.navigateToFragment(activity, LocationHistoryFragment.Companion.newInstance(true, true), "com.privalio.component.history.fragment", null, R.id.level_container);
                    break;
                default:
                    // The current visibility is the only expand state. A visible body is hidden
                    // and its arrow turned back to 0 degrees; a hidden one is shown and its arrow
                    // turned to 180.
                    boolean expanded = this.binding.bodyLayout.getVisibility() == View.VISIBLE;
                    this.binding.bodyLayout.setVisibility(expanded ? View.GONE : View.VISIBLE);
                    this.binding.arrowIcon.setRotation(expanded ? 0f : 180f);
            }
        }
    }

    /** The page indicator's dot, the same for every page. */
    @Override
    public int getImageResource(int position) {
        return com.stella.stella.R.drawable.ic_circle_indicator_feature_details;
    }
}
