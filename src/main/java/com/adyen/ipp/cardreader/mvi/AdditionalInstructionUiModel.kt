package com.adyen.ipp.cardreader.mvi

import android.os.Parcelable
import com.adyen.ipp.api.internal.payment.model.AdditionalInstruction
import kotlinx.parcelize.Parcelize

/**
 * The instruction shown below the present-card image; an empty text shows nothing.
 */
@Parcelize
data class AdditionalInstructionUiModel(val text: String) : Parcelable {
    val hasContent: Boolean
        get() = text.isNotEmpty()
}

internal fun AdditionalInstruction?.toScreenUiModel(): AdditionalInstructionUiModel? =
    this?.let { AdditionalInstructionUiModel(it.text) }
