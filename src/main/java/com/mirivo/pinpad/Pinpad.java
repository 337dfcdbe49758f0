/*
 * Talks to a pinpad over two byte streams with one background reader. The constructor starts a
 * daemon thread that cuts frames out of the input stream: answers go into the mAnswers queue, and
 * events go to a single-thread executor that runs dispatch and the listeners. transmit, which
 * every command helper goes through, is synchronized so one command is in flight at a time. It
 * writes the request and waits on mAnswers until an answer arrives, the deadline passes or
 * mLastError is set. mLastError is the shared link state: once a read failure or release sets it,
 * the reader stops, transmit throws it and isActive returns false.
 */
package com.mirivo.pinpad;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A pinpad (card reader with PIN entry and the EMV kernel) on a pair of byte streams.
 * <p>
 * A request is group (1 byte), data length (2 bytes, big-endian) and data; commands of a group
 * carry their code in the first data byte. An answer is flags (1 byte), code (1), data length (2)
 * and data. Flag 0x01 marks a failed command, whose code is the error; flag 0x04 marks an event
 * that the device sends by itself, whose code is the event type and whose data starts with an
 * error byte. Events go first to the event listener, and to the listener of their kind when it
 * does not take them; listeners run on one thread, in order.
 */
public class Pinpad {
    /**
     * The answer header: flags, code and a big-endian length. Requests have a three-byte header
     * that transmit writes itself.
     */
    private static final int HEADER_SIZE = 4;
    /**
     * The flags are bits, so one frame can carry both; receive tests the event bit first, so an
     * event frame never reaches a waiting command.
     */
    private static final int FLAG_ERROR = 0x01;
    private static final int FLAG_EVENT = 0x04;

    private static final int GROUP_SYSTEM = 0x01;
    private static final int GROUP_UI = 0x02;
    private static final int GROUP_DUKPT = 0x03;
    private static final int GROUP_EMV2 = 0x40;

    /**
     * Command codes repeat across groups (0x01 is used in four of them), so only the group and the
     * code together name a command.
     */
    private static final int SYS_IDENTIFICATION = 0x01;
    private static final int SYS_HARDWARE_INFO = 0x02;
    private static final int SYS_RESTART = 0x03;
    private static final int SYS_BLUETOOTH_CONTROL = 0x04;
    private static final int SYS_FIRMWARE_START = 0x10;
    private static final int SYS_FIRMWARE_WRITE = 0x11;
    private static final int SYS_FIRMWARE_FINISH = 0x12;
    private static final int UI_VERIFY_PIN_ONLINE = 0x01;
    private static final int DUKPT_GENERATE_KEY_ONLINE = 0x01;
    private static final int DUKPT_COPY_KEY = 0x02;
    private static final int EMV2_INITIALIZE = 0x01;
    private static final int EMV2_DEINITIALISE = 0x03;
    private static final int EMV2_LOAD_CONFIGURATION = 0x04;
    private static final int EMV2_LOAD_CONTACT_CAPK = 0x05;
    private static final int EMV2_LOAD_CONTACTLESS_CAPK = 0x06;
    private static final int EMV2_START_TRANSACTION = 0x07;
    private static final int EMV2_CANCEL_TRANSACTION = 0x08;
    private static final int EMV2_SELECT_APPLICATION = 0x09;
    private static final int EMV2_SET_GPO_RESULT = 0x0A;
    private static final int EMV2_SET_ONLINE_RESULT = 0x0B;
    private static final int EMV2_READ_RECORD_COMPLETE = 0x0C;

    /**
     * Matched against an event frame's code byte in dispatch; read-record decisions and POG have
     * their own listeners, and the rest go to the Emv2Listener.
     */
    private static final int EVENT_APPLICATION_SELECTION = 0x01;
    private static final int EVENT_CONTACTLESS_APPLICATION_SELECTION = 0x02;
    private static final int EVENT_DCC_REQUEST = 0x03;
    private static final int EVENT_GPO_DECISION = 0x04;
    private static final int EVENT_READ_RECORD_DECISION = 0x05;
    private static final int EVENT_ONLINE_AUTHORISATION_REQUEST = 0x06;
    private static final int EVENT_PIN_REQUEST = 0x07;
    private static final int EVENT_TRANSACTION_FINISH = 0x08;
    private static final int EVENT_UPDATE_USER_INTERFACE = 0x09;
    private static final int EVENT_POG = 0x0A;

    /**
     * Static, so setDebug switches the hex dump on or off for every Pinpad at once.
     */
    private static boolean sDebug;

    private final InputStream mInputStream;
    private final OutputStream mOutputStream;
    /**
     * Both the queue of answer frames and the monitor on which receive signals and transmit waits.
     */
    private final LinkedList<byte[]> mAnswers = new LinkedList<>();
    /**
     * One thread, so listener calls run one at a time in the order their frames arrived; as a
     * daemon thread it does not keep the JVM running.
     */
    private final ExecutorService mEventExecutor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "Pinpad events");
        thread.setDaemon(true);
        return thread;
    });
    /**
     * Null while the link is up; the first failure is kept and later ones are dropped.
     */
    private volatile IOException mLastError;
    /**
     * Milliseconds, used by the two-argument transmit and every command helper; the four-argument
     * transmit takes its own value.
     */
    private int mRecvTimeout = 5000;

    private volatile EventListener mEventListener;
    private volatile Emv2Listener mEmv2Listener;
    private volatile ReadRecordDecisionListener mReadRecordDecisionListener;
    private volatile POGListener mPOGListener;
    private volatile PinpadListener mPinpadListener;
    private volatile SmartCardListener mSmartCardListener;

    /** Takes every event first; returns true when it has handled the event. */
    public interface EventListener {
        /**
         * type is the event's code byte, error its first data byte (0 when the event has no data),
         * and value the bytes after that.
         */
        boolean onEvent(int type, int error, byte[] value);
    }

    /** The EMV kernel's requests and results during a transaction. */
    public interface Emv2Listener {
        void onApplicationSelection(byte[] data);

        void onContactlessApplicationSelection(byte[] data);

        void onDCCRequest(byte[] data);

        void onGpoDecision(byte[] data);

        void onOnlineAuthorisationRequest(byte[] data);

        void onPinRequest(byte[] data);

        void onTransactionFinish(byte[] data);

        void onUpdateUserInterface(int code, int message, int timeout);
    }

    public interface ReadRecordDecisionListener {
        void onReadRecordDecision(byte[] data);
    }

    public interface POGListener {
        void onPOG(int type, int status, byte[] data);
    }

    public interface PinpadListener {
        /** The link to the pinpad is lost or released. */
        void onDisconnect();
    }

    public interface SmartCardListener {
    }

    /**
     * Starts the thread that reads the pinpad's answers and events.
     *
     * @param flag kept for the connections that pass it (the USB connection passes false); the
     *             framing is the same either way
     */
    public Pinpad(InputStream in, OutputStream out, boolean flag) {
        if (in == null) {
            throw new NullPointerException("The in is null");
        }
        if (out == null) {
            throw new NullPointerException("The out is null");
        }
        mInputStream = in;
        mOutputStream = out;
        // The reader starts before any listener can be set, so events that arrive first find only
        // null listeners and are dropped.
        Thread receiver = new Thread(this::receive, "Pinpad");
        receiver.setDaemon(true);
        receiver.start();
    }

    public static void setDebug(boolean debug) {
        sDebug = debug;
    }

    /**
     * Prints each byte as two hex digits and a space; the prefix ">> " with bytes 0x01 and 0xA0
     * gives ">> 01 A0 ".
     */
    private static void debug(String prefix, byte[] data) {
        if (sDebug) {
            StringBuilder text = new StringBuilder(prefix);
            for (byte b : data) {
                text.append(String.format("%02X ", b & 0xFF));
            }
            System.out.println(text);
        }
    }

    private void receive() {
        // The length field tops out at 0xFFFF, so the largest frame is 65539 bytes and fits this
        // 65540-byte buffer; a partial frame therefore always leaves room for the next read.
        byte[] buffer = new byte[0x10000 + HEADER_SIZE];
        int size = 0;
        try {
            // Checked only between reads; a read blocked in the stream returns only when data
            // comes, the stream ends or the read throws.
            while (mLastError == null) {
                // New bytes go after the size bytes still held from an unfinished frame.
                int read = mInputStream.read(buffer, size, buffer.length - size);
                // End of stream counts as a failure, so waiting commands wake and throw it instead
                // of running into their timeout.
                if (read < 0) {
                    throw new IOException("The end of the stream is reached");
                }
                size += read;
                // One read may hold several frames or only part of one, so whole frames are taken
                // off the front until fewer bytes than a full frame remain.
                while (size >= HEADER_SIZE) {
                    // Bytes 2 and 3 give the data length; for the header 00 06 00 03 the frame is
                    // 4 + 3 = 7 bytes.
                    int length = HEADER_SIZE + ((buffer[2] & 0xFF) << 8 | (buffer[3] & 0xFF));
                    if (size < length) {
                        break;
                    }
                    // The copy keeps the header, so dispatch and transmit index the data from
                    // HEADER_SIZE, and the buffer can be reused by later reads.
                    byte[] frame = Arrays.copyOf(buffer, length);
                    debug("<< ", frame);
                    size -= length;
                    // Moves the leftover bytes to the front; with 10 bytes held and a 7-byte frame
                    // taken, the last 3 move to index 0.
                    System.arraycopy(buffer, length, buffer, 0, size);
                    if ((frame[0] & FLAG_EVENT) != 0) {
                        mEventExecutor.execute(() -> dispatch(frame));
                    } else {
                        synchronized (mAnswers) {
                            mAnswers.add(frame);
                            mAnswers.notifyAll();
                        }
                    }
                }
            }
        } catch (IOException e) {
            // Keeps the first error: after release, any exception the reader then gets does not
            // replace the released error.
            if (mLastError == null) {
                mLastError = e;
            }
        } finally {
            // Wakes any command waiting for an answer so it sees the failure at once.
            synchronized (mAnswers) {
                mAnswers.notifyAll();
            }
            PinpadListener listener = mPinpadListener;
            if (listener != null) {
                // Queued after the events already waiting, so onDisconnect is the last listener
                // call; shutdown lets queued tasks finish but takes no new ones. The listener is
                // read once here, so a listener set later is not told.
                mEventExecutor.execute(listener::onDisconnect);
            }
            mEventExecutor.shutdown();
        }
    }

    private void dispatch(byte[] frame) {
        // For the frame 04 08 00 03 00 AA BB this gives type 8, error 0 and value AA BB; a frame
        // with no data gives error 0 and an empty value.
        int type = frame[1] & 0xFF;
        int error = frame.length > HEADER_SIZE ? frame[HEADER_SIZE] & 0xFF : 0;
        byte[] value = frame.length > HEADER_SIZE ? Arrays.copyOfRange(frame, HEADER_SIZE + 1, frame.length) : new byte[0];

        EventListener eventListener = mEventListener;
        // Returning false lets the event go on to the listener of its kind.
        if (eventListener != null && eventListener.onEvent(type, error, value)) {
            return;
        }
        Emv2Listener emv2 = mEmv2Listener;
        // These two types go to their own listeners even when no Emv2Listener is set.
        if (type == EVENT_READ_RECORD_DECISION) {
            ReadRecordDecisionListener listener = mReadRecordDecisionListener;
            if (listener != null) {
                listener.onReadRecordDecision(value);
            }
        } else if (type == EVENT_POG) {
            POGListener listener = mPOGListener;
            if (listener != null) {
                // The first two value bytes are the POG type and status, and the rest is its data.
                listener.onPOG(value[0] & 0xFF, value[1] & 0xFF, Arrays.copyOfRange(value, 2, value.length));
            }
        } else if (emv2 != null) {
            switch (type) {
                case EVENT_APPLICATION_SELECTION:
                    emv2.onApplicationSelection(value);
                    break;
                case EVENT_CONTACTLESS_APPLICATION_SELECTION:
                    emv2.onContactlessApplicationSelection(value);
                    break;
                case EVENT_DCC_REQUEST:
                    emv2.onDCCRequest(value);
                    break;
                case EVENT_GPO_DECISION:
                    emv2.onGpoDecision(value);
                    break;
                case EVENT_ONLINE_AUTHORISATION_REQUEST:
                    emv2.onOnlineAuthorisationRequest(value);
                    break;
                case EVENT_PIN_REQUEST:
                    emv2.onPinRequest(value);
                    break;
                case EVENT_TRANSACTION_FINISH:
                    emv2.onTransactionFinish(value);
                    break;
                case EVENT_UPDATE_USER_INTERFACE:
                    // For the value 01 02 00 1E the call gets code 1, message 2 and timeout 30.
                    emv2.onUpdateUserInterface(value[0] & 0xFF, value[1] & 0xFF, (value[2] & 0xFF) << 8 | (value[3] & 0xFF));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Sends a command of a group and waits for its answer.
     *
     * @param group command group
     * @param data  the command code, then its data
     * @return the answer's data
     * @throws PinpadException the device failed the command (its error code)
     */
    public byte[] transmit(int group, byte[] data) throws IOException {
        return transmit(group, data, mRecvTimeout);
    }

    /**
     * Sends a command and waits up to timeout milliseconds for its answer.
     */
    public byte[] transmit(int group, int code, byte[] data, int timeout) throws IOException {
        // The code becomes the first data byte, as each command of a group expects.
        return transmit(group, concat(new byte[]{(byte) code}, data), timeout);
    }

    /**
     * Answers carry no command id, so this lock, held for the whole exchange, is what ties the
     * next answer frame to this request.
     */
    private synchronized byte[] transmit(int group, byte[] data, int timeout) throws IOException {
        ByteArrayOutputStream request = new ByteArrayOutputStream(HEADER_SIZE + data.length);
        request.write(group);
        // The length goes as two bytes, high byte first; write keeps only the low eight bits, so
        // 300 is sent as 01 2C.
        request.write(data.length >> 8);
        request.write(data.length);
        request.write(data);
        byte[] frame;
        synchronized (mAnswers) {
            // Drops any answer left over from an earlier command, such as one that came after its
            // timeout, so it is not taken as this command's answer.
            mAnswers.clear();
            byte[] bytes = request.toByteArray();
            if (mLastError != null) {
                throw mLastError;
            }
            mOutputStream.write(bytes);
            mOutputStream.flush();
            debug(">> ", bytes);

            // The deadline is fixed, so each wake-up waits only for the time left: with 5000 ms
            // and a wake after 1200 ms, the next wait is 3800 ms.
            long deadline = System.currentTimeMillis() + timeout;
            while (mAnswers.isEmpty()) {
                if (mLastError != null) {
                    throw mLastError;
                }
                long left = deadline - System.currentTimeMillis();
                if (left <= 0) {
                    throw new IOException("Timeout");
                }
                try {
                    mAnswers.wait(left);
                } catch (InterruptedException e) {
                    // Restores the interrupt status that catching the exception cleared, then
                    // reports the interruption as an I/O failure.
                    Thread.currentThread().interrupt();
                    throw new InterruptedIOException("Interrupted");
                }
            }
            frame = mAnswers.removeFirst();
        }
        // A failed command's code byte is the device's error code.
        if ((frame[0] & FLAG_ERROR) != 0) {
            throw new PinpadException(frame[1] & 0xFF);
        }
        // Strips the four-byte header, leaving only the answer's data.
        return Arrays.copyOfRange(frame, HEADER_SIZE, frame.length);
    }

    private byte[] command(int group, int code, byte[] data) throws IOException {
        return transmit(group, code, data, mRecvTimeout);
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] out = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }

    /**
     * @return true until the link fails or the pinpad is released
     */
    public boolean isActive() {
        return mLastError == null;
    }

    /**
     * Ends the link: the streams are closed and later commands throw.
     */
    public void release() {
        if (mLastError == null) {
            mLastError = new IOException("The pinpad is released");
        }
        try {
            // Close errors are ignored; since the link is marked released, later commands throw
            // before writing anything.
            mInputStream.close();
        } catch (IOException ignored) {
        }
        try {
            mOutputStream.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * @param timeout milliseconds that a command waits for its answer
     */
    public void setRecvTimeout(int timeout) {
        mRecvTimeout = timeout;
    }

    public void setEventListener(EventListener listener) {
        mEventListener = listener;
    }

    public void setEmv2Listener(Emv2Listener listener) {
        mEmv2Listener = listener;
    }

    public void setReadRecordDecisionListener(ReadRecordDecisionListener listener) {
        mReadRecordDecisionListener = listener;
    }

    public void setPOGListener(POGListener listener) {
        mPOGListener = listener;
    }

    public void setPinpadListener(PinpadListener listener) {
        mPinpadListener = listener;
    }

    public void setSmartCardListener(SmartCardListener listener) {
        mSmartCardListener = listener;
    }

    public DeviceInfo getIdentification() throws IOException {
        // The answer's data is the '|'-separated identification text.
        return new DeviceInfo(command(GROUP_SYSTEM, SYS_IDENTIFICATION, new byte[0]));
    }

    public HardwareInfo sysGetHardwareInfo() throws IOException {
        return new HardwareInfo(command(GROUP_SYSTEM, SYS_HARDWARE_INFO, new byte[0]));
    }

    public void sysRestart() throws IOException {
        command(GROUP_SYSTEM, SYS_RESTART, new byte[0]);
    }

    public String sysGetBluetoothControl(int index) throws IOException {
        // The index goes as one byte, and the answer is read as UTF-8 text.
        return new String(command(GROUP_SYSTEM, SYS_BLUETOOTH_CONTROL, new byte[]{(byte) index}), StandardCharsets.UTF_8);
    }

    public void sysFirmwareUpdateStart() throws IOException {
        command(GROUP_SYSTEM, SYS_FIRMWARE_START, new byte[0]);
    }

    /**
     * Writes length bytes of the firmware from offset.
     */
    public void sysFirmwareUpdateWritePage(byte[] firmware, int offset, int length) throws IOException {
        // Sends bytes offset through offset + length - 1; offset 256 with length 128 sends bytes
        // 256 to 383.
        command(GROUP_SYSTEM, SYS_FIRMWARE_WRITE, Arrays.copyOfRange(firmware, offset, offset + length));
    }

    /**
     * @param signature the firmware's signature, or null when it has none
     */
    public void sysFirmwareUpdateFinish(byte[] signature) throws IOException {
        command(GROUP_SYSTEM, SYS_FIRMWARE_FINISH, signature == null ? new byte[0] : signature);
    }

    /**
     * Asks for the PIN on the pinpad and returns the encrypted PIN block.
     *
     * @param message text shown with the prompt, or null
     */
    public byte[] uiVerifyPINOnline(int pinBlockFormat, int timeout, byte[] data, int keyIndex, String message) throws IOException {
        // Layout: format, timeout, key index and data length take one byte each, then come the
        // data and the message, which has no length byte and runs to the end of the request.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(pinBlockFormat);
        out.write(timeout);
        out.write(keyIndex);
        out.write(data.length);
        out.write(data);
        if (message != null) {
            out.write(message.getBytes(StandardCharsets.UTF_8));
        }
        return command(GROUP_UI, UI_VERIFY_PIN_ONLINE, out.toByteArray());
    }

    public byte[] dukptGenerateKeyOnline(int keyIndex) throws IOException {
        return command(GROUP_DUKPT, DUKPT_GENERATE_KEY_ONLINE, new byte[]{(byte) keyIndex});
    }

    public void dukptCopyKey(int sourceIndex, int targetIndex) throws IOException {
        command(GROUP_DUKPT, DUKPT_COPY_KEY, new byte[]{(byte) sourceIndex, (byte) targetIndex});
    }

    /**
     * Sends a command of the EMV kernel.
     */
    public byte[] emv2Transmit(int command, byte[] data) throws IOException {
        return command(GROUP_EMV2, command, data);
    }

    public void emv2Initialize() throws IOException {
        emv2Transmit(EMV2_INITIALIZE, new byte[0]);
    }

    public void emv2Deinitialise() throws IOException {
        emv2Transmit(EMV2_DEINITIALISE, new byte[0]);
    }

    public void emv2LoadConfiguration(int index, byte[] configuration) throws IOException {
        // The configuration index goes as one byte ahead of the configuration.
        emv2Transmit(EMV2_LOAD_CONFIGURATION, concat(new byte[]{(byte) index}, configuration));
    }

    public void emv2LoadContactCAPK(byte[] capk) throws IOException {
        emv2Transmit(EMV2_LOAD_CONTACT_CAPK, capk);
    }

    public void emv2LoadContactlessCAPK(byte[] capk) throws IOException {
        emv2Transmit(EMV2_LOAD_CONTACTLESS_CAPK, capk);
    }

    /**
     * Starts a transaction; the kernel then reports through the EMV listener.
     *
     * @param initData the transaction's TLV data (amount, currency, ...)
     * @param timeout  seconds the kernel waits for the card
     */
    public void emv2StartTransaction(int transactionType, int option, byte[] initData, int timeout) throws IOException {
        // Type and option take one byte each and the timeout two, high byte first; a timeout of 60
        // is sent as 00 3C.
        byte[] head = {(byte) transactionType, (byte) option, (byte) (timeout >> 8), (byte) timeout};
        emv2Transmit(EMV2_START_TRANSACTION, concat(head, initData));
    }

    public void emv2CancelTransaction() throws IOException {
        emv2Transmit(EMV2_CANCEL_TRANSACTION, new byte[0]);
    }

    public void emv2SelectApplication(int index) throws IOException {
        emv2Transmit(EMV2_SELECT_APPLICATION, new byte[]{(byte) index});
    }

    public void emv2SetGpoResult(byte[] result) throws IOException {
        emv2Transmit(EMV2_SET_GPO_RESULT, result);
    }

    public void emv2SetOnlineResult(byte[] result) throws IOException {
        emv2Transmit(EMV2_SET_ONLINE_RESULT, result);
    }

    public void emv2ReadRecordComplete(byte[] result) throws IOException {
        emv2Transmit(EMV2_READ_RECORD_COMPLETE, result);
    }
}
