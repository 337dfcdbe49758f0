/*
 * Names the three kinds of terminal transaction: sale, refund and referenced refund.
 */
package es.talrolin.pos.platform.Pinpad.Adyen;

public enum AdyenTransactionType {
    Sale,
    Refund,
    ReferencedRefund
}
