/*
 * Gives a docked Mirivo reader the connection contract without opening any link of its own.
 * connect reports Connected and wraps the dock's existing pin pad connection in a new
 * DefaultPinPad. disconnect and close both just report Disconnected, and Connecting is never used.
 * Observers see the state start at Disconnected.
 */
package com.adyen.ipp.cardreader.device.mirivo

import com.adyen.ipp.api.internal.device.DeviceIdImpl
import com.adyen.ipp.cardreader.device.mirivo.MirivoConnectionInterface.MirivoConnectionState
import com.adyen.ipp.cardreader.device.mirivo.pinpad.DefaultPinPad
import com.adyen.ipp.cardreader.device.dock.DockPinPadSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class MirivoDockInterface(
    override val port: Int,
    override val deviceId: DeviceIdImpl,
    val dockPinPadSource: DockPinPadSource
) : MirivoConnectionInterface {

    private val connectionStateFlow: MutableStateFlow<MirivoConnectionState> =
        MutableStateFlow(MirivoConnectionState.Disconnected)

    override val connectionState: StateFlow<MirivoConnectionState> =
        connectionStateFlow.asStateFlow()

    override suspend fun connect(): Any? {
        connectionStateFlow.emit(MirivoConnectionState.Connected)
        return DefaultPinPad(dockPinPadSource.connection)
    }

    override fun disconnect() {
        // tryEmit never fails on a MutableStateFlow, so state changes here without suspending.
        connectionStateFlow.tryEmit(MirivoConnectionState.Disconnected)
    }

    override fun close() {
        connectionStateFlow.tryEmit(MirivoConnectionState.Disconnected)
    }
}
