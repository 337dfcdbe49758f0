/*
 * Signs a transaction string and checks a signature against it for transaction storage, and both
 * operations are declared native. Class initialization calls Loader.l and then the native
 * $ipp_pc$COI. The constructor builds the instance in two native steps: the first turns the
 * signature and logger into a state array, and the second receives that array together with the
 * new instance.
 */
package com.adyen.ipp.common;

import com.adyen.ipp.api.internal.payment.sync.storage.TransactionStorageFactory;
import com.adyen.ipp.core.logging.api.Logger;
import com.adyen.ipp.networking.api.encryption.AndroidSignature;

import valneren.Loader;

/**
 * Signing and verification run in native code.
 */
public final class AndroidTransactionSigner implements TransactionStorageFactory.TransactionSignatureHandler {
    public static SignatureHandlerCompanion Companion;
    public AndroidSignature signature;
    public Logger logger;

    static {
        // Loader.l runs first during class initialization, ahead of the native $ipp_pc$COI call.
        Loader.l(939300676);
        $ipp_pc$COI();
    }
    private static native void $ipp_pc$COI();

    private static native Object[] $ipp_pc$B14924514(AndroidSignature signature, Logger logger);

    private static native void $ipp_pc$E14924514(Object self, Object state);

    @Override
    public final native String generateSignature(String transaction);

    @Override
    public final native boolean verifySignature(String transaction, String signature);

    public AndroidTransactionSigner(AndroidSignature signature, Logger logger) {
        // The state array is built before the second native call because that call consumes it
        // together with this instance.
        Object[] state = $ipp_pc$B14924514(signature, logger);
        $ipp_pc$E14924514(this, state);
    }
}
