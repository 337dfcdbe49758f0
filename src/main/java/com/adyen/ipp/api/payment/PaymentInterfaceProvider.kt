package com.adyen.ipp.api.payment

/**
 * Creates the [PaymentInterface] of one kind of payment interface type.
 */
public interface PaymentInterfaceProvider<T : PaymentInterfaceType> {
    public suspend fun createWith(paymentInterfaceType: T): Result<PaymentInterface<T>>
}
