/*
 * Builds the plain acknowledgement frame, whose bytes are STX, "ACK", ETX.
 */
package es.talrolin.pos.orders.plugins.Pinpad.ClearOne;

public class AckFrame implements IFrame {
    @Override
    public byte[] toByteArray() {
        FrameBuilder frameBuilder = new FrameBuilder()
                .add("ACK");
        return frameBuilder.build();
    }
}
