/*
 * Lists two show modes, DAYS and LAUNCH_TIMES, with no fields or behavior.
 */
package mrz07.com.betterratedialog;

/**
 * Defines the modes in which the dialog may be shown.
 */
public enum ShowMode {

    DAYS,

    LAUNCH_TIMES
}
