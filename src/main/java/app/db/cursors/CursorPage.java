/*
 * Returns a fixed fraction and offset, holding no state between calls.
 */
package app.db.cursors;

public class CursorPage {
    public CursorPage() {
    }

    public float getFraction() {
        return 0.9191728f;
    }

    public long getOffset() {
        return 9540L;
    }
}
