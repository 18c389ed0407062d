/*
 * Builds every backend address from one base URL. The base comes from a system property when one
 * is set, and from a string resource otherwise. Each URL getter appends a fixed path to that base,
 * and the other getters read plain string resources.
 */
package com.privalio.base;

import android.content.Context;

import com.stella.stella.R;

/**
 * The "stella" environment. Every backend the app talks to is reached through one setting: the
 * system property stella.backend.url when it is set, else the backend_url string resource.
 */
public final class StellaEnvironmentConfig extends EnvironmentConfig {

    /**
     * The base URL is read on every call, so setting this property at runtime changes every URL
     * built afterwards.
     */
    public static final String BACKEND_URL_PROPERTY = "stella.backend.url";

    private final Context context;

    public StellaEnvironmentConfig(Context context) {
        // Only the application context is kept, so a config built from an Activity does not keep
        // that Activity alive.
        this.context = context.getApplicationContext();
    }

    /**
     * The backend's base URL, always ending with a slash.
     */
    public String getBackendUrl() {
        // Example: a base X with no trailing slash becomes X/, and getSubsUrl then yields X/subs/.
        // A base that already ends in a slash is left as it is.
        String url = System.getProperty(BACKEND_URL_PROPERTY, context.getString(R.string.backend_url));
        return url.endsWith("/") ? url : url + "/";
    }

    @Override
    public String getAppEnvironment() {
        return context.getString(R.string.app_environment);
    }

    @Override
    public String getApiKey() {
        return context.getString(R.string.api_key);
    }

    @Override
    public String getEnvironmentName() {
        return context.getString(R.string.environment_name);
    }

    /**
     * The host of the app's own app:// links: the app's short name.
     */
    @Override
    public String getAppHost() {
        return context.getString(R.string.app_shorthand);
    }

    @Override
    public String getBikeApiUrl() {
        // The bike API uses the bare base URL, with no path appended.
        return getBackendUrl();
    }

    @Override
    public String getSubsUrl() {
        return getBackendUrl() + "subs/";
    }

    @Override
    public String getContentUrl() {
        return getBackendUrl() + "content/";
    }

    @Override
    public String getIdsApiUrl() {
        // Unlike subs/, content/ and cb/, this URL and the ids-login one have no trailing slash,
        // so callers must add their own separator before appending a path.
        return getBackendUrl() + "ids";
    }

    @Override
    public String getIdsLoginUrl() {
        return getBackendUrl() + "ids-login";
    }

    @Override
    public String getSubsFallbackUrl() {
        // Built the same way as getSubsUrl, so both return the same address.
        return getBackendUrl() + "subs/";
    }

    @Override
    public String getCbUrl() {
        return getBackendUrl() + "cb/";
    }

    @Override
    public String getAccountUrl() {
        return getBackendUrl() + "portal";
    }

    @Override
    public String getWebshopUrl() {
        return getBackendUrl() + "webshop";
    }

    @Override
    public String getActivityCenterUrl() {
        return getBackendUrl() + "activity-center/";
    }
}
