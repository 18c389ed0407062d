/*
 * Shows one activity-center content item as HTML in a WebView and turns its button into
 * navigation. Once the view exists, the fragment attaches itself to a BikeContentPresenter and
 * asks it to load the content for the identifier taken from its arguments. showContent renders the
 * model to HTML, keeps its button, configures the WebView and loads the page against the bundled
 * asset base. Link taps, window-close requests and the button action lead to an external app, a
 * back-stack pop, or a WebFragment in the level container. Webshop and upsell URLs carry the
 * argument bike id, or else the presenter's bike id.
 */
package com.privalio.activitycenter.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.privalio.base.BasePresenter;
import com.privalio.base.EnvironmentConfig;
import com.privalio.binding.ActivityCenterWebviewBinding;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.CTContentButtonModel;
import com.privalio.ctkit.sdk.data.CTContentModel;
import com.privalio.features.FeatureManager;
import com.privalio.level.LevelUtil;
import com.privalio.services.RestService;
import com.privalio.ui.activitycenter.html.HtmlRendererKt;
import com.privalio.activitycenter.listener.ContentView;
import com.privalio.ui.activitycenter.presenter.BikeContentPresenter;
import com.privalio.web.fragments.BaseWebFragment;
import com.privalio.web.fragments.WebFragment;
import com.privalio.analytics.Analytics;
import com.stella.stella.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Locale;

import kotlin.text.StringsKt;

public final class WebContentFragment extends BaseWebFragment<Object> implements ContentView {
   public static final Companion Companion = new Companion();
   /**
    * Base URL for the loaded HTML, so that relative references resolve to files bundled in the
    * app's assets. Links under this base are the only ones the WebView loads itself.
    */
   private static final String ASSET_BASE_URL = "file:///android_asset/";
   @NotNull
   private String identifier;
   @Nullable
   private Integer bikeId;
   /**
    * Button of the last shown content, which hideLoading reads to pick a destination. It is null
    * until showContent runs, or when the content has no button.
    */
   private CTContentButtonModel button;
   @Nullable
   private ActivityCenterWebviewBinding binding;
   private BikeContentPresenter presenter;
   @NotNull
   private final Handler handler;
   @NotNull
   private String htmlContent;

   public WebContentFragment() {
      this.identifier = "";
      this.handler = new Handler(Looper.getMainLooper());
      this.htmlContent = "";
   }

   /**
    * Clears the enabled flag that onCreateView set to true. It runs 300 ms after a page load is
    * started.
    */
   private static final void resetLoading(ActivityCenterWebviewBinding webviewBinding) {
      webviewBinding.setEnabled(false);
   }

   private final void openExternalUrl(String url) {
      Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
      this.startActivity(intent);
   }

   /**
    * Formats the upsell URL resource with four arguments in this order: webshop base URL (null
    * when there is no feature configuration), device language code, bike id and client id. The
    * result is opened in a WebFragment.
    */
   private final void openUpsellPage(Integer _bikeId) {
      String upsllUrl = this.getString(R.string.upsell_url_format);
      FeatureManager featureManager = FeatureManager.Companion.getInstance();
      EnvironmentConfig environmentConfig;
      String baseUrl;
      environmentConfig = featureManager != null ? featureManager.getConfiguration() : null;
      if (environmentConfig != null) {
         baseUrl = environmentConfig.getWebshopUrl();
      } else {
         baseUrl = null;
      }

      String language = Locale.getDefault().getLanguage();
      String clientKey = RestService.configurator.getClient().getCredentialManager().getCredentials().getClientId();
      int bikeId;
      // The bike id falls back from the argument to the presenter's bike id, then to 0. For
      // example, a null argument with a presenter bike of id 42 gives 42, and with no presenter or
      // no bike it gives 0.
      if (_bikeId != null) {
         bikeId = _bikeId;
      } else {
         BikeContentPresenter contentPresenter = this.presenter;
         Bike bike;
         if (contentPresenter != null) {
            bike = contentPresenter.getBike();
         } else {
            bike = null;
         }

         Integer presenterBikeId;
         if (bike != null) {
            presenterBikeId = bike.getId();
         } else {
            presenterBikeId = null;
         }

         if (presenterBikeId != null) {
            bikeId = presenterBikeId;
         } else {
            bikeId = 0;
         }
      }

      LevelUtil.Companion companion = LevelUtil.Companion;
      FragmentActivity requireActivity = this.requireActivity();
      Object[] formatArgs = new Object[]{baseUrl, language, bikeId, clientKey};
      String upsellUrl = String.format(upsllUrl, formatArgs);
      // The level and the container are the defaults
      LevelUtil.Companion.navigateToFragment(requireActivity, WebFragment.factory.newInstance(upsellUrl, null, null), "com.privalio.CustomWebViewFragment", null, R.id.level_container);
   }

   /**
    * Builds the URL the same way as openUpsellPage, but from the webshop format resource. The bike
    * id slot at index 2 starts as null and is filled once the id is resolved.
    */
   private final void openWebshop(Integer _bikeId) {
      String webshopUrlFormat = this.getString(R.string.webshop_url_format);
      FeatureManager featureManager = FeatureManager.Companion.getInstance();
      EnvironmentConfig configuration;
      String baseUrl;
      configuration = featureManager != null ? featureManager.getConfiguration() : null;
      if (configuration != null) {
         baseUrl = configuration.getWebshopUrl();
      } else {
         baseUrl = null;
      }

      String language = Locale.getDefault().getLanguage();
      String clientKey = RestService.configurator.getClient().getCredentialManager().getCredentials().getClientId();
      Object[] formatArgs = new Object[]{baseUrl, language, null, clientKey};
      int bikeId;
      if (_bikeId != null) {
         bikeId = _bikeId;
      } else {
         BikeContentPresenter contentPresenter = this.presenter;
         Bike bike;
         if (contentPresenter != null) {
            bike = contentPresenter.getBike();
         } else {
            bike = null;
         }

         Integer presenterBikeId;
         if (bike != null) {
            presenterBikeId = bike.getId();
         } else {
            presenterBikeId = null;
         }

         if (presenterBikeId != null) {
            bikeId = presenterBikeId;
         } else {
            bikeId = 0;
         }
      }

      formatArgs[2] = bikeId;
      String webshopUrl = String.format(webshopUrlFormat, formatArgs);
      LevelUtil.Companion companion = LevelUtil.Companion;
      FragmentActivity requireActivity = this.requireActivity();
      // The level and the container are the defaults
      LevelUtil.Companion.navigateToFragment(requireActivity, WebFragment.factory.newInstance(webshopUrl, null, null), "com.privalio.CustomWebViewFragment", null, R.id.level_container);
   }

   /**
    * Static bridges that let the anonymous WebView clients reach the private close and
    * openExternalUrl methods.
    */
   public static final void closeFromWebView(WebContentFragment $this) {
      $this.close();
   }

   public static final void openLinkFromWebView(WebContentFragment $this, String url) {
      $this.openExternalUrl(url);
   }

   /**
    * Closing means popping the top back-stack entry, which is what showLoading does.
    */
   private final void close() {
      this.showLoading();
   }

   @Override
   @SuppressLint({"SetJavaScriptEnabled"})
   public void showContent(@NotNull CTContentModel notificationContent) {
      // The rendered HTML and the button are stored even when there is no view binding. In that
      // case nothing else happens.
      this.htmlContent = HtmlRendererKt.renderHtml(notificationContent);
      CTContentButtonModel contentButton = notificationContent.getButton();
      this.button = contentButton;
      ActivityCenterWebviewBinding binding = this.binding;
      if (binding != null) {
         // When there is a button, the binding's loading flag is raised and the retry button takes
         // the button's label.
         if (contentButton != null) {
            binding.setLoading(true);
            binding.retryButton.setText(contentButton.getText());
         }

         WebView webView = binding.webView;
         WebSettings settings = webView.getSettings();
         // A color of 0 is fully transparent, so the fragment's background shows through the page.
         webView.setBackgroundColor(0);
         webView.setInitialScale(1);
         settings.setJavaScriptEnabled(true);
         settings.setDomStorageEnabled(true);
         settings.setLoadWithOverviewMode(true);
         settings.setUseWideViewPort(true);
         settings.setBuiltInZoomControls(true);
         settings.setDisplayZoomControls(false);
         settings.setJavaScriptCanOpenWindowsAutomatically(true);
         settings.setSupportZoom(true);
         settings.setDefaultTextEncodingName("utf-8");
         settings.setAllowFileAccess(false);
         // Cache and history are cleared before each load, so an earlier page cannot be navigated
         // back to or served from cache.
         webView.clearCache(true);
         webView.clearHistory();
         webView.loadDataWithBaseURL(ASSET_BASE_URL, this.htmlContent, "text/html", "UTF-8", null);

         // Web links open outside the app, links to bundled assets stay in the web view
         webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(@NotNull WebView view, @NotNull String url) {
               // The prefix checks are case-sensitive. Every branch returns true, so the WebView
               // never follows a link on its own: http and https links go to an external app,
               // asset links are reloaded explicitly, and any other scheme is dropped.
               if (!StringsKt.startsWith(url, "http://", false) && !StringsKt.startsWith(url, "https://", false)) {
                  if (url.startsWith(ASSET_BASE_URL)) {
                     view.loadUrl(url);
                  }
                  return true;
               } else {
                  WebContentFragment.openLinkFromWebView(WebContentFragment.this, url);
                  return true;
               }
            }
         });
         webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onCloseWindow(WebView window) {
               super.onCloseWindow(window);
               WebContentFragment.closeFromWebView(WebContentFragment.this);
            }
         });

         // The enabled flag is cleared 300 ms later, after the load has been started. The lambda
         // holds the local binding, not the field.
         this.handler.postDelayed(() -> resetLoading(binding), 300L);
      }
   }

   @Override
   public void showLoading() {
      // Pops the top entry of the activity's fragment back stack. This is also how the fragment
      // closes itself.
      requireActivity().getSupportFragmentManager().popBackStack();
   }

   @Override
   public void hideLoading() {
      // Chooses a destination from the button action, in this order: a webshop link on the app
      // host, an upsell link on the app host, any action starting with http, and otherwise a
      // WebFragment for the action as it is, null included.
      CTContentButtonModel ctContentButtonModel = button;
      String action;
      if (ctContentButtonModel != null) {
         action = ctContentButtonModel.getAction();
      } else {
         action = null;
      }

      FeatureManager featureManager = FeatureManager.Companion.getInstance();
      EnvironmentConfig environmentConfig;
      String appHost;
      if (featureManager == null || (environmentConfig = featureManager.getConfiguration()) == null || (appHost = environmentConfig.getAppHost()) == null) {
         appHost = "";
      }

      // contains is used rather than startsWith, so the pattern may appear anywhere in the action.
      // An action matching both patterns goes to the webshop.
      if (action != null && StringsKt.contains(action, "app://" + appHost + "/webshop", false)) {
         this.openWebshop(this.bikeId);
         return;
      }

      if (action != null && StringsKt.contains(action, "app://" + appHost + "/upsell", false)) {
         this.openUpsellPage(this.bikeId);
         return;
      }

      if (action != null && StringsKt.startsWith(action, "http", false)) {
         this.openExternalUrl(action);
         return;
      }

      LevelUtil.Companion companion = LevelUtil.Companion;
      FragmentActivity requireActivity = this.requireActivity();
      // The level and the container are the defaults
      LevelUtil.Companion.navigateToFragment(requireActivity, WebFragment.factory.newInstance(action, null, null), "com.privalio.CustomWebViewFragment", null, R.id.level_container);
   }

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Bundle it = this.getArguments();
      if (it != null) {
         String notificationIdentifier = it.getString("notification_identifier", "");
         this.identifier = notificationIdentifier;
         this.bikeId = it.getInt("bike_id");
      }

      // One presenter per fragment instance. It is attached to the view only in onViewCreated and
      // is reused if the view is recreated.
      this.presenter = new BikeContentPresenter();
   }

   @Nullable
   @Override
   public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      ActivityCenterWebviewBinding binding = ActivityCenterWebviewBinding.inflate(inflater, container, false);
      this.binding = binding;
      if (binding != null) {
         // Starting flags are enabled on and loading off. showContent and the delayed reset change
         // them later.
         binding.setEnabled(true);
         binding.setLoading(false);
      }

      ViewDataBinding viewBinding = this.binding;
      return viewBinding != null ? viewBinding.getRoot() : null;
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      BikeContentPresenter contentPresenter = this.presenter;
      if (contentPresenter != null) {
         contentPresenter.detachView();
      }

      contentPresenter = this.presenter;
      if (contentPresenter != null) {
         contentPresenter.openBike();
      }

   }

   @Override
   public void onError(@NotNull Throwable t) {
      t.printStackTrace();
   }

   @Override
   public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      Analytics.INSTANCE.logScreenView("openWeb.dynamic");
      ActivityCenterWebviewBinding binding = this.binding;
      if (binding != null) {
         binding.setViewModel(this);
      }

      BasePresenter presenter = this.presenter;
      if (presenter != null) {
         // Attaching first puts the view in place before the content request starts.
         presenter.attachView(this);
      }
      BikeContentPresenter contentPresenter = this.presenter;
      if (contentPresenter != null) {
         contentPresenter.loadContent(this.identifier);
      }
   }

   public static final class Companion {
      private Companion() {
      }

      @NotNull
      public final WebContentFragment newInstance(@NotNull String identifier, int bikeId) {
         WebContentFragment fragment = new WebContentFragment();
         Bundle args = new Bundle();
         args.putInt("bike_id", bikeId);
         args.putString("notification_identifier", identifier);
         fragment.setArguments(args);
         return fragment;
      }
   }
}
