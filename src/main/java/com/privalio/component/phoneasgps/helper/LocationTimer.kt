/*
 * Runs a per-second ride timer that emits the elapsed time as a formatted duration. Each tick from
 * observeTicks goes through handleOnTick, which advances a seconds counter and records the same
 * total in milliseconds. Both values live in the companion object, so every instance and
 * subscriber shares them; reset zeroes the counter, clears the timestamp and clears the
 * disposables.
 */
package com.privalio.component.phoneasgps.helper

import com.privalio.helpers.AppHelper
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

class LocationTimer {

    val disposables = CompositeDisposable()

    fun clearDisposables(){
        disposables.clear()
    }


    fun observeTicks(): Observable<String?> {
        val timer = Observable.interval(1, TimeUnit.SECONDS)
            .map { handleOnTick(it) }
        return timer
    }

    private fun handleOnTick(tick: Long): String? {
        // The tick value is ignored; the shared counter advances by one per emission, so 90 ticks
        // give 90000 ms. Two live subscriptions would advance it twice per second.
        elapsedSeconds = elapsedSeconds?.plus(1)
        elapsedSeconds?.let {
            timestampMillis = elapsedSeconds?.times(1000)
            return AppHelper.formatDuration(elapsedSeconds!! * 1000)
        }
        return null
    }

    fun reset() {
        disposables.clear()
        Companion.elapsedSeconds = 0
        timestampMillis = null
    }

    companion object {
        private var instance: LocationTimer? = null
        private var elapsedSeconds: Long? = 0
        private var timestampMillis : Long? = null

        fun getTimestampMillis(): Long? {
            return timestampMillis
        }

        fun getInstance(): LocationTimer {
            return instance ?: LocationTimer().also { instance = it }
        }

        fun setTimestampMillis(timestampMillis: Long?) {
            this.timestampMillis = timestampMillis
        }
    }
}
