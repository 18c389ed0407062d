/*
 * Shows web content in a WebView, driven by three arguments that the factory stores. When
 * identifier is set, onViewCreated hands it to WebPresenter.loadContent. Any HTML passed to
 * loadHtmlContent is shown with InternalWebClient in place of UrlOverrideWebClient. Otherwise
 * webUrl is loaded through UrlOverrideWebClient. The chrome clients and UrlOverrideWebClient pop
 * the back stack when a page closes, and the binding's enabled flag stays set until a page
 * finishes.
 */
package com.privalio.web.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.privalio.binding.FragmentCustomWebviewBinding;
import com.privalio.level.LevelUtil;
import com.privalio.modules.web.contract.CustomWebViewModel;
import com.privalio.modules.web.presenter.WebPresenter;
import com.privalio.analytics.Analytics;
import com.privalio.util.views.AnimationHelper;
import com.stella.stella.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

/**
 * A simple fragment used to show a dynamic webcontent page based on a budnle that was passed in during creation.
 */
public final class WebFragment extends BaseWebFragment<Object> implements CustomWebViewModel {

    /**
     * Null until onCreateView runs; each method that uses it checks for null first.
     */
    private FragmentCustomWebviewBinding binding;

    /**
     * Created and attached in onViewCreated.
     */
    private WebPresenter presenter;

    private AnimationHelper loader;

    private String webUrl;
    private String webTitle;
    private String identifier;

    public static final WebFragmentFactory factory = new WebFragmentFactory(null);

    public static final class WebFragmentFactory {
        private WebFragmentFactory() {}

        public WebFragmentFactory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * str, str2 and str3 are stored as webUrl, webTitle and identifier; a non-null identifier
         * makes the URL unused.
         */
        public final WebFragment newInstance(String str, String str2, String str3) {
            WebFragment webFragment = new WebFragment();
            Bundle bundle = new Bundle();
            bundle.putString("webUrl", str);
            bundle.putString("webTitle", str2);
            bundle.putString("identifier", str3);
            webFragment.setArguments(bundle);
            return webFragment;
        }
    }

    @Override
    public void loadHtmlContent(String str) {
        FragmentCustomWebviewBinding fragmentCustomWebviewBinding = binding;
        if (fragmentCustomWebviewBinding != null) {
            if (str != null) {
                // Uses an empty base URL, UTF-8 text and no history URL. A null str loads nothing,
                // but the title is still hidden and the clients are still swapped.
                fragmentCustomWebviewBinding.webView.loadDataWithBaseURL("", str, "text/html", "UTF-8", null);
            }
            fragmentCustomWebviewBinding.titleText.setVisibility(View.GONE);
            fragmentCustomWebviewBinding.webView.setWebViewClient(new InternalWebClient(fragmentCustomWebviewBinding));
            fragmentCustomWebviewBinding.webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onCloseWindow(WebView webView) {
                    super.onCloseWindow(webView);
                    popBackStackFromClose(WebFragment.this);
                }
            });
        }
    }

    public static final void popBackStackFromClose(WebFragment webFragment) {
        webFragment.popBackStack();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCustomWebviewBinding.inflate(inflater, container, false);
        FragmentCustomWebviewBinding fragmentCustomWebviewBinding = binding;
        if (fragmentCustomWebviewBinding != null) {
            View root = fragmentCustomWebviewBinding.getRoot();
            if (root != null) {
                // Applies LevelUtil to the title view within the inflated root before the root is
                // returned.
                LevelUtil.Companion.setLevel(root, requireActivity(), R.id.titleText, 3, false, null);
            }
        }
        FragmentCustomWebviewBinding fragmentCustomWebviewBinding2 = binding;
        return fragmentCustomWebviewBinding2 != null ? fragmentCustomWebviewBinding2.getRoot() : null;
    }

    @Override
    public void onError(Throwable th) {
        // Errors are only printed; nothing is shown to the user.
        if (th != null) {
            th.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Analytics.INSTANCE.logScreenView("openWeb.dynamic");

        presenter = new WebPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }

        loader = new AnimationHelper();
        Bundle arguments = getArguments();
        webUrl = arguments != null ? arguments.getString("webUrl") : null;
        Bundle arguments2 = getArguments();
        webTitle = arguments2 != null ? arguments2.getString("webTitle") : null;
        Bundle arguments3 = getArguments();
        identifier = arguments3 != null ? arguments3.getString("identifier") : null;
        final FragmentCustomWebviewBinding fragmentCustomWebviewBinding = binding;
        if (fragmentCustomWebviewBinding != null) {
            fragmentCustomWebviewBinding.setViewModel(this);
            // Stays set until a web client's onPageFinished clears it.
            fragmentCustomWebviewBinding.setEnabled(true);
            WebSettings settings = fragmentCustomWebviewBinding.webView.getSettings();
            // The binding's url slot receives the title, not the address.
            fragmentCustomWebviewBinding.setUrl(webTitle);
            settings.setJavaScriptEnabled(true);

            settings.setDomStorageEnabled(true);
            settings.setLoadWithOverviewMode(true);
            settings.setUseWideViewPort(true);

            settings.setBuiltInZoomControls(true);
            settings.setDisplayZoomControls(false);
            // Pops the back stack when a page closes its window; loadHtmlContent installs an
            // equivalent client.
            fragmentCustomWebviewBinding.webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onCloseWindow(WebView webView) {
                    super.onCloseWindow(webView);
                    popBackStackFromClose(WebFragment.this);
                }
            });
            settings.setSupportZoom(true);

            UrlOverrideWebClient urlOverrideWebClient = new UrlOverrideWebClient(fragmentCustomWebviewBinding, this);
            // Installed before any load so that the first page's navigations are already filtered.
            fragmentCustomWebviewBinding.webView.setWebViewClient(urlOverrideWebClient);
            // An identifier takes precedence, and the method returns without loading webUrl.
            if (identifier != null) {
                WebPresenter webPresenter = presenter;
                if (webPresenter != null) {
                    webPresenter.loadContent(identifier);
                    return;
                }
                return;
            }

            // an address without a scheme is opened over http
            String str = webUrl;
            if (str != null && !StringsKt.startsWith(str, "https://", false)) {
                if (!StringsKt.startsWith(str, "http://", false)) {
                    webUrl = "http://" + webUrl;
                }
            }
            String url = webUrl;
            // With neither identifier nor webUrl, nothing loads and the enabled flag stays set.
            if (url != null) {
                fragmentCustomWebviewBinding.webView.loadUrl(url);
            }
        }
    }

    private final void popBackStack() {
        // popBackStack is queued instead of run at once, so the fragment leaves after the current
        // callback returns.
        requireActivity().getSupportFragmentManager().popBackStack();
    }
}
