/*
 * Drives a stub DESFire card through LineaPro's RFID module: each test puts the card on the stub
 * sled, scans it, and wraps the scanned card in DESFire before sending commands. LineaPro talks to
 * the sled over the stub's host streams, and close shuts LineaPro down after every test.
 */
package com.mirivo.rfid;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.mirivo.linea.LineaPro;

import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;

import stubs.DESFireCard;
import stubs.LineaProSled;

/** A DESFire card on the sled's RFID module, through LineaPro's RFID streams. */
public class DESFireTest {
    /**
     * Sixteen ASCII bytes, used both as the card's key and as the key the tests authenticate with.
     */
    private static final byte[] KEY = "0123456789abcdef".getBytes(StandardCharsets.US_ASCII);
    private final LineaProSled sled = new LineaProSled("S1|M|LineaPro|CMPM|1.0", 40);
    private final LineaPro linea = new LineaPro(sled.hostInput(), sled.hostOutput());

    @After
    public void close() throws Exception {
        linea.close();
    }

    private DESFire card() throws Exception {
        // The card holds application 0x123456 with file 2, whose 12 bytes are the text "receipt
        // 0042".
        sled.putCard(new DESFireCard(new byte[]{4, 1, 2, 3, 4, 5, 6}, 0x123456, KEY).withFile(2, "receipt 0042".getBytes(StandardCharsets.US_ASCII)));
        ISO14443ACard card = linea.rfidGetModule().scan();
        assertArrayEquals(new byte[]{4, 1, 2, 3, 4, 5, 6}, card.uid);
        return new DESFire(card);
    }

    @Test
    public void readsAFileAndAuthenticatesWithTheAesKey() throws Exception {
        DESFire desfire = card();
        desfire.selectApplication(0x123456);
        assertArrayEquals(new int[]{2}, desfire.getFileIDs());
        assertEquals(12, desfire.getFileInfo(2).fileSize);
        // Reading from offset 8 with length 4 takes bytes 8 to 11 of "receipt 0042", which gives
        // "0042".
        assertEquals("0042", new String(desfire.readFile(2, 8, 4, DESFireCommMode.Plain), StandardCharsets.US_ASCII));

        // Authenticating with the same KEY the card was given succeeds and leaves a 16-byte
        // session key.
        desfire.authenticateISOWithFixedKey(DESFireKeyType.Aes, KEY, 0, DESFireApplication.Primary);
        assertEquals(DESFireAuthenticationMode.EV1Mac, desfire.authenticationMode);
        assertEquals(16, desfire.sessionKey.size());
        assertEquals(16, desfire.authenticateDiversifyKey(KEY, DESFireKeyType.Aes).length);
    }

    @Test
    public void refusedStatusesThrowTheirCode() throws Exception {
        DESFire desfire = card();
        try {
            // 0x123456 is the card's only application, so selecting any other id is refused with
            // the card's status, carried in RFIDException.
            desfire.selectApplication(0x654321);
            fail();
        } catch (RFIDException e) {
            assertEquals(0xA0, e.getErrorCode());
        }
        desfire.selectApplication(0x123456);
        try {
            // A 16-byte key other than KEY is refused, and its status code reaches the test the
            // same way.
            desfire.authenticateISOWithFixedKey(DESFireKeyType.Aes, new byte[16], 0, DESFireApplication.Primary);
            fail();
        } catch (RFIDException e) {
            assertEquals(0xAE, e.getErrorCode());
        }
    }
}
