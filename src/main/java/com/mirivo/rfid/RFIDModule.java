package com.mirivo.rfid;

import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;

/**
 * The RFID module of a sled, spoken to over the byte streams the sled gives for it. A request is
 * command (1 byte), data length (2 bytes, big-endian) and data; the answer is status (1 byte, 0 for
 * success), length (2 bytes) and data.
 */
public class RFIDModule {
    private static final int COMMAND_SCAN = 0x01;
    private static final int COMMAND_TRANSCEIVE = 0x02;
    private static final int DEFAULT_TIMEOUT = 1000;

    private final InputStream mInputStream;
    private final OutputStream mOutputStream;

    public RFIDModule(InputStream in, OutputStream out) {
        mInputStream = in;
        mOutputStream = out;
    }

    /**
     * Looks for an ISO 14443-A card in the field.
     *
     * @return the card, with the UID the module read
     * @throws RFIDException the module found no card (its status code)
     */
    public ISO14443ACard scan() throws IOException {
        return new ISO14443ACard(this, transmit(COMMAND_SCAN, new byte[0], 0));
    }

    /**
     * Sends bytes to the card and returns its answer.
     *
     * @param timeout milliseconds to wait for the answer, 0 for the default
     */
    synchronized byte[] transmit(int command, byte[] data, int timeout) throws IOException {
        byte[] request = new byte[3 + data.length];
        request[0] = (byte) command;
        request[1] = (byte) (data.length >> 8);
        request[2] = (byte) data.length;
        System.arraycopy(data, 0, request, 3, data.length);
        mOutputStream.write(request);
        mOutputStream.flush();

        long deadline = System.currentTimeMillis() + (timeout > 0 ? timeout : DEFAULT_TIMEOUT);
        byte[] header = read(3, deadline);
        byte[] answer = read((header[1] & 0xFF) << 8 | (header[2] & 0xFF), deadline);
        if (header[0] != 0) {
            throw new RFIDException(header[0] & 0xFF);
        }
        return answer;
    }

    byte[] transceive(byte[] data, int timeout) throws IOException {
        return transmit(COMMAND_TRANSCEIVE, data, timeout);
    }

    private byte[] read(int length, long deadline) throws IOException {
        byte[] buffer = new byte[length];
        int offset = 0;
        while (offset < length) {
            if (mInputStream.available() > 0) {
                offset += mInputStream.read(buffer, offset, length - offset);
            } else if (System.currentTimeMillis() > deadline) {
                throw new IOException("Timeout");
            } else {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    throw new InterruptedIOException();
                }
            }
        }
        return buffer;
    }
}
