package com.privalio.ctkit.networking.oauth.sources;

import com.privalio.ctkit.networking.oauth.data.OauthData;

public interface TokenSource {
    /**
     * The implementations here save each token fetched from a server into their credential store.
     */
    f.c.m_2<OauthData> fetchToken();
}
