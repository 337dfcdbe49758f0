/*
 * Implements TransactionStartUseCase around the TransactionManager it receives, which
 * StartUseCaseProvider supplies from the container. The constructor passes the manager to one
 * native helper, which returns an array, then hands this and that array to a second native helper.
 */
package com.adyen.ipp.common;

import com.adyen.ipp.api.internal.payment.TransactionManager;
import com.adyen.ipp.api.internal.payment.model.PaymentInterface;
import com.adyen.ipp.api.internal.payment.usecase.TransactionStartUseCase;

import valneren.Loader;

import kotlin.coroutines.Continuation;

/**
 * Start use case built around a TransactionManager; invoke_ta8aW1Q runs natively.
 */
public final class TransactionStarter implements TransactionStartUseCase {

    public TransactionManager orchestrator;

    static {
        Loader.l(617060425);
    }

    private static native Object[] $ipp_pc$Bedae2901(TransactionManager transactionOrchestrator);

    private static native void $ipp_pc$Eedae2901(Object obj, Object obj2);

    public TransactionStarter(TransactionManager transactionOrchestrator) {
        Object[] os = $ipp_pc$Bedae2901(transactionOrchestrator);
        $ipp_pc$Eedae2901(this, os);
    }

    /**
     * Besides the String and the PaymentInterface, the trailing Continuation follows the Kotlin
     * suspend calling convention of the interface.
     */
    @Override
    public final native Object invoke_ta8aW1Q(String str, PaymentInterface paymentInterface, Continuation continuation);
}
