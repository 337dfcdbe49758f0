/*
 * Drives a cash drawer over a pair of streams using packets with a 4-byte header (type byte, a
 * second byte, big-endian payload length) followed by the payload. The constructor starts a
 * ReceiverThread that cuts the incoming bytes into packets and passes each to processPacket.
 * Packets whose first byte is 1 become asynchronous state events; all others are queued in
 * mPacketBuffer. Public commands go through transmit, which empties the queue, writes a request
 * and polls the queue for the next packet until PACKET_TIMEOUT expires. When the reader loop ends,
 * the first error is kept in mLastError and the disconnect listener is notified.
 */
package com.mirivo.drawer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.util.LinkedList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The class used for control cash drawer.
 */
public class Drawer {
    /**
     * Byte 0 is the packet type or command, byte 1 the event code (sent as 0), and bytes 2-3 the
     * payload length, high byte first.
     */
    private final static int PACKET_HEADER_SIZE = 4;
    private final static int PACKET_DATA_SIZE = 2048;
    /**
     * 2052 bytes sizes the receive buffer, and any header announcing a larger packet stops the
     * reader.
     */
    private final static int MAX_PACKET_SIZE = PACKET_HEADER_SIZE + PACKET_DATA_SIZE;

    /**
     * Milliseconds, counted from the moment the request has been written.
     */
    private final static int PACKET_TIMEOUT = 4000;

    /**
     * Matched against byte 1 of an event packet; the new state is then read from byte 4, the first
     * payload byte.
     */
    private final static int EVN_STATE_CHANGED = 0x01;

    private static Logger logger = Logger.getLogger(Drawer.class.getName());

    /**
     * Static, so it switches debug output for every instance at once.
     */
    private static boolean sDebug;

    /**
     * The input stream.
     */
    private final InputStream mInputStream;

    /**
     * The output stream.
     */
    private final OutputStream mOutputStream;

    /**
     * The packet buffer queue.
     */
    private final List<byte[]> mPacketBuffer;

    /**
     * The last error.
     */
    private IOException mLastError;

    /**
     * The state listener.
     */
    private StateListener mStateListener;

    /**
     * The connection listener.
     */
    private ConnectionListener mConnectionListener;

    /**
     * The constructor.
     *
     * @param inputStream  the input stream.
     * @param outputStream the output stream.
     */
    public Drawer(InputStream inputStream, OutputStream outputStream) {
        if (inputStream == null) {
            throw new NullPointerException("The argument 'inputStream' is null");
        }

        if (outputStream == null) {
            throw new NullPointerException("The argument 'outputStream' is null");
        }

        mInputStream = inputStream;
        mOutputStream = outputStream;
        mPacketBuffer = new LinkedList<byte[]>();

        // The reader runs from construction on, so packets may be queued before any command;
        // transmit clears them first.
        new ReceiverThread().start();
    }

    /**
     * Each byte becomes two uppercase hex digits and a space, so 0x1F, 0x03 gives "1F 03 " with
     * the trailing space kept.
     */
    private static String byteArrayToHexString(byte[] buffer, int offs, int len) {
        final char HEX_CHARS[] =
                {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

        char text[] = new char[len * 3];

        int pos = 0;
        for (int i = 0; i < len; i++) {
            // The byte is sign-extended, but the 0x0F masks keep both indices within 0..15, e.g.
            // -1 gives "FF".
            int b = buffer[i + offs];

            text[pos++] = HEX_CHARS[(b >> 4) & 0x0F];
            text[pos++] = HEX_CHARS[b & 0x0F];
            text[pos++] = ' ';
        }

        return new String(text, 0, pos);
    }

    /**
     * Exceptions go to the logger at SEVERE level, while text messages are printed to standard
     * output.
     */
    private static void debug(Exception e) {
        if (sDebug) {
            logger.log(Level.SEVERE, "An exception occurred", e);
        }
    }

    private static void debug(String s) {
        if (sDebug) {
            System.out.println(s);
        }
    }

    private static void debug(String s, byte[] buffer, int offs, int len) {
        if (sDebug) {
            s += byteArrayToHexString(buffer, offs, len) + " (" + len + ")";
            System.out.println(s);
        }
    }

    /**
     * Process read data packet.
     *
     * @param buffer the data buffer.
     * @param len    the data buffer length.
     */
    private void processPacket(byte[] buffer, int len) {
        // Event packets are consumed here and never reach the reply queue; the state is true only
        // when byte 4 equals 1.
        if (buffer[0] == 0x1) {
            int event = buffer[1] & 0xFF;
            if (event == EVN_STATE_CHANGED) {
                raiseStateChanged(buffer[4] == 0x1);
            }
        } else {
            // A copy is needed because the receiver shifts its buffer right after this method
            // returns.
            byte[] dataBuffer = new byte[len];
            System.arraycopy(buffer, 0, dataBuffer, 0, len);

            synchronized (mPacketBuffer) {
                mPacketBuffer.add(dataBuffer);
                // Wakes a transmit call that is waiting on the queue.
                mPacketBuffer.notify();
            }
        }
    }

    /**
     * Raise the disconnect event.
     */
    private void raiseDisconnected() {
        // The listener is read into a local once, so the null check and the call use the same
        // reference; a new thread keeps the receiver from blocking on listener code.
        final ConnectionListener l = mConnectionListener;
        if (l != null) {
            new Thread(
                    () -> l.onDisconnect()
            ).start();
        }
    }

    /**
     * Raise the state changed event.
     *
     * @param state the state.
     */
    private void raiseStateChanged(boolean state) {
        final StateListener l = mStateListener;
        if (l != null) {
            new Thread(
                    () -> l.onStateChanged(state)
            ).start();
        }
    }

    private int read(byte[] buffer, int offs, int len) throws IOException {
        int read = mInputStream.read(buffer, offs, len);

        // A zero-byte read sleeps 10 ms so the receiver loop does not spin; an interruption is
        // ignored.
        if (read == 0) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {

            }

            return read;
        }

        // End of stream becomes an exception so the receiver thread stops and raises the
        // disconnect event.
        if (read < 0) {
            throw new IOException("The end of stream is reached");
        }

        debug("<< ", buffer, offs, read);
        return read;
    }

    public static void setDebug(boolean debug) {
        sDebug = debug;
    }

    private byte[] transmit(int command, byte[] payload) throws IOException {
        synchronized (mPacketBuffer) {
            //- Clear previous session packets.
            mPacketBuffer.clear();
        }

        ByteArrayOutputStream packetStream = new ByteArrayOutputStream();
        packetStream.write(command);
        packetStream.write(0);
        // Only the low byte of each write(int) is kept, so a 2-byte payload gives 00 02; open(30)
        // sends 01 00 00 02 00 1E.
        packetStream.write(payload.length >> 8);
        packetStream.write(payload.length);
        packetStream.write(payload);

        byte[] packet = packetStream.toByteArray();

        write(packet, 0, packet.length);

        long to = System.currentTimeMillis() + PACKET_TIMEOUT;
        while (true) {
            byte[] packetBuffer = null;

            synchronized (mPacketBuffer) {
                if (mPacketBuffer.isEmpty()) {
                    try {
                        // The wait is capped at 10 ms so the deadline is checked even if no notify
                        // arrives.
                        mPacketBuffer.wait(10);
                    } catch (InterruptedException e) {
                        // Restores the interrupt flag and reports the interruption as an I/O
                        // error.
                        Thread.currentThread().interrupt();
                        throw new InterruptedIOException("interrupted");
                    }
                } else {
                    packetBuffer = mPacketBuffer.remove(0);
                }
            }

            if (packetBuffer != null) {
                // Only the header is stripped; the type byte is not compared with the command, so
                // the first queued non-event packet is the reply.
                byte[] dataBuffer = new byte[packetBuffer.length - PACKET_HEADER_SIZE];
                System.arraycopy(packetBuffer, PACKET_HEADER_SIZE, dataBuffer, 0, dataBuffer.length);

                return dataBuffer;
            }

            // The deadline is checked only after an empty poll, so a reply already queued is
            // returned even when late.
            if (to < System.currentTimeMillis()) {
                throw new IOException("timeout");
            }
        }
    }

    private void write(byte[] buffer, int offs, int len) throws IOException {
        mOutputStream.write(buffer, offs, len);
        mOutputStream.flush();

        debug(">> ", buffer, offs, len);
    }

    /**
     * Closes this stream and releases any system resources.
     */
    public synchronized void close() throws IOException {
        // Close errors are ignored; if closing the input makes the pending read fail, the receiver
        // stops and raises the disconnect event.
        try {
            if (mInputStream != null) {
                mInputStream.close();
            }
        } catch (IOException e) {

        }

        try {
            if (mOutputStream != null) {
                mOutputStream.close();
            }
        } catch (IOException e) {

        }
    }

    public void enableEvents(boolean on) throws IOException {
        transmit(0x03, new byte[]{(byte) (on ? 1 : 0)});
    }

    public boolean getState() throws IOException {
        byte[] data = transmit(0x02, new byte[0]);

        // An empty reply reads as false.
        return (data.length > 0 && data[0] == 1);
    }

    public void open() throws IOException {
        open(30);
    }

    public void open(int timeout) throws IOException {
        // The timeout is sent as 16 bits high byte first, so 70000 (0x11170) goes out as 0x11
        // 0x70, that is 4464.
        transmit(0x01, new byte[]{(byte) (timeout >> 8), (byte) timeout});
    }

    public void setStateListener(StateListener l) {
        mStateListener = l;
    }

    public void setConnectionListener(ConnectionListener l) {
        mConnectionListener = l;
    }

    public interface ConnectionListener {
        void onDisconnect();
    }

    public interface StateListener {
        void onStateChanged(boolean state);
    }

    private class ReceiverThread extends Thread {
        @Override
        public void run() {
            // A single buffer is reused; bytes of an unfinished packet stay at its start between
            // reads.
            byte[] aPacketBuffer = new byte[MAX_PACKET_SIZE];

            try {
                int remaining = 0;

                while (mLastError == null) {
                    // Each read fills only the space after the bytes kept from earlier rounds.
                    int spaceLeft = MAX_PACKET_SIZE - remaining;
                    int nbytes = read(aPacketBuffer, remaining, spaceLeft);

                    remaining += nbytes;

                    // Takes out every complete packet now in the buffer before reading again.
                    while (mLastError == null) {
                        if (remaining < PACKET_HEADER_SIZE) {
                            //- Not enough data in buffer.
                            break;
                        }

                        // A header of 02 00 00 01 gives length 1 and a 5-byte packet.
                        int length = (aPacketBuffer[2] & 0xFF) << 8 | (aPacketBuffer[3] & 0xFF);
                        int packet = PACKET_HEADER_SIZE + length;
                        // The stream cannot be resynchronised after a bad length, so the reader
                        // stops.
                        if (packet > MAX_PACKET_SIZE) {
                            throw new IOException("Invalid packet length");
                        }
                        if (remaining < packet) {
                            //- Not enough data in buffer.
                            break;
                        }

                        processPacket(aPacketBuffer, packet);

                        remaining -= packet;

                        // The leftover bytes move to the front; 9 buffered bytes with a 5-byte
                        // packet leave 4 at positions 0 to 3.
                        System.arraycopy(aPacketBuffer, packet, aPacketBuffer, 0, remaining);
                    }
                }

            } catch (IOException e) {
                debug(e);
                // Keeps the first error if one is already stored.
                mLastError = mLastError != null ? mLastError : e;
            } finally {
                // Runs on every exit from the loop, so the disconnect listener is always notified.
                raiseDisconnected();
            }

            debug("Device is disconnected");
        }
    }
}
