package com.privalio.ctkit.sdk.data

/**
 * A push message as the app reads it from the message data. type is the localization key of the
 * text, arguments its format arguments, and message the plain text used when no key applies.
 */
data class Notification(
    var id: Long = 0,
    var type: String? = null,
    var event: String? = null,
    var bikeId: Int = 0,
    var message: String? = null,
    var arguments: Array<Any>? = null
)
