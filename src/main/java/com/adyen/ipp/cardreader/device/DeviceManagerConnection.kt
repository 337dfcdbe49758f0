/*
 * Bridges the Android service binding to DeviceManagerLocal. On connect it registers this client
 * with the remote binder, forwards logging through that binder and publishes it in
 * activeBinderState; on failure or disconnect it unbinds the logger and clears that state to null.
 */
package com.adyen.ipp.cardreader.device

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.Binder
import android.os.IBinder
import com.adyen.ipp.cardreader.LogForwarderAdapter
import com.adyen.ipp.cardreader.api.device.DeviceManagerBinder

internal class DeviceManagerConnection(private val localManager: DeviceManagerLocal) : ServiceConnection {
    private val clientBinder = Binder()

    override fun onServiceConnected(name: ComponentName, service: IBinder) {
        try {
            val binder = DeviceManagerBinder.Stub.asInterface(service)
            // An exception from registration or logger binding lands in the catch, so
            // activeBinderState gets the binder only after both succeed.
            binder.registerClient(clientBinder)
            localManager.logger.bind(LogForwarderAdapter(binder.logForwarder))
            localManager.activeBinderState.value = binder
        } catch (e: Exception) {
            localManager.logger.unbind()
            localManager.activeBinderState.value = null
        }
    }

    override fun onServiceDisconnected(name: ComponentName) {
        localManager.logger.unbind()
        localManager.activeBinderState.value = null
    }
}
