/*
 * Acts as the continuation for BluetoothCardReaderConnector.waitForBonding. When resumed, it
 * stores the delivered Result, flags its state as resuming and calls waitForBonding again with
 * itself, so that call carries on from its saved state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.device.CardReaderConnectionException
import com.adyen.ipp.cardreader.device.connector.BluetoothCardReaderConnector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class BluetoothConnectContinuation3(
	private val factory: BluetoothCardReaderConnector,
	continuation: ContinuationImpl?,
) : ContinuationImpl(continuation) {
	/** Value kept across a suspension point. */
	@JvmField
	var savedValue: Any? = null

	/** Result payload for this continuation. */
	@JvmField
	var result: Any? = null

	/** Raw state machine state for this continuation. */
	@JvmField
	var state: Int = 0

	@Throws(CardReaderConnectionException.PairingFailed::class)
	public override fun invokeSuspend(result: Result<Any?>): Any? {
		this.result = result
		// Or-ing in Int.MIN_VALUE sets only the sign bit and keeps the lower bits as the step to
		// resume at, so state 1 becomes 0x80000001.
		this.state = state or Int.MIN_VALUE
		// Whatever waitForBonding returns goes back to the caller unchanged, including the
		// suspension marker if it suspends again.
		return (factory::waitForBonding as (Continuation<Any?>) -> Any?)(this)
	}
}
