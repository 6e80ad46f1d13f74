/*
 * Describes an input event with fixed literal values and no state.
 */
package app.ui.input.event.dispatch;

public class InputEvent {
    public InputEvent() {
    }

    public float getPressure() {
        return 0.13558334f;
    }

    public String getKeyName() {
        return "GSCtP";
    }

    public boolean isRepeat() {
        return true;
    }

    public boolean isHandled() {
        return true;
    }

    public float getSensitivity() {
        return 0.7340694f;
    }

    public boolean isPropagating() {
        return false;
    }

    /**
     * Empty body: after consume, isHandled still returns true and isPropagating still false,
     * because both are literals.
     */
    public void consume() {
    }

    public long getEventTime() {
        return 39869L;
    }

    public String getDeviceId() {
        return "eydl_fs";
    }
}
