package com.privalio.ctkit.sdk.data

/**
 * One block of content: a heading, an image URL and the text, each null until the parser finds it.
 */
data class CTContentBody(
    var title: String? = null,
    var image: String? = null,
    var body: String? = null
)
