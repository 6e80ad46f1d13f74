/*
 * Stand-in for the User Messaging Platform's consent information: whether ads may be requested.
 */
package com.google.android.ump;

public interface ConsentInformation {
    boolean canRequestAds();
}
