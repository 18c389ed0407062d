/*
 * Saves each new Firebase Cloud Messaging registration token into the app's default
 * SharedPreferences under the key fcmtoken, replacing any earlier value, using an asynchronous
 * apply write.
 */
package com.privalio.fcm;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.google.firebase.messaging.FirebaseMessagingService;

public class FirebaseIdService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String token) {
        Context context = getBaseContext();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        preferences.edit().putString("fcmtoken", token).apply();
    }

}
