package com.privalio.web.fragments;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.privalio.binding.SubsWebViewBinding;

import kotlin.text.StringsKt;

public final class SubscriptionWebClient extends WebViewClient {
    final SubsWebViewBinding binding;
    final SubscriptionsFragment fragment;

    SubscriptionWebClient(SubsWebViewBinding binding, SubscriptionsFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
        binding.setLoading(false);
        // Run after every finished page, since each new page starts with its own window object and
        // the default window.close.
        binding.webView.evaluateJavascript("window.close = function() {  window.location.assign('back://' + window.location); };", null);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        boolean containsBack = false;
        if (request != null) {
            Uri url = request.getUrl();
            if (url != null) {
                String uri = url.toString();
                if (uri != null) {
                    if (StringsKt.startsWith(uri, "back://", false)) {
                        SubscriptionsFragment.popBackStackFromClose(fragment);
                        containsBack = true;
                    }
                }
            }
        }
        return containsBack;
    }
}
