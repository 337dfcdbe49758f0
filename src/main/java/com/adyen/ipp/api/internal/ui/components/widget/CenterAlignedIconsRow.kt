/*
 * Lays out images in one full-width row, centred as a group with paddingMedium between neighbours
 * and centred vertically. The list order is the order on screen, and an empty list gives an empty
 * row.
 */
package com.adyen.ipp.api.internal.ui.components.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.adyen.ipp.api.internal.ui.theme.PosMobileDimens
import kotlinx.collections.immutable.ImmutableList

/**
 * A centred row of icons, each given as (drawable id, content-description string id, test tag).
 */
@Composable
internal fun CenterAlignedIconsRow(
    items: ImmutableList<Triple<Int, Int, String>>,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(PosMobileDimens.paddingMedium, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Each triple is destructured in order: the first Int must be a drawable id for
        // painterResource and the second a string id for stringResource. Every image gets its text
        // as a content description.
        items.forEach { (icon, description, tag) ->
            Image(painterResource(icon), stringResource(description), Modifier.testTag(tag))
        }
    }
}
