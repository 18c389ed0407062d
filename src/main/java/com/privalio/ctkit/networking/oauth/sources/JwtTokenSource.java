/*
 * Gets a JWT from a new JwtRepository and mirrors the outcome into a ConfigCredentialStore. The
 * constructor flag picks which repository call is made. Each emitted OauthData is saved. Any error
 * except UnknownHostException clears the store. These side effects run only when the returned
 * Observable is subscribed.
 */
package com.privalio.ctkit.networking.oauth.sources;

import com.privalio.ctkit.networking.oauth.data.OauthData;
import com.privalio.ctkit.networking.oauth.store.ConfigCredentialStore;
import com.privalio.repository.JwtRepository;

import java.net.UnknownHostException;

public final class JwtTokenSource implements TokenSource {
    private ConfigCredentialStore credentialManager;
    /**
     * This is fixed at construction. True selects getActivityCenterJwt and false selects
     * getContentJwt. Both branches otherwise share the same save and clear handling.
     */
    private final boolean cachedOnly;

    public JwtTokenSource(ConfigCredentialStore credentialManager, boolean cachedOnly) {
        super();
        this.credentialManager = credentialManager;
        this.cachedOnly = cachedOnly;
    }

    @Override
    public io.reactivex.Observable<OauthData> fetchToken() {
        io.reactivex.Observable returnObservable;
        if (cachedOnly) {
            returnObservable = new JwtRepository().getActivityCenterJwt().doOnNext(
                            (oauthData) -> {
                                getCredentialManager().saveToken(oauthData);
                            }).doOnError((e) -> {
                        // A host-lookup failure leaves the stored credentials in place, while
                        // every other error wipes them.
                        if (!(e instanceof UnknownHostException)) {
                            getCredentialManager().clear();
                        }

                    });
        } else {
            returnObservable =  new JwtRepository().getContentJwt().doOnNext(
                    (oauthData) -> {
                        getCredentialManager().saveToken(oauthData);
                    }).doOnError((e) -> {
                if (!(e instanceof UnknownHostException)) {
                    getCredentialManager().clear();
                }
            });
        }
        return returnObservable;
    }

    public final ConfigCredentialStore getCredentialManager() {
        return this.credentialManager;
    }
}
