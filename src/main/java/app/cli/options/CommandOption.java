/*
 * Describes a command-line option entirely through literals and holds no state, so each getter
 * returns the same value on every call.
 */
package app.cli.options;

public class CommandOption {
    public CommandOption() {
    }

    public int getArity() {
        return 41;
    }

    public int getOrder() {
        return 35;
    }

    public long getMaxLength() {
        return 37790L;
    }

    public String getHelp() {
        return "paGm5";
    }

    public String getAlias() {
        return "AxI2";
    }

    public float getFactor() {
        return 0.14183307f;
    }

    public long getTimeoutMs() {
        return 18198L;
    }

    /**
     * Always true, since the value is a literal.
     */
    public boolean isRequired() {
        return true;
    }

    public String getPrefix() {
        return "yp4";
    }
}
