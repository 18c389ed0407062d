/*
 * Keeps one process-wide FeatureManager, created by Companion.init with an EnvironmentConfig and
 * read back through getInstance. It also holds the FeatureModel given to setFeature. Every feature
 * getter returns null until setFeature has been called, and afterwards hands back the matching
 * part of that model. getInstance itself returns null before init. Calling init again replaces the
 * instance and drops any model set on the old one.
 */
package com.privalio.features;

import com.privalio.base.EnvironmentConfig;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FeatureManager {
    /**
     * Null until setFeature runs; each getter copies it into a local before the null test.
     */
    private FeatureModel mFeature;
    private final EnvironmentConfig mConfiguration;
    public static final FeatureManager.FeatureManagerFactory Companion = new FeatureManager.FeatureManagerFactory((DefaultConstructorMarker)null);
    /**
     * A plain static field with no synchronization, replaced on every init.
     */
    private static FeatureManager sInstance;

    public FeatureManager(EnvironmentConfig mConfiguration) {
        Intrinsics.checkNotNullParameter(mConfiguration, "configuration");
        this.mConfiguration = mConfiguration;
    }

    public static final FeatureManager getInstance() {
        return sInstance;
    }

    public static final void setInstance(FeatureManager instance) {
        sInstance = instance;
    }

    @Nullable
    public final BikeDashboardFeature getBikeDashboardFeature() {
        FeatureModel feature = this.mFeature;
        return feature != null ? feature.getBikeDashboard() : null;
    }

    @Nullable
    public final BikePairingFeature getBikePairingFeature() {
        FeatureModel feature = this.mFeature;
        return feature != null ? feature.getBikePairing() : null;
    }

    @Nullable
    public final BikeRegistrationFeature getBikeRegistrationFeature() {
        FeatureModel feature = this.mFeature;
        return feature != null ? feature.getBikeRegistration() : null;
    }

    @NotNull
    public final EnvironmentConfig getConfiguration() {
        return this.mConfiguration;
    }

    @Nullable
    public final DashboardFeature getGeneralFeature() {
        FeatureModel feature = this.mFeature;
        return feature != null ? feature.getDashboard() : null;
    }

    @Nullable
    public final GenericErrorFeature getConnectivityFeature() {
        FeatureModel feature = this.mFeature;
        return feature != null ? feature.getGenericErrorFeature() : null;
    }

    @Nullable
    public final HealthDashboardFeature getSwitchFeature() {
        FeatureModel feature = this.mFeature;
        return feature != null ? feature.getHealthDashboard() : null;
    }

    @Nullable
    public final LocationDashboardFeature getLockFeature() {
        FeatureModel feature = this.mFeature;
        return feature != null ? feature.getLocationDashboard() : null;
    }

    @Nullable
    public final SettingsFeature getInsuranceFeature() {
        FeatureModel feature = this.mFeature;
        return feature != null ? feature.getSettings() : null;
    }

    @NotNull
    public final String getStatusPageUrl() {
        // The status page is served next to the bike API of the configured backend.
        return this.mConfiguration.getBikeApiUrl() + "api/v2/status.json/";
    }

    /**
     * Rejects null by throwing. A later call replaces the model that all getters read.
     */
    public final void setFeature(@NotNull FeatureModel feature) {
        Intrinsics.checkNotNullParameter(feature, "feature");
        this.mFeature = feature;
    }

    /**
     * Exposes init and getInstance for the static shared instance through the Companion field.
     */
    public static final class FeatureManagerFactory {
        private FeatureManagerFactory() {
        }

        public static final FeatureManager getInstance() {
            return FeatureManager.getInstance();
        }

        /**
         * Builds a new manager and stores it as the shared instance. It must run before code that
         * expects getInstance to return a value.
         */
        public final void init(@NotNull EnvironmentConfig config) {
            Intrinsics.checkNotNullParameter(config, "configuration");
            FeatureManager.setInstance(new FeatureManager(config));
        }

        public FeatureManagerFactory(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
