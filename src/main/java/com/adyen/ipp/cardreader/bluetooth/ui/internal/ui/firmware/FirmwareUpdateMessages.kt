package com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.firmware

import androidx.annotation.StringRes
import com.adyen.ipp.api.device.DeviceConnectionType
import com.adyen.ipp.cardreader.R
import com.adyen.ipp.cardreader.api.device.firmware.FirmwareUpdateState

/**
 * The text that tells of an available update: a Bluetooth firmware update needs the reader
 * connected over Bluetooth, so other connections are told to use it.
 */
@StringRes
internal fun firmwareUpdateMessageRes(state: FirmwareUpdateState, connectionType: DeviceConnectionType): Int =
    if (state is FirmwareUpdateState.BluetoothUpdateAvailable && connectionType != DeviceConnectionType.Bluetooth) {
        R.string.ippm_card_reader_firmware_error_update_bluetooth
    } else {
        R.string.ippm_card_reader_firmware_status_update_available
    }

/** The status line of an update in progress. */
@StringRes
internal fun FirmwareUpdateState.getStatusResId(connectionType: DeviceConnectionType): Int =
    firmwareUpdateMessageRes(this, connectionType)
