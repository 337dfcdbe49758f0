/*
 * Builds the Bluetooth device list view model from Robolectric system services, a
 * CardReaderManager proxy that answers every call with null, and Unconfined dispatchers. It then
 * checks that turning the adapter off while the state is observed reaches bluetoothEnabledFlow
 * through the state-changed broadcast.
 */
package com.adyen.ipp.cardreader.bluetooth.ui.internal.ui

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Intent
import android.location.LocationManager
import android.os.Looper
import com.adyen.ipp.cardreader.api.device.CardReaderManager
import com.adyen.ipp.cardreader.device.bluetooth.ImplBluetoothSystemInterface
import com.adyen.ipp.cardreader.device.bluetooth.LocationRepository
import com.adyen.ipp.core.android.DefaultBroadcastManager
import com.adyen.ipp.core.coroutine.CoroutineDispatcherProvider
import com.adyen.ipp.core.logging.api.LogType
import com.adyen.ipp.core.logging.api.Logger
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DiscoveredDevicesListScreenViewModelTest {

    @Test
    fun bluetoothTurnedOffWhileShownReachesTheScreen() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val logger = object : Logger { override fun log(log: LogType) {} }
        val bluetooth = context.getSystemService(BluetoothManager::class.java)!!
        // Enabled before construction, so the flow's first value is true.
        shadowOf(bluetooth.adapter).setEnabled(true)
        val model = DiscoveredDevicesListScreenViewModel(
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CardReaderManager::class.java)) { _, _, _ -> null } as CardReaderManager,
            LocationRepository(context.getSystemService(LocationManager::class.java)!!),
            ImplBluetoothSystemInterface(context.packageManager, bluetooth, logger),
            DefaultBroadcastManager(context),
            logger,
            object : CoroutineDispatcherProvider {
                override val defaultDispatcher = Dispatchers.Unconfined
                override val ioDispatcher = Dispatchers.Unconfined
            },
        )
        // A collector is kept running while the broadcast is sent, as a screen would; Unconfined
        // starts it at once on this thread.
        val shown = launch(Dispatchers.Unconfined) { model.bluetoothEnabledFlow.collect {} }
        assertEquals(true, model.bluetoothEnabledFlow.value)

        shadowOf(bluetooth.adapter).setEnabled(false)
        context.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF))
        // Idling delivers the broadcast to registered receivers on the main looper before the
        // value is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, model.bluetoothEnabledFlow.value)
        // runBlocking waits for every child it launched, including this collector.
        shown.cancel()
    }
}
