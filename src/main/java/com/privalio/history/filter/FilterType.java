/*
 * Lists four location history filter kinds, each paired with a lowercase string tag.
 */
package com.privalio.history.filter;

public enum FilterType {
    ROUTE("route"),
    GEOFENCE("geofence"),
    DEALER("dealer"),
    RANGE("range");

    private String tag;

    FilterType(String tag){
        this.tag = tag;
    }

    public final String getTag(){
        return this.tag;
    }
}
