/*
 * Stateless three-argument function that passes data and signature bytes to a handler's
 * emv2LoadContactCAPK. The companion holds one shared, reassignable instance.
 */
package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.scrp.SCRPHandler

internal class Emv2LoadContactCapkFunction : Function3<SCRPHandler, ByteArray, ByteArray, Unit> {
    override fun invoke(handler: SCRPHandler, data: ByteArray, signature: ByteArray) {
        handler.emv2LoadContactCAPK(data, signature)
    }

    companion object {
        @JvmField
        var instance: Emv2LoadContactCapkFunction = Emv2LoadContactCapkFunction()
    }
}
