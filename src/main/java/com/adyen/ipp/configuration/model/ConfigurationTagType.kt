/*
 * Kinds of configuration tags, each mapped to the wire string in its SerialName. Several wire
 * strings differ from the constant names; for example, priorityList decodes to CANDIDATE_AIDS.
 */
package com.adyen.ipp.configuration.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ConfigurationTagType {
    @SerialName("contact") CONTACT,
    @SerialName("contactless") CONTACTLESS,
    @SerialName("contactless_refund") CONTACTLESS_REFUND,
    @SerialName("scrp_contact") SCRP_CONTACT,
    /**
     * The wire string puts offline before contact, the reverse of the constant name.
     */
    @SerialName("scrp_offline_contact") SCRP_CONTACT_OFFLINE,
    @SerialName("scrp_contactless") SCRP_CONTACTLESS,
    @SerialName("scrp_contactless_refund") SCRP_CONTACTLESS_REFUND,
    @SerialName("merchant") MERCHANT,
    @SerialName("sdk") SDK,
    @SerialName("contactCAPKs") CONTACT_CAPKS,
    @SerialName("contactlessCAPKs") CONTACTLESS_CAPKS,
    @SerialName("contactlessAIDs") CONTACTLESS_AIDS,
    @SerialName("priorityList") CANDIDATE_AIDS,
    @SerialName("olaConfig") OLA_CONFIG,
    @SerialName("receipt") RECEIPT,
    /**
     * UNKNOWN has no SerialName, so its serial name is the literal UNKNOWN.
     */
    UNKNOWN,
}
