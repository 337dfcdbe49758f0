/*
 * Splits one input/output stream pair into numbered channels using framed packets with a 4-byte
 * header (channel, command or status, 16-bit big-endian length). If the device does not answer a
 * probe, it passes raw bytes through instead. The constructor starts a daemon receiver thread that
 * reads the base input, and a second daemon thread that sends a probe and sets mProtoEnabled from
 * whether a header-sized reply arrives within 1.5 s. While the mode is undecided or disabled,
 * every received byte goes into a bounded queue that the raw input stream reads. Once the mode is
 * enabled, frames without the high channel bit become listener events, and the rest go into a
 * single-slot packet mailbox that a Channel command, holding the adapter's monitor, waits on after
 * sending its request.
 */
package com.mirivo.printer;

import com.mirivo.util.ByteArrayUtils;
import com.mirivo.util.ErrorHandlingOutputStream;
import com.mirivo.util.StreamReadErrorListener;
import com.mirivo.util.StreamWriteErrorListener;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class ProtocolAdapter {

    /**
     * Channel numbers are written as the first header byte of each outgoing packet; replies carry
     * the same number with bit 0x80 set.
     */
    public static int CHANNEL_EMSR = 15;
    public static int CHANNEL_PRINTER = 1;
    public static int CHANNEL_RFID = 13;
    public static int CHANNEL_UNIVERSAL_READER = 16;
    private static int COMMAND_CLOSE = 1;
    private static int COMMAND_GET_STATUS = 4;
    private static int COMMAND_OPEN = 0;
    private static int COMMAND_REQUEST = 3;
    private static int COMMAND_SEND = 2;
    private static int COMMAND_SET_PORT = 5;
    private static int DEFAULT_TIMEOUT = 5000;
    private static int EVENT_BARCODE = 1;
    private static int EVENT_ENCRYPTED_MSR = 16;
    private static int EVENT_MSR = 2;
    private static int EVENT_PAPER_IN = 4;
    private static int EVENT_PAPER_OUT = 32;
    private static int EVENT_RFID = 64;
    /**
     * Cap on the raw byte queue; once it holds this many bytes, each new byte evicts the oldest
     * one.
     */
    private static int MAX_DATA_BUFFER_SIZE = 1048576;
    /**
     * Used both as the largest gap between receiver passes that keeps a partial frame, and as the
     * quiet window the probe waits for before sending.
     */
    private static int MAX_INTERVAL_TIMEOUT = 50;
    /**
     * One packet (2048) minus the header (4); writeToChannel splits writes into chunks of at most
     * this size, and the Channel input buffer has this size.
     */
    private static int MAX_PROTOCOL_DATA_SIZE = 2044;
    private static int MAX_PROTOCOL_PACKET_SIZE = 2048;
    private static int PROTOCOL_HEADER_SIZE = 4;
    /**
     * Status bits from a reply: FAILED and INVALID make readPacket throw, FULL makes
     * writeToChannel resend the same chunk, and the remaining bits drive the PrinterListener state
     * callbacks.
     */
    private static int STATUS_FAILED = 1;
    private static int STATUS_FULL = 2;
    private static int STATUS_INVALID = 4;
    private static int STATUS_LOW_BATTERY = 8;
    private static int STATUS_NOPAPER = 32;
    private static int STATUS_OVERHEATED = 16;
    private static boolean sDebug = false;
    /**
     * Guards mClosed and mLastError together so that the receiver cannot record or report a read
     * error once close() has started.
     */
    private final Object mCloseLock = new Object();
    private volatile boolean mClosed = false;
    /**
     * Once non-null, the receiver loop stops and raw stream reads throw this exception.
     */
    private volatile IOException mLastError = null;
    private final InputStream mBaseInputStream;
    private final OutputStream mBaseOutputStream;
    private volatile InputStream mRawInputStream;
    private OutputStream mRawOutputStream;
    private BarcodeListener mBarcodeListener;
    private CardListener mCardListener;
    private PrinterListener mPrinterListener;
    private volatile StreamWriteErrorListener mWriteErrorListener = null;
    private volatile StreamReadErrorListener mReadErrorListener = null;

    private final Object mProtoDetectLock = new Object();
    /**
     * null means detection has not finished; waitForProtoDetect blocks until the probe thread
     * stores true or false.
     */
    private volatile Boolean mProtoEnabled = null;

    /**
     * Time the last channel read or write finished; suspendTransmit uses it to keep at least 10 ms
     * between exchanges.
     */
    private long mLastAccessTime;
    /**
     * Single-slot mailbox filled by the receiver and emptied by readPacket, both under
     * mPacketLock; a newer reply replaces one that has not been taken.
     */
    private ProtocolPacket mPacket;
    private final Object mPacketLock = new Object();
    /**
     * Status byte of the most recent reply that matched its channel; writeToChannel reads it right
     * after readPacket returns.
     */
    private int mLastStatus;

    private final ArrayDeque<Byte> mDataBuffer = new ArrayDeque<>();
    private final Object mDataBufferLock = new Object();
    /**
     * Last reported states start false, so an initial report of false fires no callback.
     */
    private boolean mLastBatteryState;
    private boolean mLastPaperState;
    private boolean mLastThermalHeadState;

    /**
     * One worker thread, so listener callbacks run one at a time in the order they were raised.
     */
    private final Executor mExecutor = Executors.newSingleThreadExecutor();

    public interface BarcodeListener {
        void onReadBarcode();
    }

    public interface PrinterListener {
        void onBatteryStateChanged(boolean batteryLow);

        void onPaperStateChanged(boolean noPaper);

        void onThermalHeadStateChanged(boolean overheated);
    }

    public interface CardListener {
        void onReadCard(boolean encrypted);
    }

    /**
     * Reply decoded by the receiver; channel has the 0x80 bit already removed so it compares
     * directly with the requested channel.
     */
    private static class ProtocolPacket {
        final int channel;
        final int status;
        final byte[] data;

        ProtocolPacket(int channel, int status, byte[] data) {
            this.channel = channel;
            this.status = status;
            this.data = data;
        }
    }

    /**
     * Each command writes a packet and then waits for the reply while holding the adapter's
     * monitor, so request/reply pairs from different handles and from
     * readFromChannel/writeToChannel never interleave.
     */
    public class Channel {
        private final int mChannel;
        private InputStream mInputStream;
        private OutputStream mOutputStream;
        /**
         * While true, available() does not poll the device and reports 0, so read() keeps sleeping
         * until resume().
         */
        private boolean mSuspended;

        private Channel(int channel) {
            mChannel = channel;
        }

        /**
         * Waits for the reply, so it throws IOException if no reply comes within 5 s or the reply
         * carries the failed or invalid bit.
         */
        public void close() throws IOException {
            synchronized (ProtocolAdapter.this) {
                writePacket(mChannel, COMMAND_CLOSE);
                readPacket(mChannel);
            }
        }

        public int getChannel() {
            return mChannel;
        }

        public InputStream getInputStream() {
            if (mInputStream == null) {
                mInputStream = new InputStream() {

                    private IOException mIOException;
                    // Holds the payload of one reply; mOffset and mLength describe the part not
                    // yet handed to the caller.
                    private final byte[] mBuffer = new byte[MAX_PROTOCOL_DATA_SIZE];
                    private int mOffset = 0;
                    private int mLength = 0;

                    private void delay() {
                        try {
                            Thread.sleep(10);
                        } catch (InterruptedException e) {
                        }
                    }

                    @Override
                    public synchronized int available() throws IOException {
                        if (mIOException != null) {
                            throw mIOException;
                        }

                        if (mLength == 0) {
                            try {
                                mOffset = 0;

                                if (!mSuspended) {
                                    mLength = readFromChannel(mChannel, mBuffer, 0, mBuffer.length);
                                }
                            } catch (IOException e) {
                                mIOException = e;
                                throw e;
                            }
                        }

                        return mLength;
                    }

                    @Override
                    public void close() {
                        // Only marks this stream; the next available() or read() throws, and no
                        // close command is sent to the device.
                        mIOException = new IOException("The stream is closed");
                    }

                    @Override
                    public synchronized int read() throws IOException {
                        byte[] tmp = new byte[1];
                        if (read(tmp) != 1) {
                            throw new RuntimeException();
                        }
                        return tmp[0] & 0xFF;
                    }

                    @Override
                    public synchronized int read(byte[] b) throws IOException {
                        return read(b, 0, b.length);
                    }

                    @Override
                    public synchronized int read(byte[] b, int off, int len) throws IOException {
                        while (available() == 0) {
                            delay();
                        }

                        final int read = Math.min(mLength, len);
                        System.arraycopy(mBuffer, mOffset, b, off, read);
                        mOffset += read;
                        mLength -= read;

                        return read;
                    }
                };
            }
            return mInputStream;
        }

        public OutputStream getOutputStream() {
            if (mOutputStream == null) {
                mOutputStream = new OutputStream() {

                    // Sticky like the input side: after one failure or close(), every write throws
                    // the same exception.
                    private IOException mIOException;

                    @Override
                    public void close() {
                        mIOException = new IOException("The stream is closed");
                    }

                    @Override
                    public void write(int b) throws IOException {
                        write(new byte[]{(byte) b});
                    }

                    @Override
                    public void write(byte[] b) throws IOException {
                        write(b, 0, b.length);
                    }

                    @Override
                    public void write(byte[] b, int off, int len) throws IOException {
                        if (mIOException != null) {
                            throw mIOException;
                        }

                        try {
                            writeToChannel(mChannel, b, off, len);
                        } catch (IOException e) {
                            mIOException = e;
                            throw e;
                        }
                    }
                };
            }
            return mOutputStream;
        }

        /**
         * Returns the reply payload as-is; its layout is defined by the device.
         */
        public byte[] getStatus() throws IOException {
            synchronized (ProtocolAdapter.this) {
                writePacket(mChannel, COMMAND_GET_STATUS);
                return readPacket(mChannel);
            }
        }

        public void open() throws IOException {
            synchronized (ProtocolAdapter.this) {
                writePacket(mChannel, COMMAND_OPEN);
                readPacket(mChannel);
            }
        }

        public void resume() {
            mSuspended = false;
        }

        public void setChannel(int type, int id) throws IOException {
            // Each value is cast to byte, so only its low 8 bits are sent.
            final byte[] data = {(byte) type, (byte) id};

            synchronized (ProtocolAdapter.this) {
                writePacket(mChannel, COMMAND_SET_PORT, data, 0, data.length);
                readPacket(mChannel);
            }
        }

        public void setLedMode(int mode) throws IOException {
            synchronized (ProtocolAdapter.this) {
                // Mode 0 sends command code 6 with no payload, mode 1 sends COMMAND_SET_PORT with
                // the single byte 1, and mode 2 sends COMMAND_SET_PORT with no payload.
                switch (mode) {
                    case 0:
                        writePacket(mChannel, 6);
                        break;
                    case 1:
                        writePacket(mChannel, COMMAND_SET_PORT, new byte[]{1});
                        break;
                    case 2:
                        writePacket(mChannel, COMMAND_SET_PORT);
                        break;
                }

                readPacket(mChannel);
            }
        }

        public void suspend() {
            mSuspended = true;
        }
    }

    public ProtocolAdapter(InputStream in, OutputStream out) {
        if (in == null) {
            throw new NullPointerException("The in is null");
        }
        if (out == null) {
            throw new NullPointerException("The out is null");
        }

        mBaseInputStream = in;
        // The listener field is read when an error happens, so a listener set after construction
        // still receives write failures.
        mBaseOutputStream = new ErrorHandlingOutputStream(out, e -> {
            StreamWriteErrorListener l = mWriteErrorListener;
            if (l != null) {
                l.onWriteError(e);
            }
        });

        mLastAccessTime = System.currentTimeMillis();

        // The receiver must run first: the probe started next only sees replies because the
        // receiver copies bytes into mDataBuffer while mProtoEnabled is still null.
        startReceiver();
        // Runs on its own thread, so the constructor returns before the mode is known; callers
        // wait through initialize(), isProtocolEnabled() or getChannel().
        detectProtocolMode();
    }

    private static void debug(String message) {
        if (sDebug) {
            System.out.println("[ProtocolAdapter] " + message);
        }
    }

    private static void debug(String tag, byte[] buffer, int offset, int length) {
        if (sDebug) {
            debug(tag + ByteArrayUtils.toHexString(buffer, offset, length) + " (" + length + ")");
        }
    }

    private void delay(long delay) {
        try {
            Thread.sleep(delay);
        } catch (InterruptedException e) {
            /* */
        }
    }

    /**
     * The result is stored under mProtoDetectLock with notifyAll, which wakes every thread in
     * waitForProtoDetect; an IOException while probing counts as protocol mode disabled.
     */
    private void detectProtocolMode() {
        final Thread t = new Thread(() -> {
            try {
                final boolean protoEnabled = getProtocolModeState();

                synchronized (mProtoDetectLock) {
                    mProtoEnabled = protoEnabled;
                    mProtoDetectLock.notifyAll();
                }
            } catch (IOException e) {
                synchronized (mProtoDetectLock) {
                    mProtoEnabled = false;
                    mProtoDetectLock.notifyAll();
                }
            }
        });
        t.setDaemon(true);
        t.start();
    }

    private boolean getProtocolModeState() throws IOException {
        boolean protocolModeEnabled = true;

        // Clears the queue and waits 50 ms, repeating until a whole window passes with no bytes,
        // so leftover device output is not taken for the probe reply.
        do {
            synchronized (mDataBufferLock) {
                mDataBuffer.clear();
                try {
                    mDataBufferLock.wait(MAX_INTERVAL_TIMEOUT);
                } catch (InterruptedException e) {
                }

                if (mDataBuffer.isEmpty()) {
                    break;
                }
            }
        } while (true);

        debug("getProtocolModeState() - send protocol command");

        // An empty COMMAND_SEND on the printer channel is the probe.
        writePacket(CHANNEL_PRINTER, COMMAND_SEND);

        debug("getProtocolModeState() - wait response");

        synchronized (mDataBufferLock) {
            long timeout = System.currentTimeMillis() + 1500;

            // Any 4 bytes within 1.5 s count as a reply; their contents are not checked.
            while (mDataBuffer.size() < PROTOCOL_HEADER_SIZE) {
                if (timeout < System.currentTimeMillis()) {
                    break;
                }
                try {
                    mDataBufferLock.wait(10);
                } catch (InterruptedException e) {
                }
            }

            debug("getProtocolModeState() - data in buffer is " + mDataBuffer.size());

            if (mDataBuffer.size() < PROTOCOL_HEADER_SIZE) {
                protocolModeEnabled = false;
            }

            // The probe reply is discarded so it never reaches the raw input stream.
            mDataBuffer.clear();
        }

        return protocolModeEnabled;
    }

    /**
     * The flags come from the length field of an event frame, and several may be set at once. For
     * example, 0x22 (MSR 2 plus PAPER_OUT 32) calls raiseReadCard(false) and then
     * raisePaperStateChanged(true).
     */
    private void processEvent(int event) {
        if ((event & EVENT_BARCODE) != 0) {
            raiseReadBarcode();
        }

        if ((event & EVENT_MSR) != 0) {
            raiseReadCard(false);
        }

        if ((event & EVENT_PAPER_IN) != 0) {
            raisePaperStateChanged(false);
        }

        if ((event & EVENT_PAPER_OUT) != 0) {
            raisePaperStateChanged(true);
        }

        if ((event & EVENT_ENCRYPTED_MSR) != 0) {
            raiseReadCard(true);
        }
    }

    /**
     * Accumulates bytes in writeBuffer, with offs as the fill level, and handles at most one frame
     * per pass. The loop ends when a read throws or when mLastError is set.
     */
    private void processReceiver() {
        final byte[] writeBuffer = new byte[MAX_PROTOCOL_PACKET_SIZE];
        int offs = 0;
        long timeout = 0;

        try {
            while (true) {
                // Blocks in the base stream; a zero-byte result comes back after the 1 ms sleep in
                // read().
                final int read = read(writeBuffer, offs, MAX_PROTOCOL_PACKET_SIZE - offs);
                if (mLastError != null) {
                    break;
                }

                final long currentTimeMillis = System.currentTimeMillis();
                // The gap is measured between loop passes, including time blocked in read. A pass
                // that took more than 50 ms drops any partial packet, and the bytes just read move
                // to the front. Because timeout starts at 0, the first pass always begins from an
                // empty buffer.
                if (timeout < currentTimeMillis - MAX_INTERVAL_TIMEOUT) {
                    System.arraycopy(writeBuffer, offs, writeBuffer, 0, read);
                    offs = 0;
                }

                offs += read;

                // The null check comes first so the Boolean is not unboxed while detection is
                // still running.
                if (mProtoEnabled == null || !mProtoEnabled) {
                    // Store raw data into the buffer, so the data can be read by the
                    // getRawInputStream() method if the protocol is disabled.
                    synchronized (mDataBufferLock) {
                        for (int i = 0; i < offs; i++) {
                            // Evicting from the head keeps the newest bytes when the raw reader
                            // falls behind.
                            if (mDataBuffer.size() == MAX_DATA_BUFFER_SIZE) {
                                mDataBuffer.removeFirst();
                            }
                            mDataBuffer.add(writeBuffer[i]);
                        }

                        // Wakes one waiter on the queue, either a raw stream reader or the probe.
                        mDataBufferLock.notify();
                    }

                    offs = 0;
                } else {
                    int i = 0;
                    // Counts leading bytes equal to COMMAND_OPEN + 0x2B.
                    while (i < offs && writeBuffer[i] == COMMAND_OPEN + 0x2B) {
                        ++i;
                    }

                    // Shift out leading '+' filler bytes.
                    if (i > 0) {
                        offs -= i;
                        System.arraycopy(writeBuffer, i, writeBuffer, 0, offs);
                    }

                    if (offs >= PROTOCOL_HEADER_SIZE) {
                        // Example header bytes 0x81 0x00 0x00 0x05 give channel 0x81, status 0 and
                        // 5 data bytes, a reply of 9 bytes in all for channel 1.
                        final int channel = writeBuffer[0] & 0xFF;
                        final int status = writeBuffer[1] & 0xFF;
                        final int dataLength =
                                ((writeBuffer[2] & 0xFF) << 8) | (writeBuffer[3] & 0xFF);

                        // A clear high bit marks an event frame, whose length field carries event
                        // flags instead of a payload size, so only the header is removed.
                        if ((channel & 0x80) == 0) {
                            processEvent(dataLength);

                            // Shift out protocol header
                            offs -= PROTOCOL_HEADER_SIZE;
                            System.arraycopy(writeBuffer, PROTOCOL_HEADER_SIZE, writeBuffer, 0, offs);
                        } else {
                            final int fullPacketLength = dataLength + PROTOCOL_HEADER_SIZE;
                            // An incomplete reply stays in the buffer until a later pass completes
                            // it, unless a gap of more than 50 ms discards it first.
                            if (offs >= fullPacketLength) {
                                final byte[] packetData = Arrays
                                        .copyOfRange(writeBuffer, PROTOCOL_HEADER_SIZE, fullPacketLength);

                                synchronized (mPacketLock) {
                                    mPacket = new ProtocolPacket(channel ^ 0x80, status, packetData);
                                    mPacketLock.notify();
                                }

                                // Shift out packet data
                                offs -= fullPacketLength;
                                System.arraycopy(writeBuffer, fullPacketLength, writeBuffer, 0, offs);
                            }
                        }
                    }
                }

                // Marks the end of this pass for the gap check on the next one.
                timeout = currentTimeMillis;
            }
        } catch (IOException e) {
            synchronized (mCloseLock) {
                // After close() the read failure it causes is expected, so it is neither recorded
                // nor reported.
                if (mClosed) {
                    return;
                }

                mLastError = e;
            }

            // Called outside the lock, on the receiver thread, just before that thread ends.
            StreamReadErrorListener l = mReadErrorListener;
            if (l != null) {
                l.onReadError(e);
            }
        }
    }

    /**
     * Reports only changes from the last reported value; the stored state is updated only while a
     * listener is set.
     */
    private void raiseBatteryStateChanged(boolean newState) {
        final PrinterListener listener = mPrinterListener;
        if (listener != null && mLastBatteryState != newState) {
            mLastBatteryState = newState;
            mExecutor.execute(() -> listener.onBatteryStateChanged(newState));
        }
    }

    private void raisePaperStateChanged(boolean newState) {
        final PrinterListener listener = mPrinterListener;
        if (listener != null && mLastPaperState != newState) {
            mLastPaperState = newState;
            mExecutor.execute(() -> listener.onPaperStateChanged(newState));
        }
    }

    /**
     * Fires on every barcode event, without any comparison to earlier ones.
     */
    private void raiseReadBarcode() {
        final BarcodeListener listener = mBarcodeListener;
        if (listener != null) {
            mExecutor.execute(() -> listener.onReadBarcode());
        }
    }

    private void raiseReadCard(boolean encrypted) {
        final CardListener listener = mCardListener;
        if (listener != null) {
            mExecutor.execute(() -> listener.onReadCard(encrypted));
        }
    }

    private void raiseThermalHeadStateChanged(boolean newState) {
        final PrinterListener listener = mPrinterListener;
        if (listener != null && mLastThermalHeadState != newState) {
            mLastThermalHeadState = newState;
            mExecutor.execute(() -> listener.onThermalHeadStateChanged(newState));
        }
    }

    /**
     * End of stream becomes an IOException, which ends the receiver; a zero-byte read sleeps 1 ms
     * so the loop does not spin.
     */
    private int read(byte[] buffer, int offset, int length) throws IOException {
        final int read = mBaseInputStream.read(buffer, offset, length);
        if (read < 0) {
            throw new IOException("The end of the stream is reached");
        } else if (read > length) {
            throw new IOException("Invalid stream result " + read);
        } else if (read > 0) {
            debug("<< ", buffer, offset, read);
        } else {
            delay(1);
        }
        return read;
    }

    /**
     * Uses the same monitor as the Channel commands. The reply payload must fit in length; the
     * Channel input stream always passes 2044.
     */
    private synchronized int readFromChannel(int channel, byte[] buffer, int offset, int length)
            throws IOException {
        suspendTransmit(10);

        writePacket(channel, COMMAND_REQUEST);

        byte[] response = readPacket(channel);
        if (response.length > length) {
            throw new IOException("Insufficient buffer size");
        }

        mLastAccessTime = System.currentTimeMillis();

        System.arraycopy(response, 0, buffer, offset, response.length);

        return response.length;
    }

    /**
     * Packets for other channels are taken and dropped, and the wait then starts again with a full
     * 5 s.
     */
    private byte[] readPacket(int channel) throws IOException {
        synchronized (mPacketLock) {
            while (true) {
                // Wait for packet, until the deadline even through an early wakeup
                long deadline = System.currentTimeMillis() + DEFAULT_TIMEOUT;
                long remaining = DEFAULT_TIMEOUT;
                while (mPacket == null && remaining > 0) {
                    try {
                        mPacketLock.wait(remaining);
                    } catch (InterruptedException e) {
                        break;
                    }
                    remaining = deadline - System.currentTimeMillis();
                }

                final ProtocolPacket packet = mPacket;
                // This also covers an interrupt that leaves the slot empty.
                if (packet == null) {
                    throw new IOException("Read packet timeout");
                }

                mPacket = null;

                if (packet.channel == channel) {
                    // Recorded before the error checks, so a failed write still leaves its status
                    // in mLastStatus.
                    mLastStatus = packet.status;

                    if ((packet.status & STATUS_FAILED) > 0) {
                        throw new IOException("Command failed");
                    } else if ((packet.status & STATUS_INVALID) > 0) {
                        throw new IOException("Invalid command");
                    }

                    // Reached only when neither error bit is set. Status 0x28 (LOW_BATTERY 8 plus
                    // NOPAPER 32) reports battery low true, overheated false and no paper true.
                    raiseBatteryStateChanged((packet.status & STATUS_LOW_BATTERY) > 0);
                    raiseThermalHeadStateChanged((packet.status & STATUS_OVERHEATED) > 0);
                    raisePaperStateChanged((packet.status & STATUS_NOPAPER) > 0);

                    return packet.data;
                } else {
                    debug("Wrong channel " + packet.channel);
                }
            }
        }
    }

    /**
     * Static, so it switches logging for every adapter.
     */
    public static void setDebug(boolean debug) {
        sDebug = debug;
    }

    private void startReceiver() {
        final Thread t = new Thread(this::processReceiver);
        t.setDaemon(true);
        t.start();
    }

    /**
     * If the last access was 4 ms ago and delay is 10, it sleeps 6 ms; after 10 ms or more it does
     * not sleep.
     */
    private void suspendTransmit(int delay) {
        long timeout = System.currentTimeMillis() - mLastAccessTime;
        if (timeout < delay) {
            delay(delay - timeout);
        }
    }

    /**
     * Waits with no timeout and ignores interrupts, so it returns only once the probe thread has
     * published a result.
     */
    private void waitForProtoDetect() {
        synchronized (mProtoDetectLock) {
            while (mProtoEnabled == null) {
                try {
                    mProtoDetectLock.wait();
                } catch (InterruptedException e) {
                }
            }
        }
    }

    private void write(byte[] buffer, int offset, int length) throws IOException {
        mBaseOutputStream.write(buffer, offset, length);
        // Flushing each packet sends the header and payload before the caller starts waiting for a
        // reply.
        mBaseOutputStream.flush();
        debug(">> ", buffer, offset, length);
    }

    private void writePacket(int channel, int command) throws IOException {
        writePacket(channel, command, new byte[0]);
    }

    private void writePacket(int channel, int command, byte[] data) throws IOException {
        writePacket(channel, command, data, 0, data.length);
    }

    /**
     * Only the low 16 bits of length go into the header, big-endian; 300 becomes 0x01 0x2C. An
     * offset or length outside data makes arraycopy throw before anything is written.
     */
    private void writePacket(int channel, int command, byte[] data, int offset, int length)
            throws IOException {
        final int fullPacketLength = PROTOCOL_HEADER_SIZE + length;
        final byte[] writeBuffer = new byte[fullPacketLength];

        writeBuffer[0] = (byte) (channel);
        writeBuffer[1] = (byte) (command);
        writeBuffer[2] = (byte) (length >> 8);
        writeBuffer[3] = (byte) (length);

        System.arraycopy(data, offset, writeBuffer, PROTOCOL_HEADER_SIZE, length);

        write(writeBuffer, 0, fullPacketLength);
    }

    private synchronized void writeToChannel(int channel, byte[] buffer, int offset, int length)
            throws IOException {
        suspendTransmit(10);

        // 5000 bytes go out as chunks of 2044, 2044 and 912. A reply with the FULL bit leaves
        // offset and length unchanged, so the same chunk is resent after 50 ms. A length of 0
        // sends no packet.
        while (length > 0) {
            final int packetLength = Math.min(length, MAX_PROTOCOL_DATA_SIZE);

            writePacket(channel, COMMAND_SEND, buffer, offset, packetLength);
            readPacket(channel);

            if ((mLastStatus & STATUS_FULL) != 0) {
                delay(5 * 10);
            } else {
                offset += packetLength;
                length -= packetLength;
            }
        }

        mLastAccessTime = System.currentTimeMillis();
    }

    /**
     * Holding the adapter's monitor makes close wait for a channel exchange in progress.
     * mLastError is set before the streams close, so the receiver's resulting read failure is
     * ignored and raw readers throw the closed error. A second call returns at once.
     */
    public synchronized void close() {
        synchronized (mCloseLock) {
            if (mClosed) {
                return;
            }

            mClosed = true;
            mLastError = new IOException("The object is closed");
        }

        try {
            mBaseInputStream.close();
        } catch (Exception e) {
            /* */
        }
        try {
            mBaseOutputStream.close();
        } catch (Exception e) {
            /* */
        }
    }

    public Channel getChannel(int channel) {
        if (!isProtocolEnabled()) {
            // Blocks until detection finishes; the exception thrown is an Error, not an
            // IOException.
            throw new IllegalAccessError("Protocol mode is not supported");
        }

        return new Channel(channel);
    }

    public synchronized InputStream getRawInputStream() {
        if (mRawInputStream == null) {
            // One shared instance that reads the queue filled by the receiver while protocol mode
            // is off.
            mRawInputStream = new InputStream() {

                // These shadow the adapter's fields: closing this stream closes the base input but
                // does not mark the adapter closed.
                private final Object mCloseLock = new Object();
                private volatile boolean mClosed = false;

                @Override
                public int available() throws IOException {
                    if (mLastError != null) {
                        throw mLastError;
                    }

                    synchronized (mDataBufferLock) {
                        return mDataBuffer.size();
                    }
                }

                @Override
                public void close() {
                    synchronized (mCloseLock) {
                        if (mClosed) {
                            return;
                        }

                        mClosed = true;
                    }

                    try {
                        mBaseInputStream.close();
                    } catch (Exception e) {
                        /* */
                    }
                }

                @Override
                public int read() throws IOException {
                    synchronized (mDataBufferLock) {
                        // Checks the error before the queue, so once mLastError is set this throws
                        // even if bytes are still queued.
                        while (mLastError == null) {
                            if (!mDataBuffer.isEmpty()) {
                                return mDataBuffer.removeFirst() & 0xFF;
                            }

                            try {
                                // The 10 ms timeout lets the loop notice mLastError, which is set
                                // without a notify.
                                mDataBufferLock.wait(10);
                            } catch (InterruptedException e) {
                            }
                        }

                        throw mLastError;
                    }
                }

                @Override
                public int read(byte[] buffer) throws IOException {
                    return read(buffer, 0, buffer.length);
                }

                @Override
                public int read(byte[] buffer, int offset, int length) throws IOException {
                    synchronized (mDataBufferLock) {
                        while (mLastError == null) {
                            if (!mDataBuffer.isEmpty()) {
                                // Returns as soon as at least one byte is queued, with up to
                                // length bytes; a length of 0 with bytes queued returns 0.
                                final int count = Math.min(mDataBuffer.size(), length);
                                for (int i = 0; i < count; i++) {
                                    buffer[offset + i] = mDataBuffer.removeFirst();
                                }

                                return count;
                            }

                            try {
                                mDataBufferLock.wait(10);
                            } catch (InterruptedException e) {
                            }
                        }

                        throw mLastError;
                    }
                }

            };
        }
        return mRawInputStream;
    }

    public synchronized OutputStream getRawOutputStream() {
        if (mRawOutputStream == null) {
            // The wrapped base stream itself, so bytes go out without framing and write failures
            // still reach the write error listener.
            mRawOutputStream = mBaseOutputStream;
        }
        return mRawOutputStream;
    }

    /**
     * Blocks until the probe has decided the mode.
     */
    public synchronized void initialize() {
        waitForProtoDetect();
    }

    public boolean isProtocolEnabled() {
        waitForProtoDetect();
        return mProtoEnabled != null && mProtoEnabled;
    }

    /**
     * Listeners are read when an event is raised; a callback already handed to the executor still
     * runs after the listener is replaced or cleared.
     */
    public void setBarcodeListener(BarcodeListener listener) {
        mBarcodeListener = listener;
    }

    public void setCardListener(CardListener listener) {
        mCardListener = listener;
    }

    public void setPrinterListener(PrinterListener listener) {
        mPrinterListener = listener;
    }

    /**
     * Read when the error happens; the receiver reports at most one read error, since it stops
     * afterwards.
     */
    public void setStreamReaderErrorListener(StreamReadErrorListener listener) {
        mReadErrorListener = listener;
    }

    public void setStreamWriterErrorListener(StreamWriteErrorListener listener) {
        mWriteErrorListener = listener;
    }
}
