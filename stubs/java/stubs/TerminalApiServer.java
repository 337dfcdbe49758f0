/*
 * Stand-in for the payment terminal service behind the Terminal API pinpad (pinpad.* once configured
 * with a settings XML of type adyen or agorapay): an HTTP endpoint that takes a nexo SaleToPOIRequest as JSON,
 * with the merchant's API key in the x-API-key header, has the terminal named by POIID do the
 * work, and answers a SaleToPOIResponse. The real service and its terminals can't be had here.
 * This one plays a terminal with one card on it: it answers Payment, Reversal, CardAcquisition,
 * EnableService and TransactionStatus requests with results computed from the request and from the
 * transactions it has done (kept in memory), and refuses a wrong API key with HTTP 401.
 *
 *   java -cp target/classes stubs.TerminalApiServer PORT APIKEY
 *
 * Standard input takes "card PAN" (another card is presented from then on) and "drop [MS]" (the
 * reply to the next payment or reversal is lost: the connection closes, the terminal finishes it MS
 * milliseconds later, and a status query answers InProgress until then).
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.OffsetDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class TerminalApiServer {
    private final String apiKey;
    private final HttpServer server;
    /** Every SaleID/ServiceID pair seen: a second request with one is refused as repeated. */
    private final Set<String> seen = Collections.synchronizedSet(new HashSet<>());
    /** Payments and reversals by SaleID/ServiceID, for status queries. */
    private final Map<String, Done> done = new ConcurrentHashMap<>();
    /** Payments by POI transaction id, for reversals. */
    private final Map<String, Map<String, Object>> payments = new ConcurrentHashMap<>();
    /**
     * The card is fixed in memory and changes only through presentCard. A real terminal reads
     * whatever card the customer presents for each transaction.
     */
    private volatile String pan = "5555555555554444";
    /**
     * Approval here depends only on this one in-memory balance, while the real service gets
     * approval from the card's issuer. A sale above the remaining balance is refused, and each
     * sale lowers the balance. For example, from 1000, a sale of 600 succeeds and leaves 400,
     * after which a sale of 500 is refused; a refund or reversal of the 600 sale raises it back to
     * 1000.
     */
    private volatile double balance = 1000;
    private volatile long dropNext = -1;
    private int counter;

    private static final class Done {
        final Map<String, Object> header;
        final String category;
        final Map<String, Object> body;
        final long readyAt;

        Done(Map<String, Object> header, String category, Map<String, Object> body, long readyAt) {
            this.header = header;
            this.category = category;
            this.body = body;
            this.readyAt = readyAt;
        }
    }

    public TerminalApiServer(int port, String apiKey) throws IOException {
        this.apiKey = apiKey;
        // Plain HTTP bound to the loopback address only, whereas the real service is reached over
        // HTTPS.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public void presentCard(String pan) {
        this.pan = pan;
    }

    public void dropNextReply(long finishAfterMs) {
        dropNext = finishAfterMs;
    }

    public static void main(String[] args) throws IOException {
        TerminalApiServer s = new TerminalApiServer(Integer.parseInt(args[0]), args[1]);
        System.out.println("Terminal API stand-in on http://127.0.0.1:" + s.port() + "/ card " + s.pan);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] w = line.trim().split("\\s+");
            if (w[0].equals("card") && w.length > 1) s.presentCard(w[1]);
            if (w[0].equals("drop")) s.dropNextReply(w.length > 1 ? Long.parseLong(w[1]) : 0);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            if (!apiKey.equals(ex.getRequestHeaders().getFirst("x-API-key"))) {
                reply(ex, 401, "{\"status\":401,\"message\":\"API key not valid\"}");
                return;
            }
            Map<String, Object> req = obj(new Json(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).value(), "SaleToPOIRequest");
            Map<String, Object> header = obj(req, "MessageHeader");
            String category = str(header, "MessageCategory");
            Map<String, Object> body;
            if (!seen.add(str(header, "SaleID") + "/" + str(header, "ServiceID"))) {
                body = map("Response", result("Failure", "MessageFormat", qs("message", "Repeated DB Message: ServiceID " + str(header, "ServiceID"))));
            } else if (category.equals("Payment") || category.equals("Reversal")) {
                body = category.equals("Payment") ? payment(obj(req, "PaymentRequest")) : reversal(obj(req, "ReversalRequest"));
                Long finishAfter = dropNext >= 0 ? dropNext : null;
                dropNext = -1;
                store(header, category, body, finishAfter == null ? 0 : finishAfter);
                // This simulates a lost reply. The transaction is already stored with readyAt set
                // to now plus the delay, so a TransactionStatus query answers InProgress until
                // then and the stored response afterwards. Closing the exchange in finally without
                // sending headers is what the client sees as a dropped connection.
                if (finishAfter != null) return; // the reply is lost: the connection closes unanswered
            } else if (category.equals("CardAcquisition")) {
                body = acquisition(obj(req, "CardAcquisitionRequest"));
            } else if (category.equals("EnableService")) {
                Map<String, Object> service = obj(req, "EnableServiceRequest");
                // The text meant for the terminal's screen is only printed to standard output
                // here. The only action that succeeds is AbortTransaction; every other action
                // fails, and none of them affects any payment in progress.
                System.out.println("display: " + obj(obj(service, "DisplayOutput"), "OutputContent").get("OutputText"));
                body = map("Response", result(str(service, "TransactionAction").equals("AbortTransaction") ? "Success" : "Failure", null, null));
            } else if (category.equals("TransactionStatus")) {
                body = status(obj(obj(req, "TransactionStatusRequest"), "MessageReference"));
            } else {
                reply(ex, 400, "{\"status\":400,\"message\":\"Unknown MessageCategory\"}");
                return;
            }
            reply(ex, 200, write(map("SaleToPOIResponse", map("MessageHeader", responseHeader(header), category + "Response", body))));
        } finally {
            ex.close();
        }
    }

    private synchronized Map<String, Object> payment(Map<String, Object> request) {
        Map<String, Object> amounts = obj(obj(request, "PaymentTransaction"), "AmountsReq");
        double amount = ((Number) amounts.get("RequestedAmount")).doubleValue();
        String currency = str(amounts, "Currency");
        boolean refund = str(obj(request, "PaymentData"), "PaymentType").equals("Refund");
        Map<String, Object> saleData = map("SaleTransactionID", obj(request, "SaleData").get("SaleTransactionID"));
        if (!refund && amount > balance) {
            return map("SaleData", saleData, "Response", result("Failure", "Refusal", qs("refusalReason", "Not enough balance")));
        }
        balance += refund ? amount : -amount;
        String psp = nextId("P", 16), tender = nextId("T", 12), now = now();
        String poiTransaction = tender + "." + psp;
        // The entry mode and PIN use come from the amount here, while on a real terminal they
        // follow how the cardholder presents the card. For example, 50.00 gives Contactless with
        // an empty AuthenticationMethod, and 50.01 gives ICC with OnlinePIN.
        boolean contactless = amount <= 50;
        payments.put(poiTransaction, map("amount", refund ? -amount : amount, "currency", currency));
        return map(
                "POIData", map("POITransactionID", map("TransactionID", poiTransaction, "TimeStamp", now)),
                "SaleData", saleData,
                "Response", result("Success", null, qs("alias", alias(), "pspReference", psp)),
                "PaymentResult", map(
                        "AmountsResp", map("AuthorizedAmount", refund ? -amount : amount, "Currency", currency),
                        "PaymentAcquirerData", map("AcquirerTransactionID", map("TransactionID", psp, "TimeStamp", now)),
                        "PaymentInstrumentData", map("CardData", card(contactless)),
                        "AuthenticationMethod", contactless ? List.of() : List.of("OnlinePIN")),
                "PaymentReceipt", receipt(now, psp, String.format("%s%.2f %s", refund ? "-" : "", amount, currency), refund ? "REFUND" : "APPROVED"));
    }

    private synchronized Map<String, Object> reversal(Map<String, Object> request) {
        Map<String, Object> original = obj(obj(request, "OriginalPOITransaction"), "POITransactionID");
        Map<String, Object> payment = payments.get(str(original, "TransactionID"));
        if (payment == null || payment.containsKey("reversed")) {
            return map("Response", result("Failure", "NotAllowed", qs("refusalReason", "Original transaction not found or already reversed")));
        }
        payment.put("reversed", true);
        double amount = (Double) payment.get("amount");
        balance += amount;
        String psp = nextId("P", 16), tender = nextId("T", 12), now = now();
        return map(
                "POIData", map("POITransactionID", map("TransactionID", tender + "." + psp, "TimeStamp", now)),
                "Response", result("Success", null, qs("pspReference", psp)),
                "PaymentReceipt", receipt(now, psp, String.format("-%.2f %s", amount, payment.get("currency")), "REVERSED"));
    }

    private synchronized Map<String, Object> acquisition(Map<String, Object> request) {
        return map(
                "POIData", map("POITransactionID", map("TransactionID", nextId("T", 12), "TimeStamp", now())),
                "SaleData", map("SaleTransactionID", obj(request, "SaleData").get("SaleTransactionID")),
                "Response", result("Success", null, qs("alias", alias())),
                "PaymentInstrumentData", map("CardData", card(false)));
    }

    private Map<String, Object> status(Map<String, Object> reference) {
        Done d = done.get(str(reference, "SaleID") + "/" + str(reference, "ServiceID"));
        if (d == null) return map("Response", result("Failure", "NotFound", qs("message", "No transaction with this reference")));
        // Only payments and reversals are stored, so a status query about a CardAcquisition or
        // EnableService request answers NotFound even though it was handled.
        if (System.currentTimeMillis() < d.readyAt) return map("Response", result("Failure", "InProgress", null));
        return map("Response", result("Success", null, null), "MessageReference", reference,
                "RepeatedMessageResponse", map("MessageHeader", responseHeader(d.header),
                        "RepeatedResponseMessageBody", map(d.category + "Response", d.body)));
    }

    private void store(Map<String, Object> header, String category, Map<String, Object> body, long finishAfterMs) {
        done.put(str(header, "SaleID") + "/" + str(header, "ServiceID"), new Done(header, category, body, System.currentTimeMillis() + finishAfterMs));
    }

    private Map<String, Object> card(boolean contactless) {
        return map("MaskedPan", pan.substring(0, 6) + "******" + pan.substring(pan.length() - 4),
                "EntryMode", List.of(contactless ? "Contactless" : "ICC"));
    }

    private List<Object> receipt(String date, String psp, String amount, String outcome) {
        List<Object> lines = new ArrayList<>();
        String[][] values = { { "Date", date }, { "Card", "**** " + pan.substring(pan.length() - 4) }, { "PSP reference", psp }, { "Amount", amount }, { "Result", outcome } };
        for (String[] v : values) lines.add(map("EndOfLineFlag", true, "Text", qs("name", v[0], "value", v[1])));
        return List.of(map("DocumentQualifier", "CustomerReceipt", "OutputContent", map("OutputFormat", "Text", "OutputText", lines)));
    }

    /** The card's alias: the same card always gives the same alias, another card another one. */
    private String alias() {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(pan.getBytes(StandardCharsets.US_ASCII));
            StringBuilder b = new StringBuilder("A");
            for (int i = 0; i < 8; i++) b.append(String.format("%02X", hash[i]));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private String nextId(String prefix, int length) {
        String n = ("0".repeat(length) + Long.toString(System.currentTimeMillis(), 36) + Integer.toString(++counter, 36)).toUpperCase();
        return prefix + n.substring(n.length() - length + prefix.length());
    }

    private static String now() {
        return OffsetDateTime.now().truncatedTo(ChronoUnit.SECONDS).toString();
    }

    private static Map<String, Object> responseHeader(Map<String, Object> header) {
        Map<String, Object> h = new LinkedHashMap<>(header);
        h.put("MessageType", "Response");
        return h;
    }

    private static Map<String, Object> result(String result, String errorCondition, String additional) {
        return map("Result", result, "ErrorCondition", errorCondition, "AdditionalResponse", additional);
    }

    /** A query string whose values are percent-encoded with "%20" for spaces and lowercase hex. */
    private static String qs(String... kv) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) {
            b.append(b.length() == 0 ? "" : "&").append(kv[i]).append('=');
            for (byte c : kv[i + 1].getBytes(StandardCharsets.UTF_8)) {
                if (c > 0 && (Character.isLetterOrDigit(c) || "-_.*".indexOf(c) >= 0)) b.append((char) c);
                else b.append(String.format("%%%02x", c & 0xff));
            }
        }
        return b.toString();
    }

    private static void reply(HttpExchange ex, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) if (kv[i + 1] != null) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> obj(Object parent, String key) {
        Object o = parent instanceof Map ? ((Map<String, Object>) parent).get(key) : null;
        return o instanceof Map ? (Map<String, Object>) o : new LinkedHashMap<>();
    }

    private static String str(Map<String, Object> m, String key) {
        Object o = m.get(key);
        return o == null ? "" : o.toString();
    }

    private static String write(Object v) {
        StringBuilder b = new StringBuilder();
        write(b, v);
        return b.toString();
    }

    private static void write(StringBuilder b, Object v) {
        if (v instanceof Map) {
            String sep = "{";
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                b.append(sep);
                write(b, e.getKey());
                b.append(':');
                write(b, e.getValue());
                sep = ",";
            }
            b.append(sep.equals("{") ? "{}" : "}");
        } else if (v instanceof List) {
            String sep = "[";
            for (Object o : (List<?>) v) {
                b.append(sep);
                write(b, o);
                sep = ",";
            }
            b.append(sep.equals("[") ? "[]" : "]");
        } else if (v instanceof String) {
            b.append('"');
            for (char c : ((String) v).toCharArray()) {
                if (c == '"' || c == '\\') b.append('\\').append(c);
                else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                else b.append(c);
            }
            b.append('"');
        } else {
            b.append(v);
        }
    }

    /** A small JSON reader: objects become maps, arrays lists, numbers doubles. */
    private static final class Json {
        private final String s;
        private int i;

        Json(String s) {
            this.s = s;
        }

        Object value() {
            skip();
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> m = new LinkedHashMap<>();
                if (next('}')) return m;
                do {
                    skip();
                    String key = string();
                    skip();
                    i++; // ':'
                    m.put(key, value());
                    skip();
                } while (s.charAt(i++) == ',');
                return m;
            }
            if (c == '[') {
                List<Object> l = new ArrayList<>();
                if (next(']')) return l;
                do {
                    l.add(value());
                    skip();
                } while (s.charAt(i++) == ',');
                return l;
            }
            if (c == '"') return string();
            int start = i;
            while (i < s.length() && "{}[],: \t\r\n".indexOf(s.charAt(i)) < 0) i++;
            String word = s.substring(start, i);
            return word.equals("true") ? Boolean.TRUE : word.equals("false") ? Boolean.FALSE : word.equals("null") ? null : (Object) Double.valueOf(word);
        }

        private boolean next(char close) {
            i++;
            skip();
            if (s.charAt(i) != close) return false;
            i++;
            return true;
        }

        private String string() {
            StringBuilder b = new StringBuilder();
            i++;
            for (char c; (c = s.charAt(i++)) != '"'; ) {
                if (c == '\\') {
                    c = s.charAt(i++);
                    if (c == 'u') {
                        c = (char) Integer.parseInt(s.substring(i, i + 4), 16);
                        i += 4;
                    } else {
                        int k = "bfnrt".indexOf(c);
                        if (k >= 0) c = "\b\f\n\r\t".charAt(k);
                    }
                }
                b.append(c);
            }
            return b.toString();
        }

        private void skip() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
        }
    }
}
