package com.adyen.ipp.cardreader.domain

/**
 * The error a card-reader use case returns when the reader's callback reports a failure.
 */
internal class IppCallbackError
