package stubs;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for a ClearOne payment terminal on TCP (this machine has none). It reads the
 * STX field;field;... ETX frames that Pinpad/ClearOne sends (customer;shop;pos;user;ticket;
 * operation 1 sale / 2 refund;cents;...) and answers from them: code 0 with the frame's ticket and
 * amount when it approves, an error code with its message when the frame is wrong. When the card it
 * stands for is foreign (started with its currency and exchange rate) a sale takes the DCC step:
 * code 1 with importe;importeDCC;ratio;markup;comision;banco, then after ACK_DCC the final answer.
 * One operation per connection, as ClearOne connects for each.
 *
 * java -cp target/classes stubs.ClearOneTerminal PORT [CURRENCY RATE]
 */
public class ClearOneTerminal implements Closeable {
    private static final BigDecimal MARKUP = new BigDecimal("3.00");

    private final ServerSocket server;
    private final String cardCurrency;
    private final BigDecimal rate;

    /** Port 0 takes a free port; cardCurrency null stands for a card in the terminal's currency. */
    public ClearOneTerminal(int port, String cardCurrency, String rate) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        this.cardCurrency = cardCurrency;
        this.rate = rate == null ? null : new BigDecimal(rate);
        Thread thread = new Thread(this::serve, "ClearOneTerminal");
        thread.setDaemon(true);
        thread.start();
    }

    public int getPort() {
        return server.getLocalPort();
    }

    @Override
    public void close() throws IOException {
        server.close();
    }

    public static void main(String[] args) throws Exception {
        ClearOneTerminal terminal = new ClearOneTerminal(Integer.parseInt(args[0]),
                args.length > 2 ? args[1] : null, args.length > 2 ? args[2] : null);
        System.out.println("ClearOne terminal on 127.0.0.1:" + terminal.getPort());
        Thread.currentThread().join();
    }

    private void serve() {
        while (!server.isClosed()) {
            try (Socket socket = server.accept()) {
                operate(socket.getInputStream(), socket.getOutputStream());
            } catch (IOException e) {
                // closed, or the POS went away: wait for the next operation
            }
        }
    }

    private void operate(InputStream in, OutputStream out) throws IOException {
        String[] f = read(in);
        if (f == null) return;
        if (f.length != 14) { send(out, "20", "Trama incorrecta"); return; }
        int cents;
        try {
            cents = Integer.parseInt(f[6]);
        } catch (NumberFormatException e) {
            send(out, "21", "Importe incorrecto"); return;
        }
        if (cents <= 0) { send(out, "21", "Importe incorrecto"); return; }
        if (f[4].isEmpty()) { send(out, "22", "Ticket incorrecto"); return; }
        if (!f[5].equals("1") && !f[5].equals("2")) { send(out, "23", "Tipo de operacion incorrecto"); return; }

        if (f[5].equals("1") && cardCurrency != null) {
            BigDecimal converted = new BigDecimal(cents).multiply(rate);
            BigDecimal comision = converted.multiply(MARKUP).movePointLeft(2).setScale(0, RoundingMode.HALF_UP);
            send(out, "1", "DCC", f[6], converted.setScale(0, RoundingMode.HALF_UP).add(comision).toPlainString(),
                    rate.toPlainString(), MARKUP.toPlainString(), comision.toPlainString(), "Cambio a " + cardCurrency);
            String[] ack = read(in);
            if (ack == null || !ack[0].equals("ACK_DCC")) { send(out, "24", "DCC no confirmado"); return; }
        }
        send(out, "0", f[5].equals("1") ? "Venta aceptada" : "Abono aceptado", f[4], f[6]);
        read(in); // ACK
    }

    /** The fields of one STX ... ETX frame, empty ones kept; null when the connection ends first. */
    private static String[] read(InputStream in) throws IOException {
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != 0x03) {
            if (b < 0) return null;
            if (b != 0x02) frame.write(b);
        }
        return frame.toString(StandardCharsets.US_ASCII).split(";", -1);
    }

    private static void send(OutputStream out, String... fields) throws IOException {
        out.write(("\u0002" + String.join(";", fields) + "\u0003").getBytes(StandardCharsets.US_ASCII));
        out.flush();
    }
}
