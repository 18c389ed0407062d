/*
 * A RestController subclass that, once at construction, attaches device and app identification
 * headers to its header interceptor, and that parses JSON with its own Gson settings. The static
 * configurator creates it and registers it as the shared RestController, a step that both
 * RestService and BillingService trigger. When app metadata can't be read, values fall back to
 * defaults, so a missing package or a null context does not stop construction.
 */
package com.privalio.services;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;

import androidx.core.content.pm.PackageInfoCompat;
import androidx.core.os.ConfigurationCompat;

import com.privalio.networking.rest.RestController;
import com.privalio.ctkit.networking.oauth.store.CredentialStore;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Locale;
import java.util.TimeZone;

public final class DeviceHeaderClient extends RestController {

    public DeviceHeaderClient(CredentialStore credentialManager, String baseURL, Context context) {
        super(credentialManager, baseURL, context);

        // Header values are computed once here as strings, so a later locale or timezone change is
        // not reflected in requests.
        addDeviceHeaders();
    }

    private void addDeviceHeaders() {
        // With a null context, the identifier is sent as "unknown" and the version and build as
        // "-1".
        String appPackageName = "unknown";
        if(this.getContext() != null && this.getContext().getPackageName() != null) {
            appPackageName = this.getContext().getPackageName();
        }
        String appVersion = "-1";
        String appBuild = "-1";

        try {
            if(this.getContext() != null) {
                PackageManager packageManager = this.getContext().getPackageManager();
                if(packageManager != null) {
                    PackageInfo packageInfo = packageManager.getPackageInfo(appPackageName, 0);
                    if(packageInfo != null) {
                        // getLongVersionCode combines versionCode with versionCodeMajor into one
                        // long, which is sent as its decimal string.
                        appBuild = String.valueOf(PackageInfoCompat.getLongVersionCode(packageInfo));
                        if (packageInfo.versionName != null) {
                            appVersion = packageInfo.versionName;
                        }
                        appPackageName = packageInfo.packageName != null ? packageInfo.packageName : "unknown";
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException ex) {
            // Fall back to the default values
        }

        this.getHeaderInterceptor().addHeader("X-Device-Platform", "android");
        this.getHeaderInterceptor().addHeader("X-Device-Platform-Version", String.valueOf(Build.VERSION.SDK_INT));
        this.getHeaderInterceptor().addHeader("X-Device-Model", Build.MANUFACTURER + " " + Build.MODEL);

        try {
            // The app language is taken from the first locale of the system resources
            // configuration. If this lookup throws any RuntimeException, only
            // X-Device-App-Language is left out.
            String language = ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration()).get(0).getLanguage();
            this.getHeaderInterceptor().addHeader("X-Device-App-Language", language);
        } catch (RuntimeException ignored) {
        }

        // This reads the JVM default locale, which can differ from the system configuration locale
        // read above.
        String language = Locale.getDefault().getLanguage();
        this.getHeaderInterceptor().addHeader("X-Device-Language", language);
        this.getHeaderInterceptor().addHeader("X-Device-App-Identifier", appPackageName);
        this.getHeaderInterceptor().addHeader("X-Device-App-Version", appVersion);
        this.getHeaderInterceptor().addHeader("X-Device-App-Build", appBuild);
        String timezone = TimeZone.getDefault().getID();
        this.getHeaderInterceptor().addHeader("X-Device-Timezone", timezone);
    }

    // Overriding getGson method
    @Override
    protected Gson getGson() {
        // Using Gson builder to configure the Gson instance
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                .excludeFieldsWithoutExposeAnnotation()
                .create();
        // A new Gson is built on each call. Dates carry a numeric zone offset such as +0100, and
        // only fields annotated with @Expose are read or written.
        return gson;
    }

    // Companion for static fields and methods
    public static final DeviceHeaderClientConfigurator configurator = new DeviceHeaderClientConfigurator();

    // Configurator class
    public static final class DeviceHeaderClientConfigurator {
        private DeviceHeaderClientConfigurator() {
        }

        public void configure(CredentialStore credentialManager, String baseURL, Context context) {
            // Once RestController.companion reports itself initialized, this does nothing, so
            // later arguments are ignored.
            if (RestController.companion.isInitialized() == false) {
                DeviceHeaderClient headerClient = new DeviceHeaderClient(credentialManager, baseURL, context);
                RestController.companion.initialize(headerClient);
            }
        }
    }
}
