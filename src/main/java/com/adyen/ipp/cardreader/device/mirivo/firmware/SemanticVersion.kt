package com.adyen.ipp.cardreader.device.mirivo.firmware

/**
 * A dotted version ("3.1.2.40") compared part by part as numbers; a missing part counts as 0.
 * A part that is not a number throws NumberFormatException.
 */
internal class SemanticVersion(version: String) : Comparable<SemanticVersion> {
    private val parts: List<Int> = version.split('.').map { it.toInt() }

    override fun compareTo(other: SemanticVersion): Int {
        for (i in 0 until maxOf(parts.size, other.parts.size)) {
            val diff = parts.getOrElse(i) { 0 }.compareTo(other.parts.getOrElse(i) { 0 })
            if (diff != 0) return diff
        }
        return 0
    }
}
