/*
 * Wraps a Scaffold in a large collapsing top bar and passes the floating action button, snackbar
 * host and content slots straight through. The back arrow forwards clicks to the activity's back
 * dispatcher, so it acts like a system back press. When showBackButton is false, an enabled no-op
 * callback is registered for as long as that branch stays composed, so system back does nothing.
 * One scroll behaviour is shared: its nested scroll connection on the Scaffold feeds content
 * scrolling into the bar's collapse.
 */
package com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.composable

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LargeTopAppBar
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll

@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun DeviceManagementLayout(
    title: String,
    modifier: Modifier = Modifier,
    showBackButton: Boolean = true,
    floatingActionButton: @Composable () -> Unit = {},
    snackbarHost: @Composable () -> Unit = {},
    content: @Composable (PaddingValues) -> Unit,
) {
    // If no dispatcher owner is provided, this is null: the back arrow then does nothing and no
    // blocking callback is registered.
    val onBackPressedDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    if (!showBackButton) {
        // Swallows back presses while no back button is shown.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
            }
        }
        // Keyed on Unit, the effect runs once, so only the callback from the first composition is
        // registered and later recompositions' new instances are ignored.
        DisposableEffect(Unit) {
            onBackPressedDispatcher?.addCallback(callback)
            // Removal happens when the layout leaves composition or showBackButton turns true,
            // which restores normal back handling.
            onDispose { callback.remove() }
        }
    }
    // With this behaviour, the bar collapses as content scrolls up and expands again only when the
    // content returns to its top.
    val topAppBarScrollBehaviour = TopAppBarDefaults.exitUntilCollapsedScrollBehavior()
    Scaffold(
        modifier = modifier.nestedScroll(topAppBarScrollBehaviour.nestedScrollConnection),
        topBar = { TopAppBar(title, showBackButton, onBackPressedDispatcher, topAppBarScrollBehaviour) },
        snackbarHost = snackbarHost,
        floatingActionButton = floatingActionButton,
        content = content,
    )
}

@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun TopAppBar(
    title: String,
    showBackButton: Boolean,
    onBackPressedDispatcher: OnBackPressedDispatcher?,
    topAppBarScrollBehaviour: TopAppBarScrollBehavior,
) {
    // Both container colours are the theme background, so the bar keeps the same colour when
    // content scrolls beneath it.
    LargeTopAppBar(
        title = {
            Text(
                text = title,
            )
        },
        navigationIcon = {
            if (showBackButton) {
                IconButton(
                    onClick = { onBackPressedDispatcher?.onBackPressed() },
                ) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = null,
                    )
                }
            }
        },
        colors =
            TopAppBarDefaults.topAppBarColors(
                containerColor = MaterialTheme.colorScheme.background,
                scrolledContainerColor = MaterialTheme.colorScheme.background,
            ),
        scrollBehavior = topAppBarScrollBehaviour,
    )
}
