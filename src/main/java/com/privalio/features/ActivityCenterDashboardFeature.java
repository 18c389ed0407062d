package com.privalio.features;

/**
 * Feature section for the activity center dashboard, read from its object of the feature JSON.
 * It carries no switches of its own.
 */
public final class ActivityCenterDashboardFeature {
}
