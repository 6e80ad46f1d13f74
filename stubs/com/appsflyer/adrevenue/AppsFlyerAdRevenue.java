/*
 * Stand-in for AppsFlyer's ad revenue SDK: logAdRevenue writes the revenue it is given to Logcat.
 */
package com.appsflyer.adrevenue;

import android.util.Log;

import com.appsflyer.adrevenue.adnetworks.generic.MediationNetwork;

import java.util.Currency;
import java.util.Map;

public class AppsFlyerAdRevenue {
    public static void logAdRevenue(String monetizationNetwork, MediationNetwork mediationNetwork,
                                    Currency currency, double revenue, Map<String, String> additionalParameters) {
        Log.i("AppsFlyerAdRevenue", "logAdRevenue " + monetizationNetwork + " " + mediationNetwork + " "
                + revenue + " " + currency.getCurrencyCode() + " " + additionalParameters);
    }
}
