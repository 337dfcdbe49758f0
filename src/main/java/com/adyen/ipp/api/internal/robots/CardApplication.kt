package com.adyen.ipp.api.internal.robots

/**
 * One of the payment applications on a card, offered for selection.
 */
internal interface CardApplication
