/*
 * Stand-in for the IronSource (LevelPlay) mediation SDK. It keeps the app key from init, makes an
 * interstitial ready when that key is not blank, and shows it at once: nobody can look at a
 * stand-in's ad, so a show reports it opened, shown and closed. The ad network's impression
 * reports reach the registered listeners through receiveImpression. Every call is written to
 * Logcat.
 */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.impressionData.ImpressionData;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InitializationListener;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class IronSource {
    private static final String TAG = "IronSource";
    private static final List<ImpressionDataListener> impressionDataListeners = new ArrayList<>();
    private static LevelPlayInterstitialListener interstitialListener;
    private static String appKey = "";
    private static boolean interstitialReady = false;

    public static void init(Context context, String key, InitializationListener listener) {
        Log.i(TAG, "init appKey=" + key);
        appKey = key;
        if (!key.isBlank()) {
            listener.onInitializationComplete();
        }
    }

    public static void setUserId(String userId) {
        Log.i(TAG, "setUserId " + userId);
    }

    public static String getAdvertiserId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static void shouldTrackNetworkState(Context context, boolean track) {
        Log.i(TAG, "shouldTrackNetworkState " + track);
    }

    public static void addImpressionDataListener(ImpressionDataListener listener) {
        impressionDataListeners.add(listener);
    }

    public static void setLevelPlayInterstitialListener(LevelPlayInterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void loadInterstitial() {
        Log.i(TAG, "loadInterstitial");
        if (appKey.isBlank()) {
            interstitialListener.onAdLoadFailed(new IronSourceError(IronSourceError.ERROR_CODE_NO_CONFIGURATION, "no app key"));
            return;
        }
        interstitialReady = true;
        interstitialListener.onAdReady(new AdInfo());
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static void showInterstitial() {
        if (!interstitialReady) {
            Log.i(TAG, "showInterstitial: no interstitial ready");
            interstitialListener.onAdShowFailed(new IronSourceError(IronSourceError.ERROR_CODE_NO_ADS_TO_SHOW, "no ad ready"), new AdInfo());
            return;
        }
        interstitialReady = false;
        Log.i(TAG, "showInterstitial: interstitial shown");
        AdInfo adInfo = new AdInfo();
        interstitialListener.onAdOpened(adInfo);
        interstitialListener.onAdShowSucceeded(adInfo);
        interstitialListener.onAdClosed(adInfo);
    }

    /**
     * What the ad network sends for one impression, handed to every impression listener.
     */
    public static void receiveImpression(JSONObject networkData) {
        ImpressionData impressionData = new ImpressionData(networkData);
        for (ImpressionDataListener listener : impressionDataListeners) {
            listener.onImpressionSuccess(impressionData);
        }
    }

    public static void onPause(Activity activity) {
        Log.i(TAG, "onPause");
    }

    public static void onResume(Activity activity) {
        Log.i(TAG, "onResume");
    }
}
