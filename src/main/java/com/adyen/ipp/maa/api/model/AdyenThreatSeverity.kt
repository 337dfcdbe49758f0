package com.adyen.ipp.maa.api.model

import com.adyen.ipp.maa.RemoteThreatSeverity

public fun RemoteThreatSeverity.toDomain(): AdyenThreatSeverity {
    // With no else branch, a new RemoteThreatSeverity value fails to compile until it is mapped
    // here.
    return when (this) {
        RemoteThreatSeverity.UNKNOWN -> AdyenThreatSeverity.UNKNOWN
        RemoteThreatSeverity.HIDDEN -> AdyenThreatSeverity.HIDDEN
        RemoteThreatSeverity.LOW -> AdyenThreatSeverity.LOW
        RemoteThreatSeverity.NORMAL -> AdyenThreatSeverity.NORMAL
        RemoteThreatSeverity.IMPORTANT -> AdyenThreatSeverity.IMPORTANT
        RemoteThreatSeverity.CRITICAL -> AdyenThreatSeverity.CRITICAL
    }
}

/** How severe a detected threat is, from least to most (the checks compare by this order). */
public enum class AdyenThreatSeverity { UNKNOWN, HIDDEN, LOW, NORMAL, IMPORTANT, CRITICAL }
