/*
 * Serves the system status through a Retrofit client built once, when the service is constructed,
 * from the feature configuration's status page URL. When there is no FeatureManager or no URL, no
 * client exists and getStatus returns null, not an empty Observable.
 */
package com.privalio.component.troubleshooting.service.status;

import com.privalio.component.troubleshooting.service.model.SystemStatusModel;
import com.privalio.features.FeatureManager;
import com.privalio.troubleshooting.items.source.SystemStatusSource;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.Observable;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Fetches the system status from the status page URL of the feature configuration.
 */
public final class SystemStatusService implements SystemStatusSource {

    private final OkHttpClient httpClient = new OkHttpClient.Builder().build();
    private final Gson gson = new GsonBuilder().create();
    /**
     * Fields initialise in declaration order, so httpClient and gson must stay above this line,
     * because buildRetrofit reads both.
     */
    private final Retrofit retrofit = buildRetrofit();

    private Retrofit buildRetrofit() {
        FeatureManager featureManager = FeatureManager.Companion.getInstance();
        String baseUrl = featureManager == null ? null : featureManager.getStatusPageUrl();
        // Calls made through this client run on the io scheduler because of createWithScheduler.
        // Responses are parsed with the shared Gson instance.
        return baseUrl == null ? null : new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(io.reactivex.schedulers.Schedulers.io()))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(httpClient)
                .build();
    }

    /**
     * This creates a new proxy on each call, and returns null when the client could not be built.
     */
    private SystemCall createSystemCall() {
        return retrofit == null ? null : retrofit.create(SystemCall.class);
    }

    @Override
    public Observable<SystemStatusModel> getStatus() {
        SystemCall systemCall = createSystemCall();
        // Callers must null-check the result, because a missing status URL gives null here.
        return systemCall == null ? null : systemCall.getSystemStatus();
    }
}
