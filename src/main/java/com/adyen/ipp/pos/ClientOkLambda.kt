/*
 * Returns a successful Unit result for any client passed in, without touching the client.
 */
package com.adyen.ipp.pos

import com.adyen.ipp.ipc.InPersonPaymentsClient
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result

internal object ClientOkLambda {

    suspend operator fun invoke(client: InPersonPaymentsClient): Result<Unit, Nothing> = Ok(Unit)

}
