/*
 * Requests the area reachable by bicycle within a given distance of a location from a remote
 * routing service and turns the JSON reply into coordinate rings. fetchIsolines builds a GET URL
 * from the configured address plus fixed query parameters and returns a lazy Observable. On
 * subscription, executeRequest makes the blocking HTTP call, and parseResponse reads the body and
 * hands it to parsePolygons. In the resulting array, index 0 holds the exterior ring and index 1
 * the interior ring, each a list of two-number points.
 */
package com.privalio.isoline;

import android.content.Context;

import com.privalio.ctkit.sdk.data.Location;
import com.stella.stella.R;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

import io.reactivex.Observable;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class IsolineClient {
    public static final IsolineClient instance = new IsolineClient();

    /** The routing service's address: this system property when it is set, else the isoline_url string. */
    public static final String ISOLINE_URL_PROPERTY = "stella.isoline.url";

    private IsolineClient() {
    }

    private static final Response executeRequest(Request request) throws IOException {
        // execute() blocks the calling thread, so on Android the subscriber has to run this off
        // the main thread.
        return new OkHttpClient().newCall(request).execute();
    }

    private static final double[][][] parseResponse(Response response) throws IOException, JSONException {
        ResponseBody body = response.body();
        double[][][] polygons = null;
        String json;
        if (body != null) {
            // string() reads the whole body into memory and can be consumed only once.
            json = body.string();
        } else {
            json = null;
        }

        if (json != null) {
            polygons = instance.parsePolygons(json);
        }

        return polygons;
    }

    // Returns the exterior and interior rings of the first polygon, or null if missing
    private final double[][][] parsePolygons(String json) throws JSONException {
        JSONObject root = new JSONObject(json);
        JSONArray polygonArray;
        if (root.has("polygons")) {
            polygonArray = root.getJSONArray("polygons");
        } else {
            polygonArray = null;
        }

        JSONObject polygon;
        if (polygonArray != null) {
            // An empty polygons array makes getJSONObject(0) throw JSONException rather than
            // yielding null.
            polygon = polygonArray.getJSONObject(0);
        } else {
            polygon = null;
        }

        double[][][] result;
        // Both keys must be present, otherwise the result is null even when one ring exists.
        if (polygon != null && polygon.has("exterior") && polygon.has("interior")) {
            JSONArray exteriorArray = polygon.getJSONArray("exterior");
            ArrayList<double[]> exterior = new ArrayList<>();
            int length = exteriorArray.length();
            for (int index = 0; index < length; ++index) {
                JSONArray point = exteriorArray.getJSONArray(index);
                // Only the first two numbers of each point are kept, in the service's order. For
                // example, [[2.35,48.85],[2.36,48.86]] becomes two two-element arrays.
                exterior.add(new double[]{point.getDouble(0), point.getDouble(1)});
            }

            JSONArray interiorArray = polygon.getJSONArray("interior");
            ArrayList<double[]> interior = new ArrayList<>();
            int interiorLength = interiorArray.length();
            for (int index = 0; index < interiorLength; ++index) {
                JSONArray point = interiorArray.getJSONArray(index);
                interior.add(new double[]{point.getDouble(0), point.getDouble(1)});
            }

            result = new double[2][][];
            result[0] = exterior.toArray(new double[0][]);
            result[1] = interior.toArray(new double[0][]);
        } else {
            result = null;
        }

        return result;
    }

    /**
     * distance is sent as the "value" parameter. Returns null only if the service's URL or its
     * builder cannot be obtained.
     */
    public final Observable<double[][][]> fetchIsolines(Context context, Location location, int distance) {
        String apiKey = context.getResources().getString(R.string.iso4_api_key);
        HttpUrl url = HttpUrl.Companion.parse(System.getProperty(ISOLINE_URL_PROPERTY, context.getString(R.string.isoline_url)));
        if (url != null) {
            HttpUrl.Builder urlBuilder = url.newBuilder();
            if (urlBuilder != null) {
                // hashMapOf keeps no insertion order, so the parameters appear in hash order. A
                // distance of 5000 is sent as the text 5000.
                for (Map.Entry entry : MapsKt.hashMapOf(TuplesKt.to("licKey", apiKey), TuplesKt.to("type", "isodistance"), TuplesKt.to("value", String.valueOf(distance)), TuplesKt.to("lat", String.valueOf(location.getLat())), TuplesKt.to("lng", String.valueOf(location.getLon())), TuplesKt.to("mobility", "bicycle"), TuplesKt.to("reduceQueue", "false"), TuplesKt.to("avoidTolls", "true"), TuplesKt.to("restrictedAreas", "true"), TuplesKt.to("fastestRouting", "true"), TuplesKt.to("concavity", "6"), TuplesKt.to("buffering", "3")).entrySet()) {
                    urlBuilder.addQueryParameter((String) entry.getKey(), (String) entry.getValue());
                }

                Request request = new Request.Builder().url(urlBuilder.build()).build();
                // IOException or JSONException from either step reaches the subscriber as an
                // error.
                return Observable.fromCallable(() -> executeRequest(request)).map(response -> parseResponse(response));
            }
        }

        return null;
    }
}
