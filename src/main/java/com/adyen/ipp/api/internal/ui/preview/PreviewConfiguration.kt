package com.adyen.ipp.api.internal.ui.preview

/**
 * What a preview of an SDK screen is shown for: whether the window is wider than it is tall.
 */
data class PreviewConfiguration(val isLandscape: Boolean)
