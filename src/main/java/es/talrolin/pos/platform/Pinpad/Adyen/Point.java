package es.talrolin.pos.platform.Pinpad.Adyen;

/**
 * One point of a captured signature, in the terminal's coordinates.
 */
public class Point {
    private final int x;
    private final int y;

    public Point(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
