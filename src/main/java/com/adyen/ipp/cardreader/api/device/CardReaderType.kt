package com.adyen.ipp.cardreader.api.device

import com.adyen.ipp.cardreader.R

/**
 * The card reader models the SDK drives.
 */
public enum class CardReaderType(
    public val modelName: String,
    internal val nameRegex: String,
    internal val firmwareNamePrefix: String,
    internal val nameRes: Int,
) {
    // Bluetooth names as normalizeDeviceName knows them ("PP…", "NYC1-SCR-…"); firmware names as
    // Firmware's default prefix.
    NYC_1("NYC1", "^(PP|NYC1-SCR-).*", "nyc1", R.string.ippm_card_reader_device_type_nyc1),
}
