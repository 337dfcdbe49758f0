package com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.composable

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * FAB primary button that is circle shaped and 'primary' theme color compatible.
 *
 * @param icon image that is placed over the primary color of FAB.
 * @param contentDescription a text helpful for accessibility.
 * @param onClick event that is on clicks FAB.
 */
@Composable
fun FloatingActionButton(
    icon: ImageVector,
    contentDescription: String? = null,
    onClick: () -> Unit,
) {
    // Fully qualified because this function has the same name. An unqualified call would resolve
    // to this function instead of the Material 3 one.
    androidx.compose.material3.FloatingActionButton(
        onClick = onClick,
        shape = CircleShape,
        containerColor = MaterialTheme.colorScheme.primary,
        content = {
            Icon(
                icon,
                contentDescription,
                tint = MaterialTheme.colorScheme.onPrimary
            )
        }
    )
}
