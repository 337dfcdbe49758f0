package com.adyen.ipp.cardreader.crypto

/** The card reader's PIN cryptography (native); CardReaderPinScreen takes it. */
interface NYCPinCryptoHelper
