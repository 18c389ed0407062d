/*
 * Retrofit interface whose single call fetches the configured base URL as a status model.
 */
package com.privalio.component.troubleshooting.service.status;

import com.privalio.component.troubleshooting.service.model.SystemStatusModel;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface SystemCall {

    @GET(".")
    Observable<SystemStatusModel> getSystemStatus();

}
