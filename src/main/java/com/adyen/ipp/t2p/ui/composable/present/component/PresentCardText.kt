/*
 * Renders the tap-to-pay card prompt as payment-state text, in the theme's error colour when
 * isError is true and its secondary colour otherwise. The kiosk variant takes a ready string plus
 * an optional alignment. The standard variant resolves its own text and fixes a test tag. Both
 * then go through PresentCardText.
 */
package com.adyen.ipp.t2p.ui.composable.present.component

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.adyen.ipp.api.internal.ui.components.widget.PaymentStateText
import com.adyen.ipp.api.internal.ui.helpers.resolve
import com.adyen.ipp.core.R
import com.adyen.ipp.core.android.ui.UiString

@Composable
internal fun KioskPresentCardText(
    isError: Boolean,
    presentCardText: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Center
) {
    PresentCardText(
        isError = isError,
        presentCardText = presentCardText,
        modifier = modifier,
        textAlign = textAlign
    )
}

@Composable
internal fun StandardPresentCardText(
    isBack: Boolean,
    isError: Boolean,
    presentCardString: UiString?
) {
    // A supplied UiString always wins. Only when it is null does isBack pick a built-in prompt, so
    // a null string with isBack true shows the tap-back resource and with isBack false the
    // tap-front one.
    val presentCardText = if (presentCardString != null) {
        presentCardString.resolve()
    } else {
        stringResource(if (isBack) R.string.ippm_tap_to_pay_card_tap_back else R.string.ippm_tap_to_pay_card_tap_front)
    }

    // This tag rides on the modifier, separate from the fixed test tag that PresentCardText passes
    // to PaymentStateText.
    PresentCardText(
        isError = isError,
        presentCardText = presentCardText,
        modifier = Modifier.testTag("TapToPayScreen_PresentCard")
    )
}

@Composable
internal fun PresentCardText(
    isError: Boolean,
    presentCardText: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Center
) {
    PaymentStateText(
        text = presentCardText,
        testTag = "TapToPayScreen_PaymentStateText",
        modifier = modifier,
        color = if (isError) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.secondary,
        textAlign = textAlign
    )
}
