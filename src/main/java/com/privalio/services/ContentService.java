/*
 * Builds one process-wide REST client for the content API, reached through the static
 * configurator. The constructor reads RestService.configurator.isLocalMode(), so RestService must
 * be configured first or construction throws. That single flag decides the credential store and
 * the token source together. getCalls and getClient on the configurator call checkConfigured
 * first, so both fail with a RuntimeException until configure has run once.
 */
package com.privalio.services;

import android.content.Context;

import com.privalio.networking.rest.RestController;
import com.privalio.ctkit.networking.oauth.sources.JwtTokenSource;
import com.privalio.ctkit.networking.oauth.sources.RestTokenSource;
import com.privalio.ctkit.networking.oauth.store.ConfigCredentialStore;
import com.privalio.ctkit.networking.oauth.store.CredentialStore;
import com.privalio.ctkit.networking.oauth.store.SharedPrefsCredentialStore;
import com.privalio.ctkit.sdk.calls.CTContentApiCalls;

public final class ContentService {
    private static ContentService instance;
    private RestController client;
    private CTContentApiCalls calls;

    // Companion for static fields and methods
    public static final ContentConfigurator configurator = new ContentConfigurator();

    private ContentService(Context ctx, String baseUrl) {
        instance = this;
        CredentialStore credentialStore;
        if (RestService.configurator.isLocalMode()) {
            credentialStore = new SharedPrefsCredentialStore(ctx);
        } else {
            credentialStore = new ConfigCredentialStore();
        }
        client = new RestController(credentialStore, baseUrl, ctx);
        // Both isLocalMode checks read the same stored flag, so the store and the token source
        // always match. The cast is reached only in the non-local branch, where the store is a
        // ConfigCredentialStore. The false argument is shared with SubscriptionsService, while
        // ActivityCenter passes true.
        client.setTokenStore(RestService.configurator.isLocalMode() ? new RestTokenSource() : new JwtTokenSource((ConfigCredentialStore) credentialStore, false));
        calls = client.createService(CTContentApiCalls.class);
    }

    public CTContentApiCalls getCalls() {
        return calls;
    }

    public RestController getClient() {
        return client;
    }

    // Configurator class
    public static final class ContentConfigurator {
        private ContentConfigurator() {
        }

        /**
         * One instance per process: a second call throws a RuntimeException.
         */
        public ContentService configure(Context ctx, String baseUrl) {
            if (this.getInstance() == null) {
                return new ContentService(ctx, baseUrl);
            } else {
                throw new RuntimeException("Another instance of CTContent is still available. Either call getInstance() or onDestroy() before calling configure()");
            }
        }

        public ContentService getInstance() {
            return instance;
        }

        public CTContentApiCalls getCalls() {
            checkConfigured();
            return getInstance().getCalls();
        }

        public RestController getClient() {
            checkConfigured();
            return getInstance().getClient();
        }

        public void checkConfigured() {
            if (getInstance() == null) {
                throw new RuntimeException("CTContent is not yet configured, call configure before using the rest calls");
            }
        }
    }
}
