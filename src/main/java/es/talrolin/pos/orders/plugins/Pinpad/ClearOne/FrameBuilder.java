/*
 * Builds ClearOne frames: STX, then each value followed by a semicolon, then ETX. The last
 * semicolon is dropped before ETX. Numbers are written as decimal text, and amounts are sent as
 * whole hundredths. Values go in the order in which add is called. build should be called once per
 * builder, because it changes the buffer.
 */
package es.talrolin.pos.orders.plugins.Pinpad.ClearOne;

import es.talrolin.pos.orders.plugins.Common.ByteArrayUtils;

import java.math.BigDecimal;
import java.util.ArrayList;

public class FrameBuilder {
    private final byte STX = 0x02;
    private final byte ETX = 0x03;
    private final byte SEMICOLON = 0x3b;

    private ArrayList<Byte> data;

    public FrameBuilder() {
        data = new ArrayList<>();
        data.add(STX);
    }

    public FrameBuilder add(int value) {
        return add(new Integer(value));
    }

    public FrameBuilder add(Integer value) {
        // A null Integer becomes an empty field, so the frame gets an extra separator in its
        // place.
        return add(value != null ? value.toString() : "");
    }

    public FrameBuilder add(String value) {
        // Uses the platform's default charset. A null string throws NullPointerException.
        ByteArrayUtils.addRange(data, value.getBytes());
        data.add(SEMICOLON);
        return this;
    }

    public FrameBuilder add(String value, int len) {
        // Keeps at most len characters. For example, ("ABCDEF", 3) writes "ABC", and a shorter
        // value is written whole.
        value = value.substring(0, Math.min(value.length(), len));
        ByteArrayUtils.addRange(data, value.getBytes());
        data.add(SEMICOLON);
        return this;
    }

    public FrameBuilder add(double value) {
        return add(new Double(value));
    }

    /**
     * BigDecimal.valueOf uses the decimal text of the double, so 12.34 becomes 1234 and not 1233.
     * Digits past the second decimal are cut off, so 12.345 gives 1234. Past the int range,
     * intValue keeps only the low 32 bits.
     */
    public FrameBuilder add(Double value) {
        return value != null
            ? add(new Integer(BigDecimal.valueOf(value).movePointRight(2).intValue()))
            : add("");
    }

    /**
     * Only one trailing semicolon is removed. For example, add("A").add("") gives STX A ; ETX, and
     * an empty builder gives STX ETX. A second call to build sees ETX last and adds another ETX.
     */
    public byte[] build() {
        if (data.get(data.size() - 1) == SEMICOLON) {
            data.remove(data.size() - 1);
        }
        data.add(ETX);
        return ByteArrayUtils.toByteArray(data);
    }
}
