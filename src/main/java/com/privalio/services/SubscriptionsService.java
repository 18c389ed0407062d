/*
 * Builds one process-wide REST client for the subscription calls, accessed through the static
 * configurator. The constructor reads RestService.configurator.isLocalMode(), so RestService must
 * be configured first. In local mode it pairs a SharedPrefsCredentialStore with a RestTokenSource;
 * otherwise it pairs a ConfigCredentialStore with a JwtTokenSource. Unlike ActivityCenter and
 * ContentService, only the calls are exposed, not the client.
 */
package com.privalio.services;

import android.content.Context;

import com.privalio.networking.rest.RestController;
import com.privalio.ctkit.networking.oauth.sources.JwtTokenSource;
import com.privalio.ctkit.networking.oauth.sources.RestTokenSource;
import com.privalio.ctkit.networking.oauth.store.ConfigCredentialStore;
import com.privalio.ctkit.networking.oauth.store.CredentialStore;
import com.privalio.ctkit.networking.oauth.store.SharedPrefsCredentialStore;
import com.privalio.ctkit.sdk.calls.CTSubsCalls;

public final class SubscriptionsService {
    private static SubscriptionsService instance;
    private RestController client;
    private CTSubsCalls calls;

    // Companion for static fields and methods
    public static final SubscriptionsConfigurator configurator = new SubscriptionsConfigurator();

    private SubscriptionsService(Context ctx, String baseUrl) {
        instance = this;
        CredentialStore credentialStore;
        if (RestService.configurator.isLocalMode()) {
            credentialStore = new SharedPrefsCredentialStore(ctx);
        } else {
            credentialStore = new ConfigCredentialStore();
        }
        client = new RestController(credentialStore, baseUrl, ctx);
        // The cast is reached only in the non-local branch, where the store was created as a
        // ConfigCredentialStore. The false argument matches ContentService.
        client.setTokenStore(RestService.configurator.isLocalMode() ? new RestTokenSource() : new JwtTokenSource((ConfigCredentialStore) credentialStore, false));
        calls = client.createService(CTSubsCalls.class);
    }

    public CTSubsCalls getCalls() {
        return calls;
    }

    // Configurator class
    public static final class SubscriptionsConfigurator {
        private SubscriptionsConfigurator() {
        }

        /**
         * Construction happens at most once; a repeat call throws a RuntimeException and leaves
         * the existing instance in place.
         */
        public SubscriptionsService configure(Context ctx, String baseUrl) {
            if (this.getInstance() == null) {
                return new SubscriptionsService(ctx, baseUrl);
            } else {
                throw new RuntimeException("Another instance of CTSubscriptions is still available. Either call getInstance() or onDestroy() before calling configure()");
            }
        }

        public SubscriptionsService getInstance() {
            return instance;
        }

        /**
         * Throws from checkConfigured if configure has not run yet.
         */
        public CTSubsCalls getCalls() {
            checkConfigured();
            return getInstance().getCalls();
        }

        public void checkConfigured() {
            if (getInstance() == null) {
                throw new RuntimeException("CTSubscriptions is not yet configured, call configure before using the rest calls");
            }
        }
    }
}
