/*
 * Turns a DefaultStartupCoordinator startup action into a suspend lambda that takes two arguments.
 * An instance comes from two native calls: the first, made from the public constructor, returns an
 * array whose slot 1 holds the arity and slot 2 the completion handed to SuspendLambda; the
 * second, made from init, receives the new object and the same array.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE", "UNCHECKED_CAST")

package com.adyen.ipp.pos

import com.adyen.ipp.startup.DefaultStartupCoordinator

import valneren.Loader
import valneren.Value

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

// Construction and the coroutine body are implemented in the native ipp_pm library.
class CoordinatorStartupLambda private constructor(
    @JvmField val coordinator: DefaultStartupCoordinator,
    os: Array<Any?>)
    : SuspendLambda((os[1] as Value).i, os[2] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
  @JvmField
  var label: Any? = null

  constructor(coordinator: DefaultStartupCoordinator, completion: Continuation<Any?>?) :
      this(coordinator, `$ipp_pm$B8995ade2`(coordinator, completion))

  init {
    `$ipp_pm$E8995ade2`(this, os)
  }

  companion object {
    init {
      // Called once during class initialization, ahead of every use of the native methods.
      Loader.l(-625350512)
    }

    @JvmStatic
    private external fun `$ipp_pm$B8995ade2`(coordinator: DefaultStartupCoordinator,
        completion: Continuation<*>?): Array<Any?>

    @JvmStatic
    private external fun `$ipp_pm$E8995ade2`(target: Any?, os: Any?)
  }

  external override fun create(`value`: Any?, completion: Continuation<*>): Continuation<Unit>

  public external override fun invoke(p1: Any?, p2: Any?): Any?

  public external override fun invokeSuspend(result: Result<Any?>): Any?
}
