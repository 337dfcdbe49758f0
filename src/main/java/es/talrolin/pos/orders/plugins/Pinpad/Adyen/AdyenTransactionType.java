/*
 * Two transaction kinds for the terminal client: sale and refund.
 */
package es.talrolin.pos.orders.plugins.Pinpad.Adyen;

public enum AdyenTransactionType {
    Sale,
    Refund
}
