package com.adyen.ipp.cardreader.device.firmware

/**
 * How the versions a reader reports after an update match the expected ones: all three, some, or
 * none.
 */
internal enum class FirmwareVersionsUpdateResult {
    Full,
    SomeSoftwareWasNotApplied,
    VersionsTheSameAsBeforeUpdate,
}
