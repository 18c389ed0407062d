package com.privalio.bike.contract.features;

/**
 * Service ids arrive boxed; the load signal carries no data.
 */
public interface ServiceListener {
    void onServiceSelected(Integer serviceId);

    void onServicesLoaded();
}
