/*
 * Immutable rekotlin action pairing a provider token with an OAuthProvider; both are fixed by the
 * constructor and returned unchanged.
 */
package com.privalio.core.actions;

import com.privalio.model.enums.OAuthProvider;

import org.jetbrains.annotations.NotNull;
import org.rekotlin.Action;

/**
 * Asks for a login with the token of a social provider.
 */
public final class SocialLoginAction implements Action {

    @NotNull
    private final String token;
    @NotNull
    private final OAuthProvider provider;

    /**
     * Nothing here checks the token or that it belongs to the given provider.
     */
    public SocialLoginAction(@NotNull String token, @NotNull OAuthProvider provider) {
        this.token = token;
        this.provider = provider;
    }

    @NotNull
    public final String getToken() {
        return this.token;
    }

    @NotNull
    public final OAuthProvider getProvider() {
        return this.provider;
    }
}
