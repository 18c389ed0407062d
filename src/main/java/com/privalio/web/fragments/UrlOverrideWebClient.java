package com.privalio.web.fragments;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.privalio.binding.FragmentCustomWebviewBinding;
import com.privalio.services.errors.ErrorHandler;

import java.net.URISyntaxException;

import kotlin.text.StringsKt;

public final class UrlOverrideWebClient extends WebViewClient {
    final FragmentCustomWebviewBinding binding;
    final WebFragment fragment;

    UrlOverrideWebClient(FragmentCustomWebviewBinding binding, WebFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
        try {
            // Starts true, so every branch except plain web addresses cancels the WebView's own
            // load; a null request or URL also returns true.
            boolean handled = true;
            if (request != null) {
                Uri url = request.getUrl();
                if (url != null) {
                    String uri = url.toString();
                    if (uri != null) {
                        // Checked first, and every prefix check here is case-sensitive.
                        if (StringsKt.startsWith(uri, "back://", false)) {
                            WebFragment.popBackStackFromClose(fragment);
                        } else if (!StringsKt.startsWith(uri, "http://", false) && !StringsKt.startsWith(uri, "https://", false)) {
                            if (StringsKt.startsWith(uri, "intent://", false)) {
                                // Throws URISyntaxException for a malformed intent address; it is
                                // rethrown below and leaves this method.
                                Intent intent = Intent.parseUri(uri, Intent.URI_INTENT_SCHEME);
                                if (intent != null) {
                                    // the page may only open browsable activities, not a component it names
                                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                                    intent.setComponent(null);
                                    intent.setSelector(null);
                                    if (webView != null) {
                                        // Halts the WebView's current load before the intent is
                                        // acted on.
                                        webView.stopLoading();
                                    }
                                    Context context = fragment.getContext();
                                    PackageManager packageManager = context != null ? context.getPackageManager() : null;
                                    // MATCH_DEFAULT_ONLY limits the lookup to activities that
                                    // accept the default category, which startActivity adds for
                                    // implicit intents. A null context yields no PackageManager
                                    // and leads to the fallback branch.
                                    if ((packageManager != null ? packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) : null) != null) {
                                        fragment.requireContext().startActivity(intent);
                                    } else {
                                        // The fallback extra from the intent URI is loaded in this
                                        // WebView when it is an http or https address. Otherwise,
                                        // nothing happens.
                                        String fallbackUrl = intent.getStringExtra("browser_fallback_url");
                                        if (fallbackUrl != null && webView != null
                                                && (StringsKt.startsWith(fallbackUrl, "http://", false) || StringsKt.startsWith(fallbackUrl, "https://", false))) {
                                            webView.loadUrl(fallbackUrl);
                                        }
                                    }
                                }
                            } else {
                                try {
                                    // Other schemes are given to the system. Without a handling
                                    // app, the error is logged and passed to ErrorHandler, and the
                                    // load stays cancelled.
                                    fragment.requireActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
                                } catch (ActivityNotFoundException e) {
                                    timber.log.Timber.e(e);
                                    ErrorHandler errorHandler = ErrorHandler.INSTANCE;
                                    Context context = fragment.requireContext();
                                    errorHandler.handleError(context, e);
                                }
                            }
                        } else {
                            // false lets the WebView load http and https addresses itself.
                            handled = false;
                        }
                    }
                }
            }
            return handled;
        } catch (URISyntaxException e) {
            // sneakyThrow always throws; the leading throw only ends the catch block, so no return
            // value is needed.
            throw sneakyThrow(e);
        }
    }

    @Override
    public void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
        // Clears the flag that WebFragment set in onViewCreated, once the page is done.
        binding.setEnabled(false);
        // Rerun after each page, since every new page starts with the default window.close.
        binding.webView.evaluateJavascript("window.close = function() {  window.location.assign('back://' + window.location); };", null);
    }

    // rethrows the parse error unchanged, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
