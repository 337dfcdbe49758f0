/*
 * Bundles an amount, a required prompt and three optional texts, each null by default, into one
 * Parcelable value.
 */
package com.adyen.ipp.api.internal.ui.pin

import android.os.Parcelable

import com.adyen.ipp.api.internal.payment.ui.DisplayAmount
import com.adyen.ipp.core.android.ui.UiString

import kotlinx.parcelize.Parcelize

@Parcelize
internal data class PinScreenContent(
    val amount: DisplayAmount,
    val prompt: UiString,
    val title: UiString? = null,
    val startup: UiString? = null,
    val extraText: String? = null,
) : Parcelable
