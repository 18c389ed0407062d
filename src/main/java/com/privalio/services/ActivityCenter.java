/*
 * Holds one process-wide REST client for the activity-center calls, which is built and then read
 * back through the static configurator. The constructor calls
 * RestService.configurator.isLocalMode(), which throws unless RestService is configured, so
 * RestService must be configured first. That one flag picks both the credential store and the
 * token source. The constructor records itself in the static instance field. The configurator's
 * getters pass through checkConfigured, so any use before configure fails with a RuntimeException.
 */
package com.privalio.services;

import android.content.Context;

import com.privalio.networking.rest.RestController;
import com.privalio.ctkit.networking.oauth.sources.JwtTokenSource;
import com.privalio.ctkit.networking.oauth.sources.RestTokenSource;
import com.privalio.ctkit.networking.oauth.store.ConfigCredentialStore;
import com.privalio.ctkit.networking.oauth.store.CredentialStore;
import com.privalio.ctkit.networking.oauth.store.SharedPrefsCredentialStore;
import com.privalio.ctkit.sdk.calls.CTActivityCenterCalls;

public final class ActivityCenter {
    private static ActivityCenter instance;
    private RestController client;
    private CTActivityCenterCalls calls;

    // Companion for static fields and methods
    public static final ActivityCenterConfigurator configurator = new ActivityCenterConfigurator();

    private ActivityCenter(Context ctx, String baseUrl) {
        instance = this;
        CredentialStore credentialStore;
        if (RestService.configurator.isLocalMode()) {
            credentialStore = new SharedPrefsCredentialStore(ctx);
        } else {
            credentialStore = new ConfigCredentialStore();
        }
        client = new RestController(credentialStore, baseUrl, ctx);
        // In local mode the store is a SharedPrefsCredentialStore and the token source is a
        // RestTokenSource. Otherwise the store was created as a ConfigCredentialStore just above,
        // so the cast succeeds. The true argument differs from the false passed by ContentService
        // and SubscriptionsService.
        client.setTokenStore(RestService.configurator.isLocalMode() ? new RestTokenSource() : new JwtTokenSource((ConfigCredentialStore) credentialStore, true));
        calls = client.createService(CTActivityCenterCalls.class);
    }

    public CTActivityCenterCalls getCalls() {
        return calls;
    }

    public RestController getClient() {
        return client;
    }

    // Configurator class
    public static final class ActivityCenterConfigurator {
        private ActivityCenterConfigurator() {
        }

        /**
         * Creates the instance only while none exists; a second call throws instead of replacing
         * it.
         */
        public ActivityCenter configure(Context ctx, String baseUrl) {
            if (this.getInstance() == null) {
                return new ActivityCenter(ctx, baseUrl);
            } else {
                throw new RuntimeException("Another instance of CTActivityCenter is still available. Either call getInstance() or onDestroy() before calling configure()");
            }
        }

        public ActivityCenter getInstance() {
            return instance;
        }

        public CTActivityCenterCalls getCalls() {
            checkConfigured();
            return getInstance().getCalls();
        }

        public RestController getClient() {
            checkConfigured();
            return getInstance().getClient();
        }

        public void checkConfigured() {
            if (getInstance() == null) {
                throw new RuntimeException("CTActivityCenter is not yet configured, call configure before using the rest calls");
            }
        }
    }
}
