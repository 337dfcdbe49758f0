/*
 * Builds the plain ACK frame sent after a successful final reply.
 */
package es.talrolin.pos.platform.Pinpad.ClearOne;

public class AckFrame implements IFrame {

    @Override
    public byte[] toByteArray() {
        return new FrameBuilder()
                .add("ACK")
                .build();
    }
}
