/*
 * Holds the settings of one backend connection and lazily builds its single Retrofit instance from
 * them. The underlying OkHttp client runs the header interceptor, then the auth interceptor, and
 * uses an authenticator for 401 answers; the auth interceptor and the authenticator are handed
 * this controller itself. A static slot managed through Companion keeps one shared controller for
 * code that is not given one directly.
 */
package com.privalio.networking.rest;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.privalio.ctkit.networking.oauth.AuthInterceptor;
import com.privalio.ctkit.networking.oauth.TokenAuthenticator;
import com.privalio.ctkit.networking.oauth.sources.TokenSource;
import com.privalio.ctkit.networking.oauth.store.CredentialStore;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services of one backend. Every request carries the headers added to the
 * header interceptor and an Authorization header from the credential store; a 401 answer makes the
 * token source fetch a new token and the request is sent once more. One controller can be
 * installed as the shared instance, which the token sources use.
 */
public class RestController {

    /**
     * Written only by Companion.initialize; null until then.
     */
    private static RestController instance;

    public static final Companion companion = new Companion();

    private final CredentialStore credentialManager;
    private final String baseUrl;
    private final Context context;
    /**
     * Created together with the controller, so headers can be added before or after the client is
     * built. The client keeps this same object, so headers added later still apply.
     */
    private final HeaderInterceptor headerInterceptor = new HeaderInterceptor();
    /**
     * Set through setTokenStore; null until then.
     */
    private TokenSource tokenSource;
    /**
     * Built once by getRetrofit and reused afterwards.
     */
    private Retrofit retrofit;

    public RestController(CredentialStore credentialManager, String baseUrl, Context context) {
        this.credentialManager = credentialManager;
        this.baseUrl = baseUrl;
        this.context = context;
    }

    /**
     * The Retrofit instance is built on the first call, so headers and the token source may be set
     * up before it.
     */
    public <T> T createService(Class<T> service) {
        // Each call creates a new service implementation, all backed by the one Retrofit instance
        // and its client.
        return getRetrofit().create(service);
    }

    /**
     * Synchronized so that two threads calling at the same time build only one instance. getGson
     * is called only during this one build.
     */
    private synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            // Interceptors run in the order they were added, fixed headers first and then the auth
            // interceptor. The authenticator is consulted by OkHttp only when a response asks for
            // authentication.
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(headerInterceptor)
                    .addInterceptor(new AuthInterceptor(this))
                    .authenticator(new TokenAuthenticator(this))
                    .build();
            // Retrofit rejects a base URL whose path does not end with a slash, so an invalid
            // baseUrl surfaces here, on the first createService, and not in the constructor.
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create(getGson()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    /**
     * Only fields marked with Expose are read and written. Dates use a numeric offset such as
     * +0100.
     */
    protected Gson getGson() {
        // A new Gson is built on every call; getRetrofit calls this once, so an override affects
        // every service of this controller.
        return new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                .excludeFieldsWithoutExposeAnnotation()
                .create();
    }

    public void setTokenStore(TokenSource tokenSource) {
        // A later call replaces the earlier source.
        this.tokenSource = tokenSource;
    }

    /**
     * Null until a token source has been set.
     */
    public TokenSource getTokenSource() {
        return tokenSource;
    }

    public CredentialStore getCredentialManager() {
        return credentialManager;
    }

    /**
     * The credential store that provides this controller's tokens.
     */
    public CredentialStore getProvider() {
        // The same object that getCredentialManager returns.
        return credentialManager;
    }

    public HeaderInterceptor getHeaderInterceptor() {
        return headerInterceptor;
    }

    public Context getContext() {
        return context;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Installs the shared controller. A later call replaces it.
         */
        public void initialize(RestController controller) {
            // Passing null removes the shared controller, and isInitialized reports false again.
            instance = controller;
        }

        public boolean isInitialized() {
            return instance != null;
        }

        /**
         * Null until initialize has run.
         */
        public RestController getInstance() {
            return instance;
        }

        /**
         * Like getInstance, but throws when no controller is installed yet.
         */
        public RestController getInstance2() {
            if (instance == null) {
                throw new IllegalStateException("RestController is not initialized, call initialize first");
            }
            return instance;
        }
    }

    /**
     * Adds fixed headers to every request. A header added again under the same name replaces the
     * earlier value.
     */
    public static final class HeaderInterceptor implements Interceptor {
        /**
         * LinkedHashMap keeps headers in the order they were first added, and replacing a value
         * keeps that header's position.
         */
        private final Map<String, String> headers = new LinkedHashMap<>();

        public synchronized void addHeader(String name, String value) {
            headers.put(name, value);
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request.Builder request = chain.request().newBuilder();
            // Iteration holds the same lock as addHeader, so a header added during a request
            // cannot disturb the loop. The network call after the block runs outside the lock.
            synchronized (this) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    // header replaces any header of the same name already on the request, so these
                    // fixed values take precedence over ones set by the call.
                    request.header(header.getKey(), header.getValue());
                }
            }
            return chain.proceed(request.build());
        }
    }
}
