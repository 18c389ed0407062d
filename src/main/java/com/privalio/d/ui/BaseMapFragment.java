/*
 * Drives one Mapbox map through setup and teardown: setMapView starts the asynchronous load,
 * onMapReady applies the stored compass setting, hooks one click listener and loads the style, and
 * each loaded style gets new overlays before onStyleReady runs. The components list is the shared
 * state: its order is the drawing order, reversed it is the click order, and its indexes match
 * kept items to new overlays after a style change. setStyle and setCompassEnabled may run before
 * the map is ready, since onMapReady applies the last values set.
 */
package com.privalio.d.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.privalio.base.BaseFragment;
import com.privalio.d.ui.map.AssistanceLayer;
import com.privalio.d.ui.map.BaseMapOverlay;
import com.privalio.d.ui.map.BikeInfoWindowLayer;
import com.privalio.d.ui.map.BikeLocationLayer;
import com.privalio.d.ui.map.DealerLayer;
import com.privalio.d.ui.map.GeofenceMapLayer;
import com.privalio.d.ui.map.LocationInfoOverlay;
import com.privalio.d.ui.map.LocationLayer;
import com.privalio.d.ui.map.LocationListener;
import com.privalio.d.ui.map.RangePolygonOverlay;
import com.privalio.d.ui.map.RideLineOverlay;
import com.privalio.helpers.MapGeometry;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;
import com.mapbox.mapboxsdk.maps.Style;
import com.stella.stella.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the map screens. The subclass hands over its MapView with setMapView; once the map and
 * its style are loaded, the map components (the overlays for geofences, the bike, dealers, range,
 * history locations, routes and callouts) are added to the style and onStyleReady runs. The map
 * view follows the fragment's lifecycle.
 */
public abstract class BaseMapFragment<T> extends BaseFragment<T> implements OnMapReadyCallback {
    private MapView mapView;
    private MapboxMap mapboxMap;
    private Style style;
    /**
     * A string resource holding the style URI, not the style itself; setStyle stores it even
     * without a map, so onMapReady loads the latest choice.
     */
    private int styleRes = R.string.mapbox_street_style;
    /**
     * Kept on its own so that a value set before onMapReady still reaches the map's UI settings
     * there.
     */
    private boolean compassEnabled;
    /**
     * Rebuilt on every style load; index 0 is drawn lowest and index 8 highest, and the same index
     * links a kept item list to its overlay in onStyleLoaded.
     */
    private final List<BaseMapOverlay<?, ?>> components = new ArrayList<>();
    /**
     * Typed handles on entries of components, set together in createComponents and nulled together
     * in onDestroyView, so their getters return null before the first style.
     */
    private RangePolygonOverlay iconComponent;
    private GeofenceMapLayer locationComponent;
    private RideLineOverlay routeComponent;
    private LocationLayer clusterComponent;
    private DealerLayer polygonComponent;
    private AssistanceLayer textComponent;
    private BikeLocationLayer lineComponent;
    private BikeInfoWindowLayer circleComponent;
    private LocationInfoOverlay calloutComponent;

    public BaseMapFragment() {
    }

    /**
     * Runs each time a map style has loaded and the components are on it.
     */
    public void onStyleReady() {
    }

    /**
     * Takes the fragment's map view and starts loading the map. A null view is ignored.
     */
    public final void setMapView(MapView mapView) {
        this.mapView = mapView;
        if (mapView != null) {
            // The map view is created without a saved bundle; getMapAsync then calls onMapReady on
            // this fragment once the map exists.
            mapView.onCreate(null);
            mapView.getMapAsync(this);
        }
    }

    public final MapView getMapView() {
        return this.mapView;
    }

    /**
     * Null until the map is ready.
     */
    public final MapboxMap getMapboxMap() {
        return this.mapboxMap;
    }

    public final boolean isStyleLoaded() {
        return this.style != null && this.style.isFullyLoaded();
    }

    public final boolean isCompassEnabled() {
        return this.compassEnabled;
    }

    public final void setCompassEnabled(boolean compassEnabled) {
        this.compassEnabled = compassEnabled;
        // Without a map only the field changes; onMapReady copies it to the UI settings later.
        if (this.mapboxMap != null) {
            this.mapboxMap.getUiSettings().setCompassEnabled(compassEnabled);
        }
    }

    /**
     * Puts the map type switcher for this map into the given container of this fragment's view.
     */
    public final void addMapFragment(int containerId) {
        // Replace rather than add, so calling this again swaps the switcher in that container
        // instead of stacking a second one.
        getChildFragmentManager().beginTransaction().replace(containerId, MapFragment.Companion.create(this)).commit();
    }

    /**
     * Sets up the map's views once the fragment's view exists: a layout with a mapSwitcherContainer
     * gets the map type switcher in it.
     */
    public final void setupViews() {
        View view = getView();
        if (view != null && view.findViewById(R.id.mapSwitcherContainer) != null) {
            addMapFragment(R.id.mapSwitcherContainer);
        }
    }

    /**
     * Loads the map style named by the string resource. With keepItems, the components' items are
     * drawn again on the new style; otherwise the components start empty.
     */
    public final void setStyle(int styleRes, boolean keepItems) {
        this.styleRes = styleRes;
        MapboxMap map = this.mapboxMap;
        // The new resource is already stored, so onMapReady will load it; nothing else is kept or
        // applied yet.
        if (map == null) {
            return;
        }
        // Copies are taken now because onStyleLoaded builds new overlays. With keepItems false the
        // list stays empty and every new overlay starts empty.
        final List<List<?>> keptItems = new ArrayList<>();
        if (keepItems) {
            for (BaseMapOverlay<?, ?> component : this.components) {
                keptItems.add(new ArrayList<>(component.getItems()));
            }
        }
        // Example: keepItems true with dealers shown gives nine lists in component order, and the
        // dealer list at index 4 is replayed into the new dealer overlay.
        map.setStyle(new Style.Builder().fromUri(getString(styleRes)), loadedStyle -> onStyleLoaded(loadedStyle, keptItems));
    }

    @Override
    public void onMapReady(MapboxMap mapboxMap) {
        // The map can come back after the fragment has left its activity; the style needs it.
        if (getContext() == null) {
            return;
        }
        this.mapboxMap = mapboxMap;
        mapboxMap.getUiSettings().setCompassEnabled(this.compassEnabled);
        // One listener serves all overlays; dispatchMapClick picks which overlay gets the click.
        mapboxMap.addOnMapClickListener(this::dispatchMapClick);
        // The first style has no items to carry over, so the new overlays start empty.
        mapboxMap.setStyle(new Style.Builder().fromUri(getString(this.styleRes)), loadedStyle -> onStyleLoaded(loadedStyle, new ArrayList<>()));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void onStyleLoaded(Style loadedStyle, List<List<?>> keptItems) {
        // The style loads asynchronously; if onDestroyView nulled the map or the context is gone
        // meanwhile, no overlays are built.
        if (this.mapboxMap == null || getContext() == null) {
            return;
        }
        this.style = loadedStyle;
        // createComponents clears the list first, so the overlays of any earlier style are dropped
        // and nine new ones sit on this style.
        createComponents(this.mapboxMap, loadedStyle, requireContext());
        // Bounded by both sizes: keptItems holds nine lists after setStyle with keepItems and none
        // otherwise, so the loop runs zero or nine times.
        for (int i = 0; i < keptItems.size() && i < this.components.size(); i++) {
            // An overlay that held nothing starts empty on the new style as well.
            if (!keptItems.get(i).isEmpty()) {
                ((BaseMapOverlay) this.components.get(i)).replaceItems((List) keptItems.get(i), true);
            }
        }
        onStyleReady();
    }

    // The add order is the drawing order: areas and routes below, markers and windows on top.
    private void createComponents(MapboxMap map, Style style, Context context) {
        this.components.clear();
        this.iconComponent = addComponent(new RangePolygonOverlay(map, style, context));
        this.locationComponent = addComponent(new GeofenceMapLayer(map, style, context));
        this.routeComponent = addComponent(new RideLineOverlay(this, style, context));
        this.clusterComponent = addComponent(new LocationLayer(style, context));
        this.polygonComponent = addComponent(new DealerLayer(map, style, context));
        this.textComponent = addComponent(new AssistanceLayer(style, context));
        this.lineComponent = addComponent(new BikeLocationLayer(map, style, context));
        this.circleComponent = addComponent(new BikeInfoWindowLayer(style, context));
        this.calloutComponent = addComponent(new LocationInfoOverlay(style, context));
    }

    private <C extends BaseMapOverlay<?, ?>> C addComponent(C component) {
        this.components.add(component);
        return component;
    }

    // The topmost component with a feature under the click takes it.
    private boolean dispatchMapClick(LatLng point) {
        MapboxMap map = this.mapboxMap;
        if (map == null) {
            return false;
        }
        // Walks from the last added overlay down, so the one drawn on top answers first; for
        // instance index 8 is asked before the route at index 2.
        for (int i = this.components.size() - 1; i >= 0; i--) {
            if (this.components.get(i).onMapClick(map, point)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Empties every component.
     */
    public final void detachComponents() {
        // Only items and source data are emptied; the overlays, their sources and layers stay on
        // the style, unlike in onDestroyView.
        for (BaseMapOverlay<?, ?> component : this.components) {
            component.clear();
        }
    }

    /**
     * Moves the camera so the items of the given overlays fit inside the padding, keeping at least
     * radius metres around the outermost ones. Nothing moves without a map or located items.
     */
    public final void zoomToFit(boolean animate, int padding, double radius, List<? extends BaseMapOverlay> overlays) {
        MapboxMap map = this.mapboxMap;
        if (map == null) {
            return;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        boolean found = false;
        for (BaseMapOverlay<?, ?> overlay : overlays) {
            // A null overlay, or one whose items have no positions, adds nothing.
            LatLngBounds bounds = overlay != null ? overlay.getBounds() : null;
            if (bounds == null) {
                continue;
            }
            found = true;
            // Each corner of the overlay's box is widened by a circle of radius metres around it,
            // so a single located item still yields a box, not a point.
            LatLngBounds northEast = MapGeometry.INSTANCE.circleBounds(radius, bounds.getLatNorth(), bounds.getLonEast());
            LatLngBounds southWest = MapGeometry.INSTANCE.circleBounds(radius, bounds.getLatSouth(), bounds.getLonWest());
            builder.include(northEast.getNorthEast());
            builder.include(southWest.getSouthWest());
        }
        // No overlay had a located item, so the builder is never built and the camera stays put.
        if (!found) {
            return;
        }
        CameraUpdate update = CameraUpdateFactory.newLatLngBounds(builder.build(), padding);
        if (animate) {
            map.animateCamera(update);
        } else {
            map.moveCamera(update);
        }
    }

    public final GeofenceMapLayer getLocationComponent() {
        return this.locationComponent;
    }

    public final BikeLocationLayer getLineComponent() {
        return this.lineComponent;
    }

    public final BikeInfoWindowLayer getCircleComponent() {
        return this.circleComponent;
    }

    public final DealerLayer getPolygonComponent() {
        return this.polygonComponent;
    }

    public final RangePolygonOverlay getIconComponent() {
        return this.iconComponent;
    }

    public final LocationLayer getClusterComponent() {
        return this.clusterComponent;
    }

    public final RideLineOverlay getRouteComponent() {
        return this.routeComponent;
    }

    /**
     * The bike info window, which shows the location it is handed.
     */
    public final LocationListener getSymbolComponent() {
        return this.circleComponent;
    }

    public final AssistanceLayer getTextComponent() {
        return this.textComponent;
    }

    public final LocationInfoOverlay getCalloutComponent() {
        return this.calloutComponent;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each lifecycle forward is skipped while no map view is set.
        if (this.mapView != null) {
            this.mapView.onStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.mapView != null) {
            this.mapView.onResume();
        }
    }

    @Override
    public void onPause() {
        // The map view is paused and stopped before the fragment, the reverse of the start order.
        if (this.mapView != null) {
            this.mapView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        if (this.mapView != null) {
            this.mapView.onStop();
        }
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (this.mapView != null) {
            this.mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (this.mapView != null) {
            this.mapView.onLowMemory();
        }
    }

    /**
     * The map goes with the view; the components are dropped and built again on the next style.
     */
    @Override
    public void onDestroyView() {
        if (this.mapView != null) {
            // Destroys the map view; the field is nulled next so no later lifecycle call reaches
            // it.
            this.mapView.onDestroy();
        }
        this.mapView = null;
        if (this.polygonComponent != null) {
            // Drops every pending callback and message on that handler, so none runs after the map
            // is gone.
            this.polygonComponent.getHandler().removeCallbacksAndMessages(null);
        }
        // With the map nulled, a style that finishes loading later returns early in onStyleLoaded,
        // and setStyle, zoomToFit and map clicks do nothing.
        this.mapboxMap = null;
        this.style = null;
        this.components.clear();
        this.iconComponent = null;
        this.locationComponent = null;
        this.routeComponent = null;
        this.clusterComponent = null;
        this.polygonComponent = null;
        this.textComponent = null;
        this.lineComponent = null;
        this.circleComponent = null;
        this.calloutComponent = null;
        super.onDestroyView();
    }
}
