/*
 * Drives the six animatables in an AnimationStateHolder from start and end values that the
 * caller's lambda writes into a fresh FloatPair. animateAll snaps every animatable at once, while
 * animateInScope and animateOutScope hand those values and the in or out spec from the config to a
 * CardReaderTransactionLambda run in a supervisor scope.
 */
package com.adyen.ipp.cardreader

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.supervisorScope

class AnimationRunner<ConfigType : AnimationConfigurationBase>(
    val config: ConfigType,
    val state: AnimationStateHolder
) {

    suspend fun animateAll(function: (FloatPair) -> Unit) {
        val values = FloatPair()
        function.invoke(values)

        // Only the first two animatables take the caller's values, and the other four are reset to
        // the config defaults.
        state.firstAnimatable.snapTo(values.startValue)
        state.secondAnimatable.snapTo(values.endValue)
        state.thirdAnimatable.snapTo(config.defaults.thirdValue)
        state.fourthAnimatable.snapTo(config.defaults.fourthValue)
        state.fifthAnimatable.snapTo(config.defaults.fifthValue)
        state.sixthAnimatable.snapTo(config.defaults.sixthValue)
    }

    suspend fun animateInScope(function: (FloatPair) -> Unit) {
        val values = FloatPair()
        function.invoke(values)
        val spec = config.inAnimation
        // supervisorScope suspends until the block and any children it launches complete, so the
        // caller resumes only after that work is done.
        supervisorScope(CardReaderTransactionLambda(state, values.startValue, spec, values.endValue, null) as suspend CoroutineScope.() -> Unit)
    }

    suspend fun animateOutScope(function: (FloatPair) -> Unit) {
        val values = FloatPair()
        function.invoke(values)
        val spec = config.outAnimation
        supervisorScope(CardReaderTransactionLambda(state, values.startValue, spec, values.endValue, null) as suspend CoroutineScope.() -> Unit)
    }
}
