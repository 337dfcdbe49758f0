/*
 * Builds the payment screens' Material 3 TopAppBar from optional parts: the title slot holds the
 * logo and a column of title over amount, the navigation slot a back arrow, the actions slot a
 * close cross. Each part is composed only when its input is present or its flag set, and each
 * carries a fixed test tag, so tests can check which parts appear.
 */
package com.adyen.ipp.api.internal.ui.components.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import com.adyen.ipp.api.internal.ui.theme.PosMobileDimens

/**
 * The payment screens' top bar: the merchant logo ([drawableResId], none when it gives no positive
 * id), the title and the amount; a back and a close button, both calling [onClose].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun PaymentTopAppBar(
    drawableResId: () -> Int,
    modifier: Modifier = Modifier,
    amount: String? = null,
    title: String? = null,
    showBackButton: Boolean = false,
    showCloseButton: Boolean = false,
    onClose: () -> Unit = {},
) {
    TopAppBar(
        modifier = modifier,
        title = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The logo id is read through the lambda each time the title slot composes; an id
                // of zero or below skips the image, so painterResource is never called with it.
                val logo = drawableResId()
                if (logo > 0) {
                    // The logo has no content description. size comes before padding, so the 40dp
                    // box holds the 8dp end padding and the image draws in 32dp by 40dp.
                    Image(
                        painterResource(logo),
                        null,
                        Modifier.size(PosMobileDimens.cardReaderIconSize).padding(end = PosMobileDimens.paddingSmall).testTag("TopAppBar_Logo"),
                    )
                }
                Column {
                    // A null title or amount leaves its line out; with both null the column is
                    // empty.
                    title?.let { Text(it, Modifier.testTag("TopAppBar_Title")) }
                    amount?.let { Text(it, Modifier.testTag("TopAppBar_Amount")) }
                }
            }
        },
        navigationIcon = {
            if (showBackButton) {
                // Back and close share onClose, so both leave the screen in the same way; with the
                // default no-op they do nothing. Neither icon has a content description.
                IconButton(onClick = onClose, modifier = Modifier.testTag("TopAppBar_BackButton")) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, null)
                }
            }
        },
        actions = {
            if (showCloseButton) {
                IconButton(onClick = onClose, modifier = Modifier.testTag("TopAppBar_CloseButton")) {
                    Icon(Icons.Filled.Close, null)
                }
            }
        },
    )
}
