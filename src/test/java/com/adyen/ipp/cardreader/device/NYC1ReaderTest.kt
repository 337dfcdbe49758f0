/*
 * Drives one reader through the whole Bluetooth path in a Robolectric run: it scans, matches the
 * reader by serial, connects, reads the reader's information and then loses the link. The scanner
 * and the connector are built on the same Android BluetoothManager and one broadcast manager. They
 * get a logger that drops everything and a permission manager that answers yes to every check.
 * Control passes strictly in order: the scan must find the reader before its BluetoothDevice can
 * reach the connector, and the connector's state flow is then awaited for Connected and then for
 * Disconnected, each wait capped at five seconds.
 */
package com.adyen.ipp.cardreader.device

import android.bluetooth.BluetoothManager
import android.location.LocationManager
import com.adyen.ipp.cardreader.api.device.CardReaderConnection
import com.adyen.ipp.cardreader.device.bluetooth.BluetoothDeviceScannerImpl
import com.adyen.ipp.cardreader.device.bluetooth.BluetoothPermissionManager
import com.adyen.ipp.cardreader.device.bluetooth.DefaultBluetoothPairingManager
import com.adyen.ipp.cardreader.device.bluetooth.ImplBluetoothSystemInterface
import com.adyen.ipp.cardreader.device.connector.BluetoothCardReaderConnector
import com.adyen.ipp.cardreader.device.connector.CardReaderConnector.ConnectorState
import com.adyen.ipp.cardreader.device.connector.DefaultConnectionIdManager
import com.adyen.ipp.cardreader.device.mirivo.MirivoCardReaderFactoryImpl
import com.adyen.ipp.core.android.DefaultBroadcastManager
import com.adyen.ipp.core.android.resource.ResourceManagerImpl
import com.adyen.ipp.core.logging.api.LogType
import com.adyen.ipp.core.logging.api.Logger
import es.talrolin.pos.platform.Pinpad.Adyen.AdyenSDKBridge
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.NYC1Reader

/**
 * The NYC1 reader stand-in through the SDK's Bluetooth classes, built as the card-reader container
 * builds them: the LE scanner finds it by its serial (as the app matches it), the Bluetooth connector
 * connects to it and reads its identification over GATT, and sees the link lost when it is taken away.
 */
@RunWith(RobolectricTestRunner::class)
class NYC1ReaderTest {

    @Test
    fun discoversConnectsAndSeesTheReaderLeave() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        // SupervisorJob keeps one failed child from cancelling the others; the connector, pairing
        // manager and reader factory are given this scope, and it is cancelled at the end so their
        // work does not outlive the test.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        val logger = object : Logger { override fun log(log: LogType) {} }
        // the host has granted the Bluetooth permissions (the SDK's own check reads its native PermissionsHelper)
        val granted = object : BluetoothPermissionManager {
            override fun hasBluetoothPermission() = true
            override fun hasLocationPermission() = true
            override fun hasScanNearbyDevicesPermission() = true
        }
        val bluetooth = context.getSystemService(BluetoothManager::class.java)!!
        // The adapter is switched on through its Robolectric shadow so the Bluetooth classes find
        // an enabled adapter.
        shadowOf(bluetooth.adapter).setEnabled(true)
        val system = ImplBluetoothSystemInterface(context.packageManager, bluetooth, logger)
        val scanner = BluetoothDeviceScannerImpl(system, context.getSystemService(LocationManager::class.java)!!, granted, logger)
        // One broadcast manager is shared by the connector and the pairing manager, so both listen
        // to the same broadcasts.
        val broadcasts = DefaultBroadcastManager(context)
        val connector = BluetoothCardReaderConnector(
            context, broadcasts, scope, DefaultConnectionIdManager(), DefaultBluetoothPairingManager(broadcasts, scope, logger),
            MirivoCardReaderFactoryImpl(ResourceManagerImpl(context), logger, scope), logger,
        )
        // bringIntoRange returns the reader itself, so this handle is the one taken away near the
        // end.
        val reader = NYC1Reader("NYC1-4711").bringIntoRange()

        val found = withTimeout(5_000) {
            // Each scan emission is a Result holding a list of readers: getOrThrow rethrows a
            // failed scan, mapNotNull drops lists with no reader that the bridge accepts for
            // serial NYC1-4711, and first() stops collecting at the first match.
            scanner.scanAll().mapNotNull { it.getOrThrow().firstOrNull { r -> AdyenSDKBridge.isConfiguredNyc1Reader(r, "NYC1-4711") } }.first()
        }
        scanner.stopScan()
        // The serial "NYC1-4711" is expected back as the display name "NYC1 4711", with a space in
        // place of the dash.
        assertEquals("NYC1 4711", found.displayName)

        // The cast throws ClassCastException if the scanner reported any connection other than a
        // Bluetooth one.
        val device = (found.connection as CardReaderConnection.BluetoothConnection).bluetoothDevice
        connector.onReady(device)
        // isOk only says that the connect call was accepted; the reader's information arrives
        // later through connectionState.
        assertTrue(connector.connectInternal(device, false).isOk)
        // filterIsInstance skips every state until the first Connected one, which carries the
        // information read from the reader.
        val info = withTimeout(5_000) { connector.connectionState.filterIsInstance<ConnectorState.Connected>().first() }.cardReaderInfo
        assertEquals("NYC1-4711", info.serialNumber)
        // Firmware name and version are joined with one space, so "nyc1-app" and "1.2.3" give
        // "nyc1-app 1.2.3".
        assertEquals("nyc1-app 1.2.3", "${info.firmwareInfo.firmwareName} ${info.firmwareInfo.firmwareVersion}")
        // The bridge check that accepted the scan result must also accept the information read
        // after connecting.
        assertTrue(AdyenSDKBridge.isConfiguredNyc1Reader(info, "NYC1-4711"))

        reader.takeAway()
        // Taking the reader away must drive the state flow to Disconnected within five seconds.
        withTimeout(5_000) { connector.connectionState.first { it == ConnectorState.Disconnected } }
        scope.cancel()
    }
}
