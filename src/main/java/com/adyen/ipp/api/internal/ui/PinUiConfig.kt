/*
 * Bundles the PIN screen content, a timeout and a bypass flag as a Parcelable, in two sealed
 * variants; the tap-to-pay one also carries a panToken. Each variant writes its fields by hand in
 * writeToParcel and reads them back in the same order through its Creator, which the CREATOR field
 * exposes.
 */
package com.adyen.ipp.api.internal.ui

import android.os.Parcel
import android.os.Parcelable
import com.adyen.ipp.api.internal.ui.pin.PinScreenContent
import kotlinx.parcelize.parcelableCreator

internal sealed class PinUiConfig : Parcelable {
    abstract val content: PinScreenContent
    abstract val timeout: Int
    abstract val enableBypass: Boolean

    data class CardReaderPinUiConfig(
        override val content: PinScreenContent,
        override val timeout: Int,
        override val enableBypass: Boolean
    ) : PinUiConfig() {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Field order here is the parcel layout: content, then timeout, then enableBypass as 1 or
         * 0. createFromParcel must read in exactly this order, or the values shift.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                content.writeToParcel(this, flags)
                writeInt(timeout)
                writeInt(if (enableBypass) 1 else 0)
            }
        }

        class Creator : Parcelable.Creator<CardReaderPinUiConfig> {
            /**
             * Rebuilds content through the PinScreenContent creator, then reads timeout, and
             * treats any nonzero int as true for enableBypass.
             */
            override fun createFromParcel(parcel: Parcel): CardReaderPinUiConfig {
                return with(parcel) {
                    CardReaderPinUiConfig(
                        parcelableCreator<PinScreenContent>().createFromParcel(this),
                        readInt(),
                        readInt() != 0
                    )
                }
            }

            override fun newArray(size: Int): Array<CardReaderPinUiConfig?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CardReaderPinUiConfig> = Creator()
        }
    }

    data class TapToPayPinUiConfig(
        override val content: PinScreenContent,
        override val timeout: Int,
        override val enableBypass: Boolean,
        val panToken: String
    ) : PinUiConfig() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                content.writeToParcel(this, flags)
                writeInt(timeout)
                writeInt(if (enableBypass) 1 else 0)
                writeString(panToken)
            }
        }

        class Creator : Parcelable.Creator<TapToPayPinUiConfig> {
            /**
             * panToken is written last, so it is read last; readString()!! throws if the parcel
             * holds a null string there.
             */
            override fun createFromParcel(parcel: Parcel): TapToPayPinUiConfig {
                return with(parcel) {
                    TapToPayPinUiConfig(
                        parcelableCreator<PinScreenContent>().createFromParcel(this),
                        readInt(),
                        readInt() != 0,
                        readString()!!
                    )
                }
            }

            override fun newArray(size: Int): Array<TapToPayPinUiConfig?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TapToPayPinUiConfig> = Creator()
        }
    }
}
