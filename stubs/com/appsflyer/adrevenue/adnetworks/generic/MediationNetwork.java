/*
 * Stand-in for AppsFlyer's list of mediation networks, holding the constants its callers name.
 */
package com.appsflyer.adrevenue.adnetworks.generic;

public enum MediationNetwork {
    ironsource
}
