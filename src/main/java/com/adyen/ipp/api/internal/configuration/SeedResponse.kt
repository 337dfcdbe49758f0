/*
 * Serializable holder for a single seed string field.
 */
package com.adyen.ipp.api.internal.configuration

import kotlinx.serialization.Serializable

@Serializable
internal data class SeedResponse(val seed: String)
