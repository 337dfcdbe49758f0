/*
 * Shows a screen explaining that Bluetooth permissions are needed and sends the user to this app's
 * page in system settings to grant them. Outside previews, it watches the required permissions and
 * calls onPermissionGranted once all are granted, so it can leave the screen without waiting for
 * any activity result. Back presses go to the caller's onBackPressed. The description text puts
 * the app's label into a localized string and bolds it by computing where the placeholder was.
 */
package com.adyen.ipp.cardreader.bluetooth.ui.internal.ui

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
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.adyen.ipp.api.internal.ui.theme.PosMobileDimens
import com.adyen.ipp.cardreader.R
import com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.composable.DeviceManagementLayout
import com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.composable.ScreenDescriptionWidget
import com.adyen.ipp.cardreader.utils.PermissionsHelper
import com.adyen.ipp.core.R as CoreR
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState

@OptIn(ExperimentalPermissionsApi::class)
@Composable
internal fun BluetoothPermissionExplainedScreen(
    onPermissionGranted: () -> Unit,
    onBackPressed: () -> Unit,
) {
    // Permission tracking runs only outside inspection mode, so previews render the layout without
    // it.
    if (!LocalInspectionMode.current) {
        // A null list from PermissionsHelper is treated as an empty list.
        val permissionState = rememberMultiplePermissionsState(PermissionsHelper.requiredPermissions.orEmpty())
        val isGranted = permissionState.allPermissionsGranted
        // The effect is keyed on the granted flag, so it runs again whenever that flag changes. It
        // also runs on first composition, so permissions that are already granted call
        // onPermissionGranted at once.
        LaunchedEffect(isGranted) {
            if (permissionState.allPermissionsGranted) onPermissionGranted()
        }
    }

    // Intercepting system back lets the caller decide where navigation goes, instead of the
    // default pop.
    BackHandler {
        onBackPressed()
    }

    val context = LocalContext.current
    DeviceManagementLayout(
        title = stringResource(CoreR.string.ippm_card_reader_permissions_bluetooth_title),
        modifier = Modifier.testTag("BluetoothPermissionExplainedScreen")
    ) { scaffoldPadding ->
        Column(
            modifier = Modifier
                .padding(
                    top = scaffoldPadding.calculateTopPadding(),
                    bottom = scaffoldPadding.calculateBottomPadding()
                )
                .padding(bottom = PosMobileDimens.paddingLarge),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            OpenSettingsAppTextWithFormatting()

            // A weight of 1 with fill off lets the icon use at most the space left between the
            // text and the button. It can shrink on small screens but is never stretched.
            Icon(
                painter = painterResource(id = R.drawable.ippm_ic_card_reader_perm_connect_no_bt),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .weight(
                        weight = 1f,
                        fill = false
                    )
                    .testTag("BluetoothPermissionExplainedScreen_Icon"),
                tint = Color.Unspecified
            )

            // The click only opens settings and expects no result. Returning with permissions
            // granted is picked up by the permission effect above.
            Button(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .height(48.dp)
                    .testTag("BluetoothPermissionExplainedScreen_Button"),
                onClick = {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                    context.startActivity(intent)
                },
                contentPadding = PaddingValues(horizontal = PosMobileDimens.paddingLarge),
            ) {
                openSettingsButtonContent()
            }
        }
    }
}

@Composable
private fun OpenSettingsAppTextWithFormatting() {
    val text = stringResource(CoreR.string.ippm_card_reader_permissions_bluetooth_grant)
    // The offset is taken in the unformatted string. The bold range relies on it matching the
    // position of the app name after formatting.
    val placeholderStart = text.indexOf("%1\$s")
    // Without the placeholder, the string is shown as is and nothing is bolded.
    val hasPlaceholders = placeholderStart != -1

    val context = LocalContext.current
    // Previews cannot resolve the real application label.
    val appName = if (LocalInspectionMode.current) {
        "Demo App"
    } else {
        context.applicationInfo.loadLabel(context.packageManager).toString()
    }

    val annotatedText = buildAnnotatedString {
        val formattedText = if (hasPlaceholders) {
            String.format(text, appName)
        } else {
            text
        }

        append(formattedText)

        // The app name replaces the placeholder, so it starts where the placeholder was.
        if (hasPlaceholders) {
            val boldSpanStyle = SpanStyle(fontWeight = FontWeight.Bold)
            // Example: with "Allow %1$s to use Bluetooth", placeholderStart is 6. The app name
            // "Demo App" has 8 characters, so characters 6 to 14 are bolded, which is exactly the
            // inserted name. The offsets hold only if no text before the placeholder changes
            // length when formatted.
            addStyle(style = boldSpanStyle, start = placeholderStart, end = placeholderStart + appName.length)
        }
    }

    ScreenDescriptionWidget(annotatedText)
}

/**
 * Label for the open-settings button, using the shared button text style.
 */
@Composable
private fun openSettingsButtonContent() {
    Text(
        text = stringResource(R.string.ippm_card_reader_open_settings),
        style = PosMobileDimens.textStyleButton
    )
}
