/*
 * Serializable record for one remote firmware entry; every field has a default, so
 * kotlinx.serialization can decode input that omits any of them.
 */
package com.adyen.ipp.configuration.model

import kotlinx.serialization.Serializable

@Serializable
data class MirivoPaymentInterfaceFirmwareModel(
    val category: RemoteFirmwareType = RemoteFirmwareType.UNKNOWN,
    val version: String? = null,
    val checksum: String? = null,
    val download: String? = null,
    val forcedFrom: Long? = null
)
