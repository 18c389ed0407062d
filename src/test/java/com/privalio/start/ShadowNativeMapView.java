package com.privalio.start;

import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

/**
 * Stands in for the map renderer's style loading: the native side would fetch and parse the style
 * and then report it loaded; here a style set by address or JSON is reported loaded right after,
 * so the app's style-loaded path (its sources, layers and markers) runs.
 */
@Implements(className = "com.mapbox.mapboxsdk.maps.NativeMapView")
public class ShadowNativeMapView {

    @RealObject
    private Object map;

    @Implementation
    protected void nativeSetStyleUrl(String url) {
        loaded();
    }

    @Implementation
    protected void nativeSetStyleJson(String json) {
        loaded();
    }

    private void loaded() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!ReflectionHelpers.<Boolean>callInstanceMethod(map, "isDestroyed")) {
                ReflectionHelpers.callInstanceMethod(map, "onDidFinishLoadingStyle");
            }
        });
    }
}
