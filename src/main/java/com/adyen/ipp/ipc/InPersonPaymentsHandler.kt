package com.adyen.ipp.ipc

import android.os.Bundle

/**
 * Answers an IPC request: [procedure] is the request's code, [args] its arguments, the result a
 * bundle for the reply.
 */
interface InPersonPaymentsHandler {
    suspend fun handle(procedure: Int, args: Bundle): Bundle
}
