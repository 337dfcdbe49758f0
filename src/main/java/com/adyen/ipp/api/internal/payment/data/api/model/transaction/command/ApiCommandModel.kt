package com.adyen.ipp.api.internal.payment.data.api.model.transaction.command

/**
 * A command of the backend for a payment interface.
 */
internal interface ApiCommandModel
