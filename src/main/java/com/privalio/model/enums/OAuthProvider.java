/*
 * Names the supported OAuth providers, each with a lowercase identifier that getProvider returns.
 */
package com.privalio.model.enums;

public enum OAuthProvider {
    FACEBOOK("facebook"),
    GOOGLE("google");

    private final String provider;

    private OAuthProvider(String provider) {
        this.provider = provider;

    }

    public final String getProvider() {
        return provider;
    }
}
