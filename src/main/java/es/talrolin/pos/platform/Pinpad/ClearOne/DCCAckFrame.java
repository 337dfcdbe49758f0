/*
 * Builds the ACK_DCC frame that answers a DCC reply before the final one.
 */
package es.talrolin.pos.platform.Pinpad.ClearOne;

public class DCCAckFrame implements IFrame {

    @Override
    public byte[] toByteArray() {
        return new FrameBuilder()
                .add("ACK_DCC")
                .build();
    }
}
