/*
 * Holds fixed dp and sp values shared by the SDK's Compose screens; unlike dpScaled, these do not
 * grow with the font scale.
 */
package com.adyen.ipp.api.internal.ui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The spacing steps and common sizes of the SDK's screens. */
internal object PosMobileDimens {
    /**
     * The padding steps run 2, 4, 8, 16, 24 and 32 dp.
     */
    val paddingTiny = 2.dp
    val paddingExtraSmall = 4.dp
    val paddingSmall = 8.dp
    val paddingMedium = 16.dp
    val paddingLarge = 24.dp
    val paddingHuge = 32.dp
    val fabPadding = 88.dp
    /**
     * PaymentTopAppBar uses this as the logo's box, which includes the logo's 8dp end padding.
     */
    val cardReaderIconSize = 40.dp
    val circularIndicatorSize = 24.dp
    val circularIndicatorStrokeWidth = 2.dp
    val textStyleButton = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium)
}
