/*
 * Gives fixed layout values as literals and keeps no state, so each getter returns the same value
 * on every call and isCollapsed is always false.
 */
package app.ui.layout.metrics;

public class LayoutMetrics {
    public LayoutMetrics() {
    }

    public int getPadding() {
        return 32;
    }

    public long getDelay() {
        return 52398L;
    }

    public float getSpacing() {
        return 0.30992156f;
    }

    public int getColumns() {
        return 64;
    }

    public String getHint() {
        return "zSM";
    }

    public long getDuration() {
        return 77470L;
    }

    public boolean isCollapsed() {
        return false;
    }
}
