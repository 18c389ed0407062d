/*
 * Supplies per-environment endpoints and keys. Subclasses override getAppEnvironment, getApiKey
 * and getEnvironmentName, which throw here. Every URL built from getEnvironmentName throws as well
 * until that method is overridden.
 */
package com.privalio.base;

public class EnvironmentConfig {
    public String getBikeApiUrl() {
        return "https://" + getEnvironmentName() + ".api.bike.vendor.example/";
    }

    public String getSubsUrl() {
        return "https://api.subs.vendor.example/";
    }

    public String getContentUrl() {
        return "https://api.content.vendor.example/";
    }

    public String getIdsApiUrl() {
        return "https://api.ids.vendor.example";
    }

    public String getIdsLoginUrl() {
        return "https://login.ids.vendor.example";
    }

    public String getAppScheme() {
        return "example.vendor." + getEnvironmentName() + "://" + getEnvironmentName() + ".app.ids.vendor.example";
    }

    public String getSubsFallbackUrl() {
        return "http://subs.vendor.example/";
    }

    public String getCbUrl() {
        return "https://api.cb.vendor.example/";
    }

    public String getAccountUrl() {
        return "https://" + getEnvironmentName() + ".portal.example";
    }

    public String getWebshopUrl() {
        return "https://" + getEnvironmentName() + "-webshop.signin.example";
    }

    public String getActivityCenterUrl() {
        return "https://api.activity-center.vendor.example/";
    }

    // Null unless overridden: the host of the app's own app:// links.
    public String getAppHost() {
        return null;
    }

    // Throws unless overridden.
    public String getAppEnvironment() {
        // throw null raises a NullPointerException.
        throw null;
    }

    // Throws unless overridden.
    public String getApiKey() {
        throw null;
    }

    // Throws unless overridden.
    public String getEnvironmentName() {
        throw null;
    }

}
