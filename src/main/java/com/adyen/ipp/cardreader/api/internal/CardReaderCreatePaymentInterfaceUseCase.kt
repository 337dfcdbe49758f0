package com.adyen.ipp.cardreader.api.internal

import com.adyen.ipp.api.payment.PaymentInterfaceType.CardReaderInterfaceType
import com.adyen.ipp.cardreader.api.CardReaderPaymentInterface

/**
 * Creates the payment interface of a card reader; a failed connection fails the result.
 */
internal interface CardReaderCreatePaymentInterfaceUseCase {
    suspend fun createWith(interfaceType: CardReaderInterfaceType): Result<CardReaderPaymentInterface>
}
