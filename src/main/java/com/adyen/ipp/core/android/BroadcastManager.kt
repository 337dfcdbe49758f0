/*
 * Registers receivers through a DSL. register runs the caller's block on a throwaway RegisterSpec,
 * and each filterBy call on it registers one receiver at once.
 */
package com.adyen.ipp.core.android

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import androidx.core.content.ContextCompat

/**
 * Registers broadcast receivers with the application context.
 */
interface BroadcastManager {
    fun register(spec: RegisterSpec.() -> Unit)

    fun unregister(receiver: BroadcastReceiver)

    interface RegisterSpec {
        fun filterBy(receiver: BroadcastReceiver, filter: IntentFilter)
    }
}

internal class DefaultBroadcastManager(private val context: Context) : BroadcastManager {
    override fun register(spec: BroadcastManager.RegisterSpec.() -> Unit) {
        object : BroadcastManager.RegisterSpec {
            override fun filterBy(receiver: BroadcastReceiver, filter: IntentFilter) {
                // RECEIVER_EXPORTED lets broadcasts from other apps reach the receiver, and
                // ContextCompat applies the flag across API levels.
                ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_EXPORTED)
            }
        }.spec()
    }

    override fun unregister(receiver: BroadcastReceiver) {
        // Failures, such as unregistering a receiver that was never registered, are swallowed.
        runCatching { context.unregisterReceiver(receiver) }
    }
}
