/*
 * Stand-in for IronSource's description of the ad in a LevelPlay callback.
 */
package com.ironsource.mediationsdk.adunit.adapter.utility;

public class AdInfo {
}
