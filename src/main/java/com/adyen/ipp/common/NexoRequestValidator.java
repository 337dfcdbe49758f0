/*
 * Checks that a raw Nexo request string parses and holds a payment request but no reversal
 * request; the method returns normally only in that case.
 */
package com.adyen.ipp.common;

import com.adyen.ipp.api.exception.InvalidNexoRequestTypeException;
import com.adyen.ipp.api.exception.MalformedTransactionRequestException;
import com.adyen.ipp.api.internal.payment.model.NexoRequestWrapper;

import kotlinx.serialization.SerializationException;

public abstract class NexoRequestValidator {
    public static final void validatePaymentRequest(String nexoRequest) throws InvalidNexoRequestTypeException, MalformedTransactionRequestException {
        try {
            NexoRequestWrapper wrapper = NexoRequestWrapper.Companion.create(nexoRequest);
            // The missing payment request is checked first, so a request with neither part fails
            // with IllegalArgumentException.
            if (wrapper.getSaleToPOIRequest().getPaymentRequest() == null) {
                throw new IllegalArgumentException("Required value was null.");
            } else if (wrapper.getSaleToPOIRequest().getReversalRequest() != null) {
                throw new InvalidNexoRequestTypeException("Nexo Request should not contain a reversal request for a Payment transaction");
            }
        } catch (SerializationException e) {
            // The IllegalArgumentException thrown above is not a SerializationException, so it is
            // not converted and leaves the method as is.
            throw new MalformedTransactionRequestException(new Error(e));
        }
    }
}
