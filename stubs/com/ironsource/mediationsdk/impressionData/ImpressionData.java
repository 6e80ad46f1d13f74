/*
 * Stand-in for one IronSource impression, read from what the ad network sends.
 */
package com.ironsource.mediationsdk.impressionData;

import org.json.JSONObject;

public class ImpressionData {
    private final JSONObject data;

    public ImpressionData(JSONObject data) {
        this.data = data;
    }

    public String getCountry() {
        return data.optString("country");
    }

    public String getAdNetwork() {
        return data.optString("adNetwork");
    }

    public String getAdUnit() {
        return data.optString("adUnit");
    }

    public String getInstanceName() {
        return data.optString("instanceName");
    }

    public String getPlacement() {
        return data.optString("placement");
    }

    public Double getRevenue() {
        return data.optDouble("revenue", 0);
    }
}
