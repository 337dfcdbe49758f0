package com.adyen.ipp.cardreader

import com.adyen.ipp.core.android.ui.UiString

/**
 * How the reader animation shows a step's text: with a progress bar (the card acknowledged) or as
 * plain text (cancel). CardReaderSessionLambda hands one to its native body.
 */
sealed class ReaderConfig {
    data class ProgressBarConfig(val readerText: UiString) : ReaderConfig()

    data class TextConfig(val readerText: UiString) : ReaderConfig()
}
