/*
 * Shows the privacy statement in a WebView, with a title and a third-party licenses link below it.
 * onCreate sets the title resources and an AnimationHelper. onCreateView inflates the binding, and
 * onViewCreated fills the texts, registers this fragment as the binding's DisclaimerListener and
 * then calls setupWebView. setupWebView loads the address from buildPrivacyUrl and sends mailto
 * links to a mail app and http or https links to an outside viewer; other links stay inside the
 * WebView. Back presses pop the activity's fragment back stack.
 */
package com.privalio.disclaimer.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.MailTo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.os.ConfigurationCompat;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.privalio.base.BackHandler;
import com.privalio.binding.DisclaimerBinding;
import com.privalio.disclaimer.listener.DisclaimerListener;
import com.privalio.component.login.listener.LoginErrorView;
import com.privalio.web.fragments.BaseWebFragment;
import com.privalio.analytics.Analytics;
import com.privalio.level.LevelUtil;
import com.privalio.util.views.AnimationHelper;
import com.privalio.util.views.SpannableFormatter;
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;
import com.stella.stella.R;

import java.util.Arrays;
import java.util.Locale;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class DisclaimerFragment extends BaseWebFragment<LoginErrorView> implements BackHandler , DisclaimerListener {

    /**
     * Set in onCreateView and null until then, so every method that reads it checks for null
     * first.
     */
    private DisclaimerBinding binding;
    private AnimationHelper helper;

    /**
     * Gives callers a way to create the fragment and a tag to register it under in a
     * FragmentManager.
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * The static initializer calls this with a null marker; it only delegates to the private
         * constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final DisclaimerFragment newInstance() {
            return new DisclaimerFragment();
        }

        public final String getTag() {
            return DisclaimerFragment.fragmentTag;
        }
    }
    /**
     * Holds the single Companion that the static block creates when the class loads.
     */
    public static final Companion companion;
    private static String fragmentTag = "com.privalio.component.disclaimer.fragment";

    static {
        Companion companionInstance = new Companion((DefaultConstructorMarker) null);
        companion = companionInstance;
        fragmentTag = "com.privalio.component.disclaimer.fragment";
    }

    /**
     * Does nothing until onCreateView has set the binding. clearCache(true) also clears the disk
     * cache, so the statement is fetched again each time the screen opens.
     */
    private final void setupWebView() {
        DisclaimerBinding binding = this.binding;
        if (binding != null) {
            WebView webView = binding.webView;
            if (webView != null) {
                webView.clearCache(true);
                webView.setHorizontalScrollBarEnabled(false);
                // Locks sideways movement so the page can only scroll vertically; see
                // ScrollTouchListener.
                webView.setOnTouchListener(new ScrollTouchListener());
                webView.loadUrl(this.buildPrivacyUrl());
                // Decides each navigation: returning true means the app handled the URL and the
                // WebView does not load it, while false lets the WebView load it itself.
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        if (request.getUrl() != null) {
                            String url = request.getUrl().toString();
                            // The prefix check is case-sensitive (ignoreCase false), so a
                            // "MAILTO:" link skips this branch. It is then not http or https
                            // either, so it returns false.
                            if (StringsKt.startsWith(url, "mailto:", false)) {
                                MailTo mailTo = MailTo.parse(request.getUrl().toString());
                                Activity act = DisclaimerFragment.this.requireActivity();
                                Intent intent = new Intent("android.intent.action.SEND");
                                // The recipient from the mailto URL is used twice, in the data URI
                                // and in the EMAIL extra; subject, body and cc come from the same
                                // parsed link.
                                intent.setData(Uri.parse("mailto:" + mailTo.getTo()));
                                intent.putExtra("android.intent.extra.EMAIL", new String[]{mailTo.getTo()});
                                intent.putExtra("android.intent.extra.SUBJECT", mailTo.getSubject());
                                intent.putExtra("android.intent.extra.TEXT", mailTo.getBody());
                                intent.putExtra("android.intent.extra.CC", mailTo.getCc());
                                intent.setType("message/rfc822");
                                act.startActivity(intent);
                                // Reloads the current page after the mail app is started, and
                                // returning true keeps the WebView from navigating to the mailto
                                // URL.
                                view.reload();
                                return true;
                            }
                        }

                        // An http or https link opens through ACTION_VIEW outside the WebView,
                        // started from the view's context. Any other scheme returns false and
                        // loads in place.
                        if (request.getUrl() != null) {
                            String url = request.getUrl().toString();
                            if (!StringsKt.startsWith(url, "http://", false)) {
                                url = request.getUrl().toString();
                                if (!StringsKt.startsWith(url, "https://", false)) {
                                    return false;
                                }
                            }

                            Context context = view.getContext();
                            context.startActivity(new Intent("android.intent.action.VIEW", request.getUrl()));
                            return true;
                        } else {
                            return false;
                        }
                    }
                });
            }
        }

    }

    /**
     * privacy_statement_url is used as a format string. It is filled with the app shorthand and
     * then the language, in that order.
     */
    private final String buildPrivacyUrl() {
        String host = this.getString(R.string.privacy_statement_url);
        String format = host;
        // Reads the first locale of the system configuration, not of the app's own resources; it
        // may be null, and then language is null.
        Locale locale = ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration()).get(0);
        String language = locale != null ? locale.getLanguage() : null;
        // Stays true unless the system language is in the supported list, and true means falling
        // back to the default locale's language.
        boolean langForPrivacy = true;
        String[] supportLanguages = this.requireActivity().getResources().getStringArray(R.array.additional_disclaimer_languages);
        int count = supportLanguages.length;

        for (int i = 0; i < count; ++i) {
            String lang = supportLanguages[i];
            // Intrinsics.areEqual handles a null language without throwing. Example: system
            // language "de" with "de" in the array keeps "de"; "xx" not in the array is replaced
            // by Locale.getDefault().getLanguage().
            if (Intrinsics.areEqual(lang, language)) {
                langForPrivacy = false;
                break;
            }
        }

        if (langForPrivacy) {
            language = Locale.getDefault().getLanguage();
        }

        String appShorthand = this.getString(R.string.app_shorthand);
        Object[] args = new Object[]{appShorthand, language};
        // Passes the app shorthand as the first format argument and the language as the second;
        // Arrays.copyOf only copies the argument array.
        format = String.format(format, Arrays.copyOf(args, args.length));
        return format;
    }

    @Override
    public void openLicenses() {
        Activity activity = this.getActivity();
        if (activity != null) {
            activity.startActivity(new Intent(activity, OssLicensesMenuActivity.class));
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same string resource is used for both the title and the subtitle.
        Integer fragmentTitleString = R.string.fragment_disclaimer;
        this.setTitleResId(fragmentTitleString);
        this.setSubtitleResId(fragmentTitleString);
        this.helper = new AnimationHelper();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment hands back the root itself and the container
        // adds it.
        this.binding = DisclaimerBinding.inflate(inflater, container, false);

        this.checkTroubleshooting();
        ViewDataBinding rootBinding = this.binding;
        if (rootBinding != null) {
            View root = rootBinding.getRoot();
            if (root != null) {
                LevelUtil.Companion.setLevel(root, this.requireActivity(), null, 3, false, null);
            }
        }

        rootBinding = this.binding;
        // Returns null only if the binding could not be set.
        return rootBinding != null ? rootBinding.getRoot() : null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Logged each time the view is created, so returning from the back stack logs it again.
        Analytics.INSTANCE.logScreenView("openWeb.privacyPolicy");

        DisclaimerBinding binding = this.binding;
        if (binding != null) {
            // Hands this fragment to the binding as its DisclaimerListener.
            binding.setListener(this);

            binding.titleText.setText(this.getString(R.string.terms_and_condition_title));

            String licenseText = this.getString(R.string.third_party_license);

            // Wraps the whole text in underscore markers before parsing, so the markup covers the
            // full string.
            binding.licensesText.setText(SpannableFormatter.parseUnderlineMarkup("_" + licenseText + "_"));
        }

        // Runs after the binding is confirmed, because setupWebView reads the WebView from it.
        this.setupWebView();
    }

    @Override
    public boolean handleBackPressed() {
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            FragmentManager fm = activity.getSupportFragmentManager();
            if (fm != null) {
                fm.popBackStack();
            }
        }

        return false;
    }

    // Keeps the page from moving sideways: moves reuse the X of the first touch, multi-touch is consumed.
    public static final class ScrollTouchListener implements View.OnTouchListener {
        /**
         * X of the last ACTION_DOWN; later events on the same gesture reuse it.
         */
        private float lastTouchX = 0.0F;

        ScrollTouchListener() {
        }

        @Override
        @SuppressLint("ClickableViewAccessibility")
        public boolean onTouch(View v, MotionEvent event) {
            // Consuming every event with more than one pointer keeps pinch and other multi-finger
            // gestures from reaching the WebView.
            if (event.getPointerCount() > 1) {
                return true;
            } else {
                // Values 0 to 3 are ACTION_DOWN, ACTION_UP, ACTION_MOVE and ACTION_CANCEL.
                // Example: a touch down at X=120 followed by a move to (300, 450) is rewritten to
                // (120, 450).
                switch(event.getAction()) {
                    case 0:
                        this.lastTouchX = event.getX();
                        break;
                    case 1:
                    case 2:
                    case 3:
                        event.setLocation(this.lastTouchX, event.getY());
                }

                // Returns false so the WebView still handles the rewritten event and scrolls
                // vertically.
                return false;
            }
        }
    }

}
