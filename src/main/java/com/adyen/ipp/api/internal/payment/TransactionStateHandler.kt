package com.adyen.ipp.api.internal.payment

/**
 * The state of the running transaction, as the card reader's use cases and state machine hold it;
 * the transaction orchestrator bound in the payment API container is one.
 */
internal interface TransactionStateHandler
