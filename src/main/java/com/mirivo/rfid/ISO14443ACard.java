package com.mirivo.rfid;

import java.io.IOException;
import java.util.Arrays;

/**
 * An ISO 14443-A card in the field of an RFID module. Exchanges use the card's native framing:
 * the command code then its data; the answer starts with the card's status byte.
 */
public class ISO14443ACard {
    /** The UID the module read when it found the card. */
    public final byte[] uid;

    private final RFIDModule mModule;

    ISO14443ACard(RFIDModule module, byte[] uid) {
        mModule = module;
        this.uid = uid;
    }

    public IsoTransceiveResult isoTransceive(byte[] data, int[] allowedErrors, int timeout) throws RFIDException, IOException {
        return isoTransceive(data, allowedErrors, 0, timeout);
    }

    /**
     * @param allowedErrors the card statuses that count as an answer; any other throws
     *                      RFIDException with the status
     * @param retries how many times the exchange is sent again after an I/O failure
     * @param timeout milliseconds to wait for the card, 0 for the module's default
     */
    public IsoTransceiveResult isoTransceive(byte[] data, int[] allowedErrors, int retries, int timeout) throws RFIDException, IOException {
        byte[] answer;
        for (int attempt = 0; ; attempt++) {
            try {
                answer = mModule.transceive(data, timeout);
                break;
            } catch (RFIDException e) {
                throw e;
            } catch (IOException e) {
                if (attempt >= retries) {
                    throw e;
                }
            }
        }
        if (answer.length == 0) {
            throw new IOException("The card did not answer");
        }
        int status = answer[0] & 0xFF;
        for (int allowed : allowedErrors) {
            if (allowed == status) {
                return new IsoTransceiveResult(status, Arrays.copyOfRange(answer, 1, answer.length));
            }
        }
        throw new RFIDException(status);
    }
}
