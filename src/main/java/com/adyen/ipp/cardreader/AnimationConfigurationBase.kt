package com.adyen.ipp.cardreader

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.tween
import com.adyen.ipp.core.android.ui.UiString

/**
 * The card animation of one entry mode (ui.composables.AnimationConfiguration): how the card
 * moves, and what the reader shows once the card is read and to cancel.
 */
open class AnimationConfigurationBase(
    val animationKind: AnimationKind,
    val cardAckConfig: ReaderConfig,
    val cancelConfig: ReaderConfig,
) {
    /** The frame a step shows (its image and layer); the rotations and shadow rest at defaults. */
    val frame: Frame = Frame(R.drawable.nyc1_animation_0, 0f)
    val defaults: Defaults = Defaults(0f, 0f, 0f, 0f)
    val inAnimation: AnimationSpec<Float> = tween()
    val outAnimation: AnimationSpec<Float> = tween()

    data class Frame(val imageRes: Int, val zIndex: Float)
    data class Defaults(val thirdValue: Float, val fourthValue: Float, val fifthValue: Float, val sixthValue: Float)
}

/** How the card moves towards the reader: inserted, waved over it (tap), or swiped. */
enum class AnimationKind { INSERT, WAVE, SWIPE }

/** What the reader's display shows at a step of the card animation. */
sealed class ReaderConfig {
    abstract val readerText: UiString

    /** The text with a progress bar under it. */
    data class ProgressBarConfig(override val readerText: UiString) : ReaderConfig()

    /** The text alone. */
    data class TextConfig(override val readerText: UiString) : ReaderConfig()
}
