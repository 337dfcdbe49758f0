/*
 * Jumps a held lazy list to its first item without animation.
 */
package com.adyen.ipp.cardreader

import androidx.compose.foundation.lazy.LazyListState

class LazyListScrollToStartLambda(
    private val listState: LazyListState
) {
    suspend fun scrollToStart() {
        listState.scrollToItem(0)
    }
}
