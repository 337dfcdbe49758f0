/*
 * Implements ReferencedRefundUseCase with three collaborators: a ConfigurationHandler, a
 * ReversalRequestMapper and an ErrorResponseGenerator. The refund entry point takes a
 * TransactionReversalRequest and is native, as are the two helpers the constructor uses.
 */
package com.adyen.ipp.common;

import com.adyen.ipp.api.internal.configuration.ConfigurationHandler;
import com.adyen.ipp.api.internal.payment.error.ErrorResponseGenerator;
import com.adyen.ipp.api.internal.payment.usecase.ReferencedRefundUseCase;
import com.adyen.ipp.api.payment.TransactionReversalRequest;

import valneren.Loader;

import kotlin.coroutines.Continuation;

public final class ReferencedRefundHandler implements ReferencedRefundUseCase {

    public ConfigurationHandler configurationHandler;

    public ReversalRequestMapper reversalMapper;

    public ErrorResponseGenerator errorResponseGenerator;

    static {
        Loader.l(1876194934);
    }

    private static native Object[] $ipp_pc$B5ac4effb(ConfigurationHandler configurationHandler, ReversalRequestMapper reversalRequestMapper, ErrorResponseGenerator errorResponseGenerator);

    private static native void $ipp_pc$E5ac4effb(Object obj, Object obj2);

    /**
     * The first native helper takes all three collaborators and returns an array; the second
     * receives this and that array. These two calls must therefore stay in this order.
     */
    public ReferencedRefundHandler(ConfigurationHandler configurationHandler, ReversalRequestMapper reversalRequestMapper, ErrorResponseGenerator errorResponseGenerator) {
        Object[] os = $ipp_pc$B5ac4effb(configurationHandler, reversalRequestMapper, errorResponseGenerator);
        $ipp_pc$E5ac4effb(this, os);
    }

    @Override
    public final native Object invoke_T3BZVFY(TransactionReversalRequest transactionReversalRequest, Continuation continuation);
}
