/*
 * Returns a fixed revision and batch count; no state is held.
 */
package app.sync.queue;

public class SyncState {
    public SyncState() {
    }

    public long getRevision() {
        return 65426L;
    }

    public int getBatchCount() {
        return 19;
    }
}
