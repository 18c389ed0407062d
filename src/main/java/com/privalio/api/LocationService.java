package com.privalio.api;

import com.privalio.ctkit.sdk.data.Location;

import f.c.m_2;

import java.util.Date;
import java.util.List;

/**
 * Fetches the locations of one id between from and till.
 */
public interface LocationService {
    m_2<List<Location>> fetchLocations(int id, Date from, Date till);
}
