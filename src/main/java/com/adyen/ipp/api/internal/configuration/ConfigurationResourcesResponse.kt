package com.adyen.ipp.api.internal.configuration

import kotlinx.serialization.Serializable

/**
 * The backend's answer to the configuration-resources call.
 */
@Serializable
internal class ConfigurationResourcesResponse(val resources: List<ConfigurationResourceTagItemModel>)
