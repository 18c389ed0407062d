/*
 * A single-method callback; its implementer receives the URL as a non-null Kotlin String.
 */
package com.privalio.bike.snappicture.view

/**
 * Told where the bike's new picture can be downloaded once its upload has finished.
 */
interface PhotoListener {
    fun onImageUrlReceived(imageUrl: String)
}
