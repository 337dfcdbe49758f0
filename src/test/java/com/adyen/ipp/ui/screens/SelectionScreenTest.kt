/*
 * Renders SelectionScreen with a title and two items, checks their texts and taps one item. The
 * compose rule launches a plain ComponentActivity, so a rule chain registers that activity with
 * Robolectric's package manager before the compose rule starts.
 */
package com.adyen.ipp.ui.screens

import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.adyen.ipp.core.android.ui.UiString
import kotlinx.collections.immutable.persistentListOf
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SelectionScreenTest {
    private val compose = createAndroidComposeRule<ComponentActivity>()

    // The app's manifest has no plain ComponentActivity to host the screen: register one first.
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val context = ApplicationProvider.getApplicationContext<android.content.Context>()
            // addActivityIfNotPresent leaves an existing entry alone, so the step also works when
            // the activity is already known.
            shadowOf(context.packageManager)
                .addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        }
    }).around(compose)

    @Test
    fun showsTitleAndItemsAndHandsBackTheTappedItem() {
        // Collects every item that the screen hands to its callback.
        val selected = mutableListOf<SelectableItem<Int>>()
        val items = persistentListOf(
            SelectableItem("a", UiString.Value("Visa"), 1),
            SelectableItem("b", UiString.Value("Maestro"), 2),
        )
        compose.setContent {
            // The third argument is the tap callback; each tap appends the tapped item.
            SelectionScreen(UiString.Value("Choose the card application"), items, { selected += it })
        }
        compose.onNodeWithText("Choose the card application").assertExists()
        compose.onNodeWithText("Visa").assertExists()
        // Maestro is items[1], so exactly that item must reach the callback, once.
        compose.onNodeWithText("Maestro").performClick()
        assertEquals(listOf(items[1]), selected)
    }
}
