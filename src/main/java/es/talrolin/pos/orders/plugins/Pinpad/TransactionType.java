/*
 * Processor kinds; Adyen's ordinal, 4, is returned in callback results.
 */
package es.talrolin.pos.orders.plugins.Pinpad;

public enum TransactionType {
        ClearOne,
        Redsys,
        UniversalPay,
        AdyenEcommerce,
        Adyen,
        Unknown
}
