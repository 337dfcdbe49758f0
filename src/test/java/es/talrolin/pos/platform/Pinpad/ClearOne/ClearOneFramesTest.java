package es.talrolin.pos.platform.Pinpad.ClearOne;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class ClearOneFramesTest {
    private static byte[] frame(String fields) {
        return ("\u0002" + fields + "\u0003").getBytes(StandardCharsets.US_ASCII);
    }

    @Test
    public void saleAndRefundFramesCarryTheirOperationAndRoundedCents() {
        assertEquals("\u00021;2;3;;TICKET;1;29;;;;;;;\u0003", new String(new TransactionFrame()
                .setClearOneCustomerId(1).setClearOneShopId(2).setClearOnePosId(3)
                .setUser("").setTicket("TICKET").setNetAmount(0.29).toByteArray(), StandardCharsets.US_ASCII));
        assertEquals("\u00021;2;3;;TICKET;2;1999;;;;;;;\u0003", new String(new RefundFrame()
                .setClearOneCustomerId(1).setClearOneShopId(2).setClearOnePosId(3)
                .setUser("").setTicket("TICKET").setNetAmount(19.99).toByteArray(), StandardCharsets.US_ASCII));
    }

    @Test
    public void responsesGiveCodeMessageAndData() throws Exception {
        Response refused = Response.create(frame("21;Importe incorrecto"));
        assertFalse(refused.getCode().isSuccess() || refused.getCode().isDCC());
        assertEquals("Importe incorrecto", refused.getCode().getDescription());

        Response dcc = Response.create(frame("1;DCC;1000;1118;1.0850;3.00;33;Cambio a USD"));
        assertTrue(dcc.getCode().isDCC());
        assertEquals("1118", dcc.getData().getDccData().getImporteDCC());
        Response refusedAfterDcc = Response.create(frame("24;DCC no confirmado"), dcc.getData().getDccData());
        assertFalse(refusedAfterDcc.getCode().isSuccess());

        TransactionData approved = Response.create(frame("0;Venta aceptada;TICKET;5")).getData();
        assertEquals("0.05", TransactionData.build(approved.toXml()).getImporte());

        assertThrows(IllegalArgumentException.class, () -> Response.create(frame("0")));
        assertThrows(IllegalArgumentException.class, () -> Response.create("\u00020;OK".getBytes(StandardCharsets.US_ASCII)));
    }
}
