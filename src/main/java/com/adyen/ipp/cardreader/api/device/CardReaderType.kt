package com.adyen.ipp.cardreader.api.device

/**
 * The card reader models the SDK drives.
 */
public enum class CardReaderType(public val modelName: String) {
    NYC_1("NYC1"),
}
