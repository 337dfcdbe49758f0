/*
 * Drives card payments and refunds on a networked pinpad for a Cordova plugin. configure must
 * succeed first, because it stores the Config whose address, port and ids each later exchange
 * uses. pay and refund both go through transac. transac opens one socket per operation on a pooled
 * thread, sends a TransactionFrame or RefundFrame chosen by the amount's sign, reads framed
 * replies, handles an optional DCC round trip and a final ACK, and then reports through the
 * callback. Each entry point routes exceptions to RegisterError.
 */
package es.talrolin.pos.platform.Pinpad.ClearOne;

import es.talrolin.pos.platform.Common.ByteArrayUtils;
import es.talrolin.pos.platform.Pinpad.IPinpad;
import es.talrolin.pos.platform.Pinpad.Transaction;
import es.talrolin.pos.platform.Pinpad.TransactionType;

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
     * Source of the thread pool that transac runs each exchange on.
     */
    private CordovaInterface cordova;

    /**
     * Stays null until configure succeeds; a failed load leaves the previous value in place.
     */
    private Config config;

    public ClearOne(CordovaInterface cordova) {
        this.cordova = cordova;
    }

    @Override
    public void configure(JSONArray args, CallbackContext context) {
        try {
            // The first argument goes unchanged to Config.load; any parse or validation exception
            // is reported through RegisterError instead of success.
            this.config = Config.load(args.getString(0));
            context.success();
        } catch (Exception e) {
            RegisterError(e, context);
        }
    }

    @Override
    public void pay(JSONArray args, CallbackContext context) {
        try {
            // The amount goes straight to transac, which picks the frame by sign, so a negative
            // value here would be sent as a refund.
            double importe = args.getDouble(0);
            transac(importe, context);
        } catch (Exception e) {
            RegisterError(e, context);
        }
    }

    @Override
    public void refund(JSONArray args, CallbackContext context) {
        try {
            // The refund amount comes from the related transaction's stored details in the second
            // argument, not from the caller; an importe of "12.50" becomes -12.5 here, which makes
            // transac build a RefundFrame carrying 12.5.
            double importe = Double.parseDouble(
                    TransactionData.build(
                            new JSONObject(args.getString(1)).getString("relatedTransactionXmlDetails")
                    ).getImporte()
            );

            transac(-importe, context);
        } catch (Exception e) {
            RegisterError(e, context);
        }
    }

    @Override
    public void registerUndoFailure(JSONArray args, CallbackContext context) {
        try {
            // Nothing is sent to the pinpad: each argument's XmlDetails is parsed only to log its
            // ticket and amount at error level, and then the call succeeds.
            StringBuilder sb = new StringBuilder();
            sb.append("El usuario acepta que no se cancelen las siguientes operaciones:\n");
            for (int i = 0; i < args.length(); i++) {
                TransactionData data = TransactionData.build(
                        new JSONObject(args.getString(i)).getString("XmlDetails")
                );
                sb.append(String.format(
                        "  Transaction: %s Importe: %s\n",
                        data.getTicket(),
                        data.getImporte()
                ));
            }
            logger.error(sb.toString());
            context.success();
        } catch (Exception e) {
            RegisterError(e, context);
        }
    }

    @Override
    public void unreferencedRefund(JSONArray args, CallbackContext context) {
        context.error("No están soportadas las devoluciones libres");
    }

    @Override
    public String[] getRequiredPermissions() {
        return new String[]{
                "android.permission.INTERNET",
                "android.permission.ACCESS_NETWORK_STATE"
        };
    }

    @Override
    public void showAdvancedOptions(CallbackContext context) {
        context.error("Este terminal no tiene configuraciones avanzadas disponibles.");
    }

    private void transac(double importe, CallbackContext callbackContext)
    {
        // Socket work runs on Cordova's pool, so this method returns at once and the callback
        // fires later from the worker thread; any exception, including one from a config that was
        // never loaded, lands in the catch below.
        cordova.getThreadPool().execute(() -> {

            // Conexión
            Socket socket;
            DataInputStream in;
            DataOutputStream out;
            try {
                logger.info("Conectando con el pinpad...");
                InetAddress address = InetAddress.getByName(config.getIp());
                // No read timeout is set on the socket, so readResponse blocks until the pinpad
                // sends data.
                socket = new Socket(address, config.getPort());

                try {
                    in = new DataInputStream(socket.getInputStream());
                    out = new DataOutputStream(socket.getOutputStream());

                    // The same id is sent as the ticket and returned as TransactionId; an amount
                    // of exactly zero goes out as a TransactionFrame because the test is importe
                    // >= 0.
                    String id = Transaction.createId(20);

                    // Envía transacción (importe positivo) o devolución (importe negativo)
                    sendFrame(out, importe >= 0
                            ?
                            new TransactionFrame().
                                    setClearOneCustomerId(config.getCustomer()).
                                    setClearOneShopId(config.getShop()).
                                    setClearOnePosId(config.getPos()).
                                    setUser("").
                                    setTicket(id).
                                    setNetAmount(importe)
                            :
                            new RefundFrame().
                                    setClearOneCustomerId(config.getCustomer()).
                                    setClearOneShopId(config.getShop()).
                                    setClearOnePosId(config.getPos()).
                                    setUser("").
                                    setTicket(id).
                                    setNetAmount(Math.abs(importe))
                    );

                    // Lee respuesta
                    logger.info("Esperando respuesta...");
                    // This first reply is either final or the first half of a DCC exchange.
                    Response response = Response.create(readResponse(in));
                    logger.info("Respuesta recibida");

                    // Si es DCC
                    if (response.getCode().isDCC()) {
                        // Informamos a la máquina
                        logger.info("Procesando DCC...");
                        // After ACK_DCC the pinpad sends a second frame, and the DCC data parsed
                        // from the first reply is attached to that final response.
                        sendFrame(out, new DCCAckFrame());

                        // Leemos respuesta final
                        response = Response.create(
                                readResponse(in),
                                response.getData().getDccData()
                        );
                    }

                    // Si acaba bien mandamos un último ACK
                    if (response.getCode().isSuccess()) {
                        // The closing ACK goes out before the callback and only on success; failed
                        // replies get no ACK.
                        sendFrame(out, new AckFrame());
                    }

                    // Notificamos el resultado
                    if (response.getCode().isSuccess()) {
                        // TransactionType is sent as the enum's ordinal, so it depends on the
                        // declaration order of TransactionType.
                        callbackContext.success(new JSONObject()
                                .put("TransactionId", id)
                                .put("XmlDetails", response.getData().toXml())
                                .put("TransactionType", TransactionType.ClearOne.ordinal())
                        );
                    } else {
                        callbackContext.error(response.getCode().getDescription());
                    }

                } finally {
                    // Cierra la conexión
                    socket.close();
                }
            } catch (Exception e) {
                RegisterError(e, callbackContext);
            }
        });
    }

    private void sendFrame(DataOutputStream out, IFrame frame) throws IOException {
        byte[] buffer = frame.toByteArray();
        if (logger.isInfoEnabled())
            logger.info(String.format("Enviada trama: %s", new String(buffer, StandardCharsets.US_ASCII)));
        out.write(frame.toByteArray());
    }

    private byte[] readResponse(DataInputStream in) throws IOException, InterruptedException {
        // Reads chunks of up to 1024 bytes, pausing 10 ms between reads, until some byte in the
        // accumulated buffer is ETX. It returns everything read so far, including any bytes that
        // came after ETX in the same chunk, and FrameParser later requires ETX to be the last
        // byte.
        ArrayList<Byte> buff = new ArrayList<>();

        // Lee los bytes hasta recibir ETX
        do {
            // Lee bytes del stream
            ByteArrayOutputStream bufferOutput = new ByteArrayOutputStream();
            byte[] readBuff = new byte[1024];
            int read = in.read(readBuff);
            bufferOutput.write(readBuff, 0, read);
            // Agrega al buffer
            ByteArrayUtils.addRange(buff, bufferOutput.toByteArray());

            Thread.sleep(10);
        } while (!buff.contains((byte) 0x03));

        byte[] buffer = ByteArrayUtils.toByteArray(buff);
        if (logger.isInfoEnabled())
            logger.info(String.format("Recibida trama: %s", new String(buffer, StandardCharsets.US_ASCII)));

        return buffer;
    }

    private void RegisterError(Exception e, CallbackContext callbackContext) {
        // Logs the full stack trace but hands only the message text to the callback.
        logger.error(e.getMessage(), e);
        callbackContext.error(e.getMessage());
    }
}
