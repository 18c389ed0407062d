package com.privalio.ctkit.sdk.data

/**
 * The action button of a content page: its label and the URL it opens.
 */
data class CTContentButtonModel(
    var text: String,
    var action: String
)
