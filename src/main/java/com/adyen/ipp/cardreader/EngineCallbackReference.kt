/*
 * Builds a suspending function reference that can be called as a two-argument function from an
 * engine object. Entries 1 to 6 of the array from `$ipp_pcr$B9b14d334` become
 * FunctionReferenceImpl's arity, bound receiver, owner class, name, signature and flags. The init
 * block then passes the finished reference and that array to `$ipp_pcr$E9b14d334`.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.adyen.ipp.cardreader

import valneren.Loader
import valneren.Value
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Suspending function reference bound to a [CardReaderEngine]. Its arity, owner, name,
 * signature and flags are supplied by native code.
 */
class EngineCallbackReference private constructor(
  parts: Array<Any?>,
) : FunctionReferenceImpl(
  (parts[1] as Value).i,
  parts[2],
  parts[3] as Class<*>,
  parts[4] as String,
  parts[5] as String,
  (parts[6] as Value).i,
), Function2<Any?, Any?, Any?>, SuspendFunction {

  constructor(engine: Any) : this(`$ipp_pcr$B9b14d334`(engine))

  init {
    `$ipp_pcr$E9b14d334`(this, parts)
  }

  /**
   * The body is external; as with any suspend function, the second argument is the caller's
   * continuation.
   */
  external override fun invoke(argument: Any?, completion: Any?): Any?

  companion object {
    init {
      Loader.l(-291722379)
    }

    @JvmStatic
    private external fun `$ipp_pcr$B9b14d334`(engine: Any): Array<Any?>

    @JvmStatic
    private external fun `$ipp_pcr$E9b14d334`(reference: Any?, parts: Any?)
  }
}
