/*
 * Loads and shows an AdMob app-open ad. applyConfig stores the unit id from "id1" and starts a
 * load. The inner manager keeps one loaded ad, treats it as usable for four hours, and shows it
 * over a full-screen dark dialog when ShowOpenAdsWhenPauseGame is called. After the ad is
 * dismissed or fails to show, the reference is cleared and a new load starts. InterstitialView
 * reads isShowingAd to hold back interstitials while this ad is up.
 */
package com.mojang;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.mojang.minecraftpe.MainActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class OpenAdsView extends BaseView {

    /**
     * Static and empty until applyConfig runs; loadOpenAd does nothing while it is empty.
     */
    private static String OPEN_AD_UNIT_ID = "";
    public AppOpenAdManager appOpenAdManager;

    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }

    public OpenAdsView(MainActivity _context) {
        super(_context);
        // The manager is built in the constructor, so its background dialog exists before any
        // config arrives.
        appOpenAdManager = new AppOpenAdManager(activity_context);
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    public void ShowOpenAdsWhenPauseGame() {
        if (appOpenAdManager != null) {
            appOpenAdManager.ShowAdIfAvailable(activity_context);
        }
    }

    @Override
    public void applyConfig(JSONObject config) {
        // If "id1" is missing, getString throws and no load is started.
        try {
            OPEN_AD_UNIT_ID = config.getString("id1");
            OPEN_AD_UNIT_ID = OPEN_AD_UNIT_ID.trim();
            appOpenAdManager.loadOpenAd(activity_context);
        } catch (Exception e) {

        }
    }

    /**
     * Inner class, so it shares OPEN_AD_UNIT_ID, activity_context and compositeDisposable with the
     * outer view.
     */
    public class AppOpenAdManager {
        private static final String LOG_TAG = "ViewTest OpenAds";
        private AppOpenAd appOpenAd = null;
        /**
         * isLoadingAd blocks a second load while one is in flight. isShowingAd blocks a second
         * show, and InterstitialView checks it too.
         */
        public boolean isLoadingAd = false;
        public boolean isShowingAd = false;
        private Dialog mBackground;
        /**
         * Time of the last successful load in epoch milliseconds, used for the four-hour freshness
         * check.
         */
        private long loadTime = 0;

        public AppOpenAdManager(Activity activity) {
            // A full-screen dialog shown behind the ad so the game is covered while the ad
            // appears.
            mBackground = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            mBackground.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mBackground.setCancelable(false);
            View rootView = new View(activity);
            // The background is a near-opaque black colour filling the whole dialog.
            rootView.setBackgroundColor(Color.parseColor("#F6000000"));
            rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)); // Cập nhật layout params
            mBackground.setContentView(rootView);
            // Dismissed at once so the background starts hidden until a show begins.
            mBackground.dismiss();
        }

        protected void loadOpenAd(Context context) {
            // Returns early if a load is already running or a fresh ad is already held.
            if (isLoadingAd || IsAdAvailable()) {
                return;
            }

            if(OPEN_AD_UNIT_ID.isEmpty()) {
                return;
            }

            isLoadingAd = true;
            AdRequest request = new AdRequest.Builder().build();

            AppOpenAd.load(context, OPEN_AD_UNIT_ID, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_LANDSCAPE,
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdLoaded(AppOpenAd ad) {
                            appOpenAd = ad;
                            // Revenue reports for this ad are forwarded to logPaidEvent under the
                            // "app_open_ads" label.
                            appOpenAd.setOnPaidEventListener(new OnPaidEventListener() {
                                @Override
                                public void onPaidEvent(AdValue adValue) {
                                    // Xử lý sự kiện khi có sự kiện doanh thu từ quảng cáo app open
                                    logPaidEvent(adValue, "app_open_ads");
                                }
                            });
                            isLoadingAd = false;
                            loadTime = (new Date()).getTime();
                            Log.d("Open_Ads", "Open Ads - onAdLoaded.");
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // Clearing the flag on failure lets the next show attempt start a new
                            // load.
                            isLoadingAd = false;
                        }
                    });
        }

        /**
         * Compares elapsed time with the hour count in milliseconds. Example: 4 hours is
         * 14,400,000 ms.
         */
        private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
            long dateDifference = (new Date()).getTime() - loadTime;
            long numMilliSecondsPerHour = 3600000;
            return (dateDifference < (numMilliSecondsPerHour * numHours));
        }

        private boolean IsAdAvailable() {
            // An ad is usable only while it is held and was loaded under four hours ago. A stale
            // ad forces a reload on the next show attempt.
            return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
        }

        /**
         * Shows with a completion listener that does nothing.
         */
        protected void ShowAdIfAvailable(@NonNull final Activity activity) {
            ShowAdIfAvailable(activity,
                    new OnShowAdCompleteListener() {
                        @Override
                        public void onShowAdComplete() {
                        }
                    });
        }

        private void ShowAdIfAvailable(
                @NonNull final Activity activity,
                @NonNull final OnShowAdCompleteListener onShowAdCompleteListener) {

            if (isShowingAd) {
                return;
            }

            // With no usable ad, completion is reported at once and a new load starts instead of
            // showing.
            if (!IsAdAvailable()) {
                onShowAdCompleteListener.onShowAdComplete();
                loadOpenAd(activity);
                return;
            }
            appOpenAd.setFullScreenContentCallback(
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // The background dialog is dismissed on the UI thread.
                            activity_context.runOnUiThread(() -> {
                                mBackground.dismiss();
                            });
                            // Set the reference to null so IsAdAvailable() returns false.
                            appOpenAd = null;
                            onShowAdCompleteListener.onShowAdComplete();
                            loadOpenAd(activity);
                            // isShowingAd is cleared after the reload request, so loadOpenAd's own
                            // guards decide whether the load actually starts.
                            isShowingAd = false;
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            activity_context.runOnUiThread(() -> {
                                mBackground.dismiss();
                            });
                            appOpenAd = null;
                            onShowAdCompleteListener.onShowAdComplete();
                            loadOpenAd(activity);
                            isShowingAd = false;
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                        }
                    });
            // GameView is told an open ad is about to show before the delayed show runs.
            activity_context.view.onAdsShow(GameView.ADS_TYPE.OPEN_ADS);
            // After 32 ms on the main thread, the pause flag and isShowingAd are set, then the
            // background is shown before the ad so it sits beneath it.
            Disposable disposable = Completable.timer(32, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .subscribe(() -> {
                        GameView.PAUSE_BY_SHOW_OPEN_ADS = true;
                        isShowingAd = true;
                        mBackground.show();
                        appOpenAd.show(activity);
                    });
            compositeDisposable.add(disposable);
        }
    }
}
