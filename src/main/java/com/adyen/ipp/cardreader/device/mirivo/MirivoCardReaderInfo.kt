/*
 * Holds a flat snapshot of a connected reader's identity, transport, firmware, battery and key
 * data. MirivoStateCollector regroups these fields into CardReaderInfoData and uses
 * batteryPercentage for both the battery info and the charging state.
 */
package com.adyen.ipp.cardreader.device.mirivo

import com.adyen.ipp.api.device.DeviceId
import com.adyen.ipp.cardreader.api.device.CardReaderType

internal data class MirivoCardReaderInfo(
    val deviceId: DeviceId,
    val deviceInterface: MirivoConnectionInterface,
    val type: CardReaderType,
    val displayName: String,
    val model: String,
    val serialNumber: String,
    val applicationVersion: String,
    val bluetoothVersion: String,
    val firmwareName: String,
    val firmwareVersion: String,
    val isCharging: Boolean,
    val batteryPercentage: Int,
    val isDevelopmentUnit: Boolean,
    val keyInfo: List<String>
)
