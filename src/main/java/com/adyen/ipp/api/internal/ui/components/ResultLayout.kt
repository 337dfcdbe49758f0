/*
 * Shows a result screen in a Scaffold whose body hands the outcome flag, title, subtitle and
 * action button to ResultWidget, padded by the Scaffold's insets so the top bar does not cover it.
 * When onBackClick is given, a top bar with a close icon appears, and both the icon and the system
 * back gesture call that same callback.
 */
package com.adyen.ipp.api.internal.ui.components

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.adyen.ipp.api.internal.ui.components.widget.ResultWidget

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ResultLayout(
    isSuccess: Boolean,
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    buttonText: String? = null,
    onButtonClick: () -> Unit = {},
    onBackClick: (() -> Unit)? = null
) {
    Scaffold(
        modifier = modifier,
        topBar = {
            if (onBackClick != null) {
                // BackHandler sits inside the null check, so system back is taken over only when
                // onBackClick exists; with null, back goes to whatever handler comes next.
                BackHandler(enabled = true, onBack = onBackClick)
                // The title slot is empty, so the bar shows only the close icon at its start.
                TopAppBar(
                    title = {},
                    navigationIcon = {
                        IconButton(
                            onClick = { onBackClick() },
                            modifier = Modifier.size(48.dp)
                        ) {
                            Icon(
                                Icons.Default.Close,
                                contentDescription = null
                            )
                        }
                    }
                )
            }
        }
    ) { paddingValues: PaddingValues ->
        ResultWidget(
            isSuccess = isSuccess,
            title = title,
            modifier = Modifier.padding(paddingValues),
            subtitle = subtitle,
            actionText = buttonText,
            onActionTapped = onButtonClick
        )
    }
}
