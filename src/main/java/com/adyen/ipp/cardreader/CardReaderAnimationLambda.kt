/*
 * Builds a suspend lambda over supported card-reader animations, an AnimationStateHolder, a
 * duration and two MutableFloatState values. The public constructor has a native call turn these
 * and the completion into a state array, then passes that array to the private constructor. The
 * private constructor sets up SuspendLambda from that array, and init hands both the object and
 * the array to a second native call. The companion loads the native code when the class is first
 * used, which is before any of these calls can run.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.cardreader

import androidx.compose.runtime.MutableFloatState
import com.adyen.ipp.cardreader.ui.composables.CardReaderSupportedAnimations
import valneren.Loader
import valneren.Value
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

// Arity and completion come from the native setup call; the lambda bodies are native.
class CardReaderAnimationLambda private constructor(
    @JvmField val dumpedAnimations: CardReaderSupportedAnimations,
    @JvmField val dumpedContext: AnimationStateHolder,
    @JvmField val dumpedDuration: Long,
    @JvmField val dumpedFloatState1: MutableFloatState,
    @JvmField val dumpedFloatState2: MutableFloatState,
    nativeState: Array<Any?>,
) : SuspendLambda((nativeState[1] as Value).i, nativeState[7] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    /**
     * The coroutine step label starts at 0, and no Kotlin code in this class reads or changes it.
     */
    @JvmField var label = 0

    constructor(
        dumpedAnimations: CardReaderSupportedAnimations,
        dumpedContext: AnimationStateHolder,
        dumpedDuration: Long,
        dumpedFloatState1: MutableFloatState,
        dumpedFloatState2: MutableFloatState,
        dumpedCompletion: Continuation<Any?>?,
    ) : this(
        dumpedAnimations,
        dumpedContext,
        dumpedDuration,
        dumpedFloatState1,
        dumpedFloatState2,
        `$ipp_pcr$Bc5bf93c3`(
            dumpedAnimations,
            dumpedContext,
            dumpedDuration,
            dumpedFloatState1,
            dumpedFloatState2,
            dumpedCompletion
        ),
    )

    init {
        // This runs after the stored fields and label are set, so the native call sees a fully
        // built object.
        `$ipp_pcr$Ec5bf93c3`(this, nativeState)
    }

    override external fun create(dumpedValue: Any?, dumpedCompletion: Continuation<*>): Continuation<Unit>

    override external fun invoke(p1: Any?, p2: Any?): Any?

    override external fun invokeSuspend(dumpedResult: Result<Any?>): Any?

    companion object {
        init {
            // Runs once, when the class is initialized, ahead of any constructor call.
            Loader.l(-1251098307)
        }

        // Index 1 of the returned array must be a Value and index 7 a Continuation or null, or the
        // casts in the private constructor fail.
        @JvmStatic
        private external fun `$ipp_pcr$Bc5bf93c3`(
            animations: CardReaderSupportedAnimations,
            context: AnimationStateHolder,
            duration: Long,
            floatState1: MutableFloatState,
            floatState2: MutableFloatState,
            completion: Continuation<Any?>?,
        ): Array<Any?>

        // Receives the finished lambda together with the same array it was built from.
        @JvmStatic
        private external fun `$ipp_pcr$Ec5bf93c3`(target: Any?, state: Any?)
    }
}
