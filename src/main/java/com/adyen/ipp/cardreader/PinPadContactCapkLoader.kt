/*
 * A function reference object named for PinPadContract.emv2LoadContactCAPK. Its invoke takes the
 * contract and one byte array and forwards the array to loadContactCapk. INSTANCE is a shared
 * instance.
 */
package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.device.mirivo.pinpad.PinPadContract
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

internal class PinPadContactCapkLoader : FunctionReferenceImpl(
    2, PinPadContract::class.java, "emv2LoadContactCAPK", "emv2LoadContactCAPK([B)V", 0
), Function2<PinPadContract, ByteArray, Any?> {
    override fun invoke(p1: PinPadContract, p2: ByteArray) {
        p1.loadContactCapk(p2)
    }

    companion object {
        val INSTANCE: PinPadContactCapkLoader = PinPadContactCapkLoader()
    }
}
