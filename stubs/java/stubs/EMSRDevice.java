package stubs;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Stand-in for an encrypted magnetic stripe reader head (none is at hand here) on the line that
 * com.mirivo.emsr.EMSR speaks: command, 0, length (2), sub-command, data; the answer is command,
 * status, length (2), data. It answers its identification (1 01: name in 16 bytes, two reserved
 * bytes, version major and minor), serial number (2 0C: BCD), head on/off (81 01) and the swiped
 * card's tracks (81 22, mode bits 1/2/4 for tracks 1/2/3: each track present as number, length,
 * data; status 6, no data, when the head is off or no card was swiped). Other commands: status 1.
 */
public class EMSRDevice extends StandInDevice {
    private static final int STATUS_INVALID_COMMAND = 0x01, STATUS_NO_DATA = 0x06;

    private final String name;
    private final int major, minor;
    private final byte[] serialBcd;
    private boolean enabled;
    private String[] swiped;

    public EMSRDevice(String name, int major, int minor, byte[] serialBcd) {
        super(4, 2);
        this.name = name;
        this.major = major;
        this.minor = minor;
        this.serialBcd = serialBcd.clone();
    }

    /** Swipes a card through the head: its tracks 1, 2 and 3 (null for an empty track). */
    public synchronized void swipe(String track1, String track2, String track3) {
        swiped = new String[]{track1, track2, track3};
    }

    @Override
    protected synchronized void answer(byte[] frame) {
        int command = frame[0] & 0xFF;
        int sub = frame.length > 4 ? frame[4] & 0xFF : -1;
        byte[] data = Arrays.copyOfRange(frame, Math.min(5, frame.length), frame.length);
        if (command == 1 && sub == 1) {
            byte[] info = new byte[20];
            Arrays.fill(info, 0, 16, (byte) ' ');
            byte[] text = name.getBytes(StandardCharsets.US_ASCII);
            System.arraycopy(text, 0, info, 0, Math.min(16, text.length));
            info[18] = (byte) major;
            info[19] = (byte) minor;
            reply(command, 0, info);
        } else if (command == 2 && sub == 0x0C) {
            reply(command, 0, serialBcd);
        } else if (command == 81 && sub == 1 && data.length == 1) {
            enabled = data[0] == 1;
            reply(command, 0, new byte[0]);
        } else if (command == 81 && sub == 34 && data.length == 1) {
            if (!enabled || swiped == null) {
                reply(command, STATUS_NO_DATA, new byte[0]);
                return;
            }
            byte[] out = new byte[0];
            for (int track = 0; track < 3; track++) {
                if ((data[0] & (1 << track)) != 0 && swiped[track] != null) {
                    byte[] bytes = swiped[track].getBytes(StandardCharsets.US_ASCII);
                    out = concat(out, new byte[]{(byte) (track + 1), (byte) bytes.length}, bytes);
                }
            }
            swiped = null;
            reply(command, 0, out);
        } else {
            reply(command, STATUS_INVALID_COMMAND, new byte[0]);
        }
    }

    private void reply(int command, int status, byte[] data) {
        send(concat(new byte[]{(byte) command, (byte) status, (byte) (data.length >> 8), (byte) data.length}, data));
    }
}
