/*
 * Parses one map filter entry from remote JSON: its check box text, numeric type, tag-mapped
 * FilterType and an enabled flag. Enabled combines the entry's remote_config_fields with the
 * current bike features from the app store and the lock feature from FeatureManager, so it
 * reflects state at construction only. Selection is the one mutable field and starts false.
 */
package com.privalio.map.model;

import com.privalio.ExtensionsKt;
import com.privalio.ctkit.sdk.data.BikeFeatures;
import com.privalio.core.AppReducer;
import com.privalio.features.FeatureManager;
import com.privalio.features.LocationDashboardFeature;
import com.privalio.history.filter.FilterType;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONObject;

import timber.log.Timber;

public final class MapFilter {

    private String checkBoxText;

    private FilterType filterType;

    private Boolean enabled;

    private Integer type;

    private boolean selected = false;

    /**
     * Fields are assigned in order. On the first failure the exception is logged and every
     * later field stays null; a missing "type", for example, leaves type and filterType null.
     */
    public MapFilter(JSONObject filterJson) {
        Intrinsics.checkNotNullParameter(filterJson, "filterJson");
        try {
            this.checkBoxText = filterJson.getString("check_box_text");

            JSONArray features = filterJson.getJSONArray("remote_config_fields");

            FeatureManager featureManager = FeatureManager.Companion.getInstance();
            // A missing FeatureManager or lock feature leaves lockFeature null, which makes the
            // final check return false for every field.
            LocationDashboardFeature lockFeature = featureManager != null ? featureManager.getLockFeature() : null;


            BikeFeatures feature = AppReducer.getStore().getState().getBikeFeaturesState().getBikeFeatures();
            Boolean rangeEnabled = feature != null ? feature.getRange() : null;
            // Range filters are off when the bike has no range, route filters when rides are disabled
            if (ExtensionsKt.anyElement(features, it -> Intrinsics.areEqual(it.toString(), "range")) && Intrinsics.areEqual(rangeEnabled, Boolean.FALSE)) {
                this.enabled = Boolean.FALSE;
            } else {
                // Features are read again from the store for the route rule. ridesDisabled must be
                // exactly TRUE to disable the filter, and a null value passes through.
                feature = AppReducer.getStore().getState().getBikeFeaturesState().getBikeFeatures();
                Boolean ridesDisabled = feature != null ? feature.getRidesDisabled() : null;
                if (ExtensionsKt.anyElement(features, it -> Intrinsics.areEqual(it.toString(), "route")) && Intrinsics.areEqual(ridesDisabled, Boolean.TRUE)) {
                    this.enabled = Boolean.FALSE;
                } else {
                    // Otherwise the lock feature decides, through isFieldEnabled on each listed
                    // field name.
                    enabled = ExtensionsKt.anyElement(features, it -> lockFeature != null ? lockFeature.isFieldEnabled(it.toString()) : Boolean.FALSE);
                }
            }

            this.type = filterJson.getInt("type");
            String tag = filterJson.getString("tag");

            // A tag matching none of the four FilterType tags raises nothing and leaves filterType
            // null, while type is already set.
            if (Intrinsics.areEqual(tag,  FilterType.ROUTE.getTag())) {
                filterType = FilterType.ROUTE;
            } else if (Intrinsics.areEqual(tag,  FilterType.GEOFENCE.getTag())) {
                filterType = FilterType.GEOFENCE;
            } else if (Intrinsics.areEqual(tag,  FilterType.DEALER.getTag())) {
                filterType = FilterType.DEALER;
            } else if (Intrinsics.areEqual(tag,  FilterType.RANGE.getTag())) {
                filterType = FilterType.RANGE;
            }
        } catch (Exception t) {
            Timber.e(t);
        }
    }

    public String getCheckBoxText() {
        return checkBoxText;
    }

    public FilterType getFilterType() {
        return filterType;
    }

    public Integer getType() {
        return type;
    }

    public boolean isSelected() {
        return selected;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
