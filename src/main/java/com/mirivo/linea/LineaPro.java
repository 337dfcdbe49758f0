package com.mirivo.linea;

import com.mirivo.barcode.Barcode;
import com.mirivo.barcode.Intermec;
import com.mirivo.barcode.Newland;
import com.mirivo.rfid.RFIDModule;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.LinkedList;
import java.util.List;

public class LineaPro {
    /**
     * Single scan mode.
     */
    public static int BARCODE_MODE_SINGLE_SCAN = 0x0000;

    /**
     * Multi scan mode.
     */
    public static int BARCODE_MODE_MULTI_SCAN = 0x0001;

    /**
     * Multi scan no duplicate mode.
     */
    public static int BARCODE_MODE_MULTI_SCAN_NO_DUPLICATE = 0x0004;

    /**
     * Motion detect mode.
     */
    public static int BARCODE_MODE_MOTION_DETECT = 0x0002;

    /**
     * Single scan, on release of the scan button.
     */
    public static int BARCODE_MODE_SINGLE_SCAN_ON_RELEASE = 0x0003;

    /**
     * Generic RFID module.
     */
    public static int RFID_MODULE_GENERIC = 0x0001;

    /**
     * MURATA RFID module.
     */
    public static int RFID_MODULE_MURATA = 0x0000;

    /**
     * Packet size.
     */
    private static int PACKET_DATA_SIZE = 2048;

    /**
     * Packet header size.
     */
    private static int PACKET_HEADER_SIZE = 6;

    /**
     * Maximum packet size.
     */
    private static int MAX_PACKET_SIZE = PACKET_DATA_SIZE + PACKET_HEADER_SIZE;

    /**
     * Receive packet timeout. In milliseconds.
     */
    private static int PACKET_TIMEOUT = 4000;

    /**
     * System command.
     */
    private static int CMD_SYSTEM = 0x01;

    /**
     * BEEP command.
     */
    private static int CMD_BEEP = 0x0F;

    /**
     * LED command.
     */
    private static int CMD_LED = 0x34;

    /**
     * Vibrator command.
     */
    private static int CMD_VIBRATOR = 0x35;

    /**
     * Enable battery charge command.
     */
    private static int CMD_ENABLE_BATTERY_CHARGE = 0x10;

    /**
     * Get battery voltage command.
     */
    private static int CMD_GET_BATTERY_VOLTAGE = 0x0D;

    /**
     * Get battery info command.
     */
    private static int CMD_BATTERY_INFO = 0x40;

    /**
     * Enable/disable hardware scan button.
     */
    private static int CMD_BAR_ENABLE_SCAN_BUTTON = 0x0A;

    /**
     * RFID tag scanner command.
     */
    private static int CMD_RFID = 0x20;

    /**
     * Barcode hold on command.
     */
    private static int CMD_BAR_HOLD_ON = 0x18;

    /**
     * Barcode start scan command.
     */
    private static int CMD_BAR_SCAN_START = 0x03;

    /**
     * Barcode stop scan command.
     */
    private static int CMD_BAR_SCAN_STOP = 0x04;

    /**
     * Barcode set mode command.
     */
    private static int CMD_BAR_SET_MODE = 0x09;

    /**
     * Barcode set timeout command.
     */
    private static int CMD_BAR_SET_TIMEOUT = 0x08;

    /**
     * Barcode set beep command.
     */
    private static int CMD_BAR_SET_BEEP = 0x0B;

    /**
     * Barcode read command.
     */
    private static int CMD_BAR_DIRECT_READ = 0x16;

    /**
     * Barcode write command.
     */
    private static int CMD_BAR_DIRECT_WRITE = 0x17;

    /**
     * Barcode vendor specific command.
     */
    private static int CMD_BAR_CUSTOM_INIT = 0x23;

    /**
     * Barcode start firmware download.
     */
    private static int CMD_BAR_START_FW_DWN = 0x24;

    /**
     * Barcode restore default mode.
     */
    private static int CMD_BAR_DEFAULT = 0x33;

    /**
     * Barcode read event.
     */
    private static int EVN_BAR_DATA = 0x05;

    /**
     * Button state event.
     */
    private static int EVN_BUTTON_STATE = 0x06;

    /**
     * RFID tag scanner event.
     */
    private static int EVN_RFID = 0x1F;

    /**
     * Firmware update start command.
     */
    private static int CMD_FW_UPDATE_START = 0xF0;

    /**
     * Firmware update erase command.
     */
    private static int CMD_FW_UPDATE_ERASE = 0xF1;

    /**
     * Firmware update write command.
     */
    private static int CMD_FW_UPDATE_WRITE = 0xF2;

    /**
     * Firmware update stop command.
     */
    private static int CMD_FW_UPDATE_STOP = 0xF3;

    /**
     * Settings command.
     */
    private static int CMD_SETTINGS = 0x3A;

    private static boolean sDebug;

    private final InputStream mInputStream;
    private final OutputStream mOutputStream;
    private final ReceiverThread mReceiverThread;
    private final List<byte[]> mPacketBuffer;
    private final LinkedList<Byte> mRfidInputBuffer = new LinkedList<Byte>();

    private BarcodeListener mBarcodeListener;
    private ButtonListener mButtonListener;
    private ConnectionListener mConnListener;

    private int mPacketSequence;
    private IOException mLastError;

    private class ReceiverThread extends Thread {

        @Override
        public void run() {
            byte[] buffer = new byte[MAX_PACKET_SIZE];
            int offset = 0;
            try {
                while (mLastError == null) {
                    offset += read(buffer, offset, MAX_PACKET_SIZE - offset);
                    while (offset >= 6) { // Packet header size
                        int packetSize = PACKET_HEADER_SIZE + ((0xFF & buffer[1]) << 8 | (0xFF & buffer[2]));
                        if (packetSize > MAX_PACKET_SIZE) {
                            throw new IOException("Invalid packet length");
                        }
                        if (offset < packetSize) {
                            /* Incompleted packet. Read more data. */
                            break;
                        }

                        processPacket(buffer, packetSize);

                        offset = offset - packetSize;
                        System.arraycopy(buffer, packetSize, buffer, 0, offset);

                        if (mLastError != null) {
                            break;
                        }
                    }
                }
            } catch (IOException e) {
                debug(e);

                if (mLastError == null) {
                    mLastError = e;
                }
            } finally {
                raiseDisconnect();
            }

            debug("Device is disconnected");
        }
    }

    private int read(byte buffer[], int offset, int length) throws IOException {
        int size = mInputStream.read(buffer, offset, length);
        if (size == 0) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        } else if (size < 0) {
            throw new IOException("The end of stream is reached");
        } else {
            debug("<< ", buffer, offset, size);
        }
        return size;
    }

    public LineaPro(InputStream input, OutputStream output) {
        if (input == null) throw new NullPointerException("The argument 'inputStream' is null");
        if (output == null) throw new NullPointerException("The argument 'outputStream' is null");

        mInputStream = input;
        mOutputStream = output;
        mPacketBuffer = new LinkedList<byte[]>();
        mPacketSequence = 0;
        mReceiverThread = new ReceiverThread();
        mReceiverThread.start();
    }

    private void delay(int milliseconds) {
        try {
            Thread.sleep(milliseconds);
        } catch (InterruptedException ignored) {
        }
    }

    private static String byteArrayToHexString(byte[] buffer, int offset, int count) {
        char hexArray[] = {
                '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
        };

        char hex[] = new char[count * 3];
        int hexCount = 0;
        for (int index = 0; index < count; ++index) {
            int v = buffer[offset + index] & 0xFF;
            hex[hexCount++] = hexArray[v >> 4 & 0xF];
            hex[hexCount++] = hexArray[v & 0xF];
            hex[hexCount++] = ' ';
        }

        return new String(hex, 0, hexCount);
    }

    private static void debug(String msg) {
        if (sDebug) {
            System.out.println(msg);
        }
    }

    private static void debug(Exception e) {
        if (sDebug) {
            e.printStackTrace();
        }
    }

    private static void debug(String head, byte[] buffer, int offset, int count) {
        if (sDebug) {
            String message = head + byteArrayToHexString(buffer, offset, count) + " (" + count + ")";
            System.out.println(message);
        }
    }

    private void processPacket(byte[] packet, int length) {
        int command = 0xFF & packet[3];
        if (command == EVN_RFID) {
            synchronized (mRfidInputBuffer) {
                for (int index = 8; index < length; ++index) {
                    mRfidInputBuffer.add(packet[index]);
                }
            }
        } else if (command == EVN_BAR_DATA) {
            byte[] data = new byte[length - 8];
            System.arraycopy(packet, 8, data, 0, data.length);
            raiseBarcodeRead(Barcode.parse(data));
        } else if (command == EVN_BUTTON_STATE) {
            int data = packet[8] & 0xFF;
            int button = data >> 1;
            boolean pressed = (data & 0x01) != 0;
            raiseButtonStateChanged(button, pressed);
        } else {
            byte[] tmp = new byte[length];
            System.arraycopy(packet, 0, tmp, 0, tmp.length);
            synchronized (mPacketBuffer) {
                mPacketBuffer.add(tmp);
            }
        }
    }

    private void raiseBarcodeRead(Barcode data) {
        BarcodeListener listener = mBarcodeListener;
        if (listener != null) {
            new Thread(() -> listener.onReadBarcode(data)).start();
        }
    }

    private void raiseButtonStateChanged(int button, boolean pressed) {
        ButtonListener listener = mButtonListener;
        if (listener != null) {
            new Thread(() -> listener.onButtonStateChanged(button, pressed)).start();
        }
    }

    private void raiseDisconnect() {
        ConnectionListener listener = mConnListener;
        if (listener != null) {
            new Thread(listener::onDisconnect).start();
        }
    }

    private void write(byte[] buffer, int offset, int count) throws IOException {
        mOutputStream.write(buffer, offset, count);
        mOutputStream.flush();
        debug(">> ", buffer, offset, count);
    }

    private byte[] readPacket(int timeout) throws IOException {
        byte[] packet = null;
        long timeLimit = System.currentTimeMillis() + timeout;
        do {
            synchronized (mPacketBuffer) {
                if (mPacketBuffer.size() > 0) {
                    packet = mPacketBuffer.remove(0);
                }
            }

            if (packet == null) {
                if (System.currentTimeMillis() > timeLimit) {
                    throw new IOException("Receive timeout expired");
                }

                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    throw new InterruptedIOException("interrupted");
                }
            }
        } while (packet == null);

        return packet;
    }

    private void writePacket(int command, byte[] data) throws IOException {
        if ((data.length + PACKET_HEADER_SIZE) > MAX_PACKET_SIZE) {
            throw new IllegalArgumentException("Invalid data length");
        }

        ByteArrayOutputStream stream = new ByteArrayOutputStream(data.length + PACKET_HEADER_SIZE);

        stream.write(0);
        stream.write(data.length >> 8);
        stream.write(data.length);
        stream.write(command);
        stream.write(0x03);
        stream.write(mPacketSequence++);
        stream.write(data, 0, data.length);

        byte[] tmp = stream.toByteArray();
        write(tmp, 0, tmp.length);
    }

    private synchronized byte[] transmit(int command) throws IOException, LineaProException {
        return transmit(command, new byte[]{});
    }

    private synchronized byte[] transmit(int command, byte[] payload) throws IOException, LineaProException {
        byte[] response;

        synchronized (mPacketBuffer) {
            mPacketBuffer.clear();
        }

        writePacket(command, payload);
        for (; ; ) {
            response = readPacket(PACKET_TIMEOUT);
            if ((0xFF & response[3]) != command) {
                continue;
            }

            int errorCode = 0xFF & response[6];
            if (errorCode != 0) {
                throw new LineaProException(errorCode);
            }
            break;
        }

        byte[] data = new byte[response.length - 8];
        System.arraycopy(response, 8, data, 0, data.length);
        return data;
    }

    private synchronized byte[] transmit(int command0, int command1) throws IOException {
        return transmit(command0, command1, new byte[]{});
    }

    private synchronized byte[] transmit(int command0, int command1, byte[] payload) throws IOException {
        ByteArrayOutputStream wrapper = new ByteArrayOutputStream(payload.length + 1);
        wrapper.write(command1);
        wrapper.write(payload, 0, payload.length);
        return transmit(command0, wrapper.toByteArray());
    }

    /**
     * Enable or disable debugging.
     *
     * @param enabled <code>true</code> to enable debugging, <code>false</code> to disable it.
     */
    public static void setDebug(boolean enabled) {
        sDebug = enabled;
    }

    /**
     * Gets the installed barcode engine.
     *
     * @return Returns an Intermec or Newland engine object or null if none is installed.
     * @throws IOException        if an I/O error occurs.
     * @throws LineaProException  if an error occurs.
     */
    public Object bcGetEngine() throws IOException, LineaProException {
        LineaProInformation info = getInformation();
        if (info.hasIntermecEngine()) {
            return new Intermec() {

                @Override
                protected void init(byte[] data) throws IOException {
                    bcStopScan();
                    bcVendorInit(data);
                }

                @Override
                protected byte[] read() throws IOException {
                    return bcRead();
                }

                @Override
                protected void updateMode(byte[] data) throws IOException {
                    bcStartUpdateMode(data);
                }

                @Override
                protected void write(byte[] data) throws IOException {
                    int retry = 10;
                    while (--retry >= 0) {
                        try {
                            bcWrite(data);
                            break;
                        } catch(LineaProException e) {
                            if (e.getErrorCode() != 9) {
                                throw e;
                            }

                            try {
                                Thread.sleep(300);
                            } catch(InterruptedException x) {
                            }
                        }
                    }
                }
            };
        } else if (info.hasNewlandEngine()) {
            return new Newland() {
                @Override
                protected void init(byte[] data) throws IOException {
                    int retry = 10;
                    while (--retry >= 0) {
                        try {
                            bcVendorInit(data);
                            break;
                        } catch(LineaProException e) {
                            if (e.getErrorCode() != 9) {
                                throw e;
                            }

                            try {
                                Thread.sleep(300);
                            } catch(InterruptedException x) {
                            }
                        }
                    }
                }
            };
        }

        return null;
    }

    /**
     * Receive current barcode mode.
     *
     * @return Returns the current barcode mode or the following values:
     * {@link #BARCODE_MODE_SINGLE_SCAN}, {@link #BARCODE_MODE_MULTI_SCAN},
     * {@link #BARCODE_MODE_MULTI_SCAN_NO_DUPLICATE}, {@link #BARCODE_MODE_MOTION_DETECT}
     * and {@link #BARCODE_MODE_SINGLE_SCAN_ON_RELEASE}.
     * @throws IOException        if an I/O error occurs.
     * @throws LineaProException  if an error occurs.
     */
    public int bcGetMode() throws IOException, LineaProException {
        byte[] response = transmit(CMD_BAR_SET_MODE, new byte[]{});
        return response[0];
    }

    /**
     * Receive current barcode timeout.
     *
     * @return Returns barcode timeout in milliseconds.
     * @throws IOException        if an I/O error occurs.
     * @throws LineaProException  if an error occurs.
     */
    public int bcGetTimeout() throws IOException, LineaProException {
        byte[] response = transmit(CMD_BAR_SET_TIMEOUT, new byte[]{});
        return response[0] * 1000;
    }


    /**
     * Reads data directly from barcode.
     *
     * @return Returns read data.
     * @throws IOException        if an I/O error occurs.
     * @throws LineaProException  if an error occurs.
     */
    public byte[] bcRead() throws IOException, LineaProException {
        return transmit(CMD_BAR_DIRECT_READ);
    }

    /**
     * Restore barcode engine default mode.
     *
     * @throws IOException        if an I/O error occurs.
     * @throws LineaProException  if an error occurs.
     */
    public void bcRestoreDefaultMode() throws IOException, LineaProException {
        transmit(CMD_BAR_DEFAULT);
    }

    /**
     * Set beep pattern.
     *
     * @param duration Total duration in milliseconds
     * @param pattern  Beep pattern.
     * @throws IOException        if an I/O error occurs.
     * @throws LineaProException  if an error occurs.
     */
    public void bcSetBeep(int duration, int[] pattern) throws IOException, LineaProException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();

        buffer.write(0);
        buffer.write(1);
        buffer.write(duration / 2);
        for (int freq : pattern) {
            buffer.write(freq >> 8);
            buffer.write(freq);
        }

        transmit(CMD_BAR_SET_BEEP, buffer.toByteArray());
    }

    /**
     * Enables or disables barcode keep alive mode.<br>
     *
     * @param enabled <code>true</code> to enable keep alive mode, <code>false</code> to disable it.
     * @throws IOException        if an I/O error occurs.
     * @throws LineaProException  if an error occurs.
     */
    public void bcSetKeepAlive(boolean enabled) throws IOException, LineaProException {
        transmit(CMD_BAR_HOLD_ON, new byte[]{});
    }

    /**
     * Set barcode mode.
     *
     * @param mode Barcode mode. Allowed arguments: {@link #BARCODE_MODE_SINGLE_SCAN},
     *             {@link #BARCODE_MODE_MULTI_SCAN}, {@link #BARCODE_MODE_MULTI_SCAN_NO_DUPLICATE},
     *             {@link #BARCODE_MODE_MOTION_DETECT} and {@link #BARCODE_MODE_SINGLE_SCAN_ON_RELEASE}.
     * @throws IOException        if an I/O error occurs.
     * @throws LineaProException  if an error occurs.
     */
    public void bcSetMode(int mode) throws IOException, LineaProException {
        transmit(CMD_BAR_SET_MODE, new byte[]{0x00, (byte) mode});
    }

    /**
     * Set the barcode scan timeout.
     *
     * @param milliseconds The duration after which scanning will stop.
     * @throws IOException        if an I/O error occurs.
     * @throws LineaProException  if an error occurs.
     */
    public void bcSetTimeout(int milliseconds) throws IOException, LineaProException {
        transmit(CMD_BAR_SET_TIMEOUT, new byte[]{0x00, (byte) (milliseconds / 1000)});
    }

    /**
     * Starts barcode scanning.
     *
     * @throws IOException        if an I/O error occurs.
     * @throws LineaProException  if an error occurs.
     */
    public void bcStartScan() throws IOException, LineaProException {
        transmit(CMD_BAR_SCAN_START);
    }

    /**
     * Starts firmware download mode of the barcode engine.
     *
     * @param data - Command data.
     * @throws IOException        if an I/O error occurs.
     * @throws LineaProException  if an error occurs.
     */
    public void bcStartUpdateMode(byte[] data) throws IOException, LineaProException {
        transmit(CMD_BAR_START_FW_DWN, data);
    }

    /**
     * Stops barcode beep pattern.<br>
     *
     * @throws IOException        if an I/O error occurs.
     * @throws LineaProException  if an error occurs.
     */
    public void bcStopBeep() throws IOException, LineaProException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        buffer.write(0);
        buffer.write(0);
        transmit(CMD_BAR_SET_BEEP, buffer.toByteArray());
    }

    /**
     * Stops barcode scanning.
     *
     * @throws IOException        if an I/O error occurs.
     * @throws LineaProException  if an error occurs.
     */
    public void bcStopScan() throws IOException, LineaProException {
        transmit(CMD_BAR_SCAN_STOP);
    }

    /**
     * Sends vendor specific command.
     *
     * @param data - Vendor specific data.
     * @throws IOException        if an I/O error occurs.
     * @throws LineaProException  if an error occurs.
     */
    public void bcVendorInit(byte[] data) throws IOException, LineaProException {
        transmit(CMD_BAR_CUSTOM_INIT, data);
    }

    /**
     * Writes data directly to barcode.
     *
     * @param data to write
     * @throws IOException        if an I/O error occurs.
     * @throws LineaProException  if an error occurs.
     */
    public void bcWrite(byte[] data) throws IOException, LineaProException {
        int track = 0;
        do {
            byte[] buf = new byte[Math.min(data.length - track, PACKET_DATA_SIZE)];
            System.arraycopy(data, track, buf, 0, buf.length);
            byte[] resp = transmit(CMD_BAR_DIRECT_WRITE, buf);
            track += ((0xFF & resp[0]) << 8) | (0xFF & resp[1]);
        } while (track < data.length);
    }

    /**
     * Close the LineaPro object.
     *
     * @throws IOException if an I/O exception occurs.
     */
    public synchronized void close() throws IOException {
        mLastError = new IOException("The object is closed");

        try {
            if (mInputStream != null) {
                mInputStream.close();
            }

        } catch (IOException ignored) {
        }

        try {
            if (mOutputStream != null) {
                mOutputStream.close();
            }
        } catch (IOException ignored) {
        }
    }

    /**
     * Powers on/off the onboard battery charger.
     *
     * @param enabled <code>true</code> to power on the the onboard battery charger, <code>false</code> to power it off.
     * @throws IOException        if an I/O exception occurs.
     * @throws LineaProException  if an error occurs.
     */
    public void enableBatteryCharge(boolean enabled) throws IOException, LineaProException {
        transmit(CMD_ENABLE_BATTERY_CHARGE, new byte[]{});
    }

    /**
     * Enable or disable external speaker.
     *
     * @param enabled <code>true</code> to enable external speaker, <code>false</code> to disable it.
     * @throws IOException        if an I/O exception occurs.
     * @throws LineaProException  if an error occurs.
     */
    public void enableExternalSpeaker(boolean enabled) throws IOException, LineaProException {
        transmit(CMD_SETTINGS, new byte[]{});
    }

    /**
     * Enable or disable external speaker button.
     *
     * @param enabled <code>true</code> to enable external speaker button, <code>false</code> to disable it.
     * @throws IOException        if an I/O exception occurs.
     * @throws LineaProException  if an error occurs.
     */
    public void enableExternalSpeakerButton(boolean enabled) throws IOException, LineaProException {
        transmit(CMD_SETTINGS, new byte[]{});
    }

    /**
     * Enable or disable max charging current.
     *
     * @param enabled <code>true</code> to enable max charging current, <code>false</code> to disable it.
     * @throws IOException        if an I/O exception occurs.
     * @throws LineaProException  if an error occurs.
     */
    public void enableMaxCurrent(boolean enabled) throws IOException, LineaProException {
        transmit(CMD_SETTINGS, new byte[]{});
    }

    /**
     * Enable or disable hardware scan button.
     *
     * @param enabled <code>true</code> to enable scan button, <code>false</code> to disable scan button.
     * @throws IOException        if an I/O exception occurs.
     * @throws LineaProException  if an error occurs.
     */
    public void enableScanButton(boolean enabled) throws IOException, LineaProException {
        transmit(CMD_BAR_ENABLE_SCAN_BUTTON, new byte[]{});
    }

    /**
     * Erase previously downloaded firmware.
     *
     * @throws IOException        if an I/O exception occurs.
     * @throws LineaProException  if an error occurs.
     */
    public void fwErase() throws IOException, LineaProException {
        transmit(CMD_FW_UPDATE_ERASE);
    }

    /**
     * Starts firmware update mode.
     *
     * @throws IOException        if an I/O exception occurs.
     * @throws LineaProException  if an error occurs.
     */
    public void fwStart() throws IOException, LineaProException {
        transmit(CMD_FW_UPDATE_START);

        try {
            Thread.sleep(1500);
        } catch (InterruptedException ignored) {
        }
    }

    /**
     * Stops firmware update mode.
     *
     * @throws IOException        if an I/O exception occurs.
     * @throws LineaProException  if an error occurs.
     */
    public void fwStop() throws IOException, LineaProException {
        transmit(CMD_FW_UPDATE_STOP);
    }

    /**
     * Updates the device firmware.
     *
     * @param buffer - Firmware buffer.
     * @throws IOException        if an I/O exception occurs.
     * @throws LineaProException  if an error occurs.
     */
    public void fwUpdate(byte[] buffer) throws IOException, LineaProException {
        int address = 0;
        int length = buffer.length;

        synchronized (this) {
            /* Start firmware update mode. */
            fwStart();

            /* Erase firmware sectors. */
            fwErase();

            while (address < length) {
                int count = Math.min(PACKET_DATA_SIZE - 4, length - address);
                byte[] chunk = new byte[count];
                System.arraycopy(buffer, address, chunk, 0, count);
                fwWrite(address, chunk);
                address += count;
            }

            /* Stop firmware update mode. */
            fwStop();
        }
    }

    /**
     * Writes firmware chunk to the device.
     *
     * @param address - Data address
     * @param chunk   - Data chunk
     * @throws IOException        if an I/O exception occurs.
     * @throws LineaProException  if an error occurs.
     */
    public void fwWrite(int address, byte[] chunk) throws IOException, LineaProException {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        stream.write(address >> 24);
        stream.write(address >> 16);
        stream.write(address >> 8);
        stream.write(address);
        stream.write(chunk);

        transmit(CMD_FW_UPDATE_WRITE, stream.toByteArray());
    }

    /**
     * Receive auto off time.
     *
     * @param external select timeout for external power.
     * @return Returns timeout in milliseconds.
     * @throws IOException        if an I/O exception occurs.
     * @throws LineaProException  if an error occurs.
     */
    public int getAutoOffTime(boolean external) throws IOException, LineaProException {
        byte[] response;

        if (external) {
            response = transmit(CMD_SETTINGS, new byte[]{});
        } else {
            response = transmit(CMD_SETTINGS, new byte[]{});
        }

        int timeout = ((response[0] & 0xFF) << 24) | ((response[1] & 0xFF) << 16) | ((response[2] & 0xFF) << 8) | (response[3] & 0xFF);

        return timeout * 1000;
    }

    /**
     * Receives battery information.
     *
     * @return Returns battery information object.
     * @throws IOException        if an I/O exception occurs.
     * @throws LineaProException  if an error occurs.
     */
    public BatteryInfo getBatteryInfo() throws IOException, LineaProException {
        for (; ; ) {
            try {
                return BatteryInfo.create(transmit(CMD_BATTERY_INFO));
            } catch (LineaProException e) {
                if (e.getErrorCode() != 0x09) {
                    throw e;
                }

                /* Retry while the device reports error 9. */
                delay(100);
            }
        }
    }

    /**
     * Receive battery level.
     *
     * @return Returns the current battery level in range [0-100].
     * @throws IOException        if an I/O exception occurs.
     * @throws LineaProException  if an error occurs.
     */
    public int getBatteryLevel() throws IOException, LineaProException {
        int level = 0;
        double voltage = getBatteryVoltage();
        if (voltage >= 3.3) level = 1;
        if (voltage >= 3.4) level = 5;
        if (voltage >= 3.5) level = 10;
        if (voltage >= 3.6) level = 25;
        if (voltage >= 3.7) level = 50;
        if (voltage >= 3.8) level = 75;
        if (voltage >= 3.9) level = 90;
        if (voltage >= 4.0) level = 95;
        if (voltage >= 4.1) level = 100;
        return level;
    }

    /**
     * Receive battery voltage.
     *
     * @return Returns the current battery voltage.
     * @throws IOException        if an I/O exception occurs.
     * @throws LineaProException  if an error occurs.
     */
    public float getBatteryVoltage() throws IOException, LineaProException {
        byte[] response = transmit(CMD_GET_BATTERY_VOLTAGE);
        return response[0] / 10.0f;
    }

    /**
     * Get device mode.
     *
     * @return Returns the current device mode.
     * @throws IOException        if an I/O exception occurs.
     * @throws LineaProException  if an error occurs.
     */
    public int getDeviceMode() throws IOException, LineaProException {
        byte[] response = transmit(CMD_SETTINGS, new byte[]{});
        return response[0] & 0xFF;
    }

    /**
     * Receive LineaPro information.
     *
     * @return Returns device information.
     * @throws IOException        if an I/O exception occurs.
     * @throws LineaProException  if an error occurs.
     */
    public LineaProInformation getInformation() throws IOException, LineaProException {
        return LineaProInformation.create(transmit(CMD_SYSTEM, 5));
    }

    /**
     * Receive device date and time.
     *
     * @return Returns a calendar object with current device date and time.
     * @throws IOException        if an I/O exception occurs.
     * @throws LineaProException  if an error occurs.
     */
    public Calendar getRTC() throws IOException, LineaProException {
        byte[] response = transmit(CMD_SYSTEM, 0x04);
        return new GregorianCalendar(response[0] + 2000, response[1], response[2], response[3], response[4], response[5]);
    }

    /**
     * Check if battery charge is enabled.
     *
     * @return <code>true</code> if battery charge is enabled, otherwise <code>false</code>
     * @throws IOException        if an I/O exception occurs.
     * @throws LineaProException  if an error occurs.
     */
    public boolean isBatteryChargeEnabled() throws IOException, LineaProException {
        byte[] response = transmit(CMD_ENABLE_BATTERY_CHARGE, new byte[]{});
        return response[0] != 0;
    }

    /**
     * Check if external speaker button is enabled.
     *
     * @return <code>true</code> if external speaker button is enabled, otherwise <code>false</code>
     * @throws IOException        if an I/O exception occurs.
     * @throws LineaProException  if an error occurs.
     */
    public boolean isExternalSpeakerButtonEnabled() throws IOException, LineaProException {
        byte[] response = transmit(CMD_SETTINGS, new byte[]{});
        return response[0] != 0;
    }

    /**
     * Check if external speaker is enabled.
     *
     * @return <code>true</code> if external speaker is enabled, otherwise <code>false</code>
     * @throws IOException        if an I/O exception occurs.
     * @throws LineaProException  if an error occurs.
     */
    public boolean isExternalSpeakerEnabled() throws IOException, LineaProException {
        byte[] response = transmit(CMD_SETTINGS, new byte[]{});
        return response[0] != 0;
    }

    /**
     * Check if max current is enabled.
     *
     * @return <code>true</code> if max current is enabled, otherwise <code>false</code>
     * @throws IOException        if an I/O exception occurs.
     * @throws LineaProException  if an error occurs.
     */
    public boolean isMaxCurrentEnabled() throws IOException, LineaProException {
        byte[] response = transmit(CMD_SETTINGS, new byte[]{});
        return response[0] != 0;
    }

    /**
     * Check if scan button is enabled.
     *
     * @return <code>true</code> if scan button is enabled, otherwise <code>false</code>
     * @throws IOException        if an I/O exception occurs.
     * @throws LineaProException  if an error occurs.
     */
    public boolean isScanButtonEnabled() throws IOException, LineaProException {
        byte[] response = transmit(CMD_BAR_ENABLE_SCAN_BUTTON, new byte[]{});
        return response[0] != 0;
    }

    /**
     * Gets RFID module.
     *
     * @return Returns RFID module object
     * @throws IOException        if an I/O exception occurs.
     */
    public RFIDModule rfidGetModule() throws IOException {
        return new RFIDModule(rfidGetInputStream(RFID_MODULE_GENERIC),
                rfidGetOutputStream(RFID_MODULE_GENERIC));
    }

    /**
     * Gets RFID input stream.
     *
     * @param module RFID module identifier. Allowed values: {@link #RFID_MODULE_GENERIC}
     * @return Returns input stream that may be used to read the data from RFID module.
     */
    private InputStream rfidGetInputStream(int module) throws IOException, LineaProException {
        return new InputStream() {
            private boolean mActive = true;

            @Override
            public synchronized int available() throws IOException {
                if (!mActive) {
                    throw new IOException("Stream is closed");
                } else if (mLastError != null) {
                    throw mLastError;
                } else {
                    synchronized (mRfidInputBuffer) {
                        return mRfidInputBuffer.size();
                    }
                }
            }

            @Override
            public void close() throws IOException {
                mActive = false;
            }

            @Override
            public synchronized int read() throws IOException {
                byte[] buffer = new byte[1];
                while (read(buffer) == 0) {
                    if (!mActive) {
                        throw new IOException("Stream is closed");
                    }
                }
                return buffer[0] & 0xFF;
            }

            @Override
            public int read(byte[] buffer) throws IOException {
                return read(buffer, 0, buffer.length);
            }

            @Override
            public synchronized int read(byte[] buffer, int offset, int length) throws IOException {
                while (available() == 0) {
                    delay(10);
                }

                synchronized (mRfidInputBuffer) {
                    int count = Math.min(length, mRfidInputBuffer.size());
                    for (int index = 0; index < count; ++index) {
                        buffer[offset + index] = mRfidInputBuffer.remove(0);
                    }
                    return count;
                }
            }
        };
    }

    /**
     * Gets RFID output stream.
     *
     * @param module RFID module identifier. Allowed values: {@link #RFID_MODULE_GENERIC}
     * @return output stream that may be used to send data to the RFID module.
     */
    private OutputStream rfidGetOutputStream(int module) throws IOException, LineaProException {
        return new OutputStream() {
            private boolean mActive = true;

            public void close() {
                mActive = false;
            }

            @Override
            public void flush() throws IOException {
                if (!mActive) {
                    throw new IOException("Stream is closed");
                } else if (mLastError != null) {
                    throw mLastError;
                }
            }

            @Override
            public void write(int data) throws IOException {
                write(new byte[]{(byte) data});
            }

            @Override
            public void write(byte[] buffer) throws IOException {
                byte[] data = rfidTransmit(module, buffer);
                synchronized (mRfidInputBuffer) {
                    for (byte ch : data) {
                        mRfidInputBuffer.add(ch);
                    }
                }
            }

            @Override
            public void write(byte[] buffer, int offset, int count) throws IOException {
                byte[] data = new byte[count];
                System.arraycopy(buffer, offset, data, 0, data.length);
                write(data);
            }
        };
    }

    /**
     * Sends high level module command.
     *
     * @param protocol - RFID protocol
     * @param command  - RFID command
     * @return Returns raw response data from RFID module.
     * @throws IOException        if an I/O error occurs.
     * @throws LineaProException  if an error occurs.
     */
    public byte[] rfidTransmit(int protocol, byte[] command) throws IOException, LineaProException {
        if (protocol == RFID_MODULE_MURATA || protocol == RFID_MODULE_GENERIC) {
            return transmit(CMD_RFID, command);
        } else {
            throw new IllegalArgumentException("The parameter 'module' is invalid");
        }
    }

    /**
     * Saves current settings into non-volatile memory.
     *
     * @throws IOException        if an I/O exception occurs.
     * @throws LineaProException  if an error occurs.
     */
    public void saveSettings() throws IOException, LineaProException {
        transmit(CMD_SYSTEM, 0x02);
    }

    /**
     * Sets auto off time.
     *
     * @param external select timeout for external power.
     * @param value    off time in milliseconds.
     * @throws IOException        if an I/O exception occurs.
     * @throws LineaProException  if an error occurs.
     */
    public void setAutoOffTime(boolean external, int value) throws IOException, LineaProException {
        value = value / 1000;

        if (external) {
            transmit(CMD_SETTINGS, new byte[]{});
        } else {
            transmit(CMD_SETTINGS, new byte[]{});
        }
    }

    /**
     * Sets barcode listener that will receive all read events.
     *
     * @param listener - Barcode listener to receive barcode events or null.
     */
    public void setBarcodeListener(BarcodeListener listener) {
        mBarcodeListener = listener;
    }

    /**
     * Sets button listener that will receive all button event.
     *
     * @param listener - Button listener to receive button events or null.
     */
    public void setButtonListener(ButtonListener listener) {
        mButtonListener = listener;
    }

    /**
     * Sets connection listener that will receive all connection events.
     *
     * @param listener - Connection listener to receive connection events or null.
     */
    public void setConnectionListener(ConnectionListener listener) {
        mConnListener = listener;
    }

    /**
     * Set device mode.
     *
     * @param mode device mode.
     * @throws IOException        if an I/O exception occurs.
     * @throws LineaProException  if an error occurs.
     */
    public void setDeviceMode(int mode) throws IOException, LineaProException {
        transmit(CMD_SETTINGS, new byte[]{0x00, 0x0b, (byte) mode});
    }

    /**
     * Set LED state.
     *
     * @param red   enable/disable red LED.
     * @param green enable/disable green LED.
     * @param blue  enable/disable blue LED.
     * @throws IOException        if an I/O exception occurs.
     * @throws LineaProException  if an error occurs.
     */
    public void setLED(boolean red, boolean green, boolean blue) throws IOException, LineaProException {
        byte[] data = {0, 0, 0, 0};
        data[3] += red ? 2 : 0;
        data[3] += green ? 1 : 0;
        data[3] += blue ? 4 : 0;
        transmit(CMD_LED, data);
    }

    /**
     * Set device date and time
     *
     * @param date device date and time
     * @throws IOException        if an I/O exception occurs.
     * @throws LineaProException  if an error occurs.
     */
    public void setRTC(Calendar date) throws IOException, LineaProException {
        ByteArrayOutputStream stream = new ByteArrayOutputStream(6);
        stream.write(date.get(Calendar.YEAR) - 2000);
        stream.write(date.get(Calendar.MONTH));
        stream.write(date.get(Calendar.DAY_OF_MONTH));
        stream.write(date.get(Calendar.HOUR_OF_DAY));
        stream.write(date.get(Calendar.MINUTE));
        stream.write(date.get(Calendar.SECOND));
        transmit(CMD_SYSTEM, 0x03, stream.toByteArray());
    }

    /**
     * Starts the vibration motor.
     *
     * @param durationMs - Duration in milliseconds.
     * @throws IOException        if an I/O exception occurs.
     * @throws LineaProException  if an error occurs.
     */
    public void startVibrator(int durationMs) throws IOException, LineaProException {
        transmit(CMD_VIBRATOR, new byte[]{(byte) (durationMs >> 8), (byte) (durationMs)});
    }

    /**
     * Turns off the device.
     *
     * @throws IOException        if an I/O exception occurs.
     * @throws LineaProException  if an error occurs.
     */
    public void turnOff() throws IOException, LineaProException {
        transmit(CMD_SYSTEM, 0x01);
    }

    /**
     * Generates the buzzer beep signal with given frequency and duration.
     *
     * @param duration   - Beep duration in milliseconds.
     * @param frequency  - Beep frequency #1.
     * @param frequency2 - Beep frequency #2.
     * @throws IOException        if an I/O exception occurs.
     * @throws LineaProException  if an error occurs.
     */
    public void beep(int duration, int frequency, int frequency2) throws IOException, LineaProException {
        this.beep(duration, new int[]{
                frequency, frequency2
        });
    }

    /**
     * Generates the buzzer beep signal with given frequency and duration.
     *
     * @param duration    - Beep duration in milliseconds.
     * @param frequencies - Beep frequencies.
     * @throws IOException        if an I/O exception occurs.
     * @throws LineaProException  if an error occurs.
     */
    public void beep(int duration, int[] frequencies) throws IOException, LineaProException {
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        data.write(duration / 2);
        for (int value : frequencies) {
            data.write(value >> 8);
            data.write(value);
        }
        transmit(CMD_BEEP, data.toByteArray());
    }

    /**
     * The listener interface for receiving connection events from the LineaPro.
     */
    public interface ConnectionListener {

        /**
         * Invoked when the device is disconnected.
         */
        void onDisconnect();
    }

    /**
     * The listener interface for receiving button events from the LineaPro.
     */
    public interface ButtonListener {

        /**
         * Invoked when a button has been pressed or released.
         *
         * @param button  button identifier.
         * @param pressed <code>true</code> if button is pressed, otherwise <code>false</code>
         */
        void onButtonStateChanged(int button, boolean pressed);
    }

    /**
     * The listener interface for receiving barcode events from the LineaPro.
     */
    public interface BarcodeListener {

        void onReadBarcode(Barcode data);
    }

    public static class BatteryInfo {
        private final byte[] mData;
        private int mVoltage;
        private int mCapacity;
        private int mHealthLevel;
        private int mInitialCapacity;
        private boolean mChangingState;
        private Fuelgauge mFuelgauge;

        public static class Fuelgauge {
            private final int mTemperature;
            private final int mVoltage;
            private final int mNominalAvailableCapacity;
            private final int mFullAvailableCapacity;
            private final int mRemainingCapacity;
            private final int mFullChargeCapacity;
            private final int mAverageCurrent;
            private final int mStandbyCurrent;
            private final int mMaxLoadCurrent;
            private final int mAveragePower;
            private final int mStateOfCharge;
            private final int mInternalTemperature;
            private final int mStateOfHealth;

            private Fuelgauge(byte[] data) {
                mTemperature = ((0xFF & data[1]) << 8) | (0xFF & data[0]);
                mVoltage = ((0xFF & data[3]) << 8) | (0xFF & data[2]);
                mNominalAvailableCapacity = ((0xFF & data[5]) << 8) | (0xFF & data[4]);
                mFullAvailableCapacity = ((0xFF & data[7]) << 8) | (0xFF & data[6]);
                mRemainingCapacity = ((0xFF & data[9]) << 8) | (0xFF & data[8]);
                mFullChargeCapacity = ((0xFF & data[11]) << 8) | (0xFF & data[10]);
                mAverageCurrent = (data[13] << 8) | (0xFF & data[12]);
                mStandbyCurrent = (data[15] << 8) | (0xFF & data[14]);
                mMaxLoadCurrent = (data[17] << 8) | (0xFF & data[16]);
                mAveragePower = (data[19] << 8) | (0xFF & data[18]);
                mStateOfCharge = ((0xFF & data[21]) << 8) | (0xFF & data[20]);
                mInternalTemperature = ((0xFF & data[23]) << 8) | (0xFF & data[22]);
                mStateOfHealth = (0xFF & data[24]);
            }

            public int getAverageCurrent() {
                return mAverageCurrent;
            }

            public int getAveragePower() {
                return mAveragePower;
            }

            public int getFullAvailableCapacity() {
                return mFullAvailableCapacity;
            }

            public int getFullChargeCapacity() {
                return mFullChargeCapacity;
            }

            public float getInternalTemperature() {
                return mInternalTemperature / 10.0f;
            }

            public int getMaxLoadCurrent() {
                return mMaxLoadCurrent;
            }

            public int getNominalAvailableCapacity() {
                return mNominalAvailableCapacity;
            }

            public int getRemainingCapacity() {
                return mRemainingCapacity;
            }

            public int getStandbyCurrent() {
                return mStandbyCurrent;
            }

            public int getStateOfCharge() {
                return mStateOfCharge;
            }

            public int getStateOfHealth() {
                return mStateOfHealth;
            }

            public float getTemperature() {
                return mTemperature / 10.0f;
            }

            public int getVoltage() {
                return mVoltage;
            }
        }

        private BatteryInfo(byte[] data) {
            mData = data;

            if (mData.length > 1) {
                mVoltage = ((0xFF & data[0]) << 8) | (0xFF & data[1]);
            }

            if (mData.length > 2) {
                mCapacity = (0xFF & data[2]);
            }

            if (mData.length > 3) {
                mHealthLevel = (0xFF & data[3]);
            }

            if (mData.length > 5) {
                mInitialCapacity = ((0xFF & data[4]) << 8) | (0xFF & data[5]);
            }

            if (mData.length > 6) {
                mChangingState = (data[6] != 0);
            }

            if (mData.length > 33) {
                byte[] tmp = new byte[26];
                System.arraycopy(mData, 8, tmp, 0, tmp.length);
                mFuelgauge = new Fuelgauge(tmp);
            }
        }

        public static BatteryInfo create(byte[] data) {
            return new BatteryInfo(data);
        }

        public int getCapacity() {
            return mCapacity;
        }

        public byte[] getData() {
            return mData;
        }

        public Fuelgauge getFuelgauge() {
            return mFuelgauge;
        }

        public int getHealthLevel() {
            return mHealthLevel;
        }

        public int getInitialCapacity() {
            return mInitialCapacity;
        }

        public int getVoltage() {
            return mVoltage;
        }

        public boolean isCharging() {
            return mChangingState;
        }
    }
}
