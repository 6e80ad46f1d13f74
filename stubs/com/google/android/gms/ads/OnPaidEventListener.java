/*
 * Stand-in for Google Mobile Ads' listener of an ad's paid events.
 */
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}
