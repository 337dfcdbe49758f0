package com.adyen.ipp.cardreader.api.device

import android.os.Parcelable

/**
 * The details of the current state of charge for the [CardReaderInfo].
 */
public sealed interface CardReaderChargingState : Parcelable {
    /**
     * The [CardReaderInfo] is in the charging state.
     */
    public interface Charging : CardReaderChargingState

    /**
     * The [CardReaderInfo] is currently not charging. The charging percentage is [chargePercentage]
     */
    public interface NotCharging : CardReaderChargingState {
        /**
         * Only NotCharging reports a percentage. Charging exposes none, so check the type first.
         */
        public val chargePercentage: Int
    }
}
