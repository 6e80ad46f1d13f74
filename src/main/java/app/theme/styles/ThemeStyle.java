/*
 * Supplies fixed theme values as literals with no state; isDark and isItalic always return true,
 * and each getter gives the same result on every call.
 */
package app.theme.styles;

public class ThemeStyle {
    public ThemeStyle() {
    }

    public boolean isDark() {
        return true;
    }

    public String getFontName() {
        return "u9NBCs";
    }

    public float getOpacity() {
        return 0.7733278f;
    }

    public boolean isItalic() {
        return true;
    }

    public String getAccent() {
        return "r0j";
    }

    public long getElevation() {
        return 15723L;
    }
}
