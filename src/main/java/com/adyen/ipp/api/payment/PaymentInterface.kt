package com.adyen.ipp.api.payment

/**
 * A payment interface ready to run transactions, obtained for a [PaymentInterfaceType].
 */
public interface PaymentInterface<T : PaymentInterfaceType> {
    public val type: T
}
