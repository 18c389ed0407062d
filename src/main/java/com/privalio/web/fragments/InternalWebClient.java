package com.privalio.web.fragments;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.privalio.binding.FragmentCustomWebviewBinding;

import kotlin.text.StringsKt;

/// extending the web client to display a loading icon on the first page.
public final class InternalWebClient extends WebViewClient {
    final FragmentCustomWebviewBinding binding;

    InternalWebClient(FragmentCustomWebviewBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onPageFinished(WebView webView, String str) {
        binding.setEnabled(false);
        super.onPageFinished(webView, str);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String uri = request.getUrl().toString();
        if (!StringsKt.startsWith(uri, "http://", false)) {
            uri = request.getUrl().toString();

            if (!StringsKt.startsWith(uri, "https://", false)) {
                view.loadUrl(request.getUrl().toString());
                return super.shouldOverrideUrlLoading(view, request);
            }
        }
        return super.shouldOverrideUrlLoading(view, request);
    }
}
