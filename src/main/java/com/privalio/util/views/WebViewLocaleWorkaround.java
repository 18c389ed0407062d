/*
 * Runs a one-time WebView locale step. It records the default locale, creates and destroys a
 * WebView, then passes the recorded locale to LocaleWorkaroundHelper.apply.
 */
package com.privalio.util.views;

import android.content.Context;
import android.webkit.WebView;

import org.jetbrains.annotations.NotNull;

import java.util.Locale;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class WebViewLocaleWorkaround {

    public static final @NotNull Companion Companion = new Companion(null);
    private final Context context;
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }

    public WebViewLocaleWorkaround(@NotNull Context context) {
        this.context = context;
    }

    public final void applyWorkaround() {
        // needsWorkaround is static, so the step runs at most once per process however many
        // instances call applyWorkaround. The flag is cleared before the work starts.
        if (needsWorkaround) {
            needsWorkaround = false;
            Locale workaroundLocale = Locale.getDefault();

            // Create a WebView once before the locale gets applied again.
            (new WebView(this.context)).destroy();

            // Re-apply the locale that was the default before the WebView was created.
            LocaleWorkaroundHelper localeWorkaroundHelper = new LocaleWorkaroundHelper();
            localeWorkaroundHelper.apply(this.context, workaroundLocale);
        }

    }

    private static boolean needsWorkaround = true;
}
