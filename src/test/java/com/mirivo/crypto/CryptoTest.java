/*
 * Checks the crypto and TLV helpers against fixed hex values: Triple DES in ECB mode, SHA-256, a
 * TR-31 key block built with AES, and BER-TLV encoding and lookup. The hex helper parses hex text
 * into bytes through the TLV library's HexUtil.
 */
package com.mirivo.crypto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.mirivo.tlv.BerTlv;
import com.mirivo.util.ByteArrayUtils;
import com.payneteasy.tlv.HexUtil;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;

/** Known values: published vectors, and a TR-31 key block computed apart with OpenSSL's AES-CMAC. */
public class CryptoTest {

    private static byte[] hex(String text) {
        return HexUtil.parseHex(text);
    }

    @Test
    public void tripleDesAndSha256GiveThePublishedVectors() {
        // NIST SP 800-67, three-key TDEA example
        byte[] key = hex("0123456789ABCDEF23456789ABCDEF01456789ABCDEF0123");
        // 24 ASCII characters make three 8-byte DES blocks, so ECB needs no padding and the cipher
        // text is also 24 bytes; the 24-byte key holds three DES keys.
        byte[] plain = "The qufck brown fox jump".getBytes(StandardCharsets.US_ASCII);
        byte[] cipher = hex("A826FD8CE53B855FCCE21C8112256FE668D5C05DD9B6B900");
        assertArrayEquals(cipher, TripleDES.encryptECB(key, plain));
        // Decrypting with the same key must give the plain text back.
        assertArrayEquals(plain, TripleDES.decryptECB(key, cipher));

        byte[] abc = "abc".getBytes(StandardCharsets.US_ASCII);
        // SHA-256 of the three bytes of abc must give this 32-byte digest.
        assertArrayEquals(hex("BA7816BF8F01CFEA414140DE5DAE2223B00361A396177A9CB410FF61F20015AD"), SHA256.calculate(abc));
        // verify must accept the digest that was just computed for the same three bytes.
        assertTrue(SHA256.verify(SHA256.calculate(abc), abc, 0, 3));
    }

    @Test
    public void tr31VersionDKeyBlock() {
        byte[] kbpk = hex("88E1AB2A2E3DD38C1FA039A536500CC8A87AB9D62DC92C01058FA79F44657DE6");
        // The key being wrapped is 16 bytes, under a 32-byte protection key.
        byte[] block = TR31.createAES(1L, kbpk, "P0", "A", "E", "00", "E", hex("3F419E1CB7079442AA37474C2EFBF8B8"), null);
        // The block is ASCII. The 16-character header D0144P0AE00E0000 holds version D and length
        // 0144, then P0, A, E, 00 and E as passed, then 0000. The length 144 is 16 header
        // characters + 96 hex characters of encrypted key + 32 hex characters of MAC.
        assertEquals("D0144P0AE00E0000"
                + "0344C3D0F1E180035A54531EC4BE3787FCEF1D4A035E189CB265A7B7091A900B97742A747F43487F9FDEBBC92B2EB83C"
                + "714D6559291DC333BEED712277CDAE7C", new String(block, StandardCharsets.US_ASCII));
        // A key that AES refuses gives no block.
        assertThrows(IllegalStateException.class, () -> TR31.createAES(1L, new byte[20], "P0", "A", "E", "00", "E",
                hex("3F419E1CB7079442AA37474C2EFBF8B8"), null));
    }

    @Test
    public void berTlvEncodesBcdValuesAndFindsNestedTags() {
        // Each value is hex text written under its tag with a one-byte length, so 9F02 with
        // 000000001050 becomes 9F 02 06 followed by six value bytes.
        byte[] data = BerTlv.listToByteArray(Arrays.asList(
                new BerTlv(0x9F02, "000000001050"), new BerTlv(0x5F2A, "0978"), new BerTlv(0x9C, "00")));
        // The three TLVs follow each other directly: 9F02 06 000000001050, 5F2A 02 0978 and 9C 01
        // 00.
        assertEquals("9F02060000000010505F2A0209789C0100", ByteArrayUtils.toHexString(data));

        // Tag 70 with length 07 wraps C2 01 01 and 95 02 01 04, so find has to look inside the
        // template.
        byte[] template = hex("7007C2010195020104");
        assertEquals(1, BerTlv.find(template, 0xC2).getValueInt());
        // A two-byte value reads as one number: 01 04 gives 0x0104.
        assertEquals(0x0104, BerTlv.find(template, 0x95).getValueInt());
        // A tag that is not present gives null.
        assertNull(BerTlv.find(template, 0xC3));
        // The range form takes offset 0 and length 3 and puts the separator only between bytes.
        assertEquals("0A:FF:10", ByteArrayUtils.toHexString(hex("0AFF10"), 0, 3, ":"));
    }
}
