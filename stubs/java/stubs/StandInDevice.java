package stubs;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.Arrays;

/**
 * Base of the stand-ins for the card-reader hardware (sled, readers, pinpad, hub, drawer, printer):
 * the serial/USB/Bluetooth line that such a device sits on, as a pair of in-memory byte pipes, and
 * the device's side of it, which cuts the bytes the host library sends into frames (header size
 * and the offset of its 2-byte big-endian data length given by the subclass) and answers each.
 * The host library takes {@link #hostInput()} and {@link #hostOutput()}.
 */
public abstract class StandInDevice implements Closeable {
    private final Pipe toDevice = new Pipe();
    private final Pipe toHost = new Pipe();
    private final int headerSize;
    private final int lengthOffset;
    private Thread thread;

    protected StandInDevice(int headerSize, int lengthOffset) {
        this.headerSize = headerSize;
        this.lengthOffset = lengthOffset;
    }

    public InputStream hostInput() {
        return toHost.input;
    }

    /** The device starts listening when the host takes this end. */
    public synchronized OutputStream hostOutput() {
        if (thread == null) {
            thread = new Thread(this::serve, getClass().getSimpleName());
            thread.setDaemon(true);
            thread.start();
        }
        return toDevice.output;
    }

    /** Answers one frame (header and data) that the host sent. */
    protected abstract void answer(byte[] frame) throws IOException;

    /** Sends bytes to the host. */
    protected void send(byte[] bytes) {
        toHost.write(bytes, 0, bytes.length);
    }

    /** Sends bytes to the host after a delay, as a device does when its work takes time. */
    protected void sendLater(byte[] bytes, long millis) {
        Thread thread = new Thread(() -> {
            try {
                Thread.sleep(millis);
            } catch (InterruptedException ignored) {
            }
            send(bytes);
        });
        thread.setDaemon(true);
        thread.start();
    }

    protected static int length(byte[] frame, int offset) {
        return (frame[offset] & 0xFF) << 8 | (frame[offset + 1] & 0xFF);
    }

    protected static byte[] concat(byte[]... parts) {
        byte[] out = new byte[0];
        for (byte[] part : parts) {
            int at = out.length;
            out = Arrays.copyOf(out, at + part.length);
            System.arraycopy(part, 0, out, at, part.length);
        }
        return out;
    }

    private void serve() {
        byte[] buffer = new byte[0];
        byte[] chunk = new byte[4096];
        try {
            while (true) {
                int read = toDevice.input.read(chunk, 0, chunk.length);
                if (read < 0) {
                    return;
                }
                buffer = concat(buffer, Arrays.copyOf(chunk, read));
                while (buffer.length >= headerSize) {
                    int size = headerSize + length(buffer, lengthOffset);
                    if (buffer.length < size) {
                        break;
                    }
                    answer(Arrays.copyOf(buffer, size));
                    buffer = Arrays.copyOfRange(buffer, size, buffer.length);
                }
            }
        } catch (IOException e) {
            close();
        }
    }

    @Override
    public void close() {
        toDevice.close();
        toHost.close();
    }

    /** A one-way byte pipe: reads block until bytes come, and give -1 once it is closed. */
    private static final class Pipe {
        private final ArrayDeque<Byte> bytes = new ArrayDeque<>();
        private boolean closed;

        final InputStream input = new InputStream() {
            @Override
            public int read() throws IOException {
                byte[] one = new byte[1];
                return read(one, 0, 1) < 0 ? -1 : one[0] & 0xFF;
            }

            @Override
            public int read(byte[] b, int off, int len) throws IOException {
                synchronized (Pipe.this) {
                    while (bytes.isEmpty() && !closed) {
                        try {
                            Pipe.this.wait();
                        } catch (InterruptedException e) {
                            throw new IOException(e);
                        }
                    }
                    if (bytes.isEmpty()) {
                        return -1;
                    }
                    int count = Math.min(len, bytes.size());
                    for (int i = 0; i < count; i++) {
                        b[off + i] = bytes.removeFirst();
                    }
                    return count;
                }
            }

            @Override
            public int available() throws IOException {
                synchronized (Pipe.this) {
                    if (closed && bytes.isEmpty()) {
                        throw new IOException("The line is closed");
                    }
                    return bytes.size();
                }
            }

            @Override
            public void close() {
                Pipe.this.close();
            }
        };

        final OutputStream output = new OutputStream() {
            @Override
            public void write(int b) throws IOException {
                write(new byte[]{(byte) b}, 0, 1);
            }

            @Override
            public void write(byte[] b, int off, int len) throws IOException {
                if (!Pipe.this.write(b, off, len)) {
                    throw new IOException("The line is closed");
                }
            }

            @Override
            public void close() {
                Pipe.this.close();
            }
        };

        synchronized boolean write(byte[] b, int off, int len) {
            if (closed) {
                return false;
            }
            for (int i = 0; i < len; i++) {
                bytes.addLast(b[off + i]);
            }
            notifyAll();
            return true;
        }

        synchronized void close() {
            closed = true;
            notifyAll();
        }
    }
}
