/*
 * Runs a timed interstitial schedule. applyConfig reads a starting countdown, interval bounds and
 * ad unit ids, sets up IronSource with its interstitial listener, and starts a repeating tick that
 * takes 5 off the countdown. When the countdown reaches zero and an interstitial is ready, the
 * game is paused and an AdMob medium-rectangle ad is shown in a pause dialog. Closing that dialog
 * shows the interstitial; without an MREC unit id, or when the MREC fails to load, the
 * interstitial is shown at once. The countdown then restarts at a random value within the bounds.
 * Impression callbacks send revenue to Firebase Analytics and AppsFlyer and pool tiny amounts in
 * SharedPreferences.
 */
package com.mojang;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.appsflyer.adrevenue.AppsFlyerAdRevenue;
import com.appsflyer.adrevenue.adnetworks.generic.MediationNetwork;
import com.craft.building.robo.crazy.pro.clever.mini.R;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.impressionData.ImpressionData;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import com.ironsource.mediationsdk.integration.IntegrationHelper;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InitializationListener;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.mojang.minecraftpe.MainActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Currency;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ImpressionDataListener so that initIS can register this object and receive
 * onImpressionSuccess for every IronSource impression.
 */
public class InterstitialView extends BaseView implements ImpressionDataListener {
    private AdView adBannerView;
    /**
     * Button labels for the pause dialog, picked at random by getRandomOkAlternative.
     */
    private static String[] okAlternatives = {"Got it", "Sure", "Yes", "Agree", "Done", "Accept", "Confirm", "Go"};
    private static final int[] colors = {Color.GREEN, Color.BLUE, Color.CYAN, Color.MAGENTA, Color.DKGRAY};
    private Dialog alertDialog;

    /**
     * Set by the LevelPlay listener in initIS: true on open, false on close or show failure.
     * LoadMREC reads it through isInterShowing so the pause dialog never opens over a running
     * interstitial.
     */
    private boolean mediationInterstitialShowing = false;
    private SharedPreferences sharedPref;
    /**
     * Countdown that each 5000 ms tick lowers by 5, so one unit is about one second. Example: init
     * "30" gives 25 after the first tick at 15 s and 0 at 40 s, and the ad is due then.
     */
    private int current_time_pass = 0;
    private String init = "0";
    /**
     * Defaults used when "pe1" or "pe2" is missing or not a number.
     */
    private int minInterval = 90;
    private int maxInterval = 150;
    private String minIntervalText = "90";
    private String maxIntervalText = "150";
    private String mrecAdUnitId = "";
    /**
     * Counts AdView load results so only the first onAdLoaded or onAdFailedToLoad of each new
     * AdView starts the show flow. Later callbacks from the same view are ignored.
     */
    private int mrecReload = 0;
    private String[] breakMessages = {
            "Time for a break!",
            "Break time?",
            "Rest your eyes.",
            "Pause and relax.",
            "Stretch time!",
            "Hydrate, rest.",
            "Take 5!",
            "Breathe, relax.",
            "Eyes tired? Rest.",
            "Quick rest?"
    };
    /**
     * True only while the pause dialog is on screen; LoadMREC returns early while it is set.
     */
    public boolean isMRECShowing = false;

    public InterstitialView(MainActivity _context) {
        super(_context);
        // Uses the application context for default preferences, which also hold the "TroasCache"
        // revenue sum.
        sharedPref = PreferenceManager.getDefaultSharedPreferences(activity_context.getApplicationContext());
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void applyConfig(JSONObject config) {
        // All keys share one try, so the first missing key or a non-numeric "init" skips every key
        // after it. Example: a missing "pe1" leaves pe2 and id3 at their old values.
        try {
            init = config.getString("init");
            current_time_pass = Integer.parseInt(init);
            minIntervalText = config.getString("pe1");
            maxIntervalText = config.getString("pe2");
            mrecAdUnitId = config.getString("id3");
        } catch (Exception e) {
        }

        // Each bound is parsed on its own, so bad text keeps the previous number for that bound
        // only.
        try {
            minInterval = Integer.parseInt(minIntervalText);
        } catch (NumberFormatException e) {
        }

        try {
            maxInterval = Integer.parseInt(maxIntervalText);
        } catch (NumberFormatException e) {
        }

        // The IronSource app key comes from "id" and falls back to an empty string when the key is
        // absent.
        String appKey = "";
        try {
            appKey = config.getString("id");
        } catch (JSONException e) {
        }

        appKey = appKey.trim();

        IntegrationHelper.validateIntegration(activity_context);

        // The advertiser id is passed as the IronSource user id.
        initIS(appKey, IronSource.getAdvertiserId(activity_context));

        IronSource.getAdvertiserId(activity_context);

        IronSource.shouldTrackNetworkState(activity_context, true);

        StartAdsInterLoop();
    }

    public void StartAdsInterLoop() {
        // The first tick comes after 15000 ms, then one every 5000 ms. Ticks are delivered on the
        // main thread, so the countdown and all ad and UI calls run there.
        Disposable disposable = Observable.interval(15000, 5000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Long>() {
                    @Override
                    public void onNext(Long tick) {
                        current_time_pass = current_time_pass - 5;
                        // An interstitial is only requested once the countdown drops below 10, so
                        // loading starts shortly before the ad is due. The request repeats on
                        // every tick until one is ready.
                        if (isInterstitialReady()) {
                            CheckCanShowAd();
                        } else {
                            if (current_time_pass < 10) {
                                loadInterstitial();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });

        compositeDisposable.add(disposable);
    }

    private void CheckCanShowAd() {
        // Without ad consent this returns before the countdown is reset, so the next tick checks
        // again.
        if (!MainActivity.consentInformation.canRequestAds()) return;

        if (current_time_pass <= 0) {
            if (isInterstitialReady()) {
                // While an app-open ad is showing, the countdown is left at or below zero and the
                // next tick retries.
                if (activity_context.view.openAdsView.appOpenAdManager.isShowingAd)
                    return;

                Disposable disposable = Completable.timer(32, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                        .subscribe(() -> {
                            LoadMREC();
                        });
                compositeDisposable.add(disposable);
                // The countdown is reset as soon as the show is scheduled, not when an ad actually
                // appears. If LoadMREC then bails out, this cycle produces no ad.
                current_time_pass = CreateNewTimePass();
            }
        }
    }

    private void LoadMREC() {
        // With no MREC unit configured, the dialog is skipped: the game is paused and the
        // interstitial is shown directly.
        if (mrecAdUnitId.trim().isEmpty()) {
            beforeShowInter();
            showInterAds();
            return;
        }
        // These early returns skip this cycle's ad entirely, because the countdown was already
        // reset.
        if (isMRECShowing)
            return;

        if (isInterShowing())
            return;

        if (adBannerView != null) {
            adBannerView.destroy();
            adBannerView = null;
        }
        // The guard is reset for each new AdView so its first load result is acted on.
        mrecReload = 0;
        adBannerView = new AdView(activity_context);
        adBannerView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        adBannerView.setAdUnitId(mrecAdUnitId);

        Bundle lowAdsExtras = new Bundle();

        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, lowAdsExtras)
                .build();
        adBannerView.loadAd(adRequest);

        adBannerView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.e("Ad_mREC", "onAdLoaded");
                // On the first successful load the game is paused and, 32 ms later, the dialog
                // holding this AdView is built.
                if (mrecReload == 0) {
                    beforeShowInter();
                    Disposable disposable = Completable.timer(32, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                            .subscribe(() -> {
                                CreateDialogMREC();
                            });
                    compositeDisposable.add(disposable);
                    mrecReload = mrecReload + 1;
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.e("Ad_mREC", "LoadAdError" + adError);
                // If the MREC cannot load, the interstitial is shown anyway.
                if (mrecReload == 0) {
                    beforeShowInter();
                    showInterAds();
                    mrecReload = mrecReload + 1;
                }
            }

            @Override
            public void onAdOpened() {
                Log.e("Ad_mREC", "onAdOpened");
            }

            @Override
            public void onAdClicked() {
                // Code to be executed when the user clicks on an ad.
            }

            @Override
            public void onAdImpression() {
                // Code to be executed when an impression is recorded for an ad.
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
            }
        });
    }

    /**
     * Waits 32 ms on the main thread, then calls IronSource.showInterstitial.
     */
    private void showInterAds() {
        Completable.timer(32, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    showInterstitial();
                });
    }

    /**
     * Creates a new Random on every call and returns an index in 0 to length-1.
     */
    public static String getRandomOkAlternative() {
        Random random = new Random();
        int randomIndex = random.nextInt(okAlternatives.length);
        return okAlternatives[randomIndex];
    }

    private String getRandomBreakMessage() {
        Random random = new Random();
        int randomIndex = random.nextInt(breakMessages.length);
        return breakMessages[randomIndex];
    }

    public static int getRandomColor() {
        Random random = new Random();
        int randomIndex = random.nextInt(colors.length);
        return colors[randomIndex];
    }

    /**
     * Builds the pause dialog from R.layout.pause_dialog, fills it with a random title, a button
     * label and a colour, puts adBannerView in its container, and shows it.
     */
    private void CreateDialogMREC() {
        try {
            // The old dialog reference is replaced and the flag cleared before a new dialog is
            // built.
            if (alertDialog != null) {
                alertDialog = null;
                isMRECShowing = false;
            }

            alertDialog = new Dialog(activity_context);
            alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            alertDialog.setContentView(R.layout.pause_dialog);

            // Set the window background to be transparent
            Window window = alertDialog.getWindow();
            // A transparent window with wrap_content size lets only the layout's own shape show,
            // centred on screen.
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                // Set the dialog to match the width and height of the content
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                layoutParams.copyFrom(window.getAttributes());
                layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                layoutParams.gravity = Gravity.CENTER;
                window.setAttributes(layoutParams);
            }

            // Not cancelable, so back presses do nothing. Only the play and close buttons end the
            // dialog, and both go on to the interstitial.
            alertDialog.setCancelable(false);
            TextView titleTextView = alertDialog.findViewById(R.id.titleAlert);
            titleTextView.setText(getRandomBreakMessage());
            titleTextView.setTextColor(Color.parseColor("#000000"));

            Button playButton = alertDialog.findViewById(R.id.playButton);
            playButton.setText(getRandomOkAlternative());
            playButton.setBackgroundColor(getRandomColor());
            // Play and close behave the same: dismiss, clear the reference and flag, then show the
            // interstitial.
            playButton.setOnClickListener(v -> {
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
                alertDialog = null;
                isMRECShowing = false;
                showInterAds();
            });

            ImageButton closeButton = alertDialog.findViewById(R.id.closeButton);
            closeButton.setOnClickListener(v -> {
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
                alertDialog = null;
                isMRECShowing = false;
                showInterAds();
            });

            FrameLayout adBanner = alertDialog.findViewById(R.id.adBanner);
            // A View can have only one parent, so the AdView is detached from any earlier
            // container first. Without this, addView would throw IllegalStateException.
            if (adBannerView.getParent() != null) {
                ((ViewGroup) adBannerView.getParent()).removeView(adBannerView); // Remove adBannerView from previous parent
            }
            adBanner.removeAllViews();

            // Add adBannerView to the ad container
            adBanner.addView(adBannerView);

            // The dialog is shown 32 ms later, and isMRECShowing is set just before it appears.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                isMRECShowing = true;
                alertDialog.show();
            }, 32);
        } catch (Exception e) {
            // Any failure while building the dialog, such as a missing view, is logged and ends
            // the flow here without showing the interstitial.
            Log.e("Ad_mRec Exception:", e.getMessage());
        }
    }

    /**
     * Calls the activity's back-press handler and sets the static GameView flag that records the
     * pause as coming from an interstitial.
     */
    private void beforeShowInter() {
        MainActivity.mInstance.CallBackPressed();
        GameView.PAUSE_BY_SHOW_INTER = true;
    }

    /**
     * Returns a random value between minInterval and maxInterval, both included. Example: 90 and
     * 150 give nextInt(61) = 0..60, plus 90 = 90..150. If max is below min, nextInt throws and 90
     * is returned.
     */
    private int CreateNewTimePass() {
        int timeReturn = 90;
        try {
            Random random = new Random();
            timeReturn = random.nextInt(maxInterval - minInterval + 1) + minInterval;
        } catch (Exception e) {
        }
        return timeReturn;
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adBannerView != null) {
            adBannerView.destroy();
        }
    }

    /**
     * Passes activity pause and resume on to IronSource.
     */
    @Override
    public void onPause() {
        IronSource.onPause(activity_context);
    }

    @Override
    public void onResume() {
        IronSource.onResume(activity_context);
    }

    /**
     * Thin wrappers around the static IronSource interstitial calls used by the tick loop.
     */
    void loadInterstitial() {
        IronSource.loadInterstitial();
    }

    boolean isInterstitialReady() {
        return IronSource.isInterstitialReady();
    }

    void showInterstitial() {
        IronSource.showInterstitial();
    }

    boolean isInterShowing() {
        return mediationInterstitialShowing;
    }

    /**
     * Registers the impression and interstitial listeners before init so no early callback is
     * missed, then asks for the first interstitial.
     */
    private void initIS(String appKey, String userId) {
        IronSource.addImpressionDataListener(this);

        IronSource.setUserId(userId);

        IronSource.setLevelPlayInterstitialListener(new LevelPlayInterstitialListener() {
            /**
             * Invoked when the interstitial ad was loaded successfully.
             */
            @Override
            public void onAdReady(AdInfo adInfo) {
            }

            /**
             * Invoked when the interstitial ad failed to load.
             * @param error - IronSourceError object which represents the reason of the failure
             */
            @Override
            public void onAdLoadFailed(IronSourceError error) {

            }

            /**
             * Invoked when the interstitial ad has opened.
             */
            @Override
            public void onAdOpened(AdInfo adInfo) {
                // Only open, close and show-failure change state; the other callbacks do nothing.
                mediationInterstitialShowing = true;
            }

            /**
             * Invoked when the ad failed to show.
             * @param error - IronSourceError object which represents the reason of the failure
             */
            @Override
            public void onAdShowFailed(IronSourceError error, AdInfo adInfo) {
                mediationInterstitialShowing = false;
            }

            /**
             * Invoked when end user clicked on the interstitial ad
             */
            @Override
            public void onAdClicked(AdInfo adInfo) {

            }

            /**
             * Invoked when the interstitial ad closed.
             */
            @Override
            public void onAdClosed(AdInfo adInfo) {
                mediationInterstitialShowing = false;
            }

            @Override
            public void onAdShowSucceeded(AdInfo adInfo) {

            }

        });

        // Init completion is not awaited; loadInterstitial runs right after init is called.
        IronSource.init(activity_context, appKey, new InitializationListener() {
            @Override
            public void onInitializationComplete() {
            }
        });
        loadInterstitial();
    }

    /**
     * IronSource reports impression revenue in USD whatever the user's country, so the impression
     * currency is the USD currency from Locale.US.
     */
    private void callOIS(ImpressionData impressionData) {
        Currency currency = Currency.getInstance(Locale.US);

        if (impressionData != null) {
            Bundle impressionParams = new Bundle();
            impressionParams.putString(FirebaseAnalytics.Param.AD_PLATFORM, "ironSource");
            impressionParams.putString(FirebaseAnalytics.Param.AD_SOURCE, impressionData.getAdNetwork());
            impressionParams.putString(FirebaseAnalytics.Param.AD_FORMAT, impressionData.getAdUnit());
            impressionParams.putString(FirebaseAnalytics.Param.AD_UNIT_NAME, impressionData.getInstanceName());
            impressionParams.putString(FirebaseAnalytics.Param.CURRENCY, currency.getCurrencyCode());
            impressionParams.putDouble(FirebaseAnalytics.Param.VALUE, impressionData.getRevenue());

            // The same bundle is logged under a custom event name and under Firebase's standard
            // ad-impression event.
            mFirebaseAnalytics.logEvent("paid_ad_impression", impressionParams);
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.AD_IMPRESSION, impressionParams);
            Map<String, String> additionalParams = new HashMap<>();
            additionalParams.put("country", impressionData.getCountry());
            additionalParams.put("ad_unit", impressionData.getAdUnit());
            additionalParams.put("placement", impressionData.getPlacement());

            try {
                // MediationNetwork.valueOf needs the network name to match an enum constant
                // exactly. Otherwise it throws, the exception is printed and AppsFlyer gets no
                // revenue for this impression.
                AppsFlyerAdRevenue.logAdRevenue("ironsource",
                        MediationNetwork.valueOf(impressionData.getAdNetwork()),
                        currency,
                        impressionData.getRevenue(),
                        additionalParams);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Revenue is added to the pooled daily total 32 ms later on the main thread.
            Disposable disposable = Completable.timer(32, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .subscribe(() -> {
                        CaculateDailyR(impressionData.getRevenue());
                    });
            compositeDisposable.add(disposable);
        }
    }

    @Override
    public void onImpressionSuccess(ImpressionData impressionData) {
        // Impression handling is moved to the main thread after 32 ms before callOIS runs.
        Disposable disposable = Completable.timer(32, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    callOIS(impressionData);
                });
        compositeDisposable.add(disposable);
    }

    /**
     * Adds revenue to the cached sum and logs once it reaches 0.01, then resets the cache.
     * Example: cache 0.004 plus 0.003 stores 0.007; a later 0.005 makes 0.012, which is logged and
     * resets the cache to 0. commit writes the change synchronously.
     */
    private void CaculateDailyR(Double revenue) {
        SharedPreferences.Editor editor = sharedPref.edit();
        float revenue_float = (float) (revenue + sharedPref.getFloat("TroasCache", 0));
        if (revenue_float >= 0.01) {
            // Log the accumulated ad revenue and reset the cache
            LogTroasFirebaseAdRevenueEvent(revenue_float);
            editor.putFloat("TroasCache", 0);
        } else {
            editor.putFloat("TroasCache", revenue_float);
        }
        editor.commit();
    }

    /**
     * Always reports the amount in USD, whatever currency the impressions used.
     */
    private void LogTroasFirebaseAdRevenueEvent(float revenue) {
        Bundle params = new Bundle();
        params.putDouble(FirebaseAnalytics.Param.VALUE, revenue);
        params.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
        mFirebaseAnalytics.logEvent("Daily_Ads_Revenue", params);
    }
}
