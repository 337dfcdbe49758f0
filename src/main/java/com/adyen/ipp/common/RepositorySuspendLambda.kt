/*
 * Implements a suspend lambda for a RepositoryOwner, with create, invoke and invokeSuspend all
 * native. The public constructor gets a state array from a native builder. The private constructor
 * takes the arity as a Value at index 1 and the completion at index 2 for SuspendLambda. The init
 * block then hands the whole array to a second native call for this instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.common

import valneren.Loader
import valneren.Value
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class RepositorySuspendLambda private constructor(
    @JvmField val owner: RepositoryOwner,
    state: Array<Any?>,
) : SuspendLambda((state[1] as Value).i, state[2] as Continuation<Any?>?), Function1<Any?, Any?> {

    @JvmField
    var spilledFirst: Any? = null

    @JvmField
    var spilledSecond: Any? = null

    @JvmField
    var label: Int = 0

    // The native part supplies the arity and completion passed to the superclass.
    constructor(owner: RepositoryOwner, completion: Continuation<*>?) :
        this(owner, `$ipp_pc$Ba158429e`(owner, completion))

    init {
        `$ipp_pc$Ea158429e`(this, state)
    }

    override external fun create(completion: Continuation<*>): Continuation<Unit>

    override external fun invoke(completion: Any?): Any?

    public override external fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
        init {
            Loader.l(-438683687)
        }

        @JvmStatic
        private external fun `$ipp_pc$Ba158429e`(owner: RepositoryOwner, completion: Continuation<*>?): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pc$Ea158429e`(target: Any?, state: Any?)
    }
}
