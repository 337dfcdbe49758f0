/*
 * Suspend lambda over an SdkFlowIdSwimlane, a Float and a ResetSafeChildStorage whose creation,
 * invocation and resumption are all external native functions. The public constructor passes its
 * inputs and completion to the builder function. The returned array supplies the superclass arity
 * at index 1 and completion at index 4. The init block then gives the instance and that array to
 * the second external function.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.adyen.ipp.cardreader

import valneren.Loader
import valneren.Value
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class PaymentStepLambda private constructor(
    private val serviceProvider: SdkFlowIdSwimlane,
    private val positionZMm: Float,
    private val batteryInfo: ResetSafeChildStorage,
    args: Array<Any?>,
) : SuspendLambda(
    (args[1] as Value).i,
    args[4] as Continuation<Any?>?,
), Function2<Any?, Any?, Any?> {

    constructor(
        serviceProvider: SdkFlowIdSwimlane,
        positionZMm: Float,
        batteryInfo: ResetSafeChildStorage,
        completion: Continuation<*>?,
    ) : this(
        serviceProvider,
        positionZMm,
        batteryInfo,
        `$ipp_pcr$Bbd315014`(serviceProvider, positionZMm, batteryInfo, completion),
    )

    /**
     * Runs after the superclass and the three properties are set, so the external function sees
     * them already stored.
     */
    init {
        `$ipp_pcr$Ebd315014`(this, args)
    }

    companion object {
        init {
            Loader.l(32480580)
        }

        // Computes the superclass constructor arguments natively.
        @JvmStatic
        private external fun `$ipp_pcr$Bbd315014`(
            p0: SdkFlowIdSwimlane,
            p1: Float,
            p2: ResetSafeChildStorage,
            p3: Continuation<*>?,
        ): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pcr$Ebd315014`(p0: Any?, p1: Any?)
    }

    /**
     * create, invoke and invokeSuspend all lack a Kotlin body; their behaviour lives entirely in
     * native code.
     */
    override external fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

    override external fun invoke(p1: Any?, p2: Any?): Any?

    override external fun invokeSuspend(result: Result<Any?>): Any?
}
