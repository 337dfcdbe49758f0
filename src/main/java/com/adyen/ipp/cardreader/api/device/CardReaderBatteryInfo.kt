/*
 * Declares the deprecated parcelable battery reading, a percentage plus a charging flag, which
 * CardReaderChargingState replaces.
 */
package com.adyen.ipp.cardreader.api.device

import android.os.Parcelable

@Deprecated(
    level = DeprecationLevel.WARNING,
    message = "Use CardReaderChargingState from CardReaderInfo.chargingState instead",
)
public interface CardReaderBatteryInfo : Parcelable {
    public val percentage: Int

    public val isCharging: Boolean
}
