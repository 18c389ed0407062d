/*
 * Checks in the background whether the bike API host answers, and hands the result to a listener
 * on the main thread. The URL comes from the FeatureManager configuration, and the check requests
 * "favicon.ico" under it.
 */
package com.privalio.bluetooth;

import android.os.AsyncTask;

import com.privalio.base.EnvironmentConfig;
import com.privalio.features.FeatureManager;

import okhttp3.Request;
import okhttp3.OkHttpClient;

import java.io.IOException;

public final class ConnectivityCheckTask extends AsyncTask<Void, Void, Boolean> {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }

    private final ResultListener consumer;

    public interface ResultListener {
        void onResult(Boolean result);
    }

    public ConnectivityCheckTask(ResultListener consumer) {
        this.consumer = consumer;
        // The constructor starts the task itself, so creating the object is the whole call.
        // AsyncTask requires execute on the UI thread, so the task must be constructed there.
        execute(new Void[0]);
    }

    @Override
    protected Boolean doInBackground(Void... strings) {
        try {
            FeatureManager fm = FeatureManager.Companion.getInstance();
            EnvironmentConfig config = fm != null ? fm.getConfiguration() : null;
            OkHttpClient client = new OkHttpClient();
            String url = config != null ? config.getBikeApiUrl() : null;
            // Reachability check: request the API's favicon
            Request request = new Request.Builder()
                    .url(url + "favicon.ico")
                    .build();
            // Any HTTP response, whatever its status code, counts as reachable. Closing releases
            // the response body. Only an IOException produces false.
            client.newCall(request).execute().close();
            return true;
        } catch (IOException ignored) {
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean status) {
        // onPostExecute runs on the main thread, so the listener can update UI directly.
        consumer.onResult(status);
    }
}
