package com.adyen.ipp.cardreader.ui.composables

import com.adyen.ipp.cardreader.R
import com.adyen.ipp.core.android.ui.UiString

// The texts the card animations give the reader (AnimationConfiguration).

internal val UiString.Companion.cardAckText: UiString get() = UiString.Resource(R.string.ippm_card_reader_card_ack)
internal val UiString.Companion.labelCancel: UiString get() = UiString.Resource(R.string.ippm_common_button_cancel)

// The texts of the present-card screen (CardReaderPresentCardScreens), read there by resource id.

internal val UiString.Companion.cardReaderPresentCard: UiString get() = UiString.Resource(R.string.ippm_card_reader_present_card)
internal val UiString.Companion.cardReaderPresentCardDirection: UiString get() = UiString.Resource(R.string.ippm_card_reader_present_card_direction)
internal fun UiString.getResourceId(): Int = (this as UiString.Resource).resId
