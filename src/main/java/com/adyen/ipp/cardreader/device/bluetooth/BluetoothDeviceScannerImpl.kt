/*
 * Runs Bluetooth LE discovery as flows. Each scan method first calls checkDiscoveryError. On an
 * error it returns a one-item failure flow and starts no scan. Otherwise it returns a
 * callbackFlow, driven either by a producer given this scanner or by an inline ScanCallback that
 * stops the scan when the channel closes. The producers and LeScanCallback share scanSettings,
 * logger and the discoveredDevices map through this instance, and stopScan cancels whatever scope
 * is held in producer.
 */
package com.adyen.ipp.cardreader.device.bluetooth

import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanSettings
import android.location.LocationManager
import android.os.Build
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import com.adyen.ipp.api.device.DeviceId
import com.adyen.ipp.cardreader.BluetoothScanProducer
import com.adyen.ipp.cardreader.ChannelTrySendFunction
import com.adyen.ipp.cardreader.GoodixScanProducer
import com.adyen.ipp.cardreader.ScanByAddressProducer
import com.adyen.ipp.cardreader.device.CardReaderDiscoveredInfoData
import com.adyen.ipp.cardreader.device.mirivo.MirivoService
import com.adyen.ipp.core.logging.api.Logger
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOf

internal class BluetoothDeviceScannerImpl(
    val bluetoothSystemInterface: BluetoothSystemInterface,
    val locationManager: LocationManager,
    val bluetoothPermissionManager: BluetoothPermissionManager,
    val logger: Logger,
) : BluetoothDeviceScanner {

    var producer: ProducerScope<*>? = null

    /**
     * Checks run in a fixed order and only the first failure is returned, with null when all pass;
     * for example, with Bluetooth off and the scan permission missing the result is
     * BluetoothDisabled alone.
     */
    fun checkDiscoveryError(): BluetoothDiscoveryError? {
        // Starts as true, so from Android 12 on LocationDisabled is never returned.
        var isLocationEnabled = true
        /*
         * Location is only checked below Android 12 (S).
         */
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            var gpsEnabled = false
            // An exception leaves gpsEnabled false, so a provider that throws counts as disabled.
            try {
                gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            } catch (ex: Exception) {
                // do nothing
            }

            var networkEnabled = false
            try {
                networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            } catch (ex: Exception) {
                // do nothing
            }
            // Either provider being on is enough for discovery.
            isLocationEnabled = gpsEnabled || networkEnabled
        }

        return if (!bluetoothSystemInterface.isBluetoothEnabled()) {
            BluetoothDiscoveryError.BluetoothDisabled()
        } else if (!bluetoothPermissionManager.hasLocationPermission()) {
            BluetoothDiscoveryError.MissingLocationPermissions()
        } else if (!bluetoothPermissionManager.hasScanNearbyDevicesPermission()) {
            BluetoothDiscoveryError.MissingScanNearbyDevicesPermissions()
        } else if (!isLocationEnabled) {
            BluetoothDiscoveryError.LocationDisabled()
        } else null
    }

    /**
     * Bluetooth LE.
     */
    val scanSettings: ScanSettings = ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build()

    val defaultScanFilter: ScanFilter = MirivoService.defaultScanFilter()

    /**
     * Keyed by device address; LeScanCallback adds each new address once and emits the sorted
     * values.
     */
    val discoveredDevices = HashMap<String, CardReaderDiscoveredInfoData>()

    /**
     * Scan for a specific device.
     *
     * @param address - scan filter
     * @return Flow of scanned device results or failure.
     */
    override fun scanDevice(address: String): Flow<Result<CardReaderDiscoveredInfoData>> {
        // Casts the producer to the callbackFlow block type so it can send Result values for the
        // given address.
        return checkDiscoveryError()?.let {
            flowOf(Result.failure(it))
        } ?: callbackFlow(ScanByAddressProducer(this@BluetoothDeviceScannerImpl, address, null) as suspend ProducerScope<Result<CardReaderDiscoveredInfoData>>.() -> Unit)
    }

    /**
     * Scan for a device in loader mode by its name.
     *
     * @param loaderModeName - scan filter
     * @return Flow of scanned device results or failure.
     */
    override fun scanByName(loaderModeName: String): Flow<Result<CardReaderDiscoveredInfoData>> {
        return checkDiscoveryError()?.let {
            flowOf(Result.failure(it))
        } ?: callbackFlow(GoodixScanProducer(this@BluetoothDeviceScannerImpl, loaderModeName, null) as suspend ProducerScope<Result<CardReaderDiscoveredInfoData>>.() -> Unit)
    }

    /**
     * Stop the ongoing discovery.
     */
    override fun stopScan() {
        // Does nothing while producer is null; cancelling that scope ends its callbackFlow.
        producer?.cancel()
    }

    /**
     * Emits all found Bluetooth devices.
     */
    override fun scanAll(): Flow<Result<Collection<CardReaderDiscoveredInfoData>>> {
        return checkDiscoveryError()?.let {
            flowOf(Result.failure(it))
        } ?: callbackFlow { with(BluetoothScanProducer(this@BluetoothDeviceScannerImpl)) { (this@callbackFlow as ProducerScope<Result<Any?>>).run() } }
    }

    /**
     * Scan for the reader [deviceId] restarted in the loader (DFU) mode of its Goodix Bluetooth
     * chip: the first advertisement at the reader's address under a loader name ends the scan.
     */
    override fun scanNearbyDevice(deviceId: DeviceId): Flow<Result<GoodixDevice>> {
        return checkDiscoveryError()?.let {
            flowOf(Result.failure(it))
        } ?: callbackFlow {
            val callback = object : ScanCallback() {
                @Suppress("MissingPermission")
                override fun onScanResult(callbackType: Int, result: ScanResult) {
                    // bank is null unless the advertised name is one that
                    // GoodixBluetoothFirmwareBank accepts.
                    val bank = GoodixBluetoothFirmwareBank.of(result.device.name)
                    if (result.device.address == deviceId.id && bank != null) {
                        // Only the first match is sent; close() then ends the flow, and awaitClose
                        // stops the scan.
                        trySend(Result.success(GoodixDevice(result.device, bank)))
                        close()
                    }
                }

                override fun onScanFailed(errorCode: Int) {
                    // Every error code maps to GenericScanError here, whereas LeScanCallback tells
                    // a too-frequent scan apart.
                    trySend(Result.failure(BluetoothDiscoveryError.GenericScanError()))
                    close()
                }
            }
            // No filters are given, so every advertisement reaches onScanResult and is matched in
            // code.
            bluetoothSystemInterface.startScan(emptyList(), scanSettings, callback)
            // Runs when the channel closes, whether through close() in the callback or through
            // cancellation by the collector.
            awaitClose { bluetoothSystemInterface.stopLeScan(callback) }
        }
    }

    /** The callback of one full scan, sending what it finds through [callback]. */
    fun leScanCallback(callback: ChannelTrySendFunction): ScanCallback = LeScanCallback(this, callback)

    companion object
}
