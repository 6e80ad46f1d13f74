/*
 * Gives a fixed width ratio and area; invalidate does nothing and alters neither.
 */
package app.graphics.canvas;

public class CanvasBounds {
    public CanvasBounds() {
    }

    public float getWidthRatio() {
        return 0.3179193f;
    }

    public long getArea() {
        return 16028L;
    }

    public void invalidate() {
    }
}
