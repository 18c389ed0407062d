/*
 * Shows a paged onboarding card whose pages come from a JSON asset, and notifies a diagnosis
 * listener once the user steps past the last page. onCreateView inflates and keeps the binding;
 * onViewCreated then logs the screen, slides the card up, builds the pager from the asset and
 * fades the background in. Those steps depend on the binding existing first. While the pager
 * scrolls, a listener switches the button text between next and start diagnosis. showError
 * advances one page and calls dismissOnboarding when that step reaches the page count. The
 * listener lives in a static field set through the factory, so every instance shares it.
 */
package com.privalio.troubleshooting.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.privalio.base.BaseFragment;
import com.privalio.binding.TroubleshootingOnboardingBinding;
import com.privalio.component.troubleshooting.service.model.TroubleshootingOnboardingPages;
import com.privalio.troubleshooting.adapter.TroubleshootingOnboardingAdapter;
import com.privalio.troubleshooting.view.DiagnosisListener;
import com.privalio.troubleshooting.view.ErrorView;
import com.privalio.analytics.Analytics;
import com.privalio.util.views.AnimationHelper;
import com.stella.stella.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;

import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.Charsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class OnboardingFragment extends BaseFragment<Object> implements ErrorView {
    public static final Companion FACTORY = new Companion(null);
    /**
     * Static, so a value given through setHost is seen by every instance and stays set after the
     * fragment is removed; dismissOnboarding reads it and skips the callback when it is null.
     */
    private static DiagnosisListener host;
    private TroubleshootingOnboardingBinding binding;
    private TroubleshootingOnboardingAdapter pagerAdapter;
    /**
     * Filled by loadPagesFromAssets and handed to the adapter. Entries are appended, never
     * cleared, so running setupPager again on the same instance adds the asset's pages a second
     * time.
     */
    private ArrayList<TroubleshootingOnboardingPages> pages = new ArrayList<>();

    public static final class Companion {
        private Companion() {
        }

        /**
         * Delegates to the private constructor; the marker argument is ignored, and FACTORY is
         * built this way.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final OnboardingFragment newInstance() {
            return new OnboardingFragment();
        }

        /**
         * Must be called before the user passes the last page, or dismissOnboarding has no
         * listener to tell that diagnosis can start.
         */
        public final void setHost(DiagnosisListener diagnosisListener) {
            OnboardingFragment.host = diagnosisListener;
        }
    }

    private final void applyBackgroundTransition() {
        ViewGroup viewGroup = null;
        // The transition runs from transparent to overlay over 700 ms. If there is no binding or
        // root layout, the drawable is still started but is attached to no view, so nothing
        // visible changes.
        Drawable[] drawableArr = {ContextCompat.getDrawable(requireContext(), R.drawable.transparent_background), ContextCompat.getDrawable(requireContext(), R.drawable.overlay_background)};
        TransitionDrawable transitionDrawable = new TransitionDrawable(drawableArr);
        TroubleshootingOnboardingBinding troubleshootingOnboardingBinding = this.binding;
        if (!(troubleshootingOnboardingBinding == null || (viewGroup = troubleshootingOnboardingBinding.rootLayout) == null)) {
            viewGroup.setBackground(transitionDrawable);
        }
        transitionDrawable.startTransition(700);
    }

    /**
     * Reads the whole asset as UTF-8 text, parses it as a JSON array and wraps each element in a
     * page model appended to pages. A missing asset throws IOException. Malformed JSON or a
     * non-object element throws JSONException, and any pages added before the bad element stay in
     * the list.
     */
    private final void loadPagesFromAssets() throws IOException, JSONException {
        String str;
        InputStream open = requireContext().getAssets().open("troubleshooting_on_boarding.json");
        Charset charset = Charsets.UTF_8;
        InputStreamReader inputStreamReader = new InputStreamReader(open, charset);
        // An InputStreamReader is never a BufferedReader, so this always wraps it in a new
        // 8192-character buffer.
        BufferedReader bufferedReader = (Object) inputStreamReader instanceof BufferedReader ? (BufferedReader) (Object) inputStreamReader : new BufferedReader(inputStreamReader, 8192);
        try {
            str = TextStreamsKt.readText(bufferedReader);
        } catch (Throwable th) {
            // On a read failure the reader is closed with the error passed along, and then the
            // original error is rethrown.
            try {
                throw th;
            } finally {
                CloseableKt.closeFinally(bufferedReader, th);
            }
        }
        // Success path: the reader is closed with no pending error before the text is parsed.
        CloseableKt.closeFinally(bufferedReader, null);
        JSONArray jSONArray = new JSONArray(str);
        int length = jSONArray.length();
        for (int i = 0; i < length; i++) {
            JSONObject jSONObject = jSONArray.getJSONObject(i);
            this.pages.add(new TroubleshootingOnboardingPages(jSONObject));
        }
    }

    /**
     * Any exception from loading or wiring is printed and swallowed. A missing or malformed asset
     * therefore leaves the pager without an adapter rather than crashing the screen.
     */
    private final void setupPager() {
        try {
            loadPagesFromAssets();
            Context requireContext = requireContext();
            ArrayList<TroubleshootingOnboardingPages> arrayList = this.pages;
            this.pagerAdapter = new TroubleshootingOnboardingAdapter(requireContext, arrayList);
            TroubleshootingOnboardingBinding troubleshootingOnboardingBinding = this.binding;
            if (troubleshootingOnboardingBinding != null) {
                troubleshootingOnboardingBinding.pager.setAdapter(this.pagerAdapter);
                troubleshootingOnboardingBinding.pageIndicator.setViewPager(troubleshootingOnboardingBinding.pager);
                troubleshootingOnboardingBinding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float f, int i2) {
                        TroubleshootingOnboardingAdapter pagerAdapter = OnboardingFragment.this.pagerAdapter;
                        if (pagerAdapter != null) {
                            OnboardingFragment onboardingFragment = OnboardingFragment.this;
                            // The position is the left-hand page while scrolling. For example,
                            // with 4 pages the button reads start diagnosis while position 3 is
                            // shown, and returns to next as soon as an earlier page is the left
                            // one.
                            if (i == pagerAdapter.getCount() - 1) {
                                TroubleshootingOnboardingBinding binding = onboardingFragment.binding;
                                if (binding != null && binding.nextButton != null) {
                                    binding.nextButton.setText(onboardingFragment.getString(R.string.ts_btn_start_diagnosis));
                                    return;
                                }
                                return;
                            }
                            TroubleshootingOnboardingBinding nextBinding = onboardingFragment.binding;
                            if (nextBinding != null && nextBinding.nextButton != null) {
                                nextBinding.nextButton.setText(onboardingFragment.getString(R.string.ts_btn_next));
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes every OnboardingFragment found in the activity's manager with a slide-down
     * animation, and calls the host once per removed fragment through its default-argument helper.
     * commitAllowingStateLoss lets the removal go through even after the activity has saved its
     * state.
     */
    private final void dismissOnboarding() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof OnboardingFragment) {
                    activity.getSupportFragmentManager().beginTransaction().remove(fragment).setCustomAnimations(R.anim.slide_down, R.anim.no_change).commitAllowingStateLoss();
                    DiagnosisListener listener = OnboardingFragment.host;
                    if (listener != null) {
                        DiagnosisListener.DefaultImpls.diagnosisCanStart$default(listener, false, 1, null);
                    }
                }
                TroubleshootingOnboardingBinding troubleshootingOnboardingBinding = this.binding;
                if (troubleshootingOnboardingBinding != null) {
                    ViewGroup viewGroup = troubleshootingOnboardingBinding.rootLayout;
                    if (viewGroup != null) {
                        // 8 is View.GONE. This is set on each pass of the loop, so the root is
                        // hidden whenever the manager holds any fragment at all.
                        viewGroup.setVisibility(8);
                    }
                }
            }
        }
    }

    /**
     * Advances the pager by one page with animation, then dismisses when the target index equals
     * the page count. For example, with 4 pages a call on page 3 targets index 4, which ViewPager
     * clamps to 3, and because 4 equals the count the onboarding is dismissed. With no adapter the
     * count check fails and nothing is dismissed.
     */
    @Override // com.privalio.troubleshooting.view.ErrorView
    public void showError() {
        boolean isLastPage = true;
        TroubleshootingOnboardingBinding currentBinding = this.binding;
        ViewPager pager;
        // Falls back to page 0 when no pager is bound, so the target becomes 1.
        int currentItem = (currentBinding != null && (pager = currentBinding.pager) != null) ? pager.getCurrentItem() : 0;
        int i = currentItem + 1;
        TroubleshootingOnboardingBinding nextBinding = this.binding;
        ViewPager nextPager;
        if (!(nextBinding == null || (nextPager = nextBinding.pager) == null)) {
            nextPager.setCurrentItem(i, true);
        }
        TroubleshootingOnboardingAdapter troubleshootingOnboardingAdapter = this.pagerAdapter;
        if (troubleshootingOnboardingAdapter == null || troubleshootingOnboardingAdapter.getCount() != i) {
            isLastPage = false;
        }
        if (isLastPage) {
            dismissOnboarding();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to the container, since the fragment manager adds the returned root itself.
        // The binding is kept for every later callback.
        this.binding = TroubleshootingOnboardingBinding.inflate(inflater, container, false);
        TroubleshootingOnboardingBinding troubleshootingOnboardingBinding = this.binding;
        return troubleshootingOnboardingBinding != null ? troubleshootingOnboardingBinding.getRoot() : null;
    }

    @Override // com.privalio.base.BaseFragment, androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Analytics.INSTANCE.logScreenView("troubleshoot.main");
        TroubleshootingOnboardingBinding troubleshootingOnboardingBinding = this.binding;
        if (troubleshootingOnboardingBinding != null) {
            // Exposes this fragment to the layout as its page model.
            troubleshootingOnboardingBinding.setPageModel(this);
            new AnimationHelper().slideUpAndShow(requireContext(), troubleshootingOnboardingBinding.cardContainer);
        }
        // The pager is built before the background fades in. Both use requireContext, which throws
        // if the fragment is no longer attached.
        setupPager();
        applyBackgroundTransition();
    }
}
