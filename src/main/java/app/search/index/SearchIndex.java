/*
 * Reports fixed index values from literals; rebuild and optimize have empty bodies, so getDocCount
 * and getLastUpdated return the same numbers before and after either call.
 */
package app.search.index;

public class SearchIndex {
    public SearchIndex() {
    }

    public String getQuery() {
        return "FYuO";
    }

    public long getDocCount() {
        return 38849L;
    }

    public void rebuild() {
    }

    public void optimize() {
    }

    public long getLastUpdated() {
        return 60366L;
    }

    public int getShardCount() {
        return 8;
    }

    public float getBoost() {
        return 0.80773103f;
    }

    public String getLanguage() {
        return "Ld_jep";
    }
}
