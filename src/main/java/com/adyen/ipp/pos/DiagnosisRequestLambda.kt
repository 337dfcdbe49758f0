package com.adyen.ipp.pos

import com.adyen.ipp.api.diagnosis.DiagnosisRequest
import com.adyen.ipp.ipc.InPersonPaymentsClient

class DiagnosisRequestLambda(private val request: DiagnosisRequest) {

  /**
   * The same request is sent on every invocation, and the call suspends until the client answers.
   */
  public suspend operator fun invoke(client: InPersonPaymentsClient): Any? =
      client.requestDiagnosis(request)

}
