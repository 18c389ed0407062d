/*
 * Builds one pager page per onboarding entry from an inflated binding and fills in translated
 * texts and an image found by name. instantiateItem adds the page's root view to the container and
 * returns that same view as the page key. That is why isViewFromObject compares by identity and
 * destroyItem can remove the key as a view. The page count follows the list given to the
 * constructor, which the adapter keeps rather than copies.
 */
package com.privalio.troubleshooting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.privalio.binding.TsOnboardingPagerItemBinding;
import com.privalio.component.troubleshooting.service.model.TroubleshootingOnboardingPages;
import com.privalio.helpers.AppHelper;

import java.util.ArrayList;

/**
 * Pager of the troubleshooting onboarding pages. Title and description are string resource keys,
 * the image is a drawable name.
 */
public final class TroubleshootingOnboardingAdapter extends PagerAdapter implements com.privalio.customviews.IndicatorView.IndicatorViewAdapter {
    private final Context context;
    private final ArrayList<TroubleshootingOnboardingPages> pages;

    public TroubleshootingOnboardingAdapter(Context context, ArrayList<TroubleshootingOnboardingPages> pages) {
        this.context = context;
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return this.pages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with attachToParent false and added by hand on the next line, so the adapter
        // controls when the view joins the container.
        TsOnboardingPagerItemBinding binding = TsOnboardingPagerItemBinding.inflate(LayoutInflater.from(this.context), container, false);
        container.addView(binding.getRoot());
        TroubleshootingOnboardingPages page = this.pages.get(position);
        binding.titleText.setText(AppHelper.INSTANCE.getLocalizedString(page.getTitle(), this.context));
        binding.descriptionText.setText(AppHelper.INSTANCE.getLocalizedString(page.getDescription(), this.context));
        // getIdentifier returns 0 for an unknown or missing name, which leaves the image empty.
        int resId = page.getImage() != null ? this.context.getResources().getIdentifier(page.getImage(), "drawable", this.context.getPackageName()) : 0;
        if (resId != 0) {
            // Only a found drawable is set, so an empty image slot keeps whatever the layout
            // defines.
            binding.imageView.setImageResource(resId);
        }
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

    /** The page indicator's dot, the same for every page. */
    @Override
    public int getImageResource(int position) {
        return com.stella.stella.R.drawable.ic_circle_indicator_feature_details;
    }
}
