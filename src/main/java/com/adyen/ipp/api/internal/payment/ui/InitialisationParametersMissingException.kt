package com.adyen.ipp.api.internal.payment.ui

/**
 * The payment screen was asked for its parameters before they were loaded.
 */
class InitialisationParametersMissingException : IllegalStateException("Initialisation parameters are missing")
