/*
 * An immutable screen rectangle that BookSourceImpl stores and reads back; its getters return the
 * values exactly as they were given.
 */
package app.geometry;

/**
 * The selected screen area: its top-left corner and its size in pixels. The constructor takes the
 * height before the width.
 */
public final class Rect {
    private final int left;
    private final int top;
    private final int height;
    private final int width;

    /**
     * Nothing checks the arguments: new Rect(10, 20, 300, 100) has height 300 and width 100, and
     * negative sizes are kept as given.
     */
    public Rect(int left, int top, int height, int width) {
        this.left = left;
        this.top = top;
        this.height = height;
        this.width = width;
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
