package com.adyen.ipp.cardreader.ui.composables

import com.adyen.ipp.cardreader.AnimationConfigurationBase
import com.adyen.ipp.cardreader.AnimationKind
import com.adyen.ipp.cardreader.ReaderConfig
import com.adyen.ipp.core.android.ui.UiString

/**
 * Container for all the composable configuration objects.
 */
sealed class AnimationConfiguration {
  /**
   * Default configuration for the insert entry.
   */
  data object InsertConfiguration : AnimationConfigurationBase(
    animationKind = AnimationKind.INSERT,
    cardAckConfig = ReaderConfig.ProgressBarConfig(readerText = UiString.cardAckText),
    cancelConfig = ReaderConfig.TextConfig(readerText = UiString.labelCancel)
  )

  /**
   * Default configuration for the tap entry.
   */
  data object TapConfiguration : AnimationConfigurationBase(
    animationKind = AnimationKind.WAVE,
    cardAckConfig = ReaderConfig.ProgressBarConfig(readerText = UiString.cardAckText),
    cancelConfig = ReaderConfig.TextConfig(readerText = UiString.labelCancel)
  )

  /**
   * Default configuration for the swipe entry.
   */
  data object SwipeConfiguration : AnimationConfigurationBase(
    animationKind = AnimationKind.SWIPE,
    cardAckConfig = ReaderConfig.ProgressBarConfig(readerText = UiString.cardAckText),
    cancelConfig = ReaderConfig.TextConfig(readerText = UiString.labelCancel)
  )
}
