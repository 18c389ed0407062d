/*
 * Holds a process-wide client for the identity service's token endpoint, together with the login
 * API URL and redirect URI given to configure. The constructor reuses the credential manager of
 * RestService's client, and RestService.configurator.getClient() throws until RestService is
 * configured, so RestService must be configured first. The configurator exposes the instance and
 * throws from getCalls and getClient until configure has run.
 */
package com.privalio.services;

import com.privalio.networking.rest.RestController;
import com.privalio.ctkit.networking.oauth.IdsRestCalls;
import com.privalio.ctkit.networking.oauth.store.CredentialStore;

public final class IdsService {
    private static IdsService instance;
    private final String tokenUrl;
    private final String loginApiUrl;
    private final String redirectUri;
    private RestController client;
    private IdsRestCalls calls;

    // Companion for static fields and methods
    public static final IdsConfigurator configurator = new IdsConfigurator();

    private IdsService(String tokenUrl, String loginApiUrl, String redirectUri) {
        this.tokenUrl = tokenUrl;
        this.loginApiUrl = loginApiUrl;
        this.redirectUri = redirectUri;
        instance = this;
        CredentialStore credentialStore = RestService.configurator.getClient().getCredentialManager();
        // The token URL becomes this client's base URL, and null is passed for the Context.
        client = new RestController(credentialStore, this.tokenUrl, null);
        calls = client.createService(IdsRestCalls.class);
    }

    public String getLoginApiUrl() {
        return loginApiUrl;
    }

    public String getRedirectUri() {
        return redirectUri;
    }

    public String getTokenUrl() {
        return tokenUrl;
    }

    public IdsRestCalls getCalls() {
        return calls;
    }

    public RestController getClient() {
        return client;
    }

    // IdsConfigurator class
    public static final class IdsConfigurator {
        private IdsConfigurator() {
        }

        /**
         * Fails with a RuntimeException if an instance already exists, so the three URLs are fixed
         * once set.
         */
        public IdsService configure(String idsTokenUrl, String idsLoginApiUrl, String idsRedirectUri) {
            if (this.getInstance() == null) {
                return new IdsService(idsTokenUrl, idsLoginApiUrl, idsRedirectUri);
            } else {
                throw new RuntimeException("Another instance of IdsService is still available. Either call getInstance() or onDestroy() before calling configure()");
            }
        }

        public IdsService getInstance() {
            return instance;
        }

        /**
         * Lets callers test for configuration without triggering the exception from
         * checkConfigured.
         */
        public boolean isConfigured() {
            return getInstance() != null;
        }

        public IdsRestCalls getCalls() {
            checkConfigured();
            return getInstance().getCalls();
        }

        public RestController getClient() {
            checkConfigured();
            return getInstance().getClient();
        }

        public void checkConfigured() {
            if (getInstance() == null) {
                throw new RuntimeException("IdsService is not yet configured, call configure before using the rest calls");
            }
        }
    }
}
