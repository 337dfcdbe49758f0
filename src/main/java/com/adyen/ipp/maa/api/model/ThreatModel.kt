package com.adyen.ipp.maa.api.model

import com.adyen.ipp.core.android.ui.UiString

/**
 * A threat that the device monitoring found: its name and, when the user should be told, the
 * message for the user.
 */
data class ThreatModel(
    val name: String,
    val alertMessage: UiString? = null,
)
