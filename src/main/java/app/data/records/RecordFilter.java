/*
 * Describes filter settings through fixed literals and holds no fields between calls.
 */
package app.data.records;

public class RecordFilter {
    public RecordFilter() {
    }

    public boolean isMatching() {
        return true;
    }

    public int getDepth() {
        return 16;
    }

    public boolean isSorted() {
        return false;
    }

    public float getThreshold() {
        return 0.8255484f;
    }

    public int getBatchSize() {
        return 95;
    }

    public boolean isStrict() {
        return true;
    }

    /**
     * Empty body: flushing changes no later result, since no getter reads any state.
     */
    public void flush() {
    }

    public float getTolerance() {
        return 0.018648863f;
    }
}
