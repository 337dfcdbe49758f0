/*
 * A two-argument suspend lambda that captures only a TransactionProcessor. The public constructor
 * passes the processor and the completion to a native helper that returns a parts array. parts[1]
 * supplies the SuspendLambda arity and parts[2] the completion, and the init block passes the new
 * object and the parts to a second helper. create, invoke and invokeSuspend are external.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.common

import valneren.Loader
import valneren.Value
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

public class TransactionProcessorLambda private constructor(
    @JvmField public val processor: TransactionProcessor,
    parts: Array<Any?>,
) : SuspendLambda((parts[1] as Value).i, parts[2] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    @JvmField
    public var label: Int = 0

    /**
     * The helper must run before the superclass constructor, which reads its arguments from the
     * returned array.
     */
    public constructor(processor: TransactionProcessor, completion: Continuation<*>?) :
        this(processor, `$ipp_pc$Ba676cc7b`(processor, completion))

    init {
        `$ipp_pc$Ea676cc7b`(this, parts)
    }

    public external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

    public external override fun invoke(receiver: Any?, completion: Any?): Any?

    public external override fun invokeSuspend(result: Result<Any?>): Any?

    public companion object {
        // This runs at class initialization, before either helper is called.
        init {
            Loader.l(169503738)
        }

        @JvmStatic
        private external fun `$ipp_pc$Ba676cc7b`(processor: TransactionProcessor, completion: Continuation<*>?): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pc$Ea676cc7b`(target: Any?, parts: Any?)
    }
}
