package com.adyen.ipp.maa.api.model

public fun Collection<AdyenThreat>.containsSevereThreat(): Boolean {
    return any { it.isSevereThreat() }
}

public fun AdyenThreat.isSevereThreat(): Boolean {
    return severity == AdyenThreatSeverity.CRITICAL || severity == AdyenThreatSeverity.IMPORTANT
}

public fun AdyenThreat.isCriticalThreat(): Boolean {
    return severity == AdyenThreatSeverity.CRITICAL
}

public fun AdyenThreat.isLogLevelThreat(): Boolean {
    // Compares by declaration order of AdyenThreatSeverity entries, so reordering that enum
    // changes which severities pass here and in the two checks below.
    return severity.ordinal >= AdyenThreatSeverity.LOW.ordinal
}

public fun AdyenThreat.isClearTokenLevelThreat(): Boolean {
    return severity.ordinal >= AdyenThreatSeverity.IMPORTANT.ordinal
}

public fun AdyenThreat.isCancelTransactionLevelThreat(): Boolean {
    return severity.ordinal >= AdyenThreatSeverity.NORMAL.ordinal
}

public fun AdyenThreat.isCriticalNonSelfResolvable(): Boolean {
    // With isCriticalSelfResolvable, splits every threat of NORMAL or higher by alertUser.
    return isCancelTransactionLevelThreat() && !alertUser
}

public fun AdyenThreat.isCriticalSelfResolvable(): Boolean {
    return isCancelTransactionLevelThreat() && alertUser
}
