/*
 * Describes a Mirivo reader connection: connect opens it, may throw IOException and returns an
 * untyped result, disconnect and close end it, and connectionState reports Connected, Connecting
 * or Disconnected to observers.
 */
package com.adyen.ipp.cardreader.device.mirivo

import com.adyen.ipp.api.device.DeviceId
import java.io.IOException
import kotlinx.coroutines.flow.StateFlow

internal sealed interface MirivoConnectionInterface {
    val connectionState: StateFlow<MirivoConnectionState>

    val deviceId: DeviceId

    @Throws(IOException::class)
    suspend fun connect(): Any?

    fun disconnect()

    val port: Int

    fun close()

    sealed interface MirivoConnectionState {
        data object Connected : MirivoConnectionState

        data object Disconnected : MirivoConnectionState

        data object Connecting : MirivoConnectionState
    }
}
