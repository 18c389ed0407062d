package com.privalio.api;

import com.privalio.ctkit.sdk.data.Geofence;

import f.c.m_2;

import java.util.List;

public interface GeofenceService {

    m_2<List<Geofence>> fetchGeofences(int id);
}
