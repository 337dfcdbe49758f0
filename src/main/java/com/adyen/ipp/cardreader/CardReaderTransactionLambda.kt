/*
 * A suspend lambda over an AnimationStateHolder, two Float values and a Float AnimationSpec, whose
 * create, invoke and invokeSuspend bodies are native. The native code is loaded by the companion's
 * static initializer. The public constructor first gets a setup array from $ipp_pcr$B3f58f6d7. The
 * private constructor then takes the arity from the Value at index 1 and the completion from index
 * 5. Last, init hands the new object and that array to $ipp_pcr$E3f58f6d7.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.cardreader

import androidx.compose.animation.core.AnimationSpec
import valneren.Loader
import valneren.Value
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * The setup array must hold a Value at index 1 and a Continuation or null at index 5; otherwise
 * the casts throw ClassCastException before init runs.
 */
class CardReaderTransactionLambda private constructor(
	@JvmField val paymentRequest: AnimationStateHolder,
	@JvmField val firstValue: Float,
	@JvmField val configuration: AnimationSpec<Float>,
	@JvmField val secondValue: Float,
	setup: Array<Any?>,
) : SuspendLambda((setup[1] as Value).i, setup[5] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

	@JvmField
	var savedValue: Any? = null

	constructor(
		paymentRequest: AnimationStateHolder,
		firstValue: Float,
		configuration: AnimationSpec<Float>,
		secondValue: Float,
		continuation: Continuation<*>?,
	) : this(
		paymentRequest,
		firstValue,
		configuration,
		secondValue,
		`$ipp_pcr$B3f58f6d7`(paymentRequest, firstValue, configuration, secondValue, continuation),
	)

	init {
		`$ipp_pcr$E3f58f6d7`(this, setup)
	}

	external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

	external override fun invoke(receiver: Any?, completion: Any?): Any?

	public external override fun invokeSuspend(result: Result<Any?>): Any?

	companion object {
		// Runs once, when the class is initialized, so the native members are available before any
		// instance is built.
		init {
			Loader.l(1896632768)
		}

		@JvmStatic
		private external fun `$ipp_pcr$B3f58f6d7`(
			paymentRequest: AnimationStateHolder,
			firstValue: Float,
			configuration: AnimationSpec<Float>,
			secondValue: Float,
			continuation: Continuation<*>?,
		): Array<Any?>

		@JvmStatic
		private external fun `$ipp_pcr$E3f58f6d7`(target: Any?, setup: Any?)
	}
}
