package com.adyen.ipp.cardreader.api.device.dock

/**
 * The kind of dock a reader sits in: a plain dock or one with a printer.
 */
public enum class DockType {
    Dock,
    DockPrinter,
}
