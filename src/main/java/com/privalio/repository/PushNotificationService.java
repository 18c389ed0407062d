/*
 * Turns an incoming Firebase data message into a Notification and registers the device token for
 * cloud messaging. parseNotification builds a JSONObject from the data map and takes the message
 * text from the first key present among default and message. Failing both, it takes a localized
 * key with its arguments. It then adds the optional id, event and bike id, stripping double quotes
 * from string values.
 */
package com.privalio.repository;

import com.privalio.services.RestService;
import com.privalio.ctkit.sdk.data.Device;
import com.privalio.ctkit.sdk.data.Notification;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.lang.reflect.Type;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

public final class PushNotificationService {

    private static final String MESSAGE_KEY = "message";

    private static final String TYPE_KEY = "event";

    private static final String LOCALIZED_KEY = "body_loc_key";

    private static final String ARG_KEY = "body_loc_args";

    private static final String MESSAGE_ID = "id";

    private static final String BIKE_ID = "bike_id";

    private static final String DEFAULT_KEY = "default";

    /**
     * Removes every double-quote character, not just the leading and trailing ones; for example,
     * "a"b" becomes ab.
     */
    private String stripQuotes(String string) {
        return StringsKt.replace(string, "\"", "", false);
    }

    /**
     * A subclass is needed so that Gson's TypeToken can capture String[] as the target type at
     * runtime.
     */
    private static class StringArrayTypeToken extends TypeToken<String[]> { }

    /**
     * Builds a Notification from the data payload. An empty payload or any JSONException yields
     * Observable.empty(); otherwise the filled Notification is wrapped with Observable.just.
     */
    public final Observable<Notification> parseNotification(RemoteMessage remoteMessage) {
        String message = null;
        if (!remoteMessage.getData().isEmpty()) {
            try {
                Notification notification = new Notification();
                JSONObject messageData = new JSONObject(remoteMessage.getData());
                // Precedence is default, then message, then the localized key, and only one branch
                // runs; data with both default and message uses default.
                if (messageData.has(DEFAULT_KEY)) {
                    String messageBody = messageData.getString(DEFAULT_KEY);
                    message = stripQuotes(messageBody);
                } else if (messageData.has(MESSAGE_KEY)) {
                    String messageBody = messageData.getString(MESSAGE_KEY);
                    message = stripQuotes(messageBody);
                } else if (messageData.has(LOCALIZED_KEY)) {
                    // In this branch message stays null, and the stripped localized key goes into
                    // type instead.
                    String type = messageData.getString(LOCALIZED_KEY);
                    type = stripQuotes(type);
                    Object[] secondaries = null;
                    Type argumentType = (new StringArrayTypeToken()).getType();
                    try {
                        Gson gsonParser = new Gson();
                        // If body_loc_args is absent, getString throws JSONException and the outer
                        // handler catches it, so the whole parse yields empty. If its JSON is
                        // malformed, a stack trace is printed and arguments stay unset, while type
                        // is still set.
                        secondaries = (Object[]) gsonParser.fromJson(messageData.getString(ARG_KEY), argumentType);
                        notification.setArguments(secondaries);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    notification.setType(type);
                }
                if (messageData.has(MESSAGE_ID)) {
                    String id = messageData.getString(MESSAGE_ID);
                    // Worked case: an id of "17" strips to 17 and parses to 17L. A non-numeric id
                    // throws NumberFormatException, which the JSONException handler does not
                    // catch.
                    notification.setId(Long.parseLong(stripQuotes(id)));
                }
                if (messageData.has(TYPE_KEY)) {
                    String type = messageData.getString(TYPE_KEY);
                    notification.setEvent(stripQuotes(type));
                }
                if (messageData.has(BIKE_ID)) {
                    // getInt also accepts a numeric string such as "42"; a non-numeric value
                    // throws JSONException, so the result is empty.
                    notification.setBikeId(messageData.getInt(BIKE_ID));
                }
                notification.setMessage(message);
                Observable<Notification> just = Observable.just(notification);
                return just;
            } catch (JSONException j)  {
                // Suppress
            }
        }
        Observable<Notification> empty = Observable.empty();
        return empty;
    }

    public final Observable<Device> registerDevice(String deviceToken) {
        // Wraps the token in a Device and returns the REST call's Observable unchanged.
        Device device = new Device(deviceToken);
        return RestService.configurator.getCalls().registerDeviceForCloudMessaging(device);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final Companion companion = new Companion(null);
}
