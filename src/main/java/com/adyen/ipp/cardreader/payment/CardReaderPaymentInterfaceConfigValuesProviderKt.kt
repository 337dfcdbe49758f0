/*
 * Declares CardReaderPaymentInterfaceConfigValuesProviderKt, an empty public class with no
 * members.
 */
package com.adyen.ipp.cardreader.payment

public class CardReaderPaymentInterfaceConfigValuesProviderKt
