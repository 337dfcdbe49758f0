/*
 * A card reader is disconnected, connecting or connected. Only Connected carries the reader's
 * info, and every case is parcelable so it can travel in a Bundle.
 */
package com.adyen.ipp.cardreader.api.device

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The connection state of the card reader.
 */
public sealed class CardReaderState : Parcelable {
    @Parcelize
    public data object Disconnected : CardReaderState()

    @Parcelize
    public data object Connecting : CardReaderState()

    @Parcelize
    public data class Connected(public val cardReaderInfo: CardReaderInfo) : CardReaderState()
}
