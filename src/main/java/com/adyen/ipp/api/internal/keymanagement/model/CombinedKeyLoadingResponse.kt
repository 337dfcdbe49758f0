package com.adyen.ipp.api.internal.keymanagement.model

import kotlinx.serialization.Serializable

/**
 * The backend's answer to a combined key-loading request.
 */
@Serializable
internal class CombinedKeyLoadingResponse
