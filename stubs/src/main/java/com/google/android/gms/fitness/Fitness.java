// Stand-in for Google Play services fitness (com.google.android.gms.fitness), written from the app's
// callers: hands out the sessions client, whose data stays in memory (see SessionsClient).
package com.google.android.gms.fitness;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class Fitness {
    private Fitness() {
    }

    /**
     * The context is unused here; the library builds the client from it.
     */
    public static SessionsClient getSessionsClient(Context context, GoogleSignInAccount account) {
        if (account == null) {
            throw new NullPointerException("GoogleSignInAccount must not be null");
        }
        return new SessionsClient(account);
    }

    /** Stand-in's test hook: forgets every session inserted so far in this process. */
    public static void clearStandInStore() {
        SessionsClient.clearStore();
    }
}
