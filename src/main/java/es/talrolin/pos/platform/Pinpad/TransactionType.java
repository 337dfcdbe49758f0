/*
 * Kinds of payment processor. getTransactionType returns only ClearOne, Adyen, AdyenNYC1,
 * AdyenTapToPay or Unknown.
 */
package es.talrolin.pos.platform.Pinpad;

public enum TransactionType {
    ClearOne,
    RedsysLegacy,
    UniversalPay,
    AdyenEcommerce,

    Adyen,
    AdyenNYC1,
    AdyenTapToPay,
    Unknown
}
