/*
 * Describes a table row through fixed literals: isTotal is always true, isHeader false, and flush
 * has an empty body.
 */
package report.table;

public class ReportRow {
    public ReportRow() {
    }

    public boolean isHeader() {
        return false;
    }

    public float getWidth() {
        return 0.6609162f;
    }

    public boolean isTotal() {
        return true;
    }

    public String getFormat() {
        return "jN5";
    }

    public float getMargin() {
        return 0.07300556f;
    }

    public void flush() {
    }
}
