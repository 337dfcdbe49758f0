package com.adyen.ipp.cardreader.ui.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.adyen.ipp.api.internal.payment.ui.DisplayAmount
import com.adyen.ipp.api.internal.payment.ui.format
import com.adyen.ipp.api.internal.ui.components.widget.PaymentAmountWidgetLarge
import com.adyen.ipp.api.internal.ui.helpers.resolve
import com.adyen.ipp.api.internal.ui.theme.PosMobileColors
import com.adyen.ipp.api.ui.MerchantUiParameters
import com.adyen.ipp.api.ui.MerchantUiParameters.CardReaderUiParameters.CardReaderAnimationType
import com.adyen.ipp.cardreader.R
import com.adyen.ipp.cardreader.mvi.CardReaderEntryMode
import com.adyen.ipp.core.android.ui.UiString
import java.util.Locale

// What the present-card screen (CardReaderPresentCardScreens) shows around its texts.

/** The merchant's UI parameters of the running payment, for screens deep in the flow. */
internal class MerchantUiParametersLocal(val uiParameters: MerchantUiParameters)

internal val LocalMerchantUiParameters = staticCompositionLocalOf { MerchantUiParametersLocal(MerchantUiParameters.create()) }

/** The amount to pay as the locale writes it, under the header when there is one. */
@Composable
internal fun amountDetails(amount: DisplayAmount, locale: Locale, headerString: UiString?, scope: ColumnScope) =
    PaymentAmountWidgetLarge(amountLabel = amount.format(locale), transactionType = headerString?.resolve())

/** The card reader waiting for the card, pulsating as the pairing screen shows it. */
@Composable
internal fun CardReaderAnimation(paymentMethodId: CardReaderEntryMode, animationType: CardReaderAnimationType) =
    NYC1CardReader(pulsate = true, strokeWidth = 4, PosMobileColors.progressSecondary)

/** The still image of the card to insert or swipe (a plain placeholder). */
@Composable
internal fun StaticCardImage(position: CardReaderAnimationType.Simplified.Position, modifier: Modifier = Modifier) =
    Image(painterResource(R.drawable.ippm_card_reader_static_card), contentDescription = null, modifier = modifier)
