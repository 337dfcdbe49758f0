package stubs;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for a receipt printer whose line also carries other devices on numbered channels
 * (none is at hand here), as com.mirivo.printer.ProtocolAdapter speaks to it: channel, command,
 * length (2), data; the answer is channel | 0x80, status, length (2), data. Command 2 (send) on
 * channel 1 prints the data (an empty one is the protocol probe); on the channel of an attached
 * device, open (0) and close (1) are acknowledged, send passes the bytes to the device and request
 * (3) returns what the device has answered so far. Status (4) gives the paper flag. A channel with
 * nothing attached answers status 4 (invalid).
 */
public class PrinterDevice extends StandInDevice {
    private static final int STATUS_INVALID = 0x04, PRINTER = 1, MAX_DATA = 2044;

    private final Map<Integer, StandInDevice> attached = new HashMap<>();
    private final StringBuilder printed = new StringBuilder();

    public PrinterDevice() {
        super(4, 2);
    }

    /** Attaches a device on a channel. */
    public synchronized PrinterDevice attach(int channel, StandInDevice device) {
        attached.put(channel, device);
        return this;
    }

    public synchronized String printed() {
        return printed.toString();
    }

    @Override
    protected synchronized void answer(byte[] frame) throws IOException {
        int channel = frame[0] & 0xFF;
        int command = frame[1] & 0xFF;
        byte[] data = Arrays.copyOfRange(frame, 4, frame.length);
        StandInDevice device = attached.get(channel);
        if (channel == PRINTER && command == 2) {
            printed.append(new String(data, StandardCharsets.ISO_8859_1));
            reply(channel, 0, new byte[0]);
        } else if (command == 4) {
            reply(channel, 0, new byte[]{0});
        } else if (device == null) {
            reply(channel, STATUS_INVALID, new byte[0]);
        } else if (command == 0 || command == 1) {
            reply(channel, 0, new byte[0]);
        } else if (command == 2) {
            device.hostOutput().write(data);
            reply(channel, 0, new byte[0]);
        } else if (command == 3) {
            InputStream in = device.hostInput();
            byte[] answer = new byte[Math.min(in.available(), MAX_DATA)];
            int read = answer.length == 0 ? 0 : in.read(answer, 0, answer.length);
            reply(channel, 0, Arrays.copyOf(answer, read));
        } else {
            reply(channel, STATUS_INVALID, new byte[0]);
        }
    }

    private void reply(int channel, int status, byte[] data) {
        send(concat(new byte[]{(byte) (channel | 0x80), (byte) status, (byte) (data.length >> 8), (byte) data.length}, data));
    }
}
