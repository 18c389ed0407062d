/*
 * Replaces FirebaseMessaging.getToken with a lookup of the static token field: it returns a
 * finished task holding that token when one is set, and otherwise a task failed with an
 * IOException.
 */
package com.privalio.start;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.IOException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for Firebase Cloud Messaging's registration server, which Firebase Messaging asks for
 * this install's token through Play services and Firebase Installations, neither of which this
 * phone reaches: getToken answers with the token the server last handed this install.
 */
@Implements(FirebaseMessaging.class)
public class ShadowMessagingServer {

    /** The token the server handed this install (a test hands it to the app as NEW_TOKEN too); none at first. */
    public static String token;

    @Implementation
    protected Task<String> getToken() {
        // The field is read on every call, so a token set later is returned by the next getToken,
        // from any FirebaseMessaging instance.
        return token == null ? Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE")) : Tasks.forResult(token);
    }
}
