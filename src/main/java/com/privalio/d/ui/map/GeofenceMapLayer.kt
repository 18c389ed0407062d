/*
 * Draws geofences on a map as two GeoJSON sources: a marker point at each center and a circular
 * polygon built from the radius. Each source feeds an active and an inactive layer, and
 * applySelectionFilter splits features between them by their componentId and selectable
 * properties. initSources, addSources and addLayers create the feature lists, sources and layers,
 * and addLayers ends by applying the default filter. addItem appends features to the lists and
 * republishes the whole collection each time. Camera helpers fit the view either to all stored
 * geofences or to one geofence scaled to the screen width.
 */
package com.privalio.d.ui.map

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import androidx.core.content.ContextCompat
import com.privalio.ctkit.sdk.data.Geofence
import com.privalio.ctkit.sdk.data.Location
import com.privalio.helpers.MapGeometry
import com.google.gson.JsonElement
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.camera.CameraUpdate
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.expressions.Expression
import com.mapbox.mapboxsdk.style.layers.FillLayer
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import com.stella.stella.R

class GeofenceMapLayer(
    private val map: MapboxMap,
    style: Style,
    context: Context
) :
    BaseMapOverlay<Geofence, Int>(style, context) {

    /**
     * Compared with each feature's selectable property, which addItem always sets to true. While
     * false, every geofence matches the active layers; while true, only the selected id does.
     */
    private var selectionEnabled = false

    private fun addGeofenceFillLayer() {
        val layer = FillLayer(GEOFENCE_FILL_LAYER, GEOFENCE_POLYGON_SOURCE).withProperties(
            PropertyFactory.fillColor(ContextCompat.getColor(context, R.color.geofenceColorTransparent))
        )
        addLayer(style, layer)
    }

    private fun addGeofenceMarkerLayer() {
        val iconDrawable =
            ContextCompat.getDrawable(context, R.drawable.ic_marker_geofence)
        // The icon is only registered when the drawable resolves; the layer is added either way.
        if (iconDrawable != null) {
            style.addImage(GEOFENCE_MARKER_ICON, iconDrawable)
        }
        val layer = SymbolLayer(GEOFENCE_MARKER_SYMBOL_LAYER, GEOFENCE_MARKER_SOURCE)
        layer.setProperties(PropertyFactory.iconImage(GEOFENCE_MARKER_ICON))
        addLayer(style, layer)
    }

    private fun addInactiveGeofenceFillLayer() {
        // Shares the polygon source with the active fill layer, so only the filters decide which
        // layer draws a given geofence.
        val layer = FillLayer(INACTIVE_GEOFENCE_FILL_LAYER, GEOFENCE_POLYGON_SOURCE).withProperties(
            PropertyFactory.fillColor(ContextCompat.getColor(context, R.color.geofenceColorInActive))
        )
        addLayer(style, layer)
    }

    private fun addInactiveGeofenceMarkerLayer() {
        val iconDrawable =
            ContextCompat.getDrawable(context, R.drawable.ic_marker_geofence_inactive)
        if (iconDrawable != null) {
            style.addImage(INACTIVE_GEOFENCE_MARKER_ICON, iconDrawable)
        }
        // Reads the same marker source as the active marker layer and draws the features the
        // active filter leaves out.
        val layer = SymbolLayer(INACTIVE_GEOFENCE_MARKER_SYMBOL_LAYER, GEOFENCE_MARKER_SOURCE)
        layer.setProperties(PropertyFactory.iconImage(INACTIVE_GEOFENCE_MARKER_ICON))
        addLayer(style, layer)
    }

    /**
     * animateCamera eases to the target, while moveCamera jumps there at once.
     */
    private fun moveCamera(update: CameraUpdate, animate: Boolean) {
        if (animate) {
            map.animateCamera(update)
        } else {
            map.moveCamera(update)
        }
    }

    override fun addItem(item: Geofence) {
        // The geofence is stored before the center check, so one without a center still counts in
        // getBounds but gets no features.
        items.add(item)

        val latitude: Double? = item.center?.lat
        val longitude: Double? = item.center?.lon
        if (latitude != null && longitude != null) {
            // These lists exist only after initSources has run; before that the geofence is
            // stored but nothing is drawn.
            val markerFeatures: ArrayList<Feature>? = this.featureLists[GEOFENCE_MARKER_SOURCE]
            if (markerFeatures != null) {
                val markerFeature = Feature.fromGeometry(Point.fromLngLat(longitude, latitude))
                // applySelectionFilter matches this componentId against the selected id.
                markerFeature.addNumberProperty("componentId", item.id)
                markerFeature.addBooleanProperty("selectable", true)
                markerFeatures.add(markerFeature)
                // The source is rebuilt from the full list on every add, so each call resends all
                // earlier features too. If the source is absent, the feature stays in the list and
                // appears on the next successful update.
                val source = this.sources[GEOFENCE_MARKER_SOURCE] as GeoJsonSource?
                source?.setGeoJson(FeatureCollection.fromFeatures(markerFeatures))
            }

            val polygonFeatures: ArrayList<Feature>? = this.featureLists[GEOFENCE_POLYGON_SOURCE]
            if (polygonFeatures != null) {
                // The circle is centered on the same point as the marker, and both carry the same
                // id and flags.
                val polygonFeature = Feature.fromGeometry(
                    MapGeometry.INSTANCE.circlePolygon(
                        item.radius.toDouble(),
                        latitude,
                        longitude
                    )
                )
                polygonFeature.addNumberProperty("componentId", item.id)
                polygonFeature.addBooleanProperty("selectable", true)

                polygonFeatures.add(polygonFeature)
                val source = this.sources[GEOFENCE_POLYGON_SOURCE] as GeoJsonSource?
                source?.setGeoJson(FeatureCollection.fromFeatures(polygonFeatures))
            }
        }
    }

    override fun parseId(element: JsonElement?): Int? {
        // A null element yields null; otherwise Gson's asInt does the conversion.
        return element?.asInt
    }

    override fun asLocation(component: Geofence): Location? {
        // A geofence without a center has no location; otherwise its lat and lon are copied into a
        // new Location.
        val center = component.center ?: return null

        return Location(
            lat = center.lat,
            lon = center.lon
        )
    }

    // Active layers show the geofence matching the id and selection state; inactive layers show all others.
    fun applySelectionFilter(componentId: Int) {
        (layers[GEOFENCE_FILL_LAYER] as FillLayer).setFilter(
            Expression.any(
                Expression.eq(
                    Expression.get("componentId"),
                    componentId
                ), Expression.neq(Expression.get("selectable"), selectionEnabled)
            )
        )
        (layers[GEOFENCE_MARKER_SYMBOL_LAYER] as SymbolLayer).setFilter(
            Expression.any(
                Expression.eq(
                    Expression.get("componentId"),
                    componentId
                ), Expression.neq(Expression.get("selectable"), selectionEnabled)
            )
        )

        (layers[INACTIVE_GEOFENCE_FILL_LAYER] as FillLayer).setFilter(
            Expression.all(
                Expression.neq(
                    Expression.get("componentId"),
                    componentId
                ), Expression.eq(Expression.get("selectable"), selectionEnabled)
            )
        )
        (layers[INACTIVE_GEOFENCE_MARKER_SYMBOL_LAYER] as SymbolLayer).setFilter(
            Expression.all(
                Expression.neq(
                    Expression.get("componentId"),
                    componentId
                ), Expression.eq(Expression.get("selectable"), selectionEnabled)
            )
        )
    }

    /**
     * Passes -1 as the id, so no geofence is picked by id unless one has id -1. With enabled
     * false, every feature shows in the active layers; with true, all move to the inactive layers
     * until an id is applied.
     */
    fun setSelectionEnabled(enabled: Boolean) {
        this.selectionEnabled = enabled
        applySelectionFilter(-1)
    }

    fun moveCameraToBounds(padding: Int = 0, animate: Boolean) {
        // Returns without moving when there are no bounds to fit.
        val bounds = getBounds() ?: return

        val update = CameraUpdateFactory.newLatLngBounds(bounds, padding) ?: return
        moveCamera(update, animate)
    }

    fun zoomToGeofence(
        activity: Activity,
        geofence: Geofence,
        paddingBottom: Int,
        animate: Boolean
    ) {
        // Reads the full display width in pixels to scale the geofence against it.
        val displayMetrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
        val w = displayMetrics.widthPixels
        val geofenceSize = activity.resources.getDimensionPixelOffset(R.dimen.geofenceWidth)

        // Scale the radius so the geofence takes up geofenceWidth of the screen width
        val widthFactor = w.toDouble() / geofenceSize
        // Example: width 1080 px and geofenceWidth 270 px give a factor of 4, so a radius of 100
        // becomes 400. The bounds are then four times the geofence's extent, and the circle fills
        // about a quarter of the screen width.
        val pixelRadius = geofence.radius * widthFactor

        // Starts at 0,0, so a missing center or coordinate leaves that value at zero.
        val latLng = LatLng()
        geofence.center?.lat?.let { latLng.latitude = it }
        geofence.center?.lon?.let { latLng.longitude = it }
        val bounds = MapGeometry.INSTANCE.boundsAroundPoint(
            pixelRadius,
            latLng
        )
        // Only the bottom edge is padded, so the bounds are fit into the screen area above
        // paddingBottom.
        val update = CameraUpdateFactory.newLatLngBounds(bounds, 0, 0, 0, paddingBottom)
        this.moveCamera(update, animate)
    }

    override fun getBounds(): LatLngBounds? {
        // Covers every stored geofence, including ones added before the sources existed.
        return MapGeometry.INSTANCE.boundsOfGeofences(items)
    }

    override fun initSources() {
        // Replaces any earlier lists, so features gathered before this call are dropped from what
        // gets drawn.
        this.featureLists[GEOFENCE_MARKER_SOURCE] = arrayListOf()
        this.featureLists[GEOFENCE_POLYGON_SOURCE] = arrayListOf()
    }

    override fun addLayers() {
        addGeofenceFillLayer()
        addGeofenceMarkerLayer()
        addInactiveGeofenceFillLayer()
        addInactiveGeofenceMarkerLayer()
        // Must run last: applySelectionFilter casts all four layer entries, and a missing one
        // would fail the cast.
        setSelectionEnabled(false)
    }

    override fun addSources() {
        // Both sources start empty; addItem fills them, and two layers read each one.
        addGeoJsonSource(style, GEOFENCE_POLYGON_SOURCE, null, null)
        addGeoJsonSource(style, GEOFENCE_MARKER_SOURCE, null, null)
    }

    /**
     * Ids for sources, layers and images in the map style. The active and inactive layers share
     * source ids but need distinct layer and icon ids.
     */
    companion object {
        private const val GEOFENCE_FILL_LAYER = "GEOFENCE_FILL_LAYER"
        private const val GEOFENCE_POLYGON_SOURCE = "GEOFENCE_POLYGON_SOURCE"
        private const val GEOFENCE_MARKER_ICON = "GEOFENCE_MARKER_ICON"
        private const val GEOFENCE_MARKER_SYMBOL_LAYER = "GEOFENCE_MARKER_SYMBOL_LAYER"
        private const val GEOFENCE_MARKER_SOURCE = "GEOFENCE_MARKER_SOURCE"
        private const val INACTIVE_GEOFENCE_FILL_LAYER = "INACTIVE_GEOFENCE_FILL_LAYER"
        private const val INACTIVE_GEOFENCE_MARKER_ICON = "INACTIVE_GEOFENCE_MARKER_ICON"
        private const val INACTIVE_GEOFENCE_MARKER_SYMBOL_LAYER = "INACTIVE_GEOFENCE_MARKER_SYMBOL_LAYER"
    }
}
