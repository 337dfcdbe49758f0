/*
 * Shows a USB connection icon followed by caller-supplied text in a horizontally centred row. The
 * two are separated by an extra-small spacer. Test tags on the row, image and text let UI tests
 * find each part.
 */
package com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import com.adyen.ipp.api.internal.ui.theme.PosMobileDimens
import com.adyen.ipp.cardreader.R

@Composable
internal fun USBConnectionRow(text: String) {
    // wrapContentSize sizes the row to its children, so the Center arrangement only shows when the
    // row is given extra width.
    Row(
        modifier = Modifier.wrapContentSize().testTag("USBConnectionRow"),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // contentDescription is null, so accessibility services skip the icon and the text carries
        // the meaning.
        Image(
            painter = painterResource(id = R.drawable.ippm_ic_connection_usb),
            contentDescription = null,
            modifier = Modifier.testTag("CardReader_USBConnection_Image")
        )
        // This adds the extra-small horizontal gap between the icon and the text.
        Spacer(modifier = Modifier.width(PosMobileDimens.paddingExtraSmall))
        Text(
            text = text,
            modifier = Modifier.testTag("CardReader_USBConnection_Text"),
            color = MaterialTheme.colorScheme.secondary,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}
