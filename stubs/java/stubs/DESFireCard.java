package stubs;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for a DESFire EV1 contactless card (none is at hand here). It answers native commands
 * (command code, data; answer status, data): SelectApplication of its one application,
 * GetFileIDs, GetFileSettings and ReadData of its standard data files, and the AES
 * authentication with key 0 (0xAA, 0xAF) with the chained IV of EV1: it proves it knows the key by
 * decrypting the reader's RndA||RndB' and answering E(RndA rotated).
 */
public class DESFireCard {
    private static final int OK = 0x00, MORE = 0xAF, NO_SUCH_KEY = 0x40, AUTHENTICATION_ERROR = 0xAE,
            APPLICATION_NOT_FOUND = 0xA0, FILE_NOT_FOUND = 0xF0, ILLEGAL_COMMAND = 0x1C, LENGTH_ERROR = 0x7E;

    private final byte[] uid;
    private final int applicationId;
    private final byte[] aesKey;
    private final Map<Integer, byte[]> files = new TreeMap<>();
    private boolean selected;
    private byte[] rndB;
    private byte[] iv;

    public DESFireCard(byte[] uid, int applicationId, byte[] aesKey) {
        this.uid = uid.clone();
        this.applicationId = applicationId;
        this.aesKey = aesKey.clone();
    }

    /** Puts a standard data file into the application. */
    public DESFireCard withFile(int fileNo, byte[] content) {
        files.put(fileNo, content.clone());
        return this;
    }

    public byte[] uid() {
        return uid.clone();
    }

    /** Answers one native command. */
    public synchronized byte[] process(byte[] command) {
        int code = command[0] & 0xFF;
        byte[] data = Arrays.copyOfRange(command, 1, command.length);
        switch (code) {
            case 0x5A:
                if (data.length != 3) {
                    return status(LENGTH_ERROR);
                }
                int aid = (data[0] & 0xFF) | (data[1] & 0xFF) << 8 | (data[2] & 0xFF) << 16;
                // Selecting AID 0, which a real card answers as the PICC level with OK, gives
                // APPLICATION_NOT_FOUND here unless the application itself was given ID 0.
                selected = aid == applicationId;
                return status(selected ? OK : APPLICATION_NOT_FOUND);
            case 0x6F:
                if (!selected) {
                    return status(APPLICATION_NOT_FOUND);
                }
                byte[] ids = new byte[files.size()];
                int i = 0;
                for (int fileNo : files.keySet()) {
                    ids[i++] = (byte) fileNo;
                }
                return answer(OK, ids);
            case 0xF5: {
                byte[] file = selected ? files.get(data[0] & 0x7F) : null;
                if (file == null) {
                    return status(FILE_NOT_FOUND);
                }
                // standard data file, plain, all rights free (0xEEEE), size
                return answer(OK, new byte[]{0x00, 0x00, (byte) 0xEE, (byte) 0xEE,
                        (byte) file.length, (byte) (file.length >> 8), (byte) (file.length >> 16)});
            }
            // A real card uses 0xAD for ReadRecords on record files, but this stub reads it
            // exactly as ReadData (0xBD).
            case 0xAD:
            case 0xBD: {
                byte[] file = selected && data.length == 7 ? files.get(data[0] & 0x7F) : null;
                if (file == null) {
                    return status(FILE_NOT_FOUND);
                }
                int offset = (data[1] & 0xFF) | (data[2] & 0xFF) << 8 | (data[3] & 0xFF) << 16;
                int length = (data[4] & 0xFF) | (data[5] & 0xFF) << 8 | (data[6] & 0xFF) << 16;
                int end = length == 0 ? file.length : offset + length;
                if (offset > file.length || end > file.length) {
                    return status(0xBE);
                }
                return answer(OK, Arrays.copyOfRange(file, offset, end));
            }
            case 0xAA:
                if ((data[0] & 0x7F) != 0) {
                    return status(NO_SUCH_KEY);
                }
                rndB = new byte[16];
                new SecureRandom().nextBytes(rndB);
                iv = new byte[16];
                return answer(MORE, aes(Cipher.ENCRYPT_MODE, rndB));
            case 0xAF: {
                if (rndB == null || data.length != 32) {
                    return status(ILLEGAL_COMMAND);
                }
                byte[] plain = aes(Cipher.DECRYPT_MODE, data);
                byte[] rndA = Arrays.copyOf(plain, 16);
                byte[] rndBRotated = concat(Arrays.copyOfRange(rndB, 1, 16), new byte[]{rndB[0]});
                rndB = null;
                if (!Arrays.equals(rndBRotated, Arrays.copyOfRange(plain, 16, 32))) {
                    return status(AUTHENTICATION_ERROR);
                }
                // After this answer, a real EV1 card switches to a session key built from RndA and
                // RndB. This stub keeps no session key, and later commands stay in plain.
                return answer(OK, aes(Cipher.ENCRYPT_MODE, concat(Arrays.copyOfRange(rndA, 1, 16), new byte[]{rndA[0]})));
            }
            default:
                return status(ILLEGAL_COMMAND);
        }
    }

    /** AES-CBC with the key, chaining the IV from one message to the next as EV1 does. */
    private byte[] aes(int mode, byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(mode, new SecretKeySpec(aesKey, "AES"), new IvParameterSpec(iv));
            byte[] out = cipher.doFinal(data);
            byte[] cipherText = mode == Cipher.ENCRYPT_MODE ? out : data;
            iv = Arrays.copyOfRange(cipherText, cipherText.length - 16, cipherText.length);
            return out;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] status(int status) {
        return new byte[]{(byte) status};
    }

    private static byte[] answer(int status, byte[] data) {
        return concat(status(status), data);
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] out = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }
}
