/*
 * Shows the subscriptions web page in a WebView. onViewCreated configures the view and installs
 * SubscriptionWebClient and a chrome client, both of which pop the back stack on close. It then
 * fetches a webshop id token off the main thread. Only when the token arrives is the page address
 * built from configuration, the selected bike and the device language, and then loaded. The
 * binding's loading flag stays set until a page finishes.
 */
package com.privalio.web.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.privalio.base.EnvironmentConfig;
import com.privalio.binding.SubsWebViewBinding;
import com.privalio.core.AppReducer;
import com.privalio.core.AppState;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.repository.AuthManager;
import com.privalio.features.FeatureManager;
import com.privalio.analytics.Analytics;
import com.stella.stella.R;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.Locale;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SubscriptionsFragment extends BaseWebFragment<Object> {

    /**
     * Set in onCreateView and read in onViewCreated; it is null before inflation.
     */
    private SubsWebViewBinding binding;

    public static final SubscriptionsFragmentFactory factory = new SubscriptionsFragmentFactory(null);

    public static final class SubscriptionsFragmentFactory {
        private SubscriptionsFragmentFactory() { }

        public SubscriptionsFragmentFactory(DefaultConstructorMarker marker) {
            this();
        }

        public final SubscriptionsFragment newInstance() {
            SubscriptionsFragment subscriptionsFragment = new SubscriptionsFragment();
            // The arguments are an empty Bundle; the fragment needs no input.
            Bundle bundle = new Bundle();
            subscriptionsFragment.setArguments(bundle);
            return subscriptionsFragment;
        }
    }

    /**
     * Pops the top back stack entry synchronously; the result is true only when there was an entry
     * to pop.
     */
    private final boolean hasBackStack() {
        return requireActivity().getSupportFragmentManager().popBackStackImmediate();
    }

    /**
     * Static entry point used by SubscriptionWebClient and the chrome client; both ignore the
     * result.
     */
    public static final boolean popBackStackFromClose(SubscriptionsFragment subscriptionsFragment) {
        return subscriptionsFragment.hasBackStack();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SubsWebViewBinding.inflate(inflater, container, false);
        SubsWebViewBinding subsWebViewBinding = binding;
        return subsWebViewBinding != null ? subsWebViewBinding.getRoot() : null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Analytics.INSTANCE.logScreenView("openWeb.subscriptions");

        final SubsWebViewBinding subsWebViewBinding = binding;
        if (subsWebViewBinding != null) {
            // Set before any load; SubscriptionWebClient.onPageFinished clears it once the page is
            // done.
            subsWebViewBinding.setLoading(true);
            WebSettings settings = subsWebViewBinding.webView.getSettings();
            // The binding's url slot receives the subscriptions title string, not an address.
            subsWebViewBinding.setUrl(getString(R.string.settings_item_title_subscriptions));
            settings.setJavaScriptEnabled(true);

            settings.setDomStorageEnabled(true);
            settings.setLoadWithOverviewMode(true);
            settings.setUseWideViewPort(true);

            settings.setBuiltInZoomControls(true);
            settings.setDisplayZoomControls(false);
            subsWebViewBinding.webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onCloseWindow(WebView webView) {
                    super.onCloseWindow(webView);
                    popBackStackFromClose(SubscriptionsFragment.this);
                }
            });
            settings.setSupportZoom(true);

            SubscriptionWebClient urlOverrideWebClient = new SubscriptionWebClient(subsWebViewBinding, this);
            // Installed before the token request so that the first page already gets the
            // window.close redirect.
            subsWebViewBinding.webView.setWebViewClient(urlOverrideWebClient);

            // The token request runs on the io scheduler, and its result is delivered on the main
            // thread, where touching the WebView is allowed.
            Observable<String> subscribeOn = new AuthManager().fetchWebshopIdToken().subscribeOn(io.reactivex.schedulers.Schedulers.io());
            if (subscribeOn != null) {
                Observable<String> observeOn = subscribeOn.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
                if (observeOn != null) {
                    io.reactivex.disposables.Disposable subscribe = observeOn.subscribe(
                            (Consumer<String>) token -> loadSubscriptionUrl(subsWebViewBinding, token),
                            (Consumer<Throwable>) th -> logError(th));
                    if (subscribe != null) {
                        // The Disposable is handed to AppReducer.getMiddleware() instead of being
                        // kept by the fragment.
                        AppReducer.getMiddleware().add(subscribe);
                    }
                }
            }
        }
    }

    private static final void logError(Throwable th) {
        // Failures are only logged; the WebView stays blank and the loading flag stays set.
        timber.log.Timber.e(th);
    }

    private static final void loadSubscriptionUrl(SubsWebViewBinding subsWebViewBinding, final String str) {
        FeatureManager.FeatureManagerFactory companion = FeatureManager.Companion;
        FeatureManager featureManager = companion.getInstance();
        EnvironmentConfig configuration;
        String subsFallbackUrl;
        if (featureManager != null && (configuration = featureManager.getConfiguration()) != null) {
            subsFallbackUrl = configuration.getSubsFallbackUrl();
        } else {
            subsFallbackUrl = null;
        }
        Bike bike = ((AppState) AppReducer.getStore().getState()).getBikeState().getSelectedBike();
        // For example, token abc, IMEI 123 and an English device give
        // <base>?token=abc&imei=123&locale=en; the values are joined as they are.
        String url = subsFallbackUrl + "?token=" + str + "&imei=" + (bike != null ? bike.getImei() : null) + "&locale=" + Locale.getDefault().getLanguage();
        subsWebViewBinding.webView.loadUrl(url);
    }
}
