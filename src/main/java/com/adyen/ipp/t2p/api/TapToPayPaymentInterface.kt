package com.adyen.ipp.t2p.api

import android.os.Parcelable
import com.adyen.ipp.api.payment.PaymentInterface
import com.adyen.ipp.api.payment.PaymentInterfaceType.TapToPayInterfaceType
import kotlinx.parcelize.Parcelize

/**
 * The phone's own NFC reader as the payment interface of a Tap to Pay transaction; it travels in
 * the payment activity's intent.
 */
@Parcelize
public class TapToPayPaymentInterface internal constructor() : PaymentInterface<TapToPayInterfaceType>, Parcelable {
    override val type: TapToPayInterfaceType get() = TapToPayInterfaceType
}
