package com.adyen.ipp.networking.api.authentication.local

/** Gives what the SDK knows of its own installation: its keys and whether it runs in production. */
interface SdkInfoProvider {
    fun getSdkInfo(): SdkInfo
}

/** The SDK's keys, those valid in production, and whether this is a production installation. */
class SdkInfo(
    val allKeys: List<String>,
    val productionKeys: List<String>,
    val isProduction: Boolean,
)
