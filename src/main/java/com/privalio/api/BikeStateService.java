package com.privalio.api;

import com.privalio.ctkit.sdk.data.CTBikeStateModel;

import f.c.m_2;

/**
 * Fetches the bike state model for one id.
 */
public interface BikeStateService {
    m_2<CTBikeStateModel> fetchState(int id);
}
