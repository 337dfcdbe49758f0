/*
 * Shows firmware update progress as a full-screen, centered column. A linear bar sits on top and a
 * titled circular progress widget sits below it, spaced by paddingHuge. The test tags on the
 * column, bar and text let UI tests find each part.
 */
package com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.firmware

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import com.adyen.ipp.api.internal.ui.components.widget.CircularProgressIndicatorTitleWidget
import com.adyen.ipp.api.internal.ui.theme.PosMobileColors
import com.adyen.ipp.api.internal.ui.theme.PosMobileDimens

@Composable
internal fun FirmwareProgressScreen(
    progress: () -> Double,
    title: String,
    subtitle: String,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(PaddingValues(PosMobileDimens.paddingMedium))
            .testTag("FirmwareProgressScreen"),
        verticalArrangement = Arrangement.spacedBy(
            space = PosMobileDimens.paddingHuge,
            alignment = Alignment.CenterVertically,
        ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The progress lambda is only read when the bar is drawn, so the caller can pass a
        // changing value without rebuilding this layout. The value is clamped to 0..1, so 1.2
        // draws a full bar and -0.1 an empty one. gapSize 0 joins the bar to its track, and the
        // empty trailing lambda draws no stop indicator.
        LinearProgressIndicator(
            progress = { progress().toFloat().coerceIn(0f, 1f) },
            modifier = Modifier.testTag("FirmwareProgressScreen_Progress"),
            color = PosMobileColors.progressSecondary,
            trackColor = MaterialTheme.colorScheme.surfaceVariant,
            strokeCap = StrokeCap.Round,
            gapSize = 0.dp,
        ) {}

        CircularProgressIndicatorTitleWidget(
            title = title,
            subtitle = subtitle,
            testTagText = "FirmwareProgressScreen_Text",
        )
    }
}
