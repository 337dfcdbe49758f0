package com.adyen.ipp.api.internal.ui

/** What a payment interface's [PinScreen] answers for the PIN entered (CardReaderPinScreen's native show). */
interface PinResponse
