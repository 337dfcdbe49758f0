/*
 * Builds the request frame for a ClearOne sale. The setters store the customer, shop, POS, user,
 * ticket and net amount and return the same object, so calls can be chained. toByteArray then
 * passes these values to FrameBuilder in a fixed order, followed by the fixed operation type and
 * the trailing fields, which are sent empty.
 */
package es.talrolin.pos.platform.Pinpad.ClearOne;

public class TransactionFrame implements IFrame {
    private int clearOneCustomerId;
    private int clearOneShopId;
    private int clearOnePosId;
    private String user;
    private String ticket;
    /**
     * Operation type sent for sales.
     */
    private final int operationType = 1;
    /**
     * Any field whose setter is never called keeps Java's default: 0 for the ids and the amount,
     * and null for user and ticket.
     */
    private double netAmount;

    public TransactionFrame setClearOneCustomerId(int clearOneCustomerId) {
        this.clearOneCustomerId = clearOneCustomerId;
        return this;
    }

    public TransactionFrame setClearOneShopId(int clearOneShopId) {
        this.clearOneShopId = clearOneShopId;
        return this;
    }

    public TransactionFrame setClearOnePosId(int clearOnePosId) {
        this.clearOnePosId = clearOnePosId;
        return this;
    }

    public TransactionFrame setUser(String user) {
        this.user = user;
        return this;
    }

    public TransactionFrame setTicket(String ticket) {
        this.ticket = ticket;
        return this;
    }

    public TransactionFrame setNetAmount(double netAmount) {
        this.netAmount = netAmount;
        return this;
    }

    @Override
    public byte[] toByteArray() {
        // The order of the add calls is the frame layout, so moving one shifts every later field.
        // The widths given are 20 for user and ticket, 19 for card number, 4 for expiry and 6 for
        // currency.
        return new FrameBuilder()
                .add(clearOneCustomerId)
                .add(clearOneShopId)
                .add(clearOnePosId)
                .add(user, 20)
                .add(ticket, 20)
                .add(operationType)
                .add(netAmount)
                .add("") // Importe propina
                .add("") // Referencia
                .add("") // Operación anterior
                .add("", 19) // Número tarjeta
                .add("", 4)  // Caducidad
                .add("") // Importe cashback
                .add("", 6) // Divisa
                .build();
    }
}
