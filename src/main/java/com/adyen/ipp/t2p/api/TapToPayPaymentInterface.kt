package com.adyen.ipp.t2p.api

import com.adyen.ipp.api.payment.PaymentInterface
import com.adyen.ipp.api.payment.PaymentInterfaceType.TapToPayInterfaceType

/**
 * The phone's own NFC reader as the payment interface of a Tap to Pay transaction.
 */
public class TapToPayPaymentInterface internal constructor() : PaymentInterface<TapToPayInterfaceType> {
    override val type: TapToPayInterfaceType get() = TapToPayInterfaceType
}
