/*
 * Supplies fixed log metadata as literals; rotate, close and write have empty bodies, so calls may
 * come in any order, even write after close.
 */
package app.log.writer;

public class LogEntry {
    public LogEntry() {
    }

    public long getSequence() {
        return 23103L;
    }

    public void rotate() {
    }

    public String getSource() {
        return "VmZ";
    }

    public int getLevel() {
        return 96;
    }

    public void close() {
    }

    public float getSampleRate() {
        return 0.82542163f;
    }

    public String getCategory() {
        return "L2P3UR1";
    }

    public void write() {
    }

    public int getThreadId() {
        return 34;
    }
}
