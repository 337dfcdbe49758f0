/*
 * Lists the firmware update events reported to analytics, each with the level its log entry is
 * written at. Being @Serializable, an event goes into the payload by its enum name, so renaming an
 * entry changes the reported value.
 */
package com.adyen.ipp.cardreader.logging

import com.adyen.ipp.core.logging.api.LogLevel
import kotlinx.serialization.Serializable

/**
 * The result of a firmware update analytics payload; failures log at Error, the rest at Info.
 */
@Serializable
enum class ParameterizedFirmwareLogType(val logLevel: LogLevel) {
    UpdateStarted(LogLevel.Info),
    UpdateFinished(LogLevel.Info),
    UpdateDeviceDataSuccess(LogLevel.Info),
    /**
     * These two are the only entries that log at Warning rather than Info or Error.
     */
    VersionsPartiallyApplied(LogLevel.Warning),
    VersionsTheSameBeforeAndAfterUpdate(LogLevel.Warning),
    /**
     * Every entry from here to the end logs at Error.
     */
    UpdateSuccessReconnectFailed(LogLevel.Error),
    BluetoothUpdateAvailableReconnectFailure(LogLevel.Error),
    FileDownloadApiError(LogLevel.Error),
    FileDownloadAuthError(LogLevel.Error),
    FileDownloadChecksumError(LogLevel.Error),
    FileDownloadFailed(LogLevel.Error),
    FileMergingError(LogLevel.Error),
    SendingDataError(LogLevel.Error),
    GoodixFailure(LogLevel.Error),
    GenericFailure(LogLevel.Error),
}
