/*
 * Renders PaymentTopAppBar in five combinations of drawable lambda, amount and title, plus a
 * standalone close icon. Each sample has two overloads sharing one name: a no-argument function
 * that builds the bar and a PreviewConfiguration overload that delegates to it. Because `it` is a
 * PreviewConfiguration, each val lambda picks the one-parameter overload, so every preview ends in
 * the no-argument version.
 */
package com.adyen.ipp.api.internal.ui.components.widget

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import com.adyen.ipp.api.internal.ui.preview.PreviewConfiguration
import com.adyen.ipp.api.internal.ui.theme.dpScaled
import com.adyen.ipp.payment.R

@Composable
fun renderNavigationIcon() {
    // A null content description keeps accessibility services from announcing the icon, and the
    // test tag lets UI tests find it as TopAppBar_NavigationIcon.
    Icon(
        Icons.Filled.Close,
        null,
        Modifier.size(24.dpScaled()).testTag("TopAppBar_NavigationIcon")
    )
}

val navigationIconContent: @Composable () -> Unit = { renderNavigationIcon() }

@Composable
fun renderCheckIconAppBarPreview() {
    // drawableResId takes a lambda returning a resource id rather than the id itself; here it
    // returns the check drawable.
    PaymentTopAppBar(
        drawableResId = { R.drawable.ippm_ic_check },
    )
}

@Composable
fun renderCheckIconAppBarPreview(
    configuration: PreviewConfiguration,
) {
    renderCheckIconAppBarPreview()
}

val checkIconAppBarPreview: @Composable (PreviewConfiguration) -> Unit = { renderCheckIconAppBarPreview(it) }

@Composable
fun renderNoIconAppBarPreview() {
    PaymentTopAppBar(
        drawableResId = { -1 }
    )
}

@Composable
fun renderNoIconAppBarPreview(
    configuration: PreviewConfiguration,
) {
    renderNoIconAppBarPreview()
}

val noIconAppBarPreview: @Composable (PreviewConfiguration) -> Unit = { renderNoIconAppBarPreview(it) }

@Composable
fun renderDefaultAppBarPreview() {
    // Adds a preformatted amount string to the check icon sample.
    PaymentTopAppBar(
        drawableResId = { R.drawable.ippm_ic_check },
        amount = "$2.00",
    )
}

@Composable
fun renderDefaultAppBarPreview(
    configuration: PreviewConfiguration,
) {
    renderDefaultAppBarPreview()
}

val defaultAppBarPreview: @Composable (PreviewConfiguration) -> Unit = { renderDefaultAppBarPreview(it) }

@Composable
fun renderRefundAppBarPreview() {
    // Combines the -1 drawable lambda with an amount and the title "refund"; the next sample
    // differs only by using the check drawable.
    PaymentTopAppBar(
        drawableResId = { -1 },
        amount = "$2.00",
        title = "refund"
    )
}

@Composable
fun renderRefundAppBarPreview(
    configuration: PreviewConfiguration,
) {
    renderRefundAppBarPreview()
}

val refundAppBarPreview: @Composable (PreviewConfiguration) -> Unit = { renderRefundAppBarPreview(it) }

@Composable
fun renderRefundIconAppBarPreview() {
    PaymentTopAppBar(
        drawableResId = { R.drawable.ippm_ic_check },
        amount = "$2.00",
        title = "refund"
    )
}

@Composable
fun renderRefundIconAppBarPreview(
    configuration: PreviewConfiguration,
) {
    renderRefundIconAppBarPreview()
}

val refundIconAppBarPreview: @Composable (PreviewConfiguration) -> Unit = { renderRefundIconAppBarPreview(it) }
