package com.privalio.troubleshooting.items.source;

import com.privalio.component.troubleshooting.service.model.SystemStatusModel;

import f.c.m_2;

/**
 * Provides the SystemStatusModel, wrapped in m_2.
 */
public interface SystemStatusSource {
    m_2<SystemStatusModel> getStatus();
}
