/*
 * Shows a full-screen list of tappable cards under a title and tells the caller which card was
 * tapped. SelectionScreen resolves the title and lays out the given items lazily. It gives each
 * item a SelectableCard whose click hands that item's whole SelectableItem back through
 * onItemSelected. The card draws only the item's resolved text and keeps no state, so any id or
 * data the caller needs comes back through the callback.
 */
package com.adyen.ipp.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.adyen.ipp.api.internal.ui.helpers.resolve
import com.adyen.ipp.api.internal.ui.theme.PosMobileDimens
import com.adyen.ipp.core.android.ui.UiString
import kotlinx.collections.immutable.ImmutableList

/**
 * Draws one item as a rounded, clickable row; the item's id and data are not displayed.
 */
@Composable
internal fun <T> SelectableCard(
    item: SelectableItem<T>,
    onClick: () -> Unit
) {
    // Clip comes before background and clickable so the fill and the touch area both follow the
    // rounded shape. Padding comes last, so the inner space is still part of the clickable area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(PosMobileDimens.paddingMedium))
            .background(MaterialTheme.colorScheme.surfaceVariant)
            .clickable(onClick = onClick)
            .padding(PosMobileDimens.paddingMedium),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = item.text.resolve(),
            style = MaterialTheme.typography.bodyLarge,
            color = MaterialTheme.colorScheme.onSurface
        )
    }
}

@Composable
fun <T> SelectionScreen(
    selectionTitle: UiString,
    items: ImmutableList<SelectableItem<T>>,
    onItemSelected: (SelectableItem<T>) -> Unit,
    modifier: Modifier = Modifier
) {
    // Each card's click lambda reads this state, so a recomposition that passes a new
    // onItemSelected is used on the next tap even if the cards themselves are not rebuilt.
    val currentOnItemSelected by rememberUpdatedState(onItemSelected)

    Surface(
        modifier = modifier.fillMaxSize(),
        color = MaterialTheme.colorScheme.background
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title uses a fixed 24sp size with a 32sp line height instead of the theme
            // typography. Font padding is turned off, so no extra platform spacing is added around
            // the text.
            Text(
                text = selectionTitle.resolve(),
                color = MaterialTheme.colorScheme.onSurface,
                textAlign = TextAlign.Start,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = PosMobileDimens.paddingMedium)
                    .padding(bottom = PosMobileDimens.paddingMedium),
                style = TextStyle(
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Medium,
                    lineHeight = 32.sp,
                    letterSpacing = 0.sp,
                    platformStyle = PlatformTextStyle(
                        includeFontPadding = false
                    )
                )
            )

            // The horizontal inset is set through contentPadding, so the list spans the full width
            // while the cards sit inside it. The cards are separated by paddingSmall.
            LazyColumn(
                contentPadding = PaddingValues(horizontal = PosMobileDimens.paddingMedium),
                verticalArrangement = Arrangement.spacedBy(PosMobileDimens.paddingSmall)
            ) {
                // With no key given, rows are identified by position. An empty list shows only the
                // title.
                items(items) { item ->
                    SelectableCard(item, onClick = { currentOnItemSelected(item) })
                }
            }
        }
    }
}
