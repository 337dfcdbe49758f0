/*
 * Declares an empty class with no members or behaviour.
 */
package com.adyen.ipp.cardreader.ui.mapper

class PaymentApplicationMapperKt
