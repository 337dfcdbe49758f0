/*
 * Resumes a suspended InPersonPayments.performDiagnosis call by invoking it again with a null
 * first argument and this continuation, then hands back either the suspension marker or the
 * outcome wrapped in kotlin.Result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE", "UNCHECKED_CAST")

package com.adyen.ipp.pos

import com.adyen.ipp.api.InPersonPayments

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

class PerformDiagnosisContinuation(completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
  @JvmField
  var stateA: Any? = null

  @JvmField
  var result: Any? = null

  @JvmField
  var label: Int = 0

  public override fun invokeSuspend(`value`: Result<Any?>): Any? {
    result = value
    // Sign bit set here tells the re-entered function that it is resuming.
    label = this.label or Integer.MIN_VALUE
    // Resumes the suspended call with this object as its continuation.
    val outcome = (InPersonPayments::performDiagnosis as (Any?, Continuation<Any?>) -> Any?)
        .invoke(null, this)
    if (outcome === COROUTINE_SUSPENDED) {
      return outcome
    }
    return Result<Any?>(outcome)
  }
}
