/*
 * Renders ResultLayout in a real activity and presses back through the activity's dispatcher, once
 * with a close action and once without.
 */
package com.adyen.ipp.api.internal.ui.components

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The result screen as an activity shows it: back runs its close action only when it has one. */
@RunWith(RobolectricTestRunner::class)
class ResultLayoutTest {

    private fun show(onBackClick: (() -> Unit)?): ComponentActivity {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { ResultLayout(isSuccess = true, title = "Pagado", onBackClick = onBackClick) }
        // Idling runs the composition, so the layout's back handling is registered before the test
        // presses back.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun backRunsTheCloseActionOnlyWhenGiven() {
        var closed = 0
        val withClose = show { closed++ }
        withClose.onBackPressedDispatcher.onBackPressed()
        assertEquals(1, closed)

        val withoutClose = show(null)
        withoutClose.onBackPressedDispatcher.onBackPressed()
        // With no action, the dispatcher falls back to the activity's default back behaviour,
        // which finishes it.
        assertTrue(withoutClose.isFinishing)
    }
}
