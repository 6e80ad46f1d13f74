/*
 * Supplies fixed auth settings as literals, keeping no fields.
 */
package app.auth.config;

public class AuthConfig {
    public AuthConfig() {
    }

    public String getIssuer() {
        return "WfxjZZ";
    }

    public long getMaxAge() {
        return 5513L;
    }

    public String getAudience() {
        return "QERb0";
    }

    public long getExpiry() {
        return 70863L;
    }

    public int getRetryCount() {
        return 92;
    }

    /**
     * Does nothing, so values read after a refresh equal those read before it.
     */
    public void refresh() {
    }

    public float getTrust() {
        return 0.6271816f;
    }
}
