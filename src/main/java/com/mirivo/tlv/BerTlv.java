package com.mirivo.tlv;

import com.payneteasy.tlv.BerTag;
import com.payneteasy.tlv.BerTlvBuilder;
import com.payneteasy.tlv.BerTlvParser;
import com.payneteasy.tlv.HexUtil;

import java.util.List;

/**
 * One BER-TLV data object (EMV tags such as 9F02). Parsing and encoding are done by the
 * com.payneteasy ber-tlv library.
 */
public class BerTlv extends com.payneteasy.tlv.BerTlv {

    /**
     * @param tag the tag as a number, e.g. 0x9F02 (40706)
     * @param value the value as hex digits; numeric EMV fields are BCD, so "000000001050" is the
     *              amount 10.50 in six bytes
     */
    public BerTlv(int tag, String value) {
        super(tagOf(tag), HexUtil.parseHex(value));
    }

    private BerTlv(com.payneteasy.tlv.BerTlv tlv) {
        super(tlv.getTag(), tlv.getBytesValue());
    }

    private static BerTag tagOf(int tag) {
        int length = tag > 0xFFFFFF ? 4 : tag > 0xFFFF ? 3 : tag > 0xFF ? 2 : 1;
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            bytes[i] = (byte) (tag >> (8 * (length - 1 - i)));
        }
        return new BerTag(bytes);
    }

    /**
     * @return the first object with the tag, nested ones included, or null if there is none
     */
    public static BerTlv find(byte[] data, int tag) {
        com.payneteasy.tlv.BerTlv tlv = new BerTlvParser().parse(data).find(tagOf(tag));
        return tlv == null ? null : new BerTlv(tlv);
    }

    public static byte[] listToByteArray(List<BerTlv> list) {
        BerTlvBuilder builder = new BerTlvBuilder();
        for (BerTlv tlv : list) {
            builder.addBerTlv(tlv);
        }
        return builder.buildArray();
    }

    /**
     * @return the value bytes as an unsigned big-endian number
     */
    public int getValueInt() {
        return getIntValue();
    }
}
