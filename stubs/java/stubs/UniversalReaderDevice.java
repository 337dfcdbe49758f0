package stubs;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Stand-in for a universal reader (smart card slot, barcode; none is at hand here) on the line
 * that com.mirivo.universalreader.UniversalReader speaks: command, 0, length (2), data; the answer
 * is status, error code, length (2), data, status bit 0x01 marking an error. It answers
 * identification (0x01: its name and "\r\n"), capabilities (0xFE), card presence (0x03), card reset
 * (0x10: the card's ATR) and APDUs (0x11, 0x12, 0x13) to the card in its slot, an ISO 7816 card
 * with one application: SELECT by name answers 9000 for that application's AID and 6A82 for any
 * other, other instructions 6D00. Without a card: error 3 (card). Other commands: error 1.
 */
public class UniversalReaderDevice extends StandInDevice {
    private static final int STATUS_ERROR = 0x01, ERROR_INVALID = 0x01, ERROR_CARD = 0x03;
    private static final int CAPABILITY_SMARTCARD = 0x02, CAPABILITY_BARCODE = 0x04;

    private final String name;
    private volatile byte[] cardAtr;
    private volatile byte[] cardAid;

    public UniversalReaderDevice(String name) {
        super(4, 2);
        this.name = name;
    }

    /** Puts a card with this ATR and application in the slot, or takes it out (null atr). */
    public void insertCard(byte[] atr, byte[] aid) {
        cardAid = aid;
        cardAtr = atr;
    }

    @Override
    protected void answer(byte[] frame) {
        int command = frame[0] & 0xFF;
        byte[] data = Arrays.copyOfRange(frame, 4, frame.length);
        byte[] atr = cardAtr;
        switch (command) {
            case 0x01:
                reply(0, 0, (name + "\r\n").getBytes(StandardCharsets.US_ASCII));
                break;
            case 0xFE:
                reply(0, 0, new byte[]{0, 0, 0, CAPABILITY_SMARTCARD | CAPABILITY_BARCODE});
                break;
            case 0x03:
                reply(0, 0, new byte[]{(byte) (atr != null ? 1 : 0)});
                break;
            case 0x10:
            case 0x11:
            case 0x12:
            case 0x13:
                if (atr == null) {
                    reply(STATUS_ERROR, ERROR_CARD, new byte[0]);
                } else {
                    reply(0, 0, command == 0x10 ? atr : apdu(data));
                }
                break;
            default:
                reply(STATUS_ERROR, ERROR_INVALID, new byte[0]);
        }
    }

    private byte[] apdu(byte[] apdu) {
        if (apdu.length < 4) {
            return new byte[]{0x67, 0x00};
        }
        if ((apdu[1] & 0xFF) == 0xA4 && apdu[2] == 0x04 && apdu.length >= 5) {
            byte[] aid = Arrays.copyOfRange(apdu, 5, Math.min(apdu.length, 5 + (apdu[4] & 0xFF)));
            return Arrays.equals(aid, cardAid) ? new byte[]{(byte) 0x90, 0x00} : new byte[]{0x6A, (byte) 0x82};
        }
        return new byte[]{0x6D, 0x00};
    }

    private void reply(int status, int error, byte[] data) {
        send(concat(new byte[]{(byte) status, (byte) error, (byte) (data.length >> 8), (byte) data.length}, data));
    }
}
