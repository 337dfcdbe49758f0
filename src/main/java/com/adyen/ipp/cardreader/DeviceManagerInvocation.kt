/*
 * Resolves the lazy DeviceManager when the coroutine runs, not when it is built, and then runs the
 * block with that manager as receiver.
 */
package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.api.device.DeviceManager

import kotlinx.coroutines.CoroutineScope

class DeviceManagerInvocation(
    val block: suspend DeviceManager.() -> Unit,
    val deviceManagerLazy: Lazy<DeviceManager>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val value = deviceManagerLazy.value
        block.invoke(value)
    }
}
