/*
 * Shows a screen asking the user to turn on device location, and leaves it once location is on. On
 * every resume the view model's locationStatusChecker result is stored in local state, and a keyed
 * effect calls onLocationEnabled when that state turns true. The button opens the system location
 * settings, so coming back from them triggers a resume and a fresh check. Back presses are routed
 * to onBackPressed.
 */
package com.adyen.ipp.cardreader.bluetooth.ui.internal.ui

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.compose.runtime.Composable
import com.adyen.ipp.api.internal.ui.theme.PosMobileDimens
import com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.composable.DeviceManagementLayout
import com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.composable.ScreenDescriptionWidget
import com.adyen.ipp.cardreader.R

/**
 * Location disabled screen.
 *
 * Displayed in case location is disabled - it asks user to open settings and enable it.
 */
@Composable
internal fun LocationDisabledScreen(
    factoryProducer: LocationDisabledViewModel.LocationDisabledViewModelFactoryProducer,
    onLocationEnabled: () -> Unit,
    onBackPressed: () -> Unit,
    viewModel: LocationDisabledViewModel = viewModel(factory = factoryProducer.factory())
) {
    val context = LocalContext.current
    // Starts false, so nothing fires until the first resume check reports location as enabled; it
    // is remembered across recompositions but not saved across configuration changes.
    val isLocationEnabled = remember { mutableStateOf(false) }

    // Check for location status on each lifecycle resume event.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        // A resume happens on first display and on each return from the settings screen, so this
        // is where turning location on is noticed.
        isLocationEnabled.value = viewModel.locationStatusChecker.isLocationEnabled()
    }

    // Keyed on the value, so it reruns only when the value changes; a false value does nothing,
    // and each change from false to true calls onLocationEnabled once.
    LaunchedEffect(isLocationEnabled.value) { if (isLocationEnabled.value) onLocationEnabled() }

    // Intercepts system back while this screen is composed, so the caller decides where back goes.
    BackHandler(onBack = onBackPressed)
    DeviceManagementLayout(
        title = stringResource(R.string.ippm_card_reader_permissions_location_enable),
        modifier = Modifier.testTag("LocationDisabledScreen")
    ) { scaffoldPadding ->
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .padding(bottom = scaffoldPadding.calculateBottomPadding())
                .padding(bottom = PosMobileDimens.paddingLarge)
        ) {
            ScreenDescriptionWidget(stringResource(R.string.ippm_card_reader_permissions_location_turn_on))

            // The weight of 1 makes the icon take all spare vertical space, pushing the button to
            // the bottom of the column.
            Icon(
                painter = painterResource(id = com.adyen.ipp.cardreader.R.drawable.ippm_ic_card_reader_perm_no_location),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .weight(weight = 1f)
                    .testTag("LocationDisabledScreen_Icon"),
                contentDescription = null,
                tint = Color.Unspecified
            )

            Button(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .height(48.dp)
                    .testTag("LocationDisabledScreen_Button"),
                contentPadding = PaddingValues(horizontal = PosMobileDimens.paddingLarge),
                onClick = { context.openLocationSettings() },
                content = {
                    Text(text = stringResource(R.string.ippm_card_reader_permissions_location_open_settings))
                }
            )
        }
    }
}

/**
 * Kotlin warns about inline functions without lambda parameters, and this suppression silences
 * that warning.
 */
@Suppress("NOTHING_TO_INLINE")
private inline fun Context.openLocationSettings() = startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
