package com.adyen.ipp.core.coroutine

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transformWhile

/**
 * Emits the values up to and including the first one that matches predicate, then completes.
 */
fun <T> Flow<T>.terminateWhen(predicate: (T) -> Boolean): Flow<T> = transformWhile {
    emit(it)
    !predicate(it)
}
