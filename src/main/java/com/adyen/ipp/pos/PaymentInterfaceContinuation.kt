/*
 * Keeps the state of a suspended runPaymentInterface call on the remote and re-enters that
 * function when the coroutine resumes, passing null as the payment interface type and itself as
 * the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE", "UNCHECKED_CAST")

package com.adyen.ipp.pos

import com.adyen.ipp.api.payment.PaymentInterfaceType
import com.adyen.ipp.ipc.InPersonPaymentsRemoteImpl
import com.github.michaelbull.result.Result

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

class PaymentInterfaceContinuation(@JvmField val remote: InPersonPaymentsRemoteImpl,
    completion: ContinuationImpl?) : ContinuationImpl(completion) {
  @JvmField
  var stateA: Any? = null

  @JvmField
  var stateB: Any? = null

  @JvmField
  var stateC: Any? = null

  @JvmField
  var stateD: Any? = null

  @JvmField
  var result: Any? = null

  @JvmField
  var label: Int = 0

  public override fun invokeSuspend(`value`: kotlin.Result<Any?>): Any? {
    result = value
    // The sign bit marks this as a resumption, which a callee recognising this continuation uses
    // to continue from its stored step.
    label = this.label or Integer.MIN_VALUE
    // Resumes the suspended call with this object as its continuation.
    val outcome = (remote::runPaymentInterface
        as (PaymentInterfaceType?, Continuation<Any?>) -> Any?).invoke(null, this)
    // The marker means the call suspended again, so it goes back unchanged; any other value is a
    // finished call and is wrapped in the kotlin-result Result.
    if (outcome === COROUTINE_SUSPENDED) {
      return outcome
    }
    return Result<Any?, Any?>(outcome)
  }
}
