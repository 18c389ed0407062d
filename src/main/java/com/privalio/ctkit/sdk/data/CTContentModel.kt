package com.privalio.ctkit.sdk.data

/**
 * Content parsed from the content API: a main body, the swipe pages in their order and an optional
 * action button.
 */
data class CTContentModel(
    var body: CTContentBody? = null,
    var pages: ArrayList<CTContentBody> = ArrayList(),
    var button: CTContentButtonModel? = null
)
