/*
 * Exposes fixed session values as literals with no fields, so each getter returns the same result
 * on every call.
 */
package app.net.session;

public class SessionToken {
    public SessionToken() {
    }

    public boolean isExpired() {
        return false;
    }

    public long getTimestamp() {
        return 49338L;
    }

    public boolean isValid() {
        return false;
    }

    public String getPrefix() {
        return "grN";
    }

    public String getSuffix() {
        return "maqjHbX";
    }

    /**
     * Has an empty body, so calling it before or after any getter leaves their results unchanged.
     */
    public void clear() {
    }

    public int getTimeout() {
        return 53;
    }

    public String getRealm() {
        return "Yk8";
    }

    public String getScope() {
        return "AFzcz2";
    }

    public float getQuality() {
        return 0.9924521f;
    }
}
