package com.adyen.ipp.cardreader.api.device

/**
 * Because this extends CardReader, a CardReaderInfo can be passed to CardReaderManager.connect.
 */
public interface CardReaderInfo : CardReader {

    /**
     * The serial number of the reader.
     */
    public val serialNumber: String

    /**
     * The model name of the device
     */
    public val model: String

    /**
     * The battery information for the [CardReaderInfo]
     */
    @Deprecated(
        level = DeprecationLevel.WARNING,
        message = "Use CardReaderInfo.chargingState instead",
    )
    /**
     * Deprecated with a warning only, so implementations must still provide it alongside
     * chargingState.
     */
    public val batteryInfo: CardReaderBatteryInfo

    /**
     * The details of the current state of charge for the [CardReaderInfo].
     */
    public val chargingState: CardReaderChargingState

    /**
     * The firmware information for the [CardReaderInfo]
     */
    public val firmwareInfo: CardReaderFirmwareInfo
}
