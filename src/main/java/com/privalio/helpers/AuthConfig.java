package com.privalio.helpers;

/**
 * Singleton containing the authorisation configuration.
 */
public final class AuthConfig {
    /**
     * Created once when the class loads. The values are static fields, so every reference sees the
     * same configuration.
     */
    public static final AuthConfig instance = new AuthConfig();

    /** Sso clientId of the application. */
    private static String clientId;

    /** Sso authorisation url. */
    private static String authorisationUrl;

    private AuthConfig()
    {

    }

    /**
     * Overwrites both fields at once, and the last call wins for the whole process.
     */
    public final void setConfig(String clientId, String authorisationUrl) {
        AuthConfig.clientId = clientId;
        AuthConfig.authorisationUrl = authorisationUrl;
    }
}
