package com.mirivo.rfid;

import com.mirivo.crypto.TripleDES;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.zip.CRC32;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Byte and cipher helpers of the DESFire protocol. The CBC helpers take the chaining value in iv
 * and, when ivOut is not null, leave the last cipher block in it, so one array carries the
 * chaining from call to call.
 */
final class Util {

    private Util() {
    }

    private static byte[] cbc(String algorithm, int mode, byte[] key, byte[] iv, byte[] data, byte[] ivOut) {
        try {
            Cipher cipher = Cipher.getInstance(algorithm + "/CBC/NoPadding");
            cipher.init(mode, new SecretKeySpec(key, algorithm), new IvParameterSpec(iv));
            byte[] out = cipher.doFinal(data);
            byte[] cipherText = mode == Cipher.ENCRYPT_MODE ? out : data;
            if (ivOut != null) {
                System.arraycopy(cipherText, cipherText.length - ivOut.length, ivOut, 0, ivOut.length);
            }
            return out;
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Encrypts data padded with zero bytes to whole 16-byte blocks.
     */
    static byte[] encryptCBCAES(byte[] key, byte[] iv, byte[] data, byte[] ivOut) {
        return cbc("AES", Cipher.ENCRYPT_MODE, key, iv, zeroPadded(data, 16), ivOut);
    }

    static byte[] decryptCBCAES(byte[] key, byte[] iv, byte[] data, byte[] ivOut) {
        return cbc("AES", Cipher.DECRYPT_MODE, key, iv, data, ivOut);
    }

    /**
     * Encrypts data padded with zero bytes to whole 8-byte blocks; a 16-byte key is 2-key 3DES.
     */
    static byte[] encryptCBC3DES(byte[] key, byte[] iv, byte[] data, byte[] ivOut) {
        return cbc("DESede", Cipher.ENCRYPT_MODE, TripleDES.alignKey(key), iv, zeroPadded(data, 8), ivOut);
    }

    static byte[] decryptCBC3DES(byte[] key, byte[] iv, byte[] data, byte[] ivOut) {
        return cbc("DESede", Cipher.DECRYPT_MODE, TripleDES.alignKey(key), iv, data, ivOut);
    }

    private static byte[] zeroPadded(byte[] data, int blockSize) {
        int rest = data.length % blockSize;
        return rest == 0 ? data : Arrays.copyOf(data, data.length + blockSize - rest);
    }

    /**
     * The whole array shifted left by one bit; the top bit falls out.
     */
    static byte[] leftShiftOneBit(byte[] data) {
        byte[] out = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            int next = i + 1 < data.length ? (data[i + 1] & 0xFF) >> 7 : 0;
            out[i] = (byte) ((data[i] << 1) | next);
        }
        return out;
    }

    static byte[] xor(byte[] a, byte[] b) {
        byte[] out = new byte[a.length];
        for (int i = 0; i < a.length; i++) {
            out[i] = (byte) (a[i] ^ b[i]);
        }
        return out;
    }

    /**
     * Rotates the first length bytes left by one byte: 01 02 03 becomes 02 03 01.
     */
    static void rol(byte[] data, int length) {
        byte first = data[0];
        System.arraycopy(data, 1, data, 0, length - 1);
        data[length - 1] = first;
    }

    /**
     * Rotates the first length bytes right by one byte: 02 03 01 becomes 01 02 03.
     */
    static void ror(byte[] data, int length) {
        byte last = data[length - 1];
        System.arraycopy(data, 0, data, 1, length - 1);
        data[0] = last;
    }

    static byte[] concatByteArrays(byte[] a, byte[] b) {
        byte[] out = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }

    /**
     * @return the index of the last byte equal to value, or -1
     */
    static int findLastIndexOf(byte[] data, byte value) {
        for (int i = data.length - 1; i >= 0; i--) {
            if (data[i] == value) {
                return i;
            }
        }
        return -1;
    }

    static long littleEndianBytesToInt(byte[] data, int offset, int length) {
        long value = 0;
        for (int i = length - 1; i >= 0; i--) {
            value = value << 8 | (data[offset + i] & 0xFF);
        }
        return value;
    }

    /**
     * CRC-32 without its final inversion (JAMCRC), as DESFire EV1 appends to enciphered data.
     */
    static long calcJAMCRC(byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(data);
        return ~crc.getValue() & 0xFFFFFFFFL;
    }
}
