/*
 * Renders the pairing screen: a description text above a card-reader drawing, with a chevron
 * stroked over the drawing that slides sideways. PairNewDeviceContent computes an animated offset
 * on every frame and passes it, with the theme's tertiary color, to drawChevron. drawChevron draws
 * the box content first, then the chevron under a temporary translation. In inspection mode the
 * offset stays at zero, so previews are static.
 */
package com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.composable

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource

import com.adyen.ipp.api.internal.ui.preview.PreviewConfiguration
import com.adyen.ipp.api.internal.ui.theme.PosMobileColors
import com.adyen.ipp.api.internal.ui.theme.PosMobileDimens
import com.adyen.ipp.cardreader.ui.composables.NYC1CardReader
import com.adyen.ipp.core.R

import kotlin.math.PI
import kotlin.math.sin

@Composable
fun PairNewDeviceContent(scaffoldPadding: PaddingValues) {
    Column(
        Modifier.padding(
            top = scaffoldPadding.calculateTopPadding(),
            bottom = scaffoldPadding.calculateBottomPadding(),
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ScreenDescriptionWidget(stringResource(R.string.ippm_card_reader_pairing_reader_double_press))
        // The offset runs from 0 to 20 over 800 ms and then back. Reading .value during
        // composition recomposes this function on each frame.
        val pulsateAnimation = if (LocalInspectionMode.current) {
            0f
        } else {
            rememberInfiniteTransition(label = "Pairing animation infinite")
                .animateFloat(
                    initialValue = 0f,
                    targetValue = 20f,
                    animationSpec = infiniteRepeatable(
                        animation = tween(800),
                        repeatMode = RepeatMode.Reverse,
                    ),
                    label = "Pairing animation animateFloat",
                )
                .value
        }
        // The color is read here, in composable scope, because the drawWithContent lambda cannot
        // read MaterialTheme.
        val chevronColor = MaterialTheme.colorScheme.tertiary
        Box(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = PosMobileDimens.paddingHuge)
                .wrapContentSize()
                .drawWithContent { drawChevron(pulsateAnimation, chevronColor) },
            contentAlignment = Alignment.TopStart,
        ) {
            NYC1CardReader(pulsate = true, strokeWidth = 4, PosMobileColors.progressSecondary)
        }
    }
}

// Draws a chevron at the right edge, shifted horizontally by the animation value.
internal fun ContentDrawScope.drawChevron(pulsateAnimation: Float, chevronColor: Color) {
    this.drawContent()
    // The shift scales with width. At the peak value of 20, a 500 px wide box moves 500 * 20 /
    // 1000 = 10 px right.
    val scale = size.width * pulsateAnimation / 1000
    drawContext.transform.translate(scale, 0f)
    try {
        val chevronSize = size.width * 0.023f
        val which = size.height * 0.33f
        val x = size.width
        // Each arm runs at 45 degrees. With width 500, chevronSize is 11.5 and ooops is about
        // 8.13, so the "<" spans about 16.3 px upward from 33% of the height.
        val ooops = chevronSize * sin(PI / 4).toFloat()
        val path = Path().apply {
            moveTo(x, which)
            lineTo(x - ooops, which - ooops)
            lineTo(x, which - 2 * ooops)
        }
        drawPath(
            path,
            chevronColor,
            style = Stroke(width = 6f),
        )
    } finally {
        // This undoes the translation so later drawing in this scope is not shifted, even if the
        // path drawing throws.
        drawContext.transform.translate(-scale, -0f)
    }
}

@Composable
internal fun PairNewDeviceLayoutPreview(it: PreviewConfiguration) {
    PairNewDeviceLayout()
}
