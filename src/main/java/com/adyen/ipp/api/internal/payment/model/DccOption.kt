package com.adyen.ipp.api.internal.payment.model

/**
 * A currency conversion offer the card holder can pick.
 */
class DccOption
