/*
 * Puts a locale back onto resources. apply sets the JVM default locale, then updates the given
 * context's resources and, when it is a different object, the application's. Each update is
 * skipped when the configuration already carries the locale.
 */
package com.privalio.util.views;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import org.jetbrains.annotations.NotNull;

import java.util.Locale;

/**
 * Puts a locale back on the app's resources after a WebView has replaced it with the system one.
 */
public final class LocaleWorkaroundHelper {

    /**
     * Sets the locale as the default and on both the given context's resources and the
     * application's, when they differ from it.
     */
    public final void apply(@NotNull Context context, @NotNull Locale locale) {
        Locale.setDefault(locale);
        updateResources(context.getResources(), locale);
        Context application = context.getApplicationContext();
        // Resources are compared by reference, so a context that shares the application's
        // Resources object is updated only once.
        if (application != null && application.getResources() != context.getResources()) {
            updateResources(application.getResources(), locale);
        }
    }

    private void updateResources(Resources resources, Locale locale) {
        Configuration configuration = resources.getConfiguration();
        if (locale.equals(LocaleUtilsKt.getLocale(configuration))) {
            return;
        }
        // The configuration is copied and the copy is handed to updateConfiguration, so the object
        // returned by getConfiguration is not changed in place.
        Configuration updated = new Configuration(configuration);
        updated.setLocale(locale);
        resources.updateConfiguration(updated, resources.getDisplayMetrics());
    }
}
