package com.adyen.ipp.cardreader.api.device

import android.os.Parcelable
import com.adyen.ipp.api.device.DeviceConnectionType

/**
 * A card reader the phone knows of: its id, model ([name]), the name it shows and how it is reached.
 */
public interface CardReader : Parcelable {
    public val id: String
    public val name: String
    public val displayName: String
    public val type: CardReaderType
    public val connection: CardReaderConnection
    public val deviceConnectionType: DeviceConnectionType
}
