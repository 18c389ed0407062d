/*
 * Central setup for the main REST calls. configure saves the client ID and secret into a
 * SharedPrefsCredentialStore and has DeviceHeaderClient create the shared RestController if none
 * exists. It then takes that shared controller for its calls. It also records a local-mode flag
 * and a provider string. The other services read that flag through isLocalMode() or use
 * getClient(), so RestService must be configured before ActivityCenter, ContentService,
 * SubscriptionsService or IdsService.
 */
package com.privalio.services;

import android.content.Context;

import com.privalio.networking.rest.RestController;
import com.privalio.ctkit.networking.oauth.store.InMemoryCredentialStore;
import com.privalio.ctkit.networking.oauth.store.SharedPrefsCredentialStore;
import com.privalio.ctkit.sdk.calls.CntRestCalls;

public final class RestService {

    private static RestService instance;
    private boolean localMode;
    private String provider;
    /**
     * getCredentialStore returns this in-memory store. The constructor's
     * SharedPrefsCredentialStore is a separate local variable with the same name and is never
     * stored here.
     */
    private InMemoryCredentialStore credentialStore = new InMemoryCredentialStore();
    private RestController client;
    private CntRestCalls calls;

    // Companion for static fields and methods
    public static final RestConfigurator configurator = new RestConfigurator();

    private RestService(Context ctx, String clientID, String clientSecret, String baseUrl, boolean localMode, String provider) {
        instance = this;
        this.localMode = localMode;
        this.provider = provider;

        SharedPrefsCredentialStore credentialStore = new SharedPrefsCredentialStore(ctx);
        credentialStore.setClient(clientID, clientSecret);
        DeviceHeaderClient.configurator.configure(credentialStore, baseUrl, ctx);
        // If the shared controller was already initialized, for example through BillingService,
        // the configure call above left it unchanged. In that case this controller may have been
        // built from another caller's credentials and base URL.
        client = RestController.companion.getInstance();
        calls = client.createService(CntRestCalls.class);
    }

    public InMemoryCredentialStore getCredentialStore() {
        return credentialStore;
    }

    public CntRestCalls getCalls() {
        return calls;
    }

    public RestController getClient() {
        return client;
    }

    public String getProvider() {
        return provider;
    }


    // Configurator class
    public static final class RestConfigurator {

        private RestConfigurator() {
        }

        // Applies the default provider (null) when bit 0x20 of flags is set
        public static RestService configureDefault(RestConfigurator instance, Context context, String clientID, String clientSecret, String baseUrl, boolean localMode, String provider, int flags, Object obj) {
            // Example: flags 33 gives 33 & 32 = 32, so the provider becomes null; flags 1 gives 0
            // and keeps the passed provider. No other bit is read.
            if ((flags & 32) != 0) {
                provider = null;
            }
            return instance.configure(context, clientID, clientSecret, baseUrl, localMode, provider);
        }

        public RestService configure(Context ctx, String clientID, String clientSecret, String baseUrl, boolean localMode, String provider) {
            if (getInstance() == null) {
                return new RestService(ctx, clientID, clientSecret, baseUrl, localMode, provider);
            } else {
                throw new RuntimeException("Another instance of CTKit is still available. Either call getInstance() or onDestroy() before calling configure()");
            }
        }

        public RestService getInstance() {
            return instance;
        }

        public CntRestCalls getCalls() {
            checkConfigured();
            return getInstance().getCalls();
        }

        public RestController getClient() {
            checkConfigured();
            return getInstance().getClient();
        }

        /**
         * Throws when unconfigured, so any service constructor that calls this fails until
         * configure has run.
         */
        public boolean isLocalMode() {
            checkConfigured();
            return getInstance().localMode;
        }

        public void checkConfigured() {
            if (getInstance() == null) {
                throw new RuntimeException("CTKit is not yet configured, call configure before using the rest calls");
            }
        }
    }
}
