package com.adyen.ipp.cardreader.api.di

import com.adyen.ipp.cardreader.di.CardReaderInternalContainer
import com.adyen.ipp.core.di.Container

/**
 * The dependency injection container for card reader
 */
object CardReaderContainer : Container(setOf(CardReaderInternalContainer.instance)) {
    /**
     * The bluetooth connector factory exposed outside this sdk
     */
    const val DI_BLUETOOTH_CONNECTOR = "bluetooth-connector"

    /**
     * The usb connector factory exposed outside this sdk
     */
    const val DI_USB_CONNECTOR = "usb-connector"

    /**
     * The dock connector factory exposed outside this sdk
     */
    const val DI_DOCK_CONNECTOR = "dock-connector"

    /**
     * The card reader payment interface for payments
     */
    const val DI_CARD_READER = "card-reader"
}
