/*
 * A function reference object for SCRPHandler.emv2LoadContactlessCAPK. It takes a handler and two
 * byte arrays and passes the arrays on to that method. INSTANCE is a shared instance.
 */
package com.adyen.ipp.cardreader

import com.adyen.ipp.cardreader.scrp.SCRPHandler
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ContactlessCapkLoader : FunctionReferenceImpl(
    3, SCRPHandler::class.java, "emv2LoadContactlessCAPK", "emv2LoadContactlessCAPK([B[B)V", 0
), Function3<SCRPHandler, ByteArray, ByteArray, Any?> {
    override fun invoke(p1: SCRPHandler, p2: ByteArray, p3: ByteArray) {
        p1.emv2LoadContactlessCAPK(p2, p3)
    }

    companion object {
        val INSTANCE: ContactlessCapkLoader = ContactlessCapkLoader()
    }
}
