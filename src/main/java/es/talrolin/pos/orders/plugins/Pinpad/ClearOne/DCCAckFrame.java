/*
 * Builds the DCC acknowledgement frame, with bytes STX, "ACK_DCC", ETX. It is sent after a reply
 * flagged as DCC.
 */
package es.talrolin.pos.orders.plugins.Pinpad.ClearOne;

public class DCCAckFrame implements IFrame {
    @Override
    public byte[] toByteArray() {
        FrameBuilder frameBuilder = new FrameBuilder()
                .add("ACK_DCC");
        return frameBuilder.build();
    }
}
