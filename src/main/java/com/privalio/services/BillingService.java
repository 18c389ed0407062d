/*
 * Sets up one process-wide client for subscription billing calls, authenticated with a client ID
 * and secret saved into a SharedPrefsCredentialStore. Unlike ActivityCenter, ContentService and
 * SubscriptionsService, it does not read RestService's local mode. It first asks
 * DeviceHeaderClient to set up the shared RestController and then builds its own separate
 * RestController for the calls. All access goes through the static configurator, whose getters
 * throw until configure has run.
 */
package com.privalio.services;

import android.content.Context;

import com.privalio.networking.rest.RestController;
import com.privalio.ctkit.networking.oauth.store.SharedPrefsCredentialStore;
import com.privalio.ctkit.sdk.calls.CntSubscriptionCalls;

public final class BillingService {
    private static BillingService instance;
    private String provider;
    private RestController client;
    private CntSubscriptionCalls calls;

    // Companion for static fields and methods
    public static final BillingConfigurator configurator = new BillingConfigurator();

    private BillingService(Context ctx, String clientID, String clientSecret, String baseUrl, String provider) {
        instance = this;

        SharedPrefsCredentialStore credentialStore = new SharedPrefsCredentialStore(ctx);
        credentialStore.setClient(clientID, clientSecret);
        this.provider = provider;

        // This runs before this service's own client is built. If the shared controller is already
        // initialized, for example by RestService, this call leaves it as it is and the arguments
        // here are not applied to it.
        DeviceHeaderClient.configurator.configure(credentialStore, baseUrl, ctx);
        client = new RestController(credentialStore, baseUrl, ctx);
        calls = client.createService(CntSubscriptionCalls.class);
    }

    public CntSubscriptionCalls getCalls() {
        return calls;
    }

    public String getProvider() {
        return provider;
    }

    // BillingConfigurator class
    public static final class BillingConfigurator {
        private BillingConfigurator() {
        }

        /**
         * Throws rather than replacing an existing instance, so a repeated call with other
         * credentials changes nothing beyond raising the exception.
         */
        public BillingService configure(Context ctx, String clientID, String clientSecret, String baseUrl, String provider) {
            if (getInstance() == null) {
                return new BillingService(ctx, clientID, clientSecret, baseUrl, provider);
            } else {
                throw new RuntimeException("Another instance of CTBilling is still available. Either call getInstance() or onDestroy() before calling configure()");
            }
        }

        public BillingService getInstance() {
            return instance;
        }

        public boolean isConfigured() {
            return getInstance() != null;
        }

        public String getProvider() {
            checkConfigured();
            return getInstance().getProvider();
        }

        public CntSubscriptionCalls getCalls() {
            checkConfigured();
            return getInstance().getCalls();
        }

        public void checkConfigured() {
            if (isConfigured() == false) {
                throw new RuntimeException("CTBilling is not yet configured, call configure before using the rest calls");
            }
        }
    }
}
