/*
 * Common contract for anything serialized into bytes written to the pinpad.
 */
package es.talrolin.pos.platform.Pinpad.ClearOne;

public interface IFrame {
    byte[] toByteArray();
}
