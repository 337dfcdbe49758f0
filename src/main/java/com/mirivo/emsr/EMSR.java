package com.mirivo.emsr;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class EMSR {
    /* EMSR status codes. */
    /**
     * The invalid command status.
     */
    public static int STATUS_EMSR_INVALID_COMMAND = 0x01;
    /**
     * The invalid permission.
     */
    public static int STATUS_EMSR_NO_PERMISSION = 0x02;
    /**
     * The card error.
     */
    public static int STATUS_EMSR_CARD_ERROR = 0x03;
    /**
     * The syntax error.
     */
    public static int STATUS_EMSR_SYNTAX_ERROR = 0x04;
    /**
     * The no response status.
     */
    public static int STATUS_EMSR_NO_RESPONSE = 0x05;
    /**
     * The no data status.
     */
    public static int STATUS_EMSR_NO_DATA = 0x06;

    /* Extended EMSR status codes. */
    /**
     * The bad array.
     */
    public static int STATUS_EMSR_BAD_ARRAY = 0x10;
    /**
     * The no barcode read.
     */
    public static int STATUS_EMSR_NO_BARCODE_READ = 0x11;
    /**
     * The barcode mishmash.
     */
    public static int STATUS_EMSR_BARCODE_MISHMASH = 0x12;
    /**
     * THe no barcode reader.
     */
    public static int STATUS_EMSR_BARCODE_NO_READER = 0x13;
    /**
     * The invalid length.
     */
    public static int STATUS_EMSR_INVALID_LENGTH = 0x14;
    /**
     * The tampered object.
     */
    public static int STATUS_EMSR_TAMPERED = 0x15;
    /**
     * The invalid signature.
     */
    public static int STATUS_EMSR_INVALID_SIGNATURE = 0x16;
    /**
     * The hardware error.
     */
    public static int STATUS_EMSR_HARD = 0x17;

    private static boolean sDebug;

    public static int KEY_NO_KEY = 0xFF;
    public static int KEY_AES_AUTHENTICATION = 0x00;
    public static int KEY_AES_DATA_ENCRYPTION = 0x01;
    public static int KEY_AES_KEK = 0x02;
    public static int KEY_TMK_AES = 0x10;
    public static int KEY_DUKPT_MASTER = 0x20;

    public static int ENCRYPTION_TYPE_OLD_RSA = 0;
    public static int ENCRYPTION_TYPE_AES256 = 2;
    public static int ENCRYPTION_TYPE_IDTECH = 3;
    public static int ENCRYPTION_TYPE_RSA = 5;


    public static int MODE_READ_RAW = 0x40;
    public static int MODE_READ_JIS = 0x20;
    public static int MODE_READ_TRACK3 = 0x04;
    public static int MODE_READ_TRACK2 = 0x02;
    public static int MODE_READ_TRACK1 = 0x01;
    public static int MODE_READ_PREFIX = 0x80;

    private static int DEFAULT_TIMEOUT = 1000;

    /* EMSR query result status offset. */
    private static int STATUS_EMSR_OFFSET = 0x00;

    private final List<Byte> mDataQueue;
    private final OutputStream mBaseOutputStream;
    private final InputStream mBaseInputStream;

    /**
     * The base input stream exception.
     */
    private IOException mBaseInputStreamException;

    public EMSR(InputStream in, OutputStream out) throws IOException {
        if (in == null) {
            throw new NullPointerException("The in is null");
        }

        if (out == null) {
            throw new NullPointerException("The out is null");
        }

        mBaseInputStream = in;
        mBaseOutputStream = out;
        mDataQueue = Collections.synchronizedList(new LinkedList<Byte>());

        new Thread(
                () -> {
                    byte[] buffer = new byte[1024];

                    try {
                        while (mBaseInputStreamException == null) {
                            int read = read(buffer, 0, buffer.length);

                            for (int i = 0; i < read; i++) {
                                mDataQueue.add(buffer[i]);
                            }

                            delay();
                        }
                    } catch (IOException e) {
                        mBaseInputStreamException = (mBaseInputStreamException == null)
                                ? e : mBaseInputStreamException;
                    }
                }
        ).start();
    }

    private static String byteArrayToHexString(byte[] buffer) {
        return byteArrayToHexString(buffer, 0, buffer.length);
    }

    private static String byteArrayToHexString(byte[] buffer, int offs, int len) {
        final char HEX_CHARS[] =
                {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

        char text[] = new char[len * 3];

        int pos = 0;

        for (int i = 0; i < len; i++) {
            int b = buffer[i + offs];

            text[pos++] = HEX_CHARS[(b >> 4) & 0x0F];
            text[pos++] = HEX_CHARS[b & 0x0F];
            text[pos++] = ' ';
        }

        return new String(text, 0, pos);
    }


    /**
     * Debug routine.
     * @param msg string to print.
     */
    private void debug(String msg) {
        if (sDebug) {
            System.out.println(msg);
        }
    }

    private void debug(String s, byte[] buffer, int offs, int len) {
        if (sDebug) {
            s += byteArrayToHexString(buffer, offs, len) + "(" + len + ")";

            debug(s);
        }
    }

    private void delay() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {

        }
    }


    private int read(byte[] buffer, int offs, int len) throws IOException {
        int read = mBaseInputStream.read(buffer, offs, len);
        if (read == -1) {
            throw new IOException("The end of the stream is reached");
        } else if (read > 0) {
            //- Output received data.
            debug("<EMSR> << ", buffer, offs, read);
        }

        return read;
    }

    private int readByte(int to) throws IOException {
        long timeout = System.currentTimeMillis() + to;

        if (mDataQueue == null) {
            throw new IOException("The input stream is null");
        }

        while (mDataQueue.isEmpty()) {
            if (mBaseInputStreamException != null) {
                throw mBaseInputStreamException;
            }

            if (timeout < System.currentTimeMillis()) {
                throw new IOException("Timeout");
            }

            delay();
        }

        return mDataQueue.remove(0) & 0xFF;
    }

    /**
     * Sets debug mode. When debug mode is enable some operations will
     * display parameters and commands send/received from the device.
     * @param debug on/off debug mode.
     */
    public static void setDebug(boolean debug) {
        sDebug = debug;
    }

    private byte[] transmitEMSR(int command, int subCommand)
            throws EMSRException, IOException {
        return transmitEMSR(command, subCommand, new byte[0]);
    }

    private byte[] transmitEMSR(int command, int subCommand, byte[] request)
            throws EMSRException, IOException {
        ByteArrayOutputStream packetStream = new ByteArrayOutputStream();
        packetStream.write(subCommand);
        packetStream.write(request);

        return transmitEMSR(command, packetStream.toByteArray());
    }

    private byte[] transmitEMSR(int command, byte[] payload)
            throws EMSRException, IOException {
        ByteArrayOutputStream packetStream = new ByteArrayOutputStream();
        packetStream.write(command);
        packetStream.write(0);
        packetStream.write(payload.length >> 8);
        packetStream.write(payload.length);
        packetStream.write(payload);

        byte[] response = transmitEMSR(packetStream.toByteArray());
        int status = response[EMSR.STATUS_EMSR_OFFSET + 1] & 0xFF;
        if (status != 0) {
            throw new EMSRException(status);
        }

        int length = ((response[2] & 0xFF) << 8)
                + (response[3] & 0xFF);

        if (length != response.length - 4) {
            throw new IOException("Invalid packet content");
        }

        byte[] result = new byte[length];
        System.arraycopy(response, 4, result, 0, result.length);

        return result;
    }

    /**
     * Writes data to the base output stream.
     * @param buffer data buffer.
     * @param offs data offs.
     * @param len data length.
     * @throws IOException The IO exception.
     */
    private synchronized void write(byte[] buffer, int offs, int len) throws IOException {
        mBaseOutputStream.write(buffer, offs, len);
        mBaseOutputStream.flush();

        //- Output sent data.
        debug("<EMSR> >> ", buffer, offs, len);
    }

    /**
     * Closes this stream and releases any system resources.
     */
    public synchronized void close() {
        mBaseInputStreamException = new IOException("The object is closed");

        try {
            if (mBaseInputStream != null) {
                mBaseInputStream.close();
            }
        } catch (IOException e) {

        }

        try {
            if (mBaseOutputStream != null) {
                mBaseOutputStream.close();
            }
        } catch (IOException e) {

        }
    }

    /**
     * Disable security module.
     *
     * @throws EMSRException the eMSR exception.
     * @throws IOException   the IO exception.
     */
    public void disable() throws EMSRException, IOException {
        transmitEMSR(81, 1,
                new byte[]{0});
    }

    /**
     * Enable security module.
     *
     * @throws EMSRException the eEMSR exception.
     * @throws IOException   the IO exception.
     */
    public void enable() throws EMSRException, IOException {
        transmitEMSR(81, 1,
                new byte[]{1});
    }

    /**
     * Returns the device information.
     *
     * @return the product name, software version and serial number.
     * @throws EMSRException the emsr exception.
     * @throws IOException   the IO exception.
     */
    public synchronized EMSRInformation getInformation() throws EMSRException, IOException {
        byte[] data = transmitEMSR(1, 1);

        String name = new String(data, 0, 16).trim();
        String version = (data[18] & 0xFF) + "." + (data[19] & 0xFF);

        String serialNumber;
        byte[] bcd = transmitEMSR(2, 0x0C);

        serialNumber = byteArrayToHexString(bcd);

        return new EMSRInformation(name, version, serialNumber);
    }

    /**
     * Returns information about key with specified key index.
     * @param index the key index which represents the index of the encryption/decryption key.
     * @return the key state and key version object.
     * @throws EMSRException the emsr exception.
     * @throws IOException the io exception.
     */
    public synchronized EMSRKeyInformation getKeyInformation(int index) throws EMSRException, IOException {
        byte[] data = transmitEMSR(81, 40,
                new byte[]{(byte) index});

        boolean state = data[EMSR.STATUS_EMSR_OFFSET] != 0;
        int version = ((data[EMSR.STATUS_EMSR_OFFSET + 2] & 0xFF) << 24)
                + ((data[EMSR.STATUS_EMSR_OFFSET + 3] & 0xFF) << 16)
                + ((data[EMSR.STATUS_EMSR_OFFSET + 4] & 0xFF) << 8)
                + (data[EMSR.STATUS_EMSR_OFFSET + 5] & 0xFF);

        return new EMSRKeyInformation(state, version);
    }

    /**
     * Loads specified key to EMSR module.
     * @param key enciphered key stream.
     * @throws EMSRException the eMSR exception.
     * @throws IOException the IO exception.
     */
    public synchronized void loadKey(byte[] key) throws EMSRException, IOException {
        transmitEMSR(81, key);
    }

    /**
     * Reads card data with specified mode.
     * @param mode the read mode.
     * @return the card data.
     * @throws EMSRException the eMSR exception.
     * @throws IOException the IO exception.
     */
    public synchronized byte[] readCardData(int mode) throws EMSRException, IOException {
        byte[] response = transmitEMSR(81, 34,
                new byte[]{(byte) (mode)});

        return response;
    }

    /**
     * Sets encryption type.
     * @param encryptionType new encryption type.
     * @throws EMSRException the eMSR exception.
     * @throws IOException the IO exception.
     */
    public synchronized void setEncryptionType(int encryptionType) throws EMSRException, IOException {
        transmitEMSR(81, 49,
                new byte[]{(byte) (encryptionType)});
    }

    /**
     * Tests card. Waits for swipe card during the specified timeout.
     * @param to timeout in milliseconds.
     * @return card track index.
     * @throws EMSRException the eMSR exception.
     * @throws IOException the IO exception.
     */
    public synchronized int test(int to) throws EMSRException, IOException {
        long timeout = System.currentTimeMillis() + to;

        byte[] response = null;

        transmitEMSR(81, 1, new byte[]{1});

        while ((response == null) && (timeout >= System.currentTimeMillis())) {
            //- Check if magnetic card is swiped.

            try {
                transmitEMSR(81, 2);
            } catch (EMSRException e) {
                if (e.getStatusCode() != 6) {
                    throw e;
                }
                continue;
            }

            response = transmitEMSR(81, 4);
        }

        transmitEMSR(81, 1, new byte[]{0});

        //- When card is swipe, the method returns card track index.
        //- Otherwise, it throws NO DATA exception.

        if ((response == null) || (response.length == 0)) {
            throw new EMSRException(6);
        }

        return response[0] % 0xFF;
    }

    /**
     * Sends base raw packet to EMSR module and returns the response packet.
     *
     * @param request the request array.
     * @return the response packet.
     * @throws IOException if an I/O error occurs.
     */
    public byte[] transmitEMSR(byte[] request) throws IOException {
        write(request, 0, request.length);

        ByteArrayOutputStream packetStream = new ByteArrayOutputStream();

        packetStream.write(readByte(DEFAULT_TIMEOUT));
        packetStream.write(readByte(DEFAULT_TIMEOUT));
        int h = readByte(DEFAULT_TIMEOUT);
        packetStream.write(h);
        int l = readByte(DEFAULT_TIMEOUT);
        packetStream.write(l);

        for (int i = 0, packetLength = (h << 8)  + l; i < packetLength; i++) {
            packetStream.write(readByte(DEFAULT_TIMEOUT));
        }

        return packetStream.toByteArray();
    }

    public static class EMSRInformation {
        public final String name;
        public final String version;
        public final String serial;

        /**
         * Class constructor.
         * @param name the product name.
         * @param version the version.
         * @param serial the serial.
         */
        EMSRInformation(String name, String version, String serial) {
            this.name = name;
            this.version = version;
            this.serial = serial;
        }

        /*
         (non-Javadoc)
         @see java.lang.Object#toString()
         */
        @Override
        public String toString() {
            return "EMSRInformation[name=" + name + ",version="
                    + version + ",serial=" + serial + "]";
        }
    }

    public static class EMSRKeyInformation {
        public final boolean tampered;
        public final int version;

        /**
         * Class constructor.
         * @param tampered the tampered.
         * @param version the version.
         */
        EMSRKeyInformation(boolean tampered, int version) {
            this.tampered = tampered;
            this.version = version;
        }

        /*
         (non-Javadoc)
         @see java.lang.Object#toString()
         */
        @Override
        public String toString() {
            return "EMSRKeyInformation[tampered=" + tampered + ",version=" + version + "]";
        }
    }
}
