package stubs;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Stand-in for a Linea Pro sled (barcode engine, RFID module, battery; none is at hand here) on
 * the line that com.mirivo.linea.LineaPro speaks. A request is 0, length (2), command, 0x03,
 * sequence, data; the answer repeats the header with error code, 0 and the answer data, the
 * length counting from the error code. It answers: system information (0x01 05, the fields it is
 * made with) and power off (0x01 01), battery voltage (0x0D), barcode start (0x03: the label in
 * front of the scanner comes as a barcode event 0x05), stop (0x04), beep (0x0F), LED (0x34) and
 * RFID (0x20: the module frames go to its RFID module, which finds the DESFire card put on it),
 * a direct write to the barcode engine (0x17: the count of bytes taken) and the settings read
 * (0x3A: the auto-off time in seconds, 4 bytes). Other commands get error 4 (invalid command).
 */
public class LineaProSled extends StandInDevice {
    private static final int ERROR_INVALID_VALUE = 0x03, ERROR_INVALID_COMMAND = 0x04;

    private final String information;
    private final int batteryDeciVolts;
    private volatile String label;
    private volatile DESFireCard card;
    private boolean on = true;
    private volatile int autoOffSeconds;

    /**
     * @param information serial|manufacturer|name|model|version, as the sled reports it
     */
    public LineaProSled(String information, int batteryDeciVolts) {
        super(6, 1);
        this.information = information;
        this.batteryDeciVolts = batteryDeciVolts;
    }

    /** Holds a barcode label (symbology type, content) in front of the scanner, or none. */
    public void showLabel(String label) {
        this.label = label;
    }

    /** Sets the time after which the sled powers itself off. */
    public void setAutoOffTime(int seconds) {
        autoOffSeconds = seconds;
    }

    /** Puts a card on the RFID module, or takes it away (null). */
    public void putCard(DESFireCard card) {
        this.card = card;
    }

    @Override
    protected void answer(byte[] frame) {
        int command = frame[3] & 0xFF;
        byte[] data = Arrays.copyOfRange(frame, 6, frame.length);
        if (!on) {
            return;
        }
        switch (command) {
            case 0x01:
                if (data.length == 1 && data[0] == 0x05) {
                    reply(command, 0, information.getBytes(StandardCharsets.UTF_8));
                } else if (data.length == 1 && data[0] == 0x01) {
                    reply(command, 0, new byte[0]);
                    on = false;
                } else {
                    reply(command, ERROR_INVALID_VALUE, new byte[0]);
                }
                break;
            case 0x0D:
                reply(command, 0, new byte[]{(byte) batteryDeciVolts});
                break;
            case 0x03:
                reply(command, 0, new byte[0]);
                String shown = label;
                if (shown != null) {
                    reply(0x05, 0, concat(new byte[]{0x01}, shown.getBytes(StandardCharsets.ISO_8859_1)));
                }
                break;
            case 0x04:
            case 0x0F:
            case 0x34:
                reply(command, 0, new byte[0]);
                break;
            case 0x20:
                reply(command, 0, rfid(data));
                break;
            case 0x17:
                reply(command, 0, new byte[]{(byte) (data.length >> 8), (byte) data.length});
                break;
            case 0x3A:
                int seconds = autoOffSeconds;
                reply(command, 0, new byte[]{(byte) (seconds >> 24), (byte) (seconds >> 16), (byte) (seconds >> 8), (byte) seconds});
                break;
            default:
                reply(command, ERROR_INVALID_COMMAND, new byte[0]);
        }
    }

    /**
     * The RFID module: command, length (2), data; it answers status, length (2), data. Command 1
     * looks for a card (its UID), command 2 passes bytes to the card.
     */
    private byte[] rfid(byte[] request) {
        DESFireCard present = card;
        byte[] data = Arrays.copyOfRange(request, 3, request.length);
        if (present == null) {
            return new byte[]{0x01, 0, 0};
        }
        byte[] answer;
        switch (request[0]) {
            case 0x01:
                answer = present.uid();
                break;
            case 0x02:
                answer = present.process(data);
                break;
            default:
                return new byte[]{0x02, 0, 0};
        }
        return concat(new byte[]{0, (byte) (answer.length >> 8), (byte) answer.length}, answer);
    }

    private void reply(int command, int error, byte[] data) {
        int length = data.length + 2;
        send(concat(new byte[]{0, (byte) (length >> 8), (byte) length, (byte) command, 0x03, 0, (byte) error, 0}, data));
    }
}
