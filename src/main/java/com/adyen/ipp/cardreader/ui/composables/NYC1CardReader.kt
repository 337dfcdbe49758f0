package com.adyen.ipp.cardreader.ui.composables

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import com.whitecryption.annotation.FunctionGroup
import valneren.Loader

/**
 * Nothing in this file assigns it, so Kotlin readers must handle null.
 */
@JvmField
var cardReaderEasing: CubicBezierEasing? = null

// Loads the protected native part of this file, which also sets up the static state above.
private val nativeInit: Unit = run {
    // Loader.l runs before the native initializer here, the same order every initializer in these
    // files uses.
    Loader.l(-843832263)
    `$ipp_pcr$COI`()
}

/**
 * Adapts the nine-argument a to a two-argument function value. A non-Composer composer throws
 * ClassCastException, and a null or non-Int force throws on the cast.
 */
private fun restartGroupLambda(
    enabled: Boolean,
    variant: Int,
    color: Long,
    modifier: Modifier?,
    size: Int,
    changed: Int,
    defaults: Int,
): Function2<Any?, Any?, Unit?> = { composer, force ->
    a(enabled, variant, color, modifier, size, changed, defaults, composer as Composer?, force as Int)
}

/**
 * Same adaptation for the draw overload. A drawScope that is not a ContentDrawScope throws
 * ClassCastException.
 */
private fun drawFrameLambda(
    frameWidth: Int,
    frameHeight: Int,
    color: Long,
    strokeWidth: Float,
): Function1<Any?, Unit?> = { drawScope ->
    a(frameWidth, frameHeight, color, strokeWidth, drawScope as ContentDrawScope)
}

private external fun `$ipp_pcr$COI`()

external fun a(
    frameWidth: Int,
    frameHeight: Int,
    color: Long,
    strokeWidth: Float,
    drawScope: ContentDrawScope,
): Unit?

external fun a(
    enabled: Boolean,
    variant: Int,
    color: Long,
    modifier: Modifier?,
    size: Int,
    changed: Int,
    defaults: Int,
    composer: Composer?,
    force: Int,
): Unit?

@FunctionGroup(name = "speed")
external fun a(
    enabled: Boolean,
    variant: Int,
    color: Long,
    modifier: Modifier?,
    size: Int,
    composer: Composer?,
    changed: Int,
    defaults: Int,
)

/**
 * The card reader drawing. Its compiled body is the native a above: called with this composer,
 * the colour's packed value, and the default bits of the modifier and size it fills in itself.
 */
@Composable
internal fun NYC1CardReader(pulsate: Boolean, strokeWidth: Int, color: Color) {
    a(pulsate, strokeWidth, color.value.toLong(), null, 0, currentComposer, 0, 0b11000)
}
