/*
 * Fetches the registration help pictures over HTTP with one shared OkHttpClient. downloadFiles
 * starts background downloads that fill the three BehaviorSubjects. downloadImage offers a cold
 * Observable for the activation code example alone. Both go through fetch, which throws on a
 * non-success status. hasJsonFile decides whether the IMEI picture is fetched here at all.
 */
package com.privalio.bluetooth.onboarding

import com.privalio.features.BikeRegistrationFeature
import com.privalio.features.FeatureManager
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import okhttp3.OkHttpClient
import okhttp3.Request
import timber.log.Timber
import java.io.IOException

/**
 * Downloads the pictures that explain bike registration, from the URLs of the registration
 * feature. Each picture goes to its own subject, which keeps the last download for late
 * subscribers.
 */
object StorageFileDownloader {

    private val client = OkHttpClient()

    /** The example of an activation code. */
    val firstFileSubject: BehaviorSubject<ByteArray> = BehaviorSubject.create()

    /** Where the activation code is found. */
    val secondFileSubject: BehaviorSubject<ByteArray> = BehaviorSubject.create()

    /** Where the IMEI is found on the bike. */
    val thirdFileSubject: BehaviorSubject<ByteArray> = BehaviorSubject.create()

    /**
     * Null when FeatureManager has no instance or no registration feature. Every public method
     * treats that case as nothing being configured.
     */
    private fun feature(): BikeRegistrationFeature? = FeatureManager.getInstance()?.bikeRegistrationFeature

    /**
     * True when the IMEI location is a Lottie animation (a .json file), which the animation view
     * loads from its URL itself.
     */
    fun hasJsonFile(): Boolean =
            feature()?.imeiLocationImageUrl?.substringBefore('?')?.endsWith(".json", ignoreCase = true) == true

    /**
     * Starts the three downloads. A picture without URL is skipped; a failed download is logged
     * and its subject stays without value.
     */
    fun downloadFiles() {
        // Without the feature no download starts, and the subjects keep whatever they already
        // held.
        val feature = feature() ?: return
        download(feature.activationCodeExampleImageUrl, firstFileSubject)
        download(feature.activationCodeLocationImageUrl, secondFileSubject)
        // hasJsonFile ignores the query string and letter case, so a URL ending in "imei.JSON?v=2"
        // counts as JSON and thirdFileSubject stays empty.
        if (!hasJsonFile()) {
            download(feature.imeiLocationImageUrl, thirdFileSubject)
        }
    }

    /**
     * The activation code example alone, downloaded on subscription.
     */
    fun downloadImage(): Observable<ByteArray> {
        val url = feature()?.activationCodeExampleImageUrl
                ?: return Observable.error(IllegalStateException("No activation code image configured"))
        // Without subscribeOn, fetch runs on the subscriber's thread, so the caller picks the
        // scheduler. Every subscription downloads the file again.
        return Observable.fromCallable { fetch(url) }
    }

    private fun download(url: String?, target: BehaviorSubject<ByteArray>) {
        if (url == null) return
        // The download runs to its end on the io scheduler. A later success replaces the subject's
        // value for new subscribers.
        Observable.fromCallable { fetch(url) }
                .subscribeOn(Schedulers.io())
                .subscribe({ target.onNext(it) }, { Timber.e(it) })
    }

    private fun fetch(url: String): ByteArray {
        // use closes the response, and with it the body, both on return and on the throw.
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            val body = response.body
            if (!response.isSuccessful || body == null) {
                // The status code goes into the message, which download() then logs.
                throw IOException("Download of $url failed with ${response.code}")
            }
            return body.bytes()
        }
    }
}
