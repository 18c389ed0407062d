/*
 * Drives the page in WebShopFragment. It clears the binding's expanded flag once a page finishes
 * loading. It loads each requested URL into the same WebView itself before returning the base
 * class's decision.
 */
package com.privalio.account.deletion;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.privalio.binding.FragmentAccountWebviewBinding;

public final class ShopWebViewClient extends WebViewClient {
    /**
     * The fragment's binding, passed in so onPageFinished can update the expanded flag.
     */
    final FragmentAccountWebviewBinding binding;

    ShopWebViewClient(FragmentAccountWebviewBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Reverses the setExpanded(true) that WebShopFragment applies before loading.
        this.binding.setExpanded(false);
        super.onPageFinished(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

        view.loadUrl(request.getUrl().toString());
        return super.shouldOverrideUrlLoading(view, request);
    }
}
