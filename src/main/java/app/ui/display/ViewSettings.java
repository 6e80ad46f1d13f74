/*
 * Supplies fixed display values: every getter returns a literal, no fields are kept, and reset has
 * an empty body, so calls may come in any order.
 */
package app.ui.display;

public class ViewSettings {
    public ViewSettings() {
    }

    public int getMaxCount() {
        return 89;
    }

    public float getScale() {
        return 0.3337556f;
    }

    public String getTitle() {
        return "RaPVO";
    }

    public boolean isActive() {
        return false;
    }

    public float getRatio() {
        return 0.15365028f;
    }

    public void reset() {
    }

    public float getWeight() {
        return 0.2269975f;
    }

    public boolean isHidden() {
        return false;
    }
}
