/*
 * Fills its space with a centred, padded column: the result icon, a paddingLarge (24dp) gap, the
 * title and subtitle, then the action button row when one is asked for.
 */
package com.adyen.ipp.api.internal.ui.components.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.adyen.ipp.api.internal.ui.theme.PosMobileDimens

/**
 * The result of an operation: a success or failure icon, a title, an optional subtitle and, when
 * [actionText] is given, a button that runs [onActionTapped].
 */
@Composable
internal fun ResultWidget(
    isSuccess: Boolean,
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    actionText: String? = null,
    onActionTapped: () -> Unit = {},
) {
    Column(
        modifier = modifier.fillMaxSize().padding(PosMobileDimens.paddingMedium),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // showSpinner is fixed to false, so this is always the final icon: a primary-tinted check
        // for success, an error-tinted warning otherwise.
        ResultSpinnerAndIconWidget(showSpinner = false, testTagText = "ResultWidget_Icon", isSuccess = isSuccess)
        Spacer(Modifier.height(PosMobileDimens.paddingLarge))
        // A null subtitle becomes an empty string because the title widget always draws a subtitle
        // line.
        CircularProgressIndicatorTitleWidget(title, subtitle.orEmpty(), "ResultWidget_Text")
        // Only actionText decides whether the button appears; an onActionTapped given without it
        // is never reached.
        if (actionText != null) {
            CenterAlignedButtonRow(actionText, onActionTapped, "ResultWidget_Button")
        }
    }
}
