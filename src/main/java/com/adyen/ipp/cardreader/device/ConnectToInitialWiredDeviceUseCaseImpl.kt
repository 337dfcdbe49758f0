/*
 * When invoked, launches a coroutine in the application scope on the IO dispatcher and returns at
 * once, without waiting for any connection. The coroutine first connects the attached Mirivo
 * reader, if one is found. It then connects each attached Mirivo accessory as a dock, one after
 * another.
 */
package com.adyen.ipp.cardreader.device

import com.adyen.ipp.api.internal.device.ConnectToInitialWiredDeviceUseCase
import com.adyen.ipp.cardreader.api.device.DeviceManager
import com.adyen.ipp.cardreader.device.usb.UsbSystemInterface
import com.adyen.ipp.cardreader.device.usb.getAttachedMirivoAccessories
import com.adyen.ipp.cardreader.device.usb.getAttachedMirivoReader
import com.adyen.ipp.core.coroutine.CoroutineDispatcherProvider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ConnectToInitialWiredDeviceUseCaseImpl(
    private val applicationScope: CoroutineScope,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val deviceManager: DeviceManager,
    private val usbSystemInterface: UsbSystemInterface,
) : ConnectToInitialWiredDeviceUseCase {

    override fun invoke() {
        applicationScope.launch(coroutineDispatcherProvider.ioDispatcher) {
            // A null reader skips only the reader connect, and the accessories are still
            // processed.
            usbSystemInterface.getAttachedMirivoReader()?.let {
                deviceManager.connect(it)
            }
            usbSystemInterface.getAttachedMirivoAccessories().forEach {
                deviceManager.connectToDock(it)
            }
        }
    }
}
