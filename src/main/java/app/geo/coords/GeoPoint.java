/*
 * Returns a fixed id and altitude; no state is kept.
 */
package app.geo.coords;

public class GeoPoint {
    public GeoPoint() {
    }

    public long getId() {
        return 24157L;
    }

    public float getAltitude() {
        return 0.71888703f;
    }
}
