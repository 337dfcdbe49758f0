/*
 * Pin pad attachment listener that declares no members of its own.
 */
package com.adyen.ipp.cardreader.device

import com.adyen.ipp.cardreader.device.dock.PinPadAttachmentListener

class CardReaderManagerImplPinPadAttachmentListener : PinPadAttachmentListener
