/*
 * Static helpers that check the running API level and read a Configuration's primary locale.
 */
package com.privalio.util.views;

import android.content.res.Configuration;
import android.os.Build;

import org.jetbrains.annotations.NotNull;

import java.util.Locale;

public final class LocaleUtilsKt {
    public static final boolean isSdkAtLeast(int sdk) {
        return Build.VERSION.SDK_INT >= sdk;
    }

    /**
     * Helper to [android.content.res.Configuration.getLocales] in a backwards compatible way.
     */
    @NotNull
    public static final Locale getLocale(@NotNull Configuration configuration) {
        Locale locale;
        // From API 24 on, the first entry of the locale list is used; older versions read the
        // single locale field.
        if (isSdkAtLeast(24)) {
            locale = configuration.getLocales().get(0);
        } else {
            locale = configuration.locale;
        }

        return locale;
    }
}
