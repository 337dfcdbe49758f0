/*
 * Dependency container for the logger, handlers and state providers below. It is built from a
 * native-supplied array and then filled in by native code. Its slot order differs from the other
 * containers: slot 0 is the set, and slots 3 and 1 feed the base Container. Reading a lateinit
 * property before the init call has assigned it throws UninitializedPropertyAccessException.
 */
package com.adyen.ipp.cardreader.di

import com.adyen.ipp.api.internal.payment.TransactionStateHandler
import com.adyen.ipp.cardreader.device.prepare.DevicePreparationManager
import com.adyen.ipp.cardreader.mvi.statemachine.TransactionStateMachine
import com.adyen.ipp.cardreader.scrp.mutualauth.DeviceUpdateMutualAuthCertInfoUseCase
import com.adyen.ipp.core.di.Container
import com.adyen.ipp.core.logging.api.Logger
import valneren.Loader
import valneren.Value

// Constructor arguments come from native code, which also completes the construction.
@Suppress("UNCHECKED_CAST")
class CardReaderStateMachineContainer private constructor(os: Array<Any?>) :
    Container(
        os[0] as Set<Nothing>,
        (os[3] as Value).i,
        (os[1] as Value).i,
    ) {

    /**
     * Because this constructor is private, instances can only come from inside the class, from
     * reflection or from native code.
     */
    private constructor() : this(`$ipp_pcr$Bbf02bfdc`())

    /** What the state providers build their states from; the native setup below assigns them. */
    lateinit var coreLogger: Logger
    internal lateinit var preparationParentHandler: TransactionStateHandler
    lateinit var preparationDslStateProvider: DevicePreparationManager
    internal lateinit var deviceParentHandler: TransactionStateHandler
    internal lateinit var deviceTxDslStateProvider: TransactionStateMachine
    internal lateinit var preparation: DeviceUpdateMutualAuthCertInfoUseCase

    init {
        `$ipp_pcr$Ebf02bfdc`(this, os)
    }

    companion object {
        @JvmField
        var instance: CardReaderStateMachineContainer? = null

        init {
            Loader.l(759862789)
            `$ipp_pcr$COI`()
        }

        @JvmStatic
        private external fun `$ipp_pcr$Bbf02bfdc`(): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pcr$COI`()

        @JvmStatic
        private external fun `$ipp_pcr$Ebf02bfdc`(p0: Any?, p1: Any?)
    }
}
