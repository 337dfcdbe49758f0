/*
 * Pinpad plugin that runs card payments and refunds on a ClearOne terminal over a TCP socket and
 * reports the outcome through Cordova callbacks. configure must run first, because it loads the
 * address and ids that every transaction uses. pay and refund both go through transac, which runs
 * on Cordova's thread pool, sends a sale or refund frame, reads the reply up to ETX, does an extra
 * acknowledged round when the reply asks for DCC, and acknowledges a success. Failures of any step
 * are logged and returned to the caller's error callback.
 */
package es.talrolin.pos.orders.plugins.Pinpad.ClearOne;

import android.Manifest;

import es.talrolin.pos.orders.plugins.Common.ByteArrayUtils;
import es.talrolin.pos.orders.plugins.Pinpad.IPinpad;
import es.talrolin.pos.orders.plugins.Pinpad.Transaction;
import es.talrolin.pos.orders.plugins.Pinpad.TransactionType;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.json.JSONArray;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ClearOne implements IPinpad {
    private static final Logger logger = LoggerFactory.getLogger(ClearOne.class);

    /**
     * Stays null until configure succeeds. A transaction started before that fails with a
     * NullPointerException inside the task, which is then reported through RegisterError.
     */
    private Config config;
    private CordovaInterface cordova;

    public ClearOne(CordovaInterface cordova) {
        this.cordova = cordova;
    }

    @Override
    public void configure(JSONArray args, CallbackContext callbackContext) {
        try {
            String configContent = args.getString(0);
            config = Config.load(configContent);
            callbackContext.success();
        } catch (Exception ex) {
            RegisterError(ex, callbackContext);
        }
    }

    @Override
    public void pay(JSONArray args, CallbackContext callbackContext) {
        try {
            // Only the sign of the amount decides the frame type. A positive amount is a sale.
            double importe = args.getDouble(0);
            transac(importe, callbackContext);
        } catch (Exception ex) {
            RegisterError(ex, callbackContext);
        }
    }

    @Override
    public void refund(JSONArray args, CallbackContext callbackContext) {
        try {
            // The argument is the JSON object that transac returned for the original sale. Its
            // XmlDetails holds the stored amount and ticket.
            JSONObject clearOneTransaction = new JSONObject(args.getString(0));
            TransactionData transactionData = TransactionData.build(clearOneTransaction.getString("XmlDetails"));
            // The amount is negated so that transac picks a RefundFrame. For example, "12.50"
            // becomes -12.5, and the frame carries 12.5. A stored 0 becomes -0.0, which still
            // compares >= 0, so a sale frame is sent.
            double importe = -Double.parseDouble(transactionData.getImporte());
            transac(importe, callbackContext);
        } catch (Exception ex) {
            RegisterError(ex, callbackContext);
        }
    }

    @Override
    public void registerUndoFailure(JSONArray args, CallbackContext callbackContext) {
        try {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("El usuario acepta que no se cancelen las siguientes operaciones:\n");
            for (int i = 0; i < args.length(); i++) {
                JSONObject clearOneTransaction = new JSONObject(args.getString(i));
                TransactionData transactionData = TransactionData.build(clearOneTransaction.getString("XmlDetails"));
                stringBuilder.append(String.format("  Transaction: %s Importe: %s\n", transactionData.getTicket(), transactionData.getImporte()));
            }
            logger.error(stringBuilder.toString());
            callbackContext.success();
        } catch (Exception ex) {
            RegisterError(ex, callbackContext);
        }
    }

    @Override
    public void unreferencedRefund(JSONArray args, CallbackContext callbackContext) {
        callbackContext.error("No están soportadas las devoluciones libres");
    }

    @Override
    public String[] getRequiredPermissions() {
        // Both permissions cover the socket connection to the terminal.
        return new String[] {
                Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_NETWORK_STATE
        };
    }

    private void transac(double importe, CallbackContext callbackContext) {
        // Work moves off the calling thread. The method returns at once, and the callback is
        // completed later from the pool thread.
        cordova.getThreadPool().execute(() -> {
            try {
                logger.debug("Conectando con el pinpad...");
                InetAddress serverAddr = InetAddress.getByName(config.getIp());
                Socket socket = new Socket(serverAddr, config.getPort());
                try {
                    DataInputStream inputStream = new DataInputStream(socket.getInputStream());
                    DataOutputStream outputStream = new DataOutputStream(socket.getOutputStream());
                    // This one id is both the ticket in the outgoing frame and the TransactionId
                    // returned to the caller.
                    String transactionId = Transaction.createId(20);
                    // The same ClearOne ids and an empty user go into both frame types. The refund
                    // frame gets the absolute amount, so a negative value is never sent.
                    IFrame frame = importe >= 0
                            ? new TransactionFrame()
                            .setClearOneCustomerId(config.getCustomer())
                            .setClearOneShopId(config.getShop())
                            .setClearOnePosId(config.getPos())
                            .setUser("")
                            .setTicket(transactionId)
                            .setNetAmount(importe)
                            : new RefundFrame()
                            .setClearOneCustomerId(config.getCustomer())
                            .setClearOneShopId(config.getShop())
                            .setClearOnePosId(config.getPos())
                            .setUser("")
                            .setTicket(transactionId)
                            .setNetAmount(Math.abs(importe));
                    sendFrame(outputStream, frame);
                    logger.debug("Esperando respuesta...");
                    // Blocks until a reply containing ETX arrives.
                    Response response = Response.create(readResponse(inputStream));
                    logger.debug("Respuesta recibida");
                    // A DCC reply is not final. After ACK_DCC the terminal sends a second reply,
                    // and the DCC data from the first reply is passed on so it stays with the
                    // final result.
                    if (response.getCode().isDCC()) {
                        logger.debug("Procesando DCC...");
                        sendFrame(outputStream, new DCCAckFrame());
                        response = Response.create(readResponse(inputStream), response.getData().getDccData());
                    }
                    // Only a successful reply is acknowledged, and this happens before the result
                    // goes back to the caller. A failed reply gets no ACK.
                    if (response.getCode().isSuccess())
                        sendFrame(outputStream, new AckFrame());
                    // The XML details returned here are what refund and registerUndoFailure read
                    // back later.
                    if (response.getCode().isSuccess()) {
                        JSONObject respuesta = new JSONObject()
                                .put("TransactionId", transactionId)
                                .put("XmlDetails", response.getData().toXml())
                                .put("TransactionType", TransactionType.ClearOne.ordinal());
                        callbackContext.success(respuesta);
                    }
                    else {
                        // A refusal or error from the terminal reaches the caller as the
                        // description of its code.
                        callbackContext.error(response.getCode().getDescription());
                    }
                } finally {
                    // The socket is closed on every path, including when a read or write throws.
                    socket.close();
                }
            } catch (Exception ex) {
                RegisterError(ex, callbackContext);
            }
        });
    }

    /**
     * Writes the frame's bytes to the socket. The ASCII form of the frame is built for the log
     * only when debug logging is on.
     */
    private void sendFrame(DataOutputStream outputStream, IFrame frame) throws IOException {
        byte[] frameBytes = frame.toByteArray();
        if (logger.isDebugEnabled()) {
            logger.debug(String.format("Enviada trama: %s", new String(frameBytes, StandardCharsets.US_ASCII)));
        }
        outputStream.write(frame.toByteArray());
    }

    /**
     * Reads from the socket in chunks of up to 1024 bytes until the collected bytes contain ETX
     * (0x03). Any bytes in the last chunk that come after ETX are kept in the result.
     */
    private byte[] readResponse(DataInputStream inputStream) throws IOException, InterruptedException {
        ArrayList<Byte> responseArray = new ArrayList<>();
        do {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] data = new byte[1024];
            // At end of stream, read returns -1, and the write below then throws
            // IndexOutOfBoundsException, which ends the transaction through RegisterError.
            int leidos = inputStream.read(data);
            buf.write(data, 0, leidos);

            byte[] result = buf.toByteArray();
            ByteArrayUtils.addRange(responseArray, result);
            // The 10 ms pause is made between reads. An interrupt during it ends the read with
            // InterruptedException.
            Thread.sleep(10);    // cede el turno de ejecución
        } while (!responseArray.contains(new Byte((byte)0x03)));
        byte[] responseBytes = ByteArrayUtils.toByteArray(responseArray);
        if (logger.isDebugEnabled()) {
            logger.debug(String.format("Recibida trama: %s", new String(responseBytes, StandardCharsets.US_ASCII)));
        }
        return responseBytes;
    }

    /**
     * Logs the full stack trace but passes only the exception message, which may be null, to the
     * error callback.
     */
    private void RegisterError(Exception ex, CallbackContext callbackContext) {
        logger.error(ex.getMessage(), ex);
        callbackContext.error(ex.getMessage());
    }
}
