package com.adyen.ipp.t2p.crypto

/** The Tap to Pay PIN and key cryptography (native); TapToPayPinScreen takes it. */
interface TapToPayCryptoHelper
