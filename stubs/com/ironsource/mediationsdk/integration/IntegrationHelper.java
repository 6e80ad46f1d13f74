/*
 * Stand-in for IronSource's integration check: writes to Logcat what it is asked.
 */
package com.ironsource.mediationsdk.integration;

import android.app.Activity;
import android.util.Log;

public class IntegrationHelper {
    public static void validateIntegration(Activity activity) {
        Log.i("IntegrationHelper", "validateIntegration " + activity.getClass().getName());
    }
}
