package stubs;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Stand-in for a USB/RS232 hub with a cash drawer port (none is at hand here) on the line that
 * com.mirivo.hub.Hub speaks: 0x3E, command, 0, length (2), slave ID, data; the answer is 0x3C,
 * command, status, length (2), slave ID, data. It answers its information (0x06), slave state
 * (0x03) and type (0x02), drawer opening (0x08) and data for a slave (0x01). On one port sits an
 * RS232 device that answers each line (bytes up to '\n') with the line in capitals, sent back as a
 * data-received event (type 0, event 3). Unknown commands get status 4, a port without a device 3.
 */
public class HubDevice extends StandInDevice {
    private static final int ERROR_SLAVE = 3, ERROR_INVALID_COMMAND = 4;

    private final String information;
    private final int devicePort;
    private byte[] line = new byte[0];
    private int drawerOpenings;

    public HubDevice(String information, int devicePort) {
        super(6, 3);
        this.information = information;
        this.devicePort = devicePort;
    }

    public synchronized int drawerOpenings() {
        return drawerOpenings;
    }

    @Override
    protected synchronized void answer(byte[] frame) {
        int command = frame[1] & 0xFF;
        int slave = frame[5] & 0xFF;
        byte[] data = Arrays.copyOfRange(frame, 6, frame.length);
        switch (command) {
            case 0x06:
                reply(command, 0, slave, information.getBytes(StandardCharsets.UTF_8));
                break;
            case 0x03:
                reply(command, 0, slave, new byte[]{(byte) (slave == devicePort ? 1 : 0)});
                break;
            case 0x02:
                reply(command, slave == devicePort ? 0 : ERROR_SLAVE, slave, new byte[]{0x02});
                break;
            case 0x08:
                drawerOpenings++;
                reply(command, 0, slave, new byte[0]);
                break;
            case 0x01:
                if (slave != devicePort) {
                    reply(command, ERROR_SLAVE, slave, new byte[0]);
                    break;
                }
                reply(command, 0, slave, new byte[0]);
                for (byte b : data) {
                    line = concat(line, new byte[]{b});
                    if (b == '\n') {
                        String text = new String(line, StandardCharsets.ISO_8859_1).toUpperCase();
                        line = new byte[0];
                        byte[] out = text.getBytes(StandardCharsets.ISO_8859_1);
                        send(concat(new byte[]{0x3C, 0x00, 0x03, (byte) (out.length >> 8), (byte) out.length, (byte) slave}, out));
                    }
                }
                break;
            default:
                reply(command, ERROR_INVALID_COMMAND, slave, new byte[0]);
        }
    }

    private void reply(int command, int status, int slave, byte[] data) {
        send(concat(new byte[]{0x3C, (byte) command, (byte) status, (byte) (data.length >> 8), (byte) data.length, (byte) slave}, data));
    }
}
