/*
 * Returns one fixed count with no state, so every call agrees.
 */
package app.model.counters;

public class CounterSource {
    public CounterSource() {
    }

    public int getCount() {
        return 34;
    }
}
