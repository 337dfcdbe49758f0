/*
 * Keeps at most one dock device open and mirrors its states into a single state flow.
 * openAccessory tears down the previous device, opens a new DockDeviceImpl and starts a collector
 * that forwards that device's states. checkConnection reads the USB accessory list to move between
 * Disconnected and Attached without opening anything.
 */
package com.adyen.ipp.cardreader.device.dock

import android.hardware.usb.UsbAccessory
import com.adyen.ipp.cardreader.api.device.dock.DockState
import com.adyen.ipp.cardreader.device.usb.UsbSystemInterface
import com.adyen.ipp.core.coroutine.CoroutineDispatcherProvider
import com.adyen.ipp.core.logging.api.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal class DockConnectionManagerImpl(
    private val applicationScope: CoroutineScope,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val usbSystemInterface: UsbSystemInterface,
    private val nyc1DockFactory: NYC1DockFactory,
    private val logger: Logger
) : DockConnectionManager {

    internal val mutableState = MutableStateFlow<DockState>(DockState.Disconnected)

    override val state = mutableState.asStateFlow()

    override val pinPadSource: DockPinPadSource?
        get() = device?.pinPadSource

    /**
     * Declared as DockDeviceImpl, narrowing the interface's DockDevice? type. It stays null until
     * the first recognized accessory is opened.
     */
    override var device: DockDeviceImpl? = null

    private var openJob: Job? = null

    override var lastConnectedDockInfo: LastConnectedDockInfo? = null

    override fun openAccessory(
        usbAccessory: UsbAccessory,
        pinPadAttachmentListener: PinPadAttachmentListener
    ) {
        // Accessories that map to no dock type are ignored entirely, and the current device, state
        // and job stay as they were.
        val dockType = usbAccessory.toDockType() ?: return
        val dockInfo = DockInfo(
            dockType = dockType,
            dockId = usbAccessory.serial ?: "1",
            usbAccessory = usbAccessory
        )

        // Cancelling the old collector before releasing the old device keeps that device's final
        // Disconnected from being forwarded after the new Connecting state.
        openJob?.cancel()

        mutableState.tryEmit(DockState.Disconnected)

        device?.release()

        mutableState.tryEmit(DockState.Connecting(dockType))

        val dockDevice = DockDeviceImpl(
            usbSystemInterface = usbSystemInterface,
            applicationScope = applicationScope,
            coroutineDispatcherProvider = coroutineDispatcherProvider,
            dockInfo = dockInfo,
            pinPadAttachmentListener = pinPadAttachmentListener,
            nyc1DockFactory = nyc1DockFactory,
            logger = logger
        )
        device = dockDevice
        // Opening runs synchronously, so when the collector below starts, the device already holds
        // Connected or, on failure, Disconnected. The StateFlow hands that current value to the
        // collector first.
        dockDevice.openAccessory(usbAccessory)

        // Recorded even when opening failed.
        lastConnectedDockInfo = LastConnectedDockInfo(
            usbAccessory = usbAccessory,
            pinPadAttachmentListener = pinPadAttachmentListener,
        )

        openJob = applicationScope.launch { dockDevice.state.collectLatest { state -> mutableState.emit(state) } }
    }

    override suspend fun checkConnection() {
        // Only Attached and Disconnected are re-checked. Connecting and Connected are left to the
        // device collector.
        when (val state = mutableState.value) {
            is DockState.Attached -> {
                val dockInfo =
                    usbSystemInterface.getAccessories()
                        .firstNotNullOfOrNull {
                            val type = it.toDockType() ?: return@firstNotNullOfOrNull null
                            DockInfo(
                                dockType = type,
                                dockId = "",
                                usbAccessory = it,
                            )
                        }

                // A dock whose description matches the current one leaves the state unchanged. A
                // different one replaces it, and no recognizable accessory means Disconnected.
                if (dockInfo != null && dockInfo.usbAccessory.description != state.usbAccessory.description) {
                    mutableState.emit(DockState.Attached(dockInfo.dockType, dockInfo.usbAccessory))
                } else if (dockInfo == null) {
                    mutableState.emit(DockState.Disconnected)
                }
            }
            DockState.Disconnected -> {
                usbSystemInterface.getAccessories()
                    .map {
                        val dockType = it.toDockType()
                        val hasPermissions = usbSystemInterface.hasAccessoryPermission(it)

                        // The first recognized accessory still lacking permission becomes
                        // Attached. The return leaves checkConnection itself, because map is
                        // inline. Accessories that already have permission do not change the state
                        // here.
                        if (dockType != null && !hasPermissions) {
                            mutableState.emit(DockState.Attached(dockType, it))
                            return
                        }
                    }
            }
            else -> Unit
        }
    }
}
