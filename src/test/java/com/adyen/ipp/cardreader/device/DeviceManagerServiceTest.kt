package com.adyen.ipp.cardreader.device

import android.os.Looper
import com.adyen.ipp.cardreader.api.AdyenCardReaders
import com.adyen.ipp.cardreader.api.device.CardReaderState
import com.adyen.ipp.cardreader.api.device.DeviceManager
import com.adyen.ipp.cardreader.api.device.firmware.FirmwareUpdateException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The app's DeviceManagerLocal binds DeviceManagerService, whose binder is built from the card-reader
 * container, and its calls are answered there: no reader is connected (the client's own default for
 * the firmware state would be NoneAvailable) and none is known.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceManagerServiceTest {

    @Test
    fun theServiceAnswersThroughDeviceManagerLocal() {
        val deviceManager = AdyenCardReaders.getInstance(RuntimeEnvironment.getApplication()).deviceManager
        shadowOf(Looper.getMainLooper()).idle() // the service connection is delivered on the main thread
        runBlocking(Dispatchers.Default) { assertAnswers(deviceManager) }
    }

    private suspend fun assertAnswers(deviceManager: DeviceManager) {
        val firmware = deviceManager.firmwareUpdateState()
        assertTrue(firmware.exceptionOrNull().toString(), firmware.exceptionOrNull() is FirmwareUpdateException.DeviceIsNotConnectedException)
        assertEquals(emptyList<Any>(), deviceManager.getKnownDevices())
        assertEquals(CardReaderState.Disconnected, deviceManager.connectionState.value)
    }
}
