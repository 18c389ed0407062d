/*
 * Sets up application-wide services at process start, with a subclass supplying the
 * EnvironmentConfig. onCreate runs a fixed order: Crashlytics, the feature manager, remote config,
 * then the static context, the security provider, Mapbox, BLE plugins, the service configurators,
 * analytics, a global RxJava error handler and the analytics tracker. The static context must be
 * set before installSecurityProvider, which does nothing while it is null. initSdks picks one of
 * two RestService setups by the ids_login resource flag; the remaining services are configured the
 * same way in both cases.
 */
package com.privalio.base;

import android.content.Context;

import androidx.multidex.MultiDexApplication;

import com.privalio.ble.AppContainer;
import com.privalio.features.FeatureManager;
import com.privalio.helpers.AuthConfig;
import com.privalio.helpers.MapGeometry;
import com.privalio.analytics.Analytics;
import com.privalio.logging.ConnectionLogger;
import com.privalio.services.ActivityCenter;
import com.privalio.services.BillingService;
import com.privalio.services.ContentService;
import com.privalio.services.IdsService;
import com.privalio.services.RestService;
import com.privalio.services.SubscriptionsService;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.stella.stella.R;

import io.reactivex.exceptions.UndeliverableException;

import java.io.IOException;
import java.net.SocketException;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class BaseApplication extends MultiDexApplication {

    /**
     * Gives Kotlin-style callers the same static context that getAppContext returns.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Set once in onCreate; getAppContext returns null to any caller that runs before that.
     */
    private static Context appContext;

    private Tracker tracker;

    public static final Context getAppContext() {
        return appContext;
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Context getAppContext() {
            return BaseApplication.getAppContext();
        }
    }

    /**
     * Install failures are logged and not rethrown, so startup goes on without the updated
     * provider.
     */
    private void installSecurityProvider() {
        if (appContext != null) {
            try {
                ProviderInstaller.installIfNeeded(appContext);
            } catch (GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException e) {
                timber.log.Timber.e(e);
                ConnectionLogger.instance.logApiError(appContext, e);
            }
        }
    }

    /**
     * initSdks calls this once for each value it reads, and FeatureManager.init receives it first,
     * so subclasses must return consistent values.
     */
    protected abstract EnvironmentConfig getEnvironment();

    /**
     * Null until onCreate has created the tracker.
     */
    public final Tracker getTracker() {
        return tracker;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs right after the base context is attached, so classes from secondary dex files load
        // before onCreate.
        androidx.multidex.MultiDex.install(this);
    }

    /**
     * When ids_login is true, RestService gets the subscription fallback URL and AuthConfig and
     * IdsService get their login settings; otherwise only the RestService defaults path runs.
     */
    private final void initSdks() {
        if (getResources().getBoolean(R.bool.ids_login)) {
            // Inside this branch the ids_login flag passed on is always true.
            RestService.configurator.configure(this,
                    getEnvironment().getAppEnvironment(),
                    getEnvironment().getApiKey(),
                    getEnvironment().getBikeApiUrl(),
                    getResources().getBoolean(R.bool.ids_login),
                    getEnvironment().getSubsFallbackUrl());
            AuthConfig.instance.setConfig(getEnvironment().getAppEnvironment(), getEnvironment().getIdsLoginUrl());
            IdsService.IdsConfigurator configurator = IdsService.configurator;
            String str = getEnvironment().getIdsApiUrl();
            String idsLoginUrl = getEnvironment().getIdsLoginUrl();
            String appScheme = getEnvironment().getAppScheme();
            configurator.configure(str, idsLoginUrl, appScheme);
        } else {
            // Mask 32 leaves the fallback url at its default value.
            RestService.RestConfigurator.configureDefault(
                    RestService.configurator,
                    this,
                    getEnvironment().getAppEnvironment(),
                    getEnvironment().getApiKey(),
                    getEnvironment().getBikeApiUrl(),
                    getResources().getBoolean(R.bool.ids_login),
                    null,
                    32,
                    null);
        }


        BillingService.configurator.configure(this, getEnvironment().getAppEnvironment(), getEnvironment().getApiKey(),
                getEnvironment().getCbUrl(), getEnvironment().getEnvironmentName());

        SubscriptionsService.configurator.configure(this, getEnvironment().getSubsUrl());
        ContentService.configurator.configure(this, getEnvironment().getContentUrl());
        ActivityCenter.configurator.configure(this, getEnvironment().getActivityCenterUrl());

    }

    private final void initPlugins() {
        // Must run before initSdks, because onCreate calls them in this order.
        AppContainer.BleSessionHolder.setup(this);
    }

    private final void initRemoteConfig() {
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        // A 3600-second minimum interval means fetches within one hour of the last fetch reuse the
        // cached values.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600)
                .build();
        // Applied asynchronously, so onCreate does not wait for the settings to be stored.
        remoteConfig.setConfigSettingsAsync(configSettings);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        FeatureManager.FeatureManagerFactory companion = FeatureManager.Companion;
        companion.init(getEnvironment());

        initRemoteConfig();

        // Set before installSecurityProvider, whose null check would otherwise skip the install.
        appContext = getApplicationContext();

        installSecurityProvider();

        MapGeometry.INSTANCE.initMapbox(this);

        initPlugins();
        initSdks();
        Analytics.INSTANCE.initialize(this);

        // RxJava errors that reach the global handler come here, instead of the default handler
        // that rethrows them and crashes.
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(BaseApplication::handleRxError);

        // Advertising ID collection is turned off as soon as the tracker exists.
        tracker = GoogleAnalytics.getInstance(this).newTracker("UA-00000000-0");
        if (tracker != null) {
            tracker.enableAdvertisingIdCollection(false);
        }
    }

    private static void handleRxError(Throwable e) {
        if (e instanceof UndeliverableException) {
            e.getCause();
        }
        // IO and socket errors and interruptions are dropped with no log.
        if (e instanceof IOException || e instanceof SocketException) {
            return;
        } else if (e instanceof InterruptedException) {
            return;
        } else {
            // Every other error gets one debug line with a fixed message under the RXJAVA tag; the
            // throwable itself is not logged.
            timber.log.Timber.tag("RXJAVA").d("Snoozed an issue (concurrent modification)");
        }
    }


}
