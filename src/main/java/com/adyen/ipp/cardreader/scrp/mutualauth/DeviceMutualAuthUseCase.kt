package com.adyen.ipp.cardreader.scrp.mutualauth

import com.adyen.ipp.cardreader.scrp.CardReaderErrorCode
import com.adyen.ipp.cardreader.scrp.SCRPHandler
import com.adyen.ipp.cardreader.scrp.SdkResult
import android.util.Base64
import java.security.PublicKey
import java.time.LocalDateTime

/** Gives the mutual-authentication certificate of a reader, signing a new one through its handler when needed. */
internal interface DeviceMutualAuthUseCase {
    suspend fun execute(scrpHandler: SCRPHandler, deviceId: String): SdkResult<CerticateInfoForDeviceAndKey, CardReaderErrorCode>
}

/** A reader's mutual-authentication certificate for one SDK key, with its validity. */
internal data class CerticateInfoForDeviceAndKey(
    val key: String,
    val certificate: SoftPosCertificate,
    val status: MutualAuthCertificateStatus,
)

/** A certificate, as the text it is kept in. */
internal data class SoftPosCertificate(val certificate: String) {
    /** The certificate of a key: its encoded form as Base64 text. */
    constructor(key: PublicKey) : this(Base64.encodeToString(key.encoded, Base64.NO_WRAP))
}

/** Whether a certificate is held, and from when to when it is valid. */
internal sealed class MutualAuthCertificateStatus {
    object None : MutualAuthCertificateStatus()

    data class Active(val notBeforeDate: LocalDateTime, val notAfterDate: LocalDateTime) : MutualAuthCertificateStatus()
}
