/*
 * Shared contract of the token sources: fetchToken returns an Observable that emits OauthData.
 */
package com.privalio.ctkit.networking.oauth.sources;

import com.privalio.ctkit.networking.oauth.data.OauthData;

public interface TokenSource {
    io.reactivex.Observable<OauthData> fetchToken();
}
