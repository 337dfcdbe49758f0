package stubs;

import java.util.Arrays;

/**
 * Stand-in for a cash drawer (none is at hand here) on the line that com.mirivo.drawer.Drawer
 * speaks: command, 0, length (2), data; the answer is 0, command, length (2), data, and a state
 * event is 1, 1, length (2), state (1 open). Open (0x01) opens it, state (0x02) tells whether it
 * is open, events (0x03) turns state events on or off; {@link #push()} closes it, as a hand does.
 */
public class DrawerDevice extends StandInDevice {
    private boolean open;
    private boolean events;

    public DrawerDevice() {
        super(4, 2);
    }

    /** Pushes the drawer shut. */
    public synchronized void push() {
        setOpen(false);
    }

    @Override
    protected synchronized void answer(byte[] frame) {
        int command = frame[0] & 0xFF;
        byte[] data = Arrays.copyOfRange(frame, 4, frame.length);
        switch (command) {
            case 0x01:
                reply(command, new byte[0]);
                setOpen(true);
                break;
            case 0x02:
                reply(command, new byte[]{(byte) (open ? 1 : 0)});
                break;
            case 0x03:
                events = data.length > 0 && data[0] == 1;
                reply(command, new byte[0]);
                break;
            default:
                reply(command, new byte[0]);
        }
    }

    private void setOpen(boolean state) {
        if (open != state && events) {
            send(new byte[]{0x01, 0x01, 0, 1, (byte) (state ? 1 : 0)});
        }
        open = state;
    }

    private void reply(int command, byte[] data) {
        send(concat(new byte[]{0, (byte) command, (byte) (data.length >> 8), (byte) data.length}, data));
    }
}
