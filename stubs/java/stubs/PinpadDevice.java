package stubs;

import com.payneteasy.tlv.BerTag;
import com.payneteasy.tlv.BerTlv;
import com.payneteasy.tlv.BerTlvBuilder;
import com.payneteasy.tlv.BerTlvParser;
import com.payneteasy.tlv.BerTlvs;
import com.payneteasy.tlv.HexUtil;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

/**
 * Stand-in for a pinpad card reader with its EMV kernel and FutureX key store (none is at hand
 * here) on the line that com.mirivo.pinpad.Pinpad speaks: group, length (2), data (code first);
 * answers flags, code, length (2), data, flag 1 an error (code 2: invalid command), flag 4 an event
 * (code its type, data an error byte and the value). It answers identification and battery
 * (group 1, codes 1, 2), its Bluetooth module version (1, 4), the EMV kernel (group 0x40:
 * initialise 1, start 7, online result 0x0B, cancel 8) and FutureX (group 0x49: key info 01 01,
 * load keys 21 03 01). A started transaction runs on the card in the reader: the kernel asks for
 * online authorisation (event 6) with the amount, currency and type it was started with, the card
 * number, PIN required (C2 = 1) above the CVM limit and a cryptogram (9F26, the first 8 bytes of
 * SHA-256 over card number, amount and currency); the online result's response code (8A) decides
 * the finish (event 8): 9F27 0x40 (approved) for "00", 0x00 (declined) otherwise. Loading keys
 * takes a moment, then a status event (0xFF) lists the keys now present.
 */
public class PinpadDevice extends StandInDevice {
    private static final int ERROR_INVALID_COMMAND = 2, ERROR_NOT_INIT = 28;
    private static final BerTag AMOUNT = new BerTag(0x9F, 0x02), CURRENCY = new BerTag(0x5F, 0x2A),
            TYPE = new BerTag(0x9C), PAN = new BerTag(0x5A), PIN_REQUIRED = new BerTag(0xC2),
            CRYPTOGRAM = new BerTag(0x9F, 0x26), RESPONSE_CODE = new BerTag(0x8A), CID = new BerTag(0x9F, 0x27);

    private final String identification;
    private final String bluetoothVersion;
    private final int battery;
    private final String cardNumber;
    private final long cvmLimit;
    private boolean emvReady;
    private BerTlvs transaction;
    private int futureXKeys;

    /**
     * @param identification serial|firmware name|firmware version|application version|PKAA version
     * @param cardNumber     the card in the reader (an even number of digits)
     * @param cvmLimit       amount in minor units above which the PIN is asked for
     */
    public PinpadDevice(String identification, String bluetoothVersion, int battery, String cardNumber, long cvmLimit) {
        super(3, 1);
        this.identification = identification;
        this.bluetoothVersion = bluetoothVersion;
        this.battery = battery;
        this.cardNumber = cardNumber;
        this.cvmLimit = cvmLimit;
    }

    @Override
    protected synchronized void answer(byte[] frame) {
        int group = frame[0] & 0xFF;
        int code = frame.length > 3 ? frame[3] & 0xFF : -1;
        byte[] data = frame.length > 4 ? Arrays.copyOfRange(frame, 4, frame.length) : new byte[0];
        if (group == 0x01 && code == 0x01) {
            reply(identification.getBytes(StandardCharsets.UTF_8));
        } else if (group == 0x01 && code == 0x02) {
            reply(new byte[]{(byte) battery, 0});
        } else if (group == 0x01 && code == 0x04) {
            reply(bluetoothVersion.getBytes(StandardCharsets.UTF_8));
        } else if (group == 0x40 && code == 0x01) {
            emvReady = true;
            reply(new byte[0]);
        } else if (group == 0x40 && !emvReady) {
            error(ERROR_NOT_INIT);
        } else if (group == 0x40 && code == 0x07 && data.length >= 4) {
            transaction = new BerTlvParser().parse(Arrays.copyOfRange(data, 4, data.length));
            reply(new byte[0]);
            event(0x06, onlineRequest(transaction));
        } else if (group == 0x40 && code == 0x0B && transaction != null) {
            BerTlv responseCode = new BerTlvParser().parse(data).find(RESPONSE_CODE);
            boolean approved = responseCode != null && "00".equals(responseCode.getTextValue());
            reply(new byte[0]);
            event(0x08, new BerTlvBuilder()
                    .addBytes(AMOUNT, transaction.find(AMOUNT).getBytesValue())
                    .addBytes(RESPONSE_CODE, responseCode == null ? new byte[0] : responseCode.getBytesValue())
                    .addByte(CID, (byte) (approved ? 0x40 : 0x00)).buildArray());
            transaction = null;
        } else if (group == 0x40 && code == 0x08) {
            transaction = null;
            reply(new byte[0]);
        } else if (group == 0x49 && code == 0x01) {
            reply(new byte[]{(byte) futureXKeys});
        } else if (group == 0x49 && code == 0x21) {
            reply(new byte[0]);
            futureXKeys = 0x1F;
            sendLater(eventFrame(0xFF, new byte[]{0x01, 0x02, 0x04, 0x08, 0x10}), 300);
        } else {
            error(ERROR_INVALID_COMMAND);
        }
    }

    private byte[] onlineRequest(BerTlvs started) {
        byte[] amount = started.find(AMOUNT).getBytesValue();
        byte[] currency = started.find(CURRENCY).getBytesValue();
        byte[] pan = HexUtil.parseHex(cardNumber);
        byte[] cryptogram;
        try {
            cryptogram = Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(concat(pan, amount, currency)), 8);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        boolean pinRequired = Long.parseLong(started.find(AMOUNT).getHexValue()) > cvmLimit;
        return new BerTlvBuilder()
                .addBytes(AMOUNT, amount)
                .addBytes(CURRENCY, currency)
                .addBytes(TYPE, started.find(TYPE).getBytesValue())
                .addBytes(PAN, pan)
                .addByte(PIN_REQUIRED, (byte) (pinRequired ? 1 : 0))
                .addBytes(CRYPTOGRAM, cryptogram).buildArray();
    }

    private void reply(byte[] data) {
        send(concat(new byte[]{0, 0, (byte) (data.length >> 8), (byte) data.length}, data));
    }

    private void error(int code) {
        send(new byte[]{0x01, (byte) code, 0, 0});
    }

    private void event(int type, byte[] value) {
        send(eventFrame(type, value));
    }

    private static byte[] eventFrame(int type, byte[] value) {
        int length = value.length + 1;
        return concat(new byte[]{0x04, (byte) type, (byte) (length >> 8), (byte) length, 0}, value);
    }
}
