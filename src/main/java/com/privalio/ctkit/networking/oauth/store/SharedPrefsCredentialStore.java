/*
 * Persists token data in the app-private preferences file "nl.ctkit.oauth" and reads it back
 * through a SharedPrefsCredentials view over the same file. saveToken builds a temporary
 * Credentials from the token response and writes its fields under fixed keys. The view's getters
 * read those keys directly, so getCredentials reflects the new token without the credentials field
 * being replaced. The client id and secret are not persisted and exist only on the view object,
 * set through setClient. clear wipes the file, then writes the user id back as -1.
 */
package com.privalio.ctkit.networking.oauth.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.privalio.ctkit.networking.oauth.data.OauthData;

import java.util.Calendar;
import java.util.Date;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SharedPrefsCredentialStore implements CredentialStore {

    /**
     * Companion holder with no members.
     */
    public static final Companion Companion = new Companion(null);
    public Credentials credentials;
    private final Context context;

    public SharedPrefsCredentialStore(Context mContext) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
        // Mode 0 is Context.MODE_PRIVATE, so the file belongs to this app only.
        SharedPreferences prefs = mContext.getSharedPreferences("nl.ctkit.oauth", 0);
        Intrinsics.checkNotNullExpressionValue(prefs, "prefs");
        setCredentials(new SharedPrefsCredentials(prefs));
    }

    private final void persistCredentials(Credentials credentials) {
        // Both dates must be set or checkNotNull throws; saveToken always sets them before
        // calling. apply writes to disk asynchronously but updates the in-memory preferences at
        // once, so later reads by SharedPrefsCredentials see the new values.
        SharedPreferences.Editor sharedPreferencesEditor = context.getSharedPreferences("nl.ctkit.oauth", 0).edit();
        sharedPreferencesEditor.putString("nl.ctkit.accesstoken", credentials.getAccessToken());
        sharedPreferencesEditor.putString("nl.ctkit.refreshtoken", credentials.getRefreshToken());
        sharedPreferencesEditor.putString("nl.ctkit.tokenID", credentials.getTokenId());
        Date date = credentials.getExpireDate();
        Intrinsics.checkNotNull(date);
        sharedPreferencesEditor.putLong("nl.ctkit.expireDateTIME", date.getTime());
        Date date2 = credentials.getRefreshTokenExpireDate();
        Intrinsics.checkNotNull(date2);
        sharedPreferencesEditor.putLong("nl.ctkit.refreshTokenExpireDateTIME", date2.getTime());
        sharedPreferencesEditor.apply();
    }

    @Override
    public void saveToken(OauthData oauthData) {
        Intrinsics.checkNotNullParameter(oauthData, "oauthData");
        // The fresh Credentials only carries values to persistCredentials and is dropped
        // afterwards.
        Credentials credentials = new Credentials();
        credentials.setAccessToken(oauthData.getAccessToken());
        credentials.setRefreshToken(oauthData.getRefreshToken());
        credentials.setTokenId(oauthData.getTokenId());

        String string = oauthData.getTokenType();
        if (string != null) {
            credentials.setTokenType(string);
        }
        Calendar exp = Calendar.getInstance();
        // As in the in-memory store, expiry is now plus expires_in seconds, and the refresh expiry
        // is fixed at 90 days (7,776,000 seconds).
        exp.add(Calendar.SECOND, oauthData.getExpiresIn());
        credentials.setExpireDate(exp.getTime());

        Calendar refreshExp = Calendar.getInstance();
        refreshExp.add(Calendar.SECOND, 60 * 60 * 24 * 90);
        credentials.setRefreshTokenExpireDate(refreshExp.getTime());
        this.persistCredentials(credentials);
    }

    @Override
    public void setUserId(int i) {
        SharedPreferences.Editor sharedPreferencesEditor = this.context.getSharedPreferences("nl.ctkit.oauth", 0).edit();
        sharedPreferencesEditor.putInt("nl.ctkit.currentUserId", i);
        sharedPreferencesEditor.apply();
    }


    @Override
    public Credentials getCredentials() {
        Credentials credentials2 = credentials;
        if ((credentials2) != null) {
            return credentials2;
        }
        // This call throws, so the return below is never reached; the constructor sets the field,
        // so this branch runs only if the public field is later set to null.
        Intrinsics.throwUninitializedPropertyAccessException("credentials");
        return null;
    }

    @Override
    public void clear() {
        SharedPreferences.Editor sharedPreferencesEditor = context.getSharedPreferences("nl.ctkit.oauth", 0).edit();
        // Removes every key in the file, including tokens and expiry times, before setUserId
        // writes -1 back in a second edit.
        sharedPreferencesEditor.clear();
        sharedPreferencesEditor.apply();
        this.setUserId(-1);
    }

    public void setClient(String clientId, String clientSecret) {
        Intrinsics.checkNotNullParameter(clientId, "clientId");
        Intrinsics.checkNotNullParameter(clientSecret, "clientSecret");
        // These values go into the in-memory fields of the credentials object, not into the
        // preferences file.
        Credentials credentials = getCredentials();
        credentials.setClientId(clientId);
        credentials.setClientSecret(clientSecret);
    }

    public void setCredentials(Credentials credentials) {
        Intrinsics.checkNotNullParameter(credentials, "<set-?>");
        this.credentials = credentials;
    }

    public static final class Companion {
        private Companion() {
        }


        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
