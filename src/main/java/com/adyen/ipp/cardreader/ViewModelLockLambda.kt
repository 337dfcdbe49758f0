/*
 * Declares a suspend lambda that captures a CardReaderViewModel and a force flag, and its
 * creation, invocation and body are native. The constructor gives both values and the continuation
 * to a native call that builds the argument array. The arity comes from index 1 and the completion
 * from index 3. Init then passes the instance and the array to a second native call. The two Mutex
 * fields and the view model, Boolean, Int and Long fields are public JvmField slots, so other code
 * can read and write them directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.ui.CardReaderViewModel
import valneren.Loader
import valneren.Value
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.sync.Mutex

// The native library supplies the super constructor arguments and the lambda body.
internal class ViewModelLockLambda private constructor(
    @JvmField
    val viewModel: CardReaderViewModel,
    @JvmField
    val force: Boolean,
    nativeArgs: Array<Any?>
) : SuspendLambda((nativeArgs[1] as Value).i, nativeArgs[3] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    @JvmField
    var lock: Mutex? = null

    @JvmField
    var spilledViewModel: CardReaderViewModel? = null

    @JvmField
    var otherLock: Mutex? = null

    @JvmField
    var spilledValue: Any? = null

    @JvmField
    var spilledForce: Boolean = false

    @JvmField
    var spilledInt: Int = 0

    @JvmField
    var secondSpilledInt: Int = 0

    @JvmField
    var spilledLong: Long = 0L

    @JvmField
    var label: Int = 0

    constructor(viewModel: CardReaderViewModel, force: Boolean, continuation: Continuation<*>?) :
        this(viewModel, force, `$ipp_pcr$Bc1c29186`(viewModel, force, continuation))

    init {
        `$ipp_pcr$Ec1c29186`(this, nativeArgs)
    }

    external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

    external override fun invoke(value: Any?, completion: Any?): Any?

    external override fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
        init {
            // This runs when the class initializes, so it runs before the first constructor's
            // native call.
            Loader.l(475970564)
        }

        @JvmStatic
        private external fun `$ipp_pcr$Bc1c29186`(
            viewModel: CardReaderViewModel,
            force: Boolean,
            continuation: Continuation<*>?
        ): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pcr$Ec1c29186`(lambda: Any?, args: Any?)
    }
}
