/*
 * Answers whether the device's mutual-auth certificates need renewal, checking conditions in
 * order. Legacy API mode answers true at once. Without Sign API support the result is a
 * SIGN_API_NOT_SUPPORTED failure. With no generated keys it is a CONFIGURATION_ERROR. Otherwise
 * the answer is true when any key's certificate for this device is expired.
 */
package com.adyen.ipp.cardreader.scrp.mutualauth

import com.adyen.ipp.cardreader.scrp.CardReaderErrorCode
import com.adyen.ipp.cardreader.scrp.SdkResult
import com.adyen.ipp.networking.api.ModeOfOperationRepository
import com.adyen.ipp.networking.api.authentication.local.SdkInfoProvider
import com.adyen.ipp.networking.api.authentication.scrp.MutualAuthCertificateInfoRepository

internal class DeviceMutualAuthCheckerImpl(
    private val certificateInfoRepository: MutualAuthCertificateInfoRepository,
    private val sdkInfoProvider: SdkInfoProvider,
    private val modeOfOperationRepository: ModeOfOperationRepository
) : DeviceMutualAuthChecker {
    override suspend fun checkDeviceMutualAuth(deviceId: String): SdkResult<Boolean, CardReaderErrorCode> =
        when {
            modeOfOperationRepository.shouldUseLegacyApi() -> SdkResult.Success(data = true)
            !modeOfOperationRepository.shouldSupportSignApi() -> SdkResult.Failure(
                errorType = CardReaderErrorCode.SIGN_API_NOT_SUPPORTED, debugInfo = "Sign API not supported"
            )

            sdkInfoProvider.getSdkInfo().allKeys.isEmpty() -> SdkResult.Failure(
                errorType = CardReaderErrorCode.CONFIGURATION_ERROR, debugInfo = "No key generated"
            )

            else -> sdkInfoProvider.getSdkInfo().allKeys.any { certificateInfoRepository.isExpired(deviceId, it) }.let {
                SdkResult.Success(data = it)
            }
        }
}
