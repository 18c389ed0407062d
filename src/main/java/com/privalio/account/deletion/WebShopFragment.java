package com.privalio.account.deletion;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.privalio.analytics.Analytics;
import com.privalio.base.BaseFragment;
import com.privalio.binding.FragmentAccountWebviewBinding;
import com.privalio.core.AppReducer;
import com.privalio.core.AppState;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.helpers.SubscriptionHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Hosts a web shop page whose URL comes from the "webview_url" argument. Before loading, the view
 * marks the binding as expanded, and ShopWebViewClient clears that flag when a page finishes. The
 * fragment can be left two ways: a tap on imageView, or the page closing its window through the
 * chrome client. Both go through removeBikeAndGoBack, which reselects the store's current bike via
 * SubscriptionHelper and pops the activity's back stack.
 */
public final class WebShopFragment extends BaseFragment<Object> {
    public static final Factory FACTORY = new Factory(null);
    private FragmentAccountWebviewBinding binding;
    private String webUrl;
    /**
     * Target of the imageView click listener set in onViewCreated.
     */
    private static final void onShopButtonClick(WebShopFragment this$0, View it) {
        removeBikeAndGoBack(this$0);
    }

    /**
     * Public entry used by the anonymous WebChromeClient's onCloseWindow, giving the page-close
     * path the same exit as the button.
     */
    public static final void dismissFromWebView(WebShopFragment $this) {
        removeBikeAndGoBack($this);
    }

    private static final void removeBikeAndGoBack(WebShopFragment $this) {

        // Reads the bike from the app store's current state at exit time, not when the page
        // opened.
        Bike bike = ((AppState)AppReducer.getStore().getState()).getBikeState().getBike();
        if (bike != null) {
            SubscriptionHelper.instance.selectBike(bike);
        }

        // Pops the activity's support fragment manager even when no bike was found. Both exit
        // paths therefore always leave this screen.
        $this.requireActivity().getSupportFragmentManager().popBackStack();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = FragmentAccountWebviewBinding.inflate(inflater, container, false);
        FragmentAccountWebviewBinding inflated = this.binding;
        return inflated != null ? inflated.getRoot() : null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Analytics.INSTANCE.logScreenView("openWeb.webShop");
        Bundle arguments = this.getArguments();
        // Without arguments the URL is null, and nothing is loaded.
        this.webUrl = arguments != null ? arguments.getString("webview_url") : null;
        FragmentAccountWebviewBinding binding = this.binding;
        if (binding != null) {
            // Stays true until ShopWebViewClient.onPageFinished sets it to false. If no URL is
            // loaded, it remains true.
            binding.setExpanded(true);
            binding.imageView.setOnClickListener((v -> {
                onShopButtonClick(this, v);
            }));
            WebSettings settings = binding.webView.getSettings();
            // The shop page runs JavaScript and uses DOM storage. Wide viewport and overview mode
            // fit it to the screen width. Pinch zoom is on, and the on-screen zoom buttons are
            // hidden.
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setLoadWithOverviewMode(true);
            settings.setUseWideViewPort(true);
            settings.setBuiltInZoomControls(true);
            settings.setDisplayZoomControls(false);
            binding.webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onCloseWindow(WebView window) {
                    super.onCloseWindow(window);
                    WebShopFragment.dismissFromWebView(WebShopFragment.this);
                }
            });
            settings.setSupportZoom(true);
            binding.webView.setWebViewClient(new ShopWebViewClient(binding));
            // Loaded last, after the settings and both clients are in place, so the first page
            // already uses them.
            if (this.webUrl != null) {
                binding.webView.loadUrl(this.webUrl);
            }
        }

    }

    public static final class Factory {
        private Factory() {
        }

        public final WebShopFragment newInstance(String url) {
            Bundle args = new Bundle();
            // A null URL is stored too, and onViewCreated then skips loading.
            args.putString("webview_url", url);
            WebShopFragment fragment = new WebShopFragment();
            fragment.setArguments(args);
            return fragment;
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
