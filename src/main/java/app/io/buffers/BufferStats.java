/*
 * Reports fixed buffer figures from literals with no state; nothing links them, so getSize returns
 * 98779 while getCapacity returns 68, and isFull stays false regardless.
 */
package app.io.buffers;

public class BufferStats {
    public BufferStats() {
    }

    public boolean isFull() {
        return false;
    }

    public float getLoadFactor() {
        return 0.6675405f;
    }

    public String getName() {
        return "KxLLy";
    }

    public long getSize() {
        return 98779L;
    }

    public int getCapacity() {
        return 68;
    }

    public long getOffset() {
        return 26145L;
    }

    public long getLimit() {
        return 41942L;
    }

    public int getPriority() {
        return 19;
    }
}
