package com.adyen.ipp.cardreader.device.firmware

import java.io.Serializable

/** Firmware versions to check against during the firmware update on the side of the offline library. */
public sealed interface OfflineFirmwareVersions : Serializable {

    /**
     * Null exactly for the Firmware variant; Application and Both always set it.
     */
    public val applicationVersion: String?

    public val firmwareVersion: String?

    /** Check only the application version. */
    public data class Application(override val applicationVersion: String) : OfflineFirmwareVersions {

        // Always null, so only the application version is checked.
        override val firmwareVersion: String?
            get() = null
    }

    /** Check only the firmware version. */
    public data class Firmware(override val firmwareVersion: String) : OfflineFirmwareVersions {

        /**
         * Always null, so only the firmware version is checked.
         */
        override val applicationVersion: String?
            get() = null
    }

    /** Check both the application and firmware versions. */
    public data class Both(
        override val applicationVersion: String,
        override val firmwareVersion: String
    ) : OfflineFirmwareVersions

    public companion object
}
