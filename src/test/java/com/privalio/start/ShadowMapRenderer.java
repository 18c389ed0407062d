/*
 * Replaces GLSurfaceViewMapRenderer.onStart so that the first start calls onSurfaceCreated on the
 * real renderer with null GL arguments, and later starts do nothing.
 */
package com.privalio.start;

import com.mapbox.mapboxsdk.maps.renderer.glsurfaceview.GLSurfaceViewMapRenderer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * Stands in for the map's drawing surface, which needs a GL thread this phone has not got: when
 * the map view starts, its surface counts as created (so Mapbox builds its MapboxMap and hands it
 * to getMapAsync), and nothing is drawn.
 */
@Implements(GLSurfaceViewMapRenderer.class)
public class ShadowMapRenderer {

    @RealObject
    private GLSurfaceViewMapRenderer renderer;
    /**
     * Kept per renderer and set on the first onStart, so a map view that stops and starts again
     * does not create its surface twice.
     */
    private boolean created;

    @Implementation
    protected void onStart() {
        if (!created) {
            created = true;
            renderer.onSurfaceCreated(null, null);
        }
    }
}
