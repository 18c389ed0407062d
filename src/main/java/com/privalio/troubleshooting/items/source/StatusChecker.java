package com.privalio.troubleshooting.items.source;

import android.content.Context;

import f.c.m_2;

/**
 * Reports whether something is available for the given Context, wrapped in m_2.
 */
public interface StatusChecker {
    m_2<Boolean> checkAvailable(Context context);
}
