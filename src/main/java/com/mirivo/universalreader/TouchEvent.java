/*
 * Decodes a packed byte buffer into immutable touch samples, four bytes per sample in the order X,
 * Y, pressure and an elapsed-time byte. getAction works out down or up from the Y value, and
 * getElapse reports elapsed times above 1000 as -1.
 */
package com.mirivo.universalreader;

public final class TouchEvent {
    public static int ACTION_DOWN = 0;
    public static int ACTION_UP = 1;

    private final int mX;
    private final int mY;
    private final int mPressure;
    private final int mElapse;

    public TouchEvent(int x, int y, int pressure, int elapse) {
        mX = x;
        mY = y;
        mPressure = pressure;
        mElapse = elapse;
    }

    public static TouchEvent[] obtainArray(final byte[] data) {
        if (data == null) {
            throw new NullPointerException("The data is null");
        }

        // Only whole four-byte groups are accepted: 8 bytes yield two events, while 6 bytes throw.
        if ((data.length % 4) != 0) {
            throw new IllegalArgumentException("The data.length % 4 is not a 0");
        }

        TouchEvent[] arr = new TouchEvent[data.length / 4];

        for (int i = 0; i < arr.length; i++) {
            // Masking with 0xFF reads each byte as unsigned 0..255, so the byte -1 becomes 255.
            int x = data[(i * 4) + 0] & 0xFF;
            int y = data[(i * 4) + 1] & 0xFF;
            int p = data[(i * 4) + 2] & 0xFF;
            // The elapse byte is scaled by 4, giving 0..1020; for example 0x0A becomes 40.
            int e = (data[(i * 4) + 3] & 0xFF) * 4;

            arr[i] = new TouchEvent(x, y, p, e);
        }

        return arr;
    }

    public int getAction() {
        // 0 = down, 1 = up (Y of 255 marks a released touch)
        return mY < 255 ? 0 : 1;
    }

    public int getElapse() {
        // Because stored values reach 1020, raw bytes 251..255 (1004 and above) come out as -1,
        // while 250 still gives 1000.
        return mElapse > 1000 ? -1 : mElapse;
    }

    public int getPressure() {
        return mPressure;
    }

    public int getX() {
        return mX;
    }

    public int getY() {
        return mY;
    }

    @Override
    public String toString() {
        return "Action=" + getAction() + ",X=" + getX() + ",Y=" + getY() + ",Pressure=" + getPressure() + ",Elapse=" + getElapse();
    }
}
