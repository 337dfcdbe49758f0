/*
 * Renders a stateless, full-screen busy view: an indeterminate spinner centered above a title and
 * subtitle taken straight from the caller. Test tags on the column, spinner and text let UI tests
 * find each part.
 */
package com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.firmware

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import com.adyen.ipp.api.internal.ui.components.widget.CircularProgressIndicatorTitleWidget
import com.adyen.ipp.api.internal.ui.theme.PosMobileColors
import com.adyen.ipp.api.internal.ui.theme.PosMobileDimens

@Composable
internal fun FirmwareApplyingScreen(title: String, subtitle: String) {
    // Arrangement.spacedBy with CenterVertically puts paddingHuge between the children and centers
    // them as one group, so the spinner and text stay together mid-screen.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(PaddingValues(PosMobileDimens.paddingMedium))
            .testTag("FirmwareApplyingScreen"),
        verticalArrangement = Arrangement.spacedBy(
            PosMobileDimens.paddingHuge, Alignment.CenterVertically
        ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // No progress value is passed, so the spinner runs indeterminately at a fixed 68dp.
        CircularProgressIndicator(
            modifier = Modifier
                .size(68.dp)
                .testTag("FirmwareApplyingScreen_Progress"),
            color = PosMobileColors.progressSecondary,
            strokeWidth = PosMobileDimens.circularIndicatorStrokeWidth,
        )
        // The third argument is the text widget's test tag, using the same screen-name prefix as
        // the spinner's tag.
        CircularProgressIndicatorTitleWidget(title, subtitle, "FirmwareApplyingScreen_Text")
    }
}
