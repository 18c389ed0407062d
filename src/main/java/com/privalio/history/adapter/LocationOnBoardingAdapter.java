/*
 * Supplies the pages of a location history onboarding pager from a bundled JSON asset. The
 * constructor reads the asset once, turns each JSON object into an OnboardingItem and keeps only
 * those whose enabled value is true, in asset order. Each page is inflated on demand, added to the
 * pager's container and returned as its own key, which isViewFromObject and destroyItem rely on.
 * The same class also feeds an IndicatorView, giving one drawable for every indicator dot.
 */
package com.privalio.history.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.privalio.ExtensionsKt;
import com.privalio.binding.LocationOnboardingPagerBinding;
import com.privalio.customviews.IndicatorView;
import com.privalio.helpers.AppHelper;
import com.privalio.map.model.OnboardingItem;
import com.stella.stella.R;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LocationOnBoardingAdapter extends PagerAdapter implements IndicatorView.IndicatorViewAdapter {
    private final Context context;
    /**
     * Enabled items only; its size is the page count and a page position indexes into it.
     */
    private ArrayList<OnboardingItem> locationOptions;

    public LocationOnBoardingAdapter(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        this.context = context;
        // Starts empty so a failed read leaves a pager with zero pages rather than a null list.
        this.locationOptions = new ArrayList();
        try {
            InputStream stream = context.getAssets().open("location_history_on_boarding.json");
            final String rawJson;
            // The reader is closed once the whole asset has been read
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(stream, Charsets.UTF_8), 8192)) {
                rawJson = TextStreamsKt.readText(reader);
            }

            // Runs once per object in the top-level JSON array read above.
            class OnBoardingParser extends Lambda<Unit> implements Function1<JSONObject, Unit> {
                OnBoardingParser() {
                    super(1);
                }

                @Override
                public Unit invoke(JSONObject obj) {
                    Intrinsics.checkNotNullParameter(obj, "it");
                    OnboardingItem location = new OnboardingItem(obj);
                    // A null enabled value fails this check, so such items are skipped.
                    if(Intrinsics.areEqual(location.getEnabled(), Boolean.TRUE)) {
                        LocationOnBoardingAdapter.this.locationOptions.add(location);
                    }
                    return Unit.INSTANCE;
                }
            }

            // Throws if the asset is not a top-level JSON array; the catch below then keeps any
            // items already added.
            ExtensionsKt.forEachJsonObject(new JSONArray(rawJson), new OnBoardingParser());
        } catch (Exception e2) {
            // Errors are only logged; the pager shows whatever items were parsed before the
            // failure.
            e2.printStackTrace();
        }
    }

    @Override
    public int getImageResource(int index) {
        // The index is ignored, so every indicator dot uses the same drawable.
        return R.drawable.ic_circle_indicator_feature_details;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object any) {
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(any, "any");
        // The object is the root view returned by instantiateItem, so the cast holds.
        container.removeView((View) any);
    }

    @Override
    public int getCount() {
        return this.locationOptions.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Intrinsics.checkNotNullParameter(container, "container");
        LocationOnboardingPagerBinding binding = LocationOnboardingPagerBinding.inflate(LayoutInflater.from(this.context), container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");
        // The view is added here because inflate was told not to attach it; destroyItem removes it
        // again.
        container.addView(binding.getRoot());
        OnboardingItem onboardingItem = this.locationOptions.get(position);
        Intrinsics.checkNotNullExpressionValue(onboardingItem, "mLocationOptions[position]");
        OnboardingItem location = onboardingItem;
        binding.locationHeader.setVisible(false);
        binding.locationOnBoardingPagerTitle.setText(AppHelper.INSTANCE.getLocalizedString(location.getTitle(), binding.locationOnBoardingPagerTitle.getContext()));
        // The item's image is a drawable name looked up in this app's package; getIdentifier
        // returns 0 when no drawable has that name.
        int resId = binding.pagerIcon.getContext().getResources().getIdentifier(location.getImage(), "drawable", binding.pagerIcon.getContext().getPackageName());
        // With no matching drawable, both the icon and the description keep their inflated
        // defaults; only the title is always set.
        if (resId > 0) {
            binding.pagerIcon.setImageResource(resId);
            binding.locationOnBoardingPagerDesc.setText(AppHelper.INSTANCE.getLocalizedString(location.getDescription(), binding.locationOnBoardingPagerDesc.getContext()));
        }

        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        // The root view doubles as the page key passed back to isViewFromObject and destroyItem.
        return root;
    }

    @Override
    public boolean isViewFromObject(View view, Object any) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(any, "any");
        // View does not override equals, so a page matches only when the key is this same view
        // object.
        return Intrinsics.areEqual(view, any);
    }
}
