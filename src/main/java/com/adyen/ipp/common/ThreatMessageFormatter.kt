package com.adyen.ipp.common

import com.adyen.ipp.core.android.resource.ResourceManager
import com.adyen.ipp.maa.api.model.ThreatModel

/**
 * The message shown for the threats that refused or blocked a transaction: one line per threat,
 * its user message when it has one, else its name.
 */
internal object ThreatMessageFormatter {
    fun format(threats: Set<ThreatModel>, resourceManager: ResourceManager): String =
        threats.joinToString("\n") { threat ->
            threat.alertMessage?.let { resourceManager.resolveUiString(it) } ?: threat.name
        }
}
