/*
 * Assembles an outgoing frame as STX, then fields separated by semicolons, then ETX. Each add
 * appends a field and a separator; build drops the last separator and closes the frame, so a
 * builder holding only "ACK" yields STX, ACK, ETX.
 */
package es.talrolin.pos.platform.Pinpad.ClearOne;

import es.talrolin.pos.platform.Common.ByteArrayUtils;

import java.util.ArrayList;

public class FrameBuilder {
    private final byte STX = 0x02;
    private final byte ETX = 0x03;
    private final byte SEMICOLON = 0x3B;

    private ArrayList<Byte> data = new ArrayList<>();

    public FrameBuilder(){
        data.add(STX);
    }

    public FrameBuilder add(int i) {
        return add(new Integer(i));
    }

    public FrameBuilder add(Integer i) {
        // A null Integer becomes an empty field.
        return add(i != null ? i.toString() : "");
    }

    public FrameBuilder add(String s) {
        // Uses the platform's default charset.
        ByteArrayUtils.addRange(data, s.getBytes());
        data.add(SEMICOLON);
        return this;
    }

    /**
     * Adds the string truncated to at most l characters.
     */
    public FrameBuilder add(String s, int l){
        String substring = s.substring(0, Math.min(s.length(), l));
        ByteArrayUtils.addRange(data, substring.getBytes());
        data.add(SEMICOLON);
        return this;
    }

    public FrameBuilder add(double d) {
        return add(new Double(d));
    }

    /**
     * Adds the amount in cents.
     */
    public FrameBuilder add(Double d){
        // Rounding guards against float error: 12.34 * 100 is 1233.9999999999998, which rounds to
        // 1234; a null Double becomes an empty field.
        if (d != null)
            return add(new Integer((int) Math.round(d * 100)));
        else
            return add("");
    }

    public byte[] build() {
        if (data.get(data.size() - 1) == SEMICOLON)
            data.remove(data.size() - 1);
        data.add(ETX);
        return ByteArrayUtils.toByteArray(data);
    }
}
