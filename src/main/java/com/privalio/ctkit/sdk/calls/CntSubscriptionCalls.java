/*
 * Declares Retrofit calls for subscriptions, products and product types, each under a provider
 * token path segment. Retrofit percent-encodes that token when it substitutes it into the path.
 */
package com.privalio.ctkit.sdk.calls;

import com.privalio.ctkit.sdk.data.CTProductTypeModel;
import com.privalio.ctkit.sdk.data.Product;
import com.privalio.ctkit.sdk.data.Subscription;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface CntSubscriptionCalls {

    /**
     * The int parameter named imei fills the {id} segment as a decimal string; for example, 42
     * gives {provider}/v1/subscription/bike/42.
     */
    @GET("{provider}/v1/subscription/bike/{id}")
    Observable<List<Subscription>> getSubscriptionForBike(@Path(value = "provider") String subscriptionProviderToken, @Path(value ="id") int imei);

    @GET("{provider}/v1/product")
    Observable<List<Product>> getProducts(@Path(value = "provider") String subscriptionProviderToken);

    @GET("{provider}/v1/subscription/bike/{id}/product-type")
    Observable<List<CTProductTypeModel>> getProductType(@Path(value = "provider") String subscriptionProviderToken, @Path(value ="id") int imei);
}
