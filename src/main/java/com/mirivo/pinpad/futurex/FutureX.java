package com.mirivo.pinpad.futurex;

import com.mirivo.pinpad.Pinpad;
import com.mirivo.pinpad.PinpadException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.HashSet;
import java.util.Set;

/**
 * Mirivo FutureX library.
 *
 */
public class FutureX {

    private static int STATUS_EVENT = 0xff;

    /**
     * Time-out waiting for asynchronous command completion in ms.
     */
    private static long TIMEOUT = 120000;

    /**
     * FutureX command.
     */
    private static int COMMAND_FUTUREX = 0x49;

    /**
     * Key present in FutureX device.
     * @see #getKeyInfo();
     */
    public static int KEY_PRESENT_CA = 0x01;

    /**
     * Key present in FutureX device.
     * @see #getKeyInfo();
     */
    public static int KEY_PRESENT_TERMINAL_SIGNATURE_KEY = 0x02;

    /**
     * Key present in FutureX device.
     * @see #getKeyInfo();
     */
    public static int KEY_PRESENT_TERMINAL_SIGNATURE_CERTIFICATE = 0x04;

    /**
     * Key present in FutureX device.
     * @see #getKeyInfo();
     */
    public static int KEY_PRESENT_TERMINAL_ENCRYPTION_KEY = 0x08;

    /**
     * Key present in FutureX device.
     * @see #getKeyInfo();
     */
    public static int KEY_PRESENT_TERMINAL_ENCRYPTION_CERTIFICATE = 0x10;

    /**
     * Pinpad device.
     */
    private final Pinpad mPinpad;

    /**
     * Create instance of FutureX library.
     * @param pinpad Pinpad device.
     */
    public FutureX(Pinpad pinpad) {
        mPinpad = pinpad;
    }

    /**
     * Wait for asynchronous event with result is return.
     *
     * @return result.
     * @throws IOException raised if pinpad is disconnected or time-out occur.
     */
    private byte[] waitToComplete() throws IOException {
        final PinpadException[] result = new PinpadException[1];
        final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        mPinpad.setEventListener((type, error, value) -> {
            if (type == STATUS_EVENT) {
                // The listener and the waiting loop lock the same array, so the result is set and
                // signalled while the waiter holds no lock.
                synchronized (result) {
                    result[0] = new PinpadException(error);
                    result.notify();
                    try {
                        buffer.write(value);
                    } catch (IOException ignored) {
                    }
                    return true;
                }
            } else {
                return false;
            }
        });

        try {
            synchronized (result) {
                // The deadline is 120000 ms, two minutes after the wait starts.
                long timeout = System.currentTimeMillis() + TIMEOUT;
                while (result[0] == null) {
                    if (!mPinpad.isActive()) {
                        throw new IOException("Connection is closed");
                    }

                    if (timeout < System.currentTimeMillis()) {
                        throw new IOException("Timeout");
                    }

                    try {
                        // The 10 ms wait makes the loop poll, so the connection state and deadline
                        // are rechecked even when no notification arrives.
                        result.wait(10);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        throw new InterruptedIOException("Interrupted");
                    }
                }

                // Zero is the only code treated as success; any other code from the status event
                // is thrown as the exception itself.
                if (result[0].getErrorCode() != 0) {
                    throw result[0];
                }
            }
        } finally {
            // The listener is cleared on every exit, including timeout and error, so later events
            // are not written into this call's buffer.
            mPinpad.setEventListener(null);
        }

        return buffer.toByteArray();
    }

    /**
     * Get FutureX keys for corresponding key types.
     *
     * @return key present combination
     * @throws IOException raised in case of any communication error.
     */
    public int getKeyInfo() throws IOException {
        byte[] result = mPinpad.transmit(COMMAND_FUTUREX,
                new byte[]{0x01, 0x01});
        // The mask yields 0 to 255, whose bits combine the KEY_PRESENT_* flags, e.g. 0x03 means CA
        // plus terminal signature key.
        return result[0] & 0xff;
    }

    /**
     * Load FutureX keys.
     *
     * @return new key present combination
     * @throws IOException raised it case of any communication error or security
     *                     exception.
     */
    public Set<Integer> loadKeys() throws IOException {
        mPinpad.transmit(COMMAND_FUTUREX, new byte[]{0x21, 0x03, 0x01});

        byte[] result = waitToComplete();
        Set<Integer> keys = new HashSet<>();
        for (byte aResult : result) {
            // Bytes are read unsigned, so 0xFF becomes 255, and repeated values appear once in the
            // set.
            keys.add(aResult & 0xff);
        }

        return keys;
    }

}
