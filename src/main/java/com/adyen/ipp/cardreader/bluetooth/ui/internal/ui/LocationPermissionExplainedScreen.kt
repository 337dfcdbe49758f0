/*
 * Explains why fine location permission is needed and offers a button that opens this app's system
 * settings page so the user can grant it there. The main composable reads the permission state and
 * calls onPermissionGranted once the status reads granted. It sends system back presses to
 * onBackPressed. The description text puts the app label in bold, and the button label also
 * includes the app label.
 */
package com.adyen.ipp.cardreader.bluetooth.ui.internal.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.adyen.ipp.api.internal.ui.theme.PosMobileDimens
import com.adyen.ipp.cardreader.R
import com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.composable.DeviceManagementLayout
import com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.composable.ScreenDescriptionWidget
import com.adyen.ipp.core.R.string as S
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState

@OptIn(ExperimentalPermissionsApi::class)
@Composable
internal fun LocationPermissionExplainedScreen(onPermissionGranted: () -> Unit, onBackPressed: () -> Unit) {
    // Compose previews set LocalInspectionMode, and the permission state is not created or watched
    // there, so the rest of the screen can still render.
    if (!LocalInspectionMode.current) {
        val locationPermissionState: PermissionState =
            rememberPermissionState(Manifest.permission.ACCESS_FINE_LOCATION)
        val isPermissionGranted = locationPermissionState.status.isGranted
        // Keyed on the granted flag, so the effect runs again each time the flag changes. If the
        // permission is already granted on first composition, onPermissionGranted is called right
        // away.
        LaunchedEffect(isPermissionGranted) {
            if (locationPermissionState.status.isGranted) {
                onPermissionGranted()
            }
        }
    }
    // Without this handler the system back gesture would follow the default back behaviour instead
    // of reaching onBackPressed.
    BackHandler { onBackPressed() }
    // Read during composition because the button's onClick lambda is not composable and cannot
    // read LocalContext itself.
    val context = LocalContext.current
    DeviceManagementLayout(
        title = stringResource(id = S.ippm_card_reader_permissions_location_title),
        modifier = Modifier.testTag("LocationPermissionExplainedScreen"),
    ) { contentPadding ->
        Column(
            modifier = Modifier
                .padding(
                    top = contentPadding.calculateTopPadding(),
                    bottom = contentPadding.calculateBottomPadding(),
                )
                .padding(bottom = PosMobileDimens.paddingLarge),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            OpenSettingsAppTextWithFormatting()
            Icon(
                painter = painterResource(id = R.drawable.ippm_ic_card_reader_perm_no_location),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    // Push the button to the bottom of the screen
                    .weight(weight = 1f),
                contentDescription = null,
                tint = Color.Unspecified,
            )
            // The icon above takes all remaining height, so this fixed 48dp button ends up at the
            // bottom of the column.
            Button(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .height(height = 48.dp),
                contentPadding = PaddingValues(horizontal = PosMobileDimens.paddingLarge),
                onClick = { openAppSettings(context) },
                content = { openSettingsButtonContent() },
            )
        }
    }
}

/**
 * A "package:<this app's package>" URI makes the settings app open the details page for this app
 * rather than a general list. The intent starts from whatever context the caller supplies.
 */
private fun openAppSettings(context: Context) {
    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        .setData(Uri.fromParts("package", context.packageName, null))
        .also { intent -> context.startActivity(intent) }
}

/**
 * The open-settings string takes the app label as its single format argument.
 */
@Composable
private fun openSettingsButtonContent() {
    val context = LocalContext.current
    Text(
        stringResource(
            id = R.string.ippm_card_reader_permissions_location_open_settings,
            context.applicationInfo.loadLabel(context.packageManager),
        ),
    )
}

@Composable
private fun OpenSettingsAppTextWithFormatting() {
    // var because the text is replaced by its formatted form when the placeholder is present.
    var rawStringText = stringResource(id = S.ippm_card_reader_permissions_location_grant)

    // The app label is inserted, and shown in bold, only when the text has a %1$s placeholder.
    val argumentStringIndex = rawStringText.indexOf("%1\$s")
    val shouldFormat = argumentStringIndex != -1

    // The user-visible app label, the same value used in the button text.
    val appLabel = LocalContext.current.run {
        applicationInfo.loadLabel(packageManager).toString()
    }

    if (shouldFormat) {
        rawStringText = String.format(rawStringText, appLabel)
    }
    val annotatedString = with(AnnotatedString.Builder()) {
        append(rawStringText)
        if (shouldFormat) {
            val fontWeight = SpanStyle(fontWeight = FontWeight.Bold)
            // Bold starts where the placeholder stood and spans the label length. For example,
            // "Allow %1$s access" has the placeholder at index 6; with label "Pay", the text
            // becomes "Allow Pay access" and indices 6 to 9 are bold.
            addStyle(fontWeight, argumentStringIndex, argumentStringIndex + appLabel.length)
        }
        toAnnotatedString()
    }
    ScreenDescriptionWidget(annotatedString)
}
