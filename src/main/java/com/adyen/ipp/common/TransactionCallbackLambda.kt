/*
 * A suspend lambda bound to a RepositoryOwner and a TransactionCallbackDto, whose create, invoke
 * and invokeSuspend are external native methods. The companion's static init calls Loader.l before
 * any instance is made. The secondary constructor gets the argument array from one native helper,
 * and init passes the new object and that array to another.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.common

import com.adyen.ipp.api.internal.payment.data.api.model.transaction.callback.TransactionCallbackDto

import valneren.Loader
import valneren.Value

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

// The super constructor arguments and every coroutine body are supplied by the native loader.
internal class TransactionCallbackLambda private constructor(
    @JvmField val owner: RepositoryOwner,
    @JvmField val dto: TransactionCallbackDto,
    args: Array<Any?>
) : SuspendLambda((args[1] as Value).i, args[3] as Continuation<Any?>?), Function1<Any?, Any?> {
    @JvmField
    var dtoState: Any? = null

    @JvmField
    var processor: RepositoryOwner? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var stateIndex: Int = 0

    /**
     * The superclass call casts element 1 of the array to a Value and uses its i as the arity, and
     * casts element 3 to a Continuation that may be null.
     */
    constructor(owner: RepositoryOwner, dto: TransactionCallbackDto, continuation: Continuation<*>?) :
        this(owner, dto, `$ipp_pc$Be6398fab`(owner, dto, continuation))

    init {
        `$ipp_pc$Ee6398fab`(this, args)
    }

    external override fun create(completion: Continuation<*>): Continuation<Unit>

    external override fun invoke(p1: Any?): Any?

    public external override fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
        init {
            Loader.l(844486750)
        }

        @JvmStatic
        private external fun `$ipp_pc$Be6398fab`(
            owner: RepositoryOwner,
            dto: TransactionCallbackDto,
            continuation: Continuation<*>?
        ): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pc$Ee6398fab`(target: Any?, args: Any?)
    }
}
