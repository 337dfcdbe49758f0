package com.adyen.ipp.cardreader.domain.ext

/** The categories the card reader files its log entries under. */
internal enum class CardReaderLogCategory { CR_USER_ACTION }

/** The tag of a log entry: its category, written in brackets. */
internal class LogTag(private val category: CardReaderLogCategory) {
    override fun toString() = "[${category.name}]"
}
