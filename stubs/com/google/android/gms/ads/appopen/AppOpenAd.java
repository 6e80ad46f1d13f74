/*
 * Stand-in for a Google Mobile Ads app-open ad. Its request decides whether a load fills. It fails
 * to show over a finishing activity. Nobody can look at a stand-in's ad, so otherwise show reports
 * it shown and then, posted, dismissed. The ad network's revenue report for the ad shown last
 * reaches its paid event listener through receivePaidEvent.
 */
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;

public class AppOpenAd {
    public static final int APP_OPEN_AD_ORIENTATION_LANDSCAPE = 2;
    private static final String TAG = "AppOpenAd";
    private static AppOpenAd lastShown;
    private final String adUnitId;
    private OnPaidEventListener onPaidEventListener;
    private FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
    };

    public abstract static class AppOpenAdLoadCallback {
        public abstract void onAdLoaded(AppOpenAd ad);

        public abstract void onAdFailedToLoad(LoadAdError loadAdError);
    }

    private AppOpenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, int orientation,
                            AppOpenAdLoadCallback loadCallback) {
        Log.i(TAG, "load " + adUnitId);
        request.answer(adUnitId, () -> loadCallback.onAdLoaded(new AppOpenAd(adUnitId)),
                loadCallback::onAdFailedToLoad);
    }

    public static void receivePaidEvent(AdValue adValue) {
        if (lastShown != null && lastShown.onPaidEventListener != null) {
            lastShown.onPaidEventListener.onPaidEvent(adValue);
        }
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        onPaidEventListener = listener;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    public void show(Activity activity) {
        if (activity.isFinishing()) {
            Log.i(TAG, "failed to show " + adUnitId);
            fullScreenContentCallback.onAdFailedToShowFullScreenContent(
                    new AdError(0, "The activity is finishing", "com.google.android.gms.ads"));
            return;
        }
        Log.i(TAG, "show " + adUnitId);
        lastShown = this;
        fullScreenContentCallback.onAdShowedFullScreenContent();
        new Handler(Looper.getMainLooper()).post(() -> {
            Log.i(TAG, "dismissed " + adUnitId);
            fullScreenContentCallback.onAdDismissedFullScreenContent();
        });
    }
}
