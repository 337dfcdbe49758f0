/*
 * A two-argument suspend lambda that captures an action function and a TransactionProcessor. The
 * public constructor passes these and the completion to a native helper that returns a parts
 * array. The private constructor takes the SuspendLambda arity from parts[1] and the completion
 * from parts[3], and the init block hands the new object and the parts to a second native helper.
 * create, invoke and invokeSuspend are all external.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.common

import valneren.Loader
import valneren.Value
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

public class TransactionActionLambda private constructor(
    @JvmField public val action: Function1<*, *>,
    @JvmField public val processor: TransactionProcessor,
    parts: Array<Any?>,
) : SuspendLambda((parts[1] as Value).i, parts[3] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    @JvmField
    public var label: Int = 0

    /**
     * The helper runs before the superclass constructor because the superclass arguments are read
     * from its result.
     */
    public constructor(action: Function1<*, *>, processor: TransactionProcessor, completion: Continuation<*>?) :
        this(action, processor, `$ipp_pc$B02f6481d`(action, processor, completion))

    /**
     * This runs after action, processor and label are set, so the helper receives an object whose
     * fields are already filled.
     */
    init {
        `$ipp_pc$E02f6481d`(this, parts)
    }

    public external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

    public external override fun invoke(receiver: Any?, completion: Any?): Any?

    public external override fun invokeSuspend(result: Result<Any?>): Any?

    public companion object {
        init {
            Loader.l(748068242)
        }

        @JvmStatic
        private external fun `$ipp_pc$B02f6481d`(
            action: Function1<*, *>,
            processor: TransactionProcessor,
            completion: Continuation<*>?,
        ): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pc$E02f6481d`(target: Any?, parts: Any?)
    }
}
