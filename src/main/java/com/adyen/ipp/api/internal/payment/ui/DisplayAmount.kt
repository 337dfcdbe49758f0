/*
 * Holds a money amount as a whole count of minor units plus its currency and decimal count, so
 * Android can pass it between components as a Parcelable, and formats it for a locale through the
 * format extension.
 */
package com.adyen.ipp.api.internal.payment.ui

import android.os.Parcel
import android.os.Parcelable

import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

data class DisplayAmount(val currency: Currency, val digits: Int, val value: Long): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(currency)
        parcel.writeInt(digits)
        parcel.writeLong(value)
    }

    companion object CREATOR : Parcelable.Creator<DisplayAmount> {
        /**
         * Fields are read in the same order writeToParcel writes them; changing one order without
         * the other misreads the parcel.
         */
        override fun createFromParcel(parcel: Parcel): DisplayAmount = DisplayAmount(
            parcel.readSerializable() as Currency,
            parcel.readInt(),
            parcel.readLong()
        )
        override fun newArray(size: Int): Array<DisplayAmount?> = arrayOfNulls(size)
    }
}

/**
 * The amount as [locale] writes money in this currency, with [DisplayAmount.digits] decimals.
 */
fun DisplayAmount.format(locale: Locale): String =
    NumberFormat.getCurrencyInstance(locale).apply {
        currency = this@format.currency
        // Setting both bounds to digits forces exactly that many decimals; for example, value 1234
        // with digits 2 becomes 12.34.
        minimumFractionDigits = digits
        maximumFractionDigits = digits
    }.format(BigDecimal.valueOf(value, digits))
