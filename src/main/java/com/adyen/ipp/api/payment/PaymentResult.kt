package com.adyen.ipp.api.payment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The outcome of a transaction: data is the nexo response (as the SDK delivers it), success tells
 * whether the payment was approved.
 */
@Parcelize
public data class PaymentResult(public val success: Boolean, public val data: String) : Parcelable
