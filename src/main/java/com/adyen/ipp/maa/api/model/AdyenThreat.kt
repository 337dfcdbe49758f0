/*
 * Models one detected threat and the rules that classify it. AdyenThreat holds the detection
 * details, with equality and hashing over all its properties and a pipe-separated text form that
 * the logging helpers use as the threat description. The extension functions below turn its
 * severity and alertUser flag into decisions: whether a threat is severe or critical, whether it
 * should be logged, whether it should clear a token, and whether it should cancel a transaction.
 */
package com.adyen.ipp.maa.api.model

import com.adyen.ipp.core.android.ui.UiString
import com.adyen.ipp.core.logging.api.LogLevel
import java.time.Instant

data class AdyenThreat(
    val name: String,
    val severity: AdyenThreatSeverity,
    val type: String,
    val summary: String,
    val remoteLoggingLevel: LogLevel,
    val alertUser: Boolean,
    val appVersion: String,
    val sdkVersion: String = "2.15.0",
    val additionalDetails: String = "",
    val time: Instant,
    val uuid: String,
    val appName: String,
    val packageName: String,

    val isSimulated: Boolean = false,
    val threatStatus: ThreatStatus? = ThreatStatus.ACTIVE,
    val malwareName: String = "",
    val malwareFamily: String = "",
    val alertMessage: UiString? = null
) {

    /**
     * Compares every constructor property, including time and uuid, so two reports of the same
     * threat at different moments are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdyenThreat) return false

        if (name != other.name) return false
        if (severity != other.severity) return false
        if (type != other.type) return false
        if (summary != other.summary) return false
        if (remoteLoggingLevel != other.remoteLoggingLevel) return false
        if (alertUser != other.alertUser) return false
        if (appVersion != other.appVersion) return false
        if (sdkVersion != other.sdkVersion) return false
        if (additionalDetails != other.additionalDetails) return false
        if (time != other.time) return false
        if (uuid != other.uuid) return false
        if (appName != other.appName) return false
        if (packageName != other.packageName) return false
        if (isSimulated != other.isSimulated) return false
        if (threatStatus != other.threatStatus) return false
        if (malwareName != other.malwareName) return false
        if (malwareFamily != other.malwareFamily) return false
        if (alertMessage != other.alertMessage) return false

        return true
    }

    /**
     * Combines the same fields as equals, in the same order, with the usual 31 multiplier and 0
     * for a null threatStatus or alertMessage, so equal threats hash alike.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + severity.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + summary.hashCode()
        result = 31 * result + remoteLoggingLevel.hashCode()
        result = 31 * result + alertUser.hashCode()
        result = 31 * result + appVersion.hashCode()
        result = 31 * result + sdkVersion.hashCode()
        result = 31 * result + additionalDetails.hashCode()
        result = 31 * result + time.hashCode()
        result = 31 * result + uuid.hashCode()
        result = 31 * result + appName.hashCode()
        result = 31 * result + packageName.hashCode()
        result = 31 * result + isSimulated.hashCode()
        result = 31 * result + (threatStatus?.hashCode() ?: 0)
        result = 31 * result + malwareName.hashCode()
        result = 31 * result + malwareFamily.hashCode()
        result = 31 * result + (alertMessage?.hashCode() ?: 0)
        return result
    }

    /**
     * Optional segments drop out when empty: additionalDetails, packageName, and the malware pair,
     * which appears only when malwareName is set even if malwareFamily is blank; a null
     * threatStatus prints as null.
     */
    override fun toString(): String =
        "${type} | Threat UUID: $uuid | Severity: $severity | ${
            if (additionalDetails.isNotEmpty()) "Additional " +
                    "details: $additionalDetails | " else ""
        }" +
                " Time of attack: $time | App name: $appName | App Version: " +
                "$appVersion | alertUser: $alertUser | ${
                    if (packageName.isNotEmpty()) {
                        "Package: $packageName | "
                    } else {
                        ""
                    }
                } isSimulated: $isSimulated | Threat Status: ${
                    threatStatus?.name
                } ${
                    if (malwareName.isNotEmpty()) {
                        "| Malware name: $malwareName | Malware family: $malwareFamily | "
                    } else {
                        ""
                    }
                }"
}

/**
 * False for an empty collection; stops at the first severe threat.
 */
public fun Collection<AdyenThreat>.containsSevereThreat(): Boolean {
    return any { it.isSevereThreat() }
}

/**
 * Severe means exactly CRITICAL or IMPORTANT, checked by equality rather than by ordinal.
 */
public fun AdyenThreat.isSevereThreat(): Boolean {
    return severity == AdyenThreatSeverity.CRITICAL || severity == AdyenThreatSeverity.IMPORTANT
}

public fun AdyenThreat.isCriticalThreat(): Boolean {
    return severity == AdyenThreatSeverity.CRITICAL
}

/**
 * This check and the two below depend on the declaration order of AdyenThreatSeverity: any value
 * declared at or after LOW passes.
 */
public fun AdyenThreat.isLogLevelThreat(): Boolean {
    return severity.ordinal >= AdyenThreatSeverity.LOW.ordinal
}

/**
 * Passes for IMPORTANT and any severity declared after it.
 */
public fun AdyenThreat.isClearTokenLevelThreat(): Boolean {
    return severity.ordinal >= AdyenThreatSeverity.IMPORTANT.ordinal
}

/**
 * Passes for NORMAL and any severity declared after it.
 */
public fun AdyenThreat.isCancelTransactionLevelThreat(): Boolean {
    return severity.ordinal >= AdyenThreatSeverity.NORMAL.ordinal
}

/**
 * Matches cancel-level threats the user is not alerted to; with the next function, this splits
 * every cancel-level threat by alertUser.
 */
public fun AdyenThreat.isCriticalNonSelfResolvable(): Boolean {
    return isCancelTransactionLevelThreat() && !alertUser
}

public fun AdyenThreat.isCriticalSelfResolvable(): Boolean {
    return isCancelTransactionLevelThreat() && alertUser
}
