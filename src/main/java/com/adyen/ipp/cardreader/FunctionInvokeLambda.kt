/*
 * Adapts a plain block to a suspend scope lambda that ignores the scope, runs the block and drops
 * its result.
 */
package com.adyen.ipp.cardreader

import kotlinx.coroutines.CoroutineScope

public class FunctionInvokeLambda(
  @JvmField public val block: () -> Any?
) : suspend (CoroutineScope) -> Unit {
  public override suspend fun invoke(scope: CoroutineScope) {
    block.invoke();
  }
}
