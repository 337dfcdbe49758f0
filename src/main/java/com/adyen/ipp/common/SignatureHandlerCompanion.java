/*
 * Empty final class used as the declared type of AndroidTransactionSigner's static Companion
 * field.
 */
package com.adyen.ipp.common;

public final class SignatureHandlerCompanion {
}
