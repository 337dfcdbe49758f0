/*
 * Checks two transitions of the Tap to Pay reducer, which is built with a logger that drops
 * everything. Hiding the loader moves Loading to the ready-for-tap presentation exactly once, and
 * a ready-for-tap result on the result screen is refused.
 */
package com.adyen.ipp.t2p.mvi

import com.adyen.ipp.core.R
import com.adyen.ipp.core.logging.api.LogType
import com.adyen.ipp.core.logging.api.Logger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class TapToPayReducerTest {
    private val reducer = TapToPayReducer(object : Logger {
        override fun log(log: LogType) {}
    })

    @Test
    fun loaderDoneShowsReadyForTapOnceKeepingTheId() {
        // Loading with id tx-1 must become a Presentation with the ready-for-tap title, the
        // standby message and the amount shown, keeping id tx-1.
        val presentation = reducer.reduce(TapToPayUiState.Loading(id = "tx-1"), TapToPayResult.HideLoaderResult)
        assertEquals(
            TapToPayUiState.Presentation(
                PresentationStateTextContent(R.string.t2p_ready_for_tap_title, R.string.t2p_standby_to_hold_message),
                isCurrencyAndAmountDisplayed = true,
                id = "tx-1",
            ),
            presentation,
        )
        // assertSame, not assertEquals: a second HideLoaderResult on the presentation must return
        // that very instance.
        assertSame(presentation, reducer.reduce(presentation, TapToPayResult.HideLoaderResult))
    }

    @Test(expected = IllegalStateException::class)
    fun screenStateResultOnTheResultScreenIsABadTransition() {
        // The test passes only if reduce throws IllegalStateException for this state and result.
        reducer.reduce(TapToPayUiState.Result(TapToPayStateResult()), TapToPayResult.HideReadyForTapState.userTriggered())
    }
}
