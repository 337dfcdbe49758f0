package com.adyen.ipp.cardreader.ui.composables

/**
 * Enabled animations. Any combination of animations can be set as supported.
 *
 * @property imageEnabled Enables the animation for an image.
 * @property sizeEnabled Enables the animation for the size of an image.
 * @property positionEnabled Enables the animation for the position of an image.
 */
data class CardReaderSupportedAnimations(
    @JvmField var imageEnabled: Boolean = false,
    @JvmField var sizeEnabled: Boolean = false,
    @JvmField var positionEnabled: Boolean = false,
)
