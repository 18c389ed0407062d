package com.privalio.troubleshooting.items.source;

import com.privalio.component.troubleshooting.service.model.SystemStatusModel;

import io.reactivex.Observable;

/**
 * Provides the SystemStatusModel, wrapped in an Observable.
 */
public interface SystemStatusSource {
    Observable<SystemStatusModel> getStatus();
}
