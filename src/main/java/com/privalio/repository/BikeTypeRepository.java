/*
 * Reads bike types from the REST calls, either by type id or by article number. The article-number
 * path keeps only the type and drops the rest of the answer.
 */
package com.privalio.repository;

import com.privalio.ctkit.sdk.data.ArticleNumberBikeType;
import com.privalio.ctkit.sdk.data.BikeType;
import com.privalio.services.RestService;

import io.reactivex.Observable;

public final class BikeTypeRepository {

    public final Observable<BikeType> fetchBikeType2(int bikeTypeId) {
        // Emits the type for the given id unchanged.
        return RestService.configurator.getCalls().getBikeType(bikeTypeId);
    }

    /**
     * Fails with a NullPointerException when the article number has no bike type.
     */
    public final Observable<BikeType> fetchBikeTypeByArticleNumber(String articleNumber) {
        // Unlike BikeRepository.fetchBikeFeatures, there is no fallback here, so a missing type
        // reaches the subscriber as an error.
        return RestService.configurator.getCalls().fetchBikeTypeArticleNumber(articleNumber)
                .map(ArticleNumberBikeType::getBikeType);
    }
}
