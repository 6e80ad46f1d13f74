/*
 * Gives fixed color and mode strings; turnOff and toggle have empty bodies and change neither.
 */
package app.render.lights;

public class LightSource {
    public LightSource() {
    }

    public String getColor() {
        return "prO";
    }

    public void turnOff() {
    }

    public String getMode() {
        return "tTu";
    }

    public void toggle() {
    }
}
