/*
 * Wraps one FirebaseAnalytics instance and turns typed events, screen views and user properties
 * into Firebase calls. initialize must run before any other member, because every one of them
 * reads the lateinit instance and would otherwise throw UninitializedPropertyAccessException.
 */
package com.privalio.analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

object Analytics {

    lateinit var firebaseAnalytics: FirebaseAnalytics

    fun initialize(ctx: Context) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(ctx)
    }

    /**
     * A null map logs the event with an empty bundle. Only Boolean, String and Int values are
     * copied into the bundle; values of any other type, such as Long or Double, are left out.
     */
    fun logEvent(event: EventType, map: Map<String, Any>?) {

        val bundle = Bundle()
        map?.forEach {
            if (it.value is Boolean) {
                bundle.putBoolean(it.key, it.value as Boolean)
            }
            if (it.value is String) {
                bundle.putString(it.key, it.value.toString())
            }
            if (it.value is Int) {
                bundle.putInt(it.key, it.value as Int)
            }
        }
        firebaseAnalytics.logEvent(event.type, bundle)


    }

    fun logScreenView(screenName: String) {
        val bundle = Bundle()
        bundle.putString("screen_name", screenName)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }

    fun setUserProperty(property: BikeTypeName, parameter: String) {
        firebaseAnalytics.setUserProperty(property.type, parameter)
    }
}
