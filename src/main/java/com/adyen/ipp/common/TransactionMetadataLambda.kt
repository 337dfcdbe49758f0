/*
 * A one-argument suspend lambda that captures a TransactionRepository, a TransactionMetadata and a
 * Boolean flag. Two spilled slots and a label keep its state across suspension. The public
 * constructor sends the captured values and the completion to a native helper that returns a parts
 * array, from which parts[1] gives the SuspendLambda arity and parts[4] the completion. The init
 * block passes the object and the parts to a second helper. create, invoke and invokeSuspend are
 * external.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.common

import com.adyen.ipp.api.internal.payment.sync.storage.TransactionMetadata
import valneren.Loader
import valneren.Value
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class TransactionMetadataLambda private constructor(
    @JvmField public val repository: TransactionRepository,
    @JvmField public val metadata: TransactionMetadata,
    @JvmField public val flag: Boolean,
    parts: Array<Any?>,
) : SuspendLambda((parts[1] as Value).i, parts[4] as Continuation<Any?>?), Function1<Any?, Any?> {

    @JvmField
    public var spilledFirst: Any? = null

    @JvmField
    public var spilledSecond: Any? = null

    @JvmField
    public var label: Int = 0

    /**
     * Delegation lets the helper's result feed the superclass constructor before any field of this
     * class exists.
     */
    public constructor(
        repository: TransactionRepository,
        metadata: TransactionMetadata,
        flag: Boolean,
        completion: Continuation<*>?,
    ) : this(repository, metadata, flag, `$ipp_pc$B0c30cdcf`(repository, metadata, flag, completion))

    /**
     * By this point repository, metadata, flag, both spilled slots and label are set.
     */
    init {
        `$ipp_pc$E0c30cdcf`(this, parts)
    }

    public external override fun create(completion: Continuation<*>): Continuation<Unit>

    public external override fun invoke(completion: Any?): Any?

    public external override fun invokeSuspend(result: Result<Any?>): Any?

    public companion object {
        // This runs when the class is initialized, so it comes before any constructor calls either
        // native helper.
        init {
            Loader.l(1939094403)
        }

        @JvmStatic
        private external fun `$ipp_pc$B0c30cdcf`(
            repository: TransactionRepository,
            metadata: TransactionMetadata,
            flag: Boolean,
            completion: Continuation<*>?,
        ): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pc$E0c30cdcf`(target: Any?, parts: Any?)
    }
}
