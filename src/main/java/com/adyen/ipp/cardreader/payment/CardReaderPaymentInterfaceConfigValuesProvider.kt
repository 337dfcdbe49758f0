/*
 * Supplies PaymentInterfaceConfigValues for a PaymentInterface through a native provideValues. It
 * holds a ConfigurationHandler that native code stores in a public field during construction.
 */
package com.adyen.ipp.cardreader.payment

import com.adyen.ipp.api.internal.configuration.ConfigurationHandler
import com.adyen.ipp.api.internal.payment.PaymentInterfaceConfigValuesProvider
import com.adyen.ipp.api.internal.payment.model.PaymentInterface
import com.adyen.ipp.api.internal.payment.model.PaymentInterfaceConfigValues
import valneren.Loader

internal class CardReaderPaymentInterfaceConfigValuesProvider(
    configurationHandler: ConfigurationHandler
) : PaymentInterfaceConfigValuesProvider {

    @JvmField
    public var configurationHandler: ConfigurationHandler? = null

    // Native code fills in the fields from the constructor argument.
    init {
        // The field's null initialiser runs first, so the handler E stores is the value that
        // remains.
        `$ipp_pcr$E1c95ffd1`(this, `$ipp_pcr$B1c95ffd1`(configurationHandler))
    }

    /**
     * Because it is a suspend function, it gains a trailing Continuation parameter on the JVM. It
     * may return null, so callers must handle a missing result.
     */
    external override suspend fun provideValues(
        paymentInterface: PaymentInterface,
        isAvailableForUse: Boolean
    ): PaymentInterfaceConfigValues?

    private companion object {
        init {
            Loader.l(-764806108)
        }

        @JvmStatic
        private external fun `$ipp_pcr$B1c95ffd1`(configurationHandler: ConfigurationHandler?): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pcr$E1c95ffd1`(target: Any?, values: Any?)
    }
}
