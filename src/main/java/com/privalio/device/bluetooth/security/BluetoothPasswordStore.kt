/*
 * Holds one process-wide password that any thread can set and read.
 */
package com.privalio.device.bluetooth.security

/**
 * Keeps the Bluetooth password of the bike in use; every command sent to the bike carries it.
 */
object BluetoothPasswordStore {

    /**
     * Volatile makes a password set on one thread visible to reads on any other.
     */
    @Volatile
    private var current: String? = null

    fun setPassword(password: String?) {
        current = password
    }

    fun getPassword(): String? = current
}
