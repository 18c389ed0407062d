/*
 * Parses one location onboarding entry from remote JSON into title, description, image and tag
 * strings plus an enabled flag. Enabled is decided at construction from the entry's
 * remote_config_fields, the current bike features in the app store and the lock feature from
 * FeatureManager.
 */
package com.privalio.map.model;

import com.privalio.ExtensionsKt;
import com.privalio.ctkit.sdk.data.BikeFeatures;
import com.privalio.core.AppReducer;
import com.privalio.features.FeatureManager;
import com.privalio.features.LocationDashboardFeature;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONObject;

import timber.log.Timber;

public final class OnboardingItem {
    private String title;

    private String description;

    private String image;

    private String tag;

    private Boolean enabled;

    /**
     * Parsing follows the same rule as MapFilter: a failure is logged and leaves later
     * fields null. Tag is read last, so any earlier failure also leaves it null.
     */
    public OnboardingItem(JSONObject locationOnBoardingJson) {
        Intrinsics.checkNotNullParameter(locationOnBoardingJson, "locationOnBoardingJson");
        try {
            this.title = locationOnBoardingJson.getString("title");
            this.description = locationOnBoardingJson.getString("description");
            this.image = locationOnBoardingJson.getString("image");

            JSONArray features = locationOnBoardingJson.getJSONArray("remote_config_fields");

            FeatureManager featureManager = FeatureManager.Companion.getInstance();
            // With no FeatureManager or no lock feature, the fallback check returns false for
            // every field.
            LocationDashboardFeature lockFeature = featureManager != null ? featureManager.getLockFeature() : null;

            BikeFeatures feature = AppReducer.getStore().getState().getBikeFeaturesState().getBikeFeatures();
            Boolean rangeEnabled = feature != null ? feature.getRange() : null;
            // Range items are off when the bike has no range, otherwise the remote config decides
            this.enabled = ExtensionsKt.anyElement(features, it -> Intrinsics.areEqual(it.toString(), "range")) && (Intrinsics.areEqual(rangeEnabled, Boolean.FALSE)) ? Boolean.FALSE : ExtensionsKt.anyElement(features,it -> lockFeature != null ? lockFeature.isFieldEnabled(it.toString()) : Boolean.FALSE);

            this.tag = locationOnBoardingJson.getString("tag");
        } catch (Exception t) {
            Timber.e(t);
        }
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public Boolean getEnabled() {
        return enabled;
    }
}
