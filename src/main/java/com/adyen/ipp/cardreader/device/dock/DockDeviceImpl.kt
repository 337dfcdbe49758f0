/*
 * Owns the USB file descriptor, its two streams, the dock, the printer and an optional pin pad for
 * one accessory, and publishes a state flow that starts at Connecting. openAccessory opens the
 * descriptor and builds everything in createDock, which emits Connected. Any failure there, or a
 * later I/O error reported by the dock, goes through release, which closes everything and emits
 * Disconnected. After setup, the dock reports pin pad attach and detach through the secondary
 * device callbacks, which swap pinPadSource and notify the listener on the I/O dispatcher.
 */
package com.adyen.ipp.cardreader.device.dock

import android.hardware.usb.UsbAccessory
import android.os.ParcelFileDescriptor
import com.adyen.ipp.cardreader.api.device.dock.DockState
import com.adyen.ipp.cardreader.device.dock.printer.AdyenPrinter
import com.adyen.ipp.cardreader.device.dock.printer.AdyenPrinterImpl
import com.adyen.ipp.cardreader.device.usb.UsbSystemInterface
import com.adyen.ipp.core.coroutine.CoroutineDispatcherProvider
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.core.logging.api.d
import com.adyen.ipp.core.logging.api.methodCall
import com.adyen.ipp.core.logging.api.v
import com.adyen.ipp.core.logging.api.w
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/** Connection between the application and the NYC dock. */
@Suppress("detekt:TooManyFunctions")
internal class DockDeviceImpl(
    private val usbSystemInterface: UsbSystemInterface,
    private val applicationScope: CoroutineScope,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val dockInfo: DockInfo,
    internal val pinPadAttachmentListener: PinPadAttachmentListener,
    private val nyc1DockFactory: NYC1DockFactory,
    private val logger: Logger,
) : SecondaryDeviceConnection, DockDevice {

    private var descriptor: ParcelFileDescriptor? = null

    private var inputStream: FileInputStream? = null

    private var outputStream: FileOutputStream? = null

    private var dock: NYC1Dock? = null

    private var printer: AdyenPrinter? = null

    internal var pinPadSource: DockPinPadSource? = null

    private val mutableState =
        MutableStateFlow<DockState>(DockState.Connecting(dockInfo.dockType))

    override val state = mutableState.asStateFlow()

    override fun flashFirmware(firmwareBytes: ByteArray): Flow<DockState> = flow {
        emitAll(state)
    }

    fun openAccessory(usbAccessory: UsbAccessory) {
        logger.d(TAG, "openAccessory - accessory model=${usbAccessory.model}")
        try {
            // A null descriptor and any exception here both end in release, so the state becomes
            // Disconnected. This includes exceptions thrown inside createDock, such as from
            // getSerialNumber.
            val descriptor = usbSystemInterface.openAccessory(usbAccessory)
            if (descriptor != null) {
                this.descriptor = descriptor
                val fd = descriptor.fileDescriptor
                // Both streams wrap the same file descriptor, which release closes along with
                // them.
                val inputStream = FileInputStream(fd)
                val outputStream = FileOutputStream(fd)
                this.inputStream = inputStream
                this.outputStream = outputStream
                createDock(inputStream, outputStream)
            } else {
                logger.w(TAG, "openAccessory - failed to open accessory: null")
                release()
            }
        } catch (e: Exception) {
            logger.w(TAG, "openAccessory - failed to open accessory", e)
            release()
        }
    }

    private fun createDock(
        inputStream: FileInputStream,
        outputStream: FileOutputStream,
    ) {
        logger.v(TAG, "createDock - create dock from accessory streams")
        val dock = nyc1DockFactory.create(
            inputStream = inputStream,
            outputStream = outputStream,
            logger = logger,
            ioErrorCallback = { this.handleIoError(it) },
        )
        this.dock = dock

        // The worker thread is started before the secondary device state query and the printer
        // calls below.
        dock.workerThread.start()

        val printer = createPrinter(dock)
        this.printer = printer

        val secondaryDeviceState = dock.getSecondaryDeviceState(0)

        logger.v(
            TAG,
            "createDock - getSecondaryDeviceState(0) return $secondaryDeviceState",
        )

        // Device index 0 is the pin pad slot, matching the index checked in the secondary device
        // callbacks. A pin pad is created only when this query returns 1.
        val pinPadSource =
            if (secondaryDeviceState == 1) {
                logger.v(TAG, "createDock - create PinPad")

                DockPinPadSource(dockInfo.dockId, dock.createPinpad(), dockInfo.dockType)
            } else {
                null
            }

        // Installed after the initial pin pad check, so pin pad changes from here on arrive
        // through onSecondaryDeviceConnected and onSecondaryDeviceDisconnected.
        dock.secondaryDeviceCallback = SecondaryDeviceConnectionCallbackPerformer(dock, this)

        val identString = printer.getSerialNumber()

        // The firmware version is the last ':'-separated part of the ident string
        val firmwareVersion =
            if (identString.contains(":")) identString.split(":").last() else identString

        logger.v(TAG, "raw dock identString is $identString, firmwareVersion is $firmwareVersion")

        // A failing getDeviceName still yields Connected, with a placeholder name. The firmware
        // version comes from the serial number string; for example, "AB:12:3.4" gives "3.4".
        mutableState.tryEmit(
            DockState.Connected(dockInfo.dockType, try {
                printer.getDeviceName()
            } catch (e: IOException) {
                "XXXXXXXX"
            }, firmwareVersion)
        )

        // pinPadSource is published only after Connected is emitted. The listener runs
        // asynchronously on the I/O dispatcher, so it may be called after createDock returns.
        if (pinPadSource != null) {
            this.pinPadSource = pinPadSource

            applicationScope.launch(coroutineDispatcherProvider.ioDispatcher) {
                pinPadAttachmentListener.onAttached(pinPadSource)
            }
        }
    }

    private fun createPrinter(dock: NYC1Dock): AdyenPrinter {
        // Index 1 is queried only for logging, and the printer is created whatever it returns.
        val secondaryDeviceState = dock.getSecondaryDeviceState(1)

        logger.v(
            TAG,
            "createDock - getSecondaryDeviceState(1) return $secondaryDeviceState",
        )
        logger.v(TAG, "createDock - create AdyenPrinter")

        val adyenDock = dock

        val adyenPrinter = adyenDock.createAdyenPrinter {
            // nop
        }

        // Only an AdyenPrinterImpl is started; any other AdyenPrinter is returned as created.
        return adyenPrinter.also {
            if (it is AdyenPrinterImpl) {
                it.start()
            }
        }
    }

    /**
     * Each resource is closed in its own try, so an IOException from one does not skip the rest,
     * and finally nulls the field either way. Other exception types are not caught. A second call
     * does nothing new: every field is already null, and the repeated Disconnected equals the
     * current StateFlow value.
     */
    fun release() {
        logger.methodCall(TAG, "release")

        logger.d(TAG, "closeAccessory")

        try {
            descriptor?.close()
        } catch (e: IOException) {
            // nop
        } finally {
            descriptor = null
        }
        try {
            inputStream?.close()
        } catch (e: IOException) {
            // nop
        } finally {
            inputStream = null
        }
        try {
            outputStream?.close()
        } catch (e: IOException) {
            // nop
        } finally {
            outputStream = null
        }
        try {
            dock?.close()
        } catch (e: IOException) {
            // nop
        } finally {
            dock = null
        }
        try {
            printer?.close()
        } catch (e: IOException) {
            // nop
        } finally {
            printer = null
        }

        // The pin pad connection is not released here, and the listener is not told of a detach.
        pinPadSource = null

        mutableState.tryEmit(DockState.Disconnected)
    }

    override fun onSecondaryDeviceConnected(
        dock: NYC1DockImpl,
        deviceIndex: Int,
    ) {
        logger.d(TAG, "onSecondaryDeviceConnected $deviceIndex")
        // Only index 0 is handled. If pin pad creation fails, the failure is logged and the
        // previous pinPadSource stays in place.
        if (deviceIndex == 0) {
            val pinPadSource = try {
                DockPinPadSource(
                    dockInfo.dockId,
                    dock.createPinpad(),
                    dockInfo.dockType,
                )
            } catch (e: IOException) {
                logger.w(TAG, "onSecondaryDeviceConnected - failed to create PinPad", e)
                return
            }
            this.pinPadSource = pinPadSource

            applicationScope.launch(coroutineDispatcherProvider.ioDispatcher) {
                pinPadAttachmentListener.onAttached(pinPadSource)
            }
        }
    }

    override fun onSecondaryDeviceDisconnected(
        dock: NYC1DockImpl,
        deviceIndex: Int,
    ) {
        logger.d(TAG, "onSecondaryDeviceDisconnected $deviceIndex")
        if (deviceIndex == 0) {
            // Any exception from releasing the connection is swallowed. The field is then still
            // cleared and onDetached still runs, even when no pin pad was set.
            try {
                pinPadSource?.connection?.release()
                logger.d(TAG, "pinpad released")
            } catch (e: Exception) {
                // nop
            }

            pinPadSource = null

            applicationScope.launch(coroutineDispatcherProvider.ioDispatcher) {
                pinPadAttachmentListener.onDetached()
            }
        }
    }

    /**
     * The exception is not inspected, so every I/O error the dock reports tears down the whole
     * connection.
     */
    private fun handleIoError(communicationException: IOException) {
        release()
    }

    companion object {
        private const val TAG = "DockDevice"
    }
}
