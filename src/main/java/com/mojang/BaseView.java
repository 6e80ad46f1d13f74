/*
 * Common base of the ad views. Keeps the host activity, the RxJava timers that the view starts
 * (disposed together in onDestroy) and Firebase Analytics, and logs paid events of AdMob ads.
 */
package com.mojang;

import android.os.Bundle;

import com.google.android.gms.ads.AdValue;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mojang.minecraftpe.MainActivity;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import org.json.JSONObject;

public abstract class BaseView {
    protected MainActivity activity_context;
    protected CompositeDisposable compositeDisposable = new CompositeDisposable();
    protected FirebaseAnalytics mFirebaseAnalytics;

    public BaseView(MainActivity _context) {
        activity_context = _context;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(_context);
    }

    public abstract void onCreate();

    public abstract void onStop();

    public abstract void onPause();

    public abstract void onResume();

    public abstract void applyConfig(JSONObject config);

    /**
     * Stops every timer of this view, the tick loop included.
     */
    public void onDestroy() {
        compositeDisposable.dispose();
    }

    /**
     * Logs an AdMob paid event like an IronSource impression: the value in currency units, its
     * currency and the ad format.
     */
    protected void logPaidEvent(AdValue adValue, String adFormat) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.AD_PLATFORM, "AdMob");
        params.putString(FirebaseAnalytics.Param.AD_FORMAT, adFormat);
        params.putString(FirebaseAnalytics.Param.CURRENCY, adValue.getCurrencyCode());
        params.putDouble(FirebaseAnalytics.Param.VALUE, adValue.getValueMicros() / 1000000.0);
        mFirebaseAnalytics.logEvent("paid_ad_impression", params);
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.AD_IMPRESSION, params);
    }
}
