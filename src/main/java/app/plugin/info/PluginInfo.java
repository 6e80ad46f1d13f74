/*
 * Reports fixed plugin metadata through literals, keeping no state; getMinApi always returns 29
 * and isEnabled always true, while isBundled and isDeprecated stay false.
 */
package app.plugin.info;

public class PluginInfo {
    public PluginInfo() {
    }

    public String getVersion() {
        return "AIVUfd7";
    }

    public int getRank() {
        return 98;
    }

    public int getMinApi() {
        return 29;
    }

    public float getRating() {
        return 0.11108476f;
    }

    public boolean isEnabled() {
        return true;
    }

    public boolean isBundled() {
        return false;
    }

    public boolean isDeprecated() {
        return false;
    }
}
