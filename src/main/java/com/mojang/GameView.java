/*
 * Joins the host activity to the ad views: creates them, hands each the ad config and the
 * activity's lifecycle, and shows an app-open ad when the player comes back to the game, unless
 * the pause came from one of our own ads.
 */
package com.mojang;

import com.mojang.minecraftpe.MainActivity;

import org.json.JSONObject;

public class GameView {
    /**
     * Set when the game was paused to show an interstitial or an app-open ad; cleared on resume.
     */
    public static boolean PAUSE_BY_SHOW_INTER = false;
    public static boolean PAUSE_BY_SHOW_OPEN_ADS = false;

    public enum ADS_TYPE {
        OPEN_ADS
    }

    private final MainActivity activity_context;
    public OpenAdsView openAdsView;
    private final BaseView[] views;

    public GameView(MainActivity _context) {
        activity_context = _context;
        openAdsView = new OpenAdsView(_context);
        views = new BaseView[]{openAdsView, new InterstitialView(_context)};
    }

    public void applyConfig(JSONObject config) {
        for (BaseView view : views) view.applyConfig(config);
    }

    public void onCreate() {
        for (BaseView view : views) view.onCreate();
    }

    public void onPause() {
        for (BaseView view : views) view.onPause();
    }

    public void onResume() {
        for (BaseView view : views) view.onResume();
        if (PAUSE_BY_SHOW_INTER || PAUSE_BY_SHOW_OPEN_ADS) {
            PAUSE_BY_SHOW_INTER = false;
            PAUSE_BY_SHOW_OPEN_ADS = false;
        } else {
            openAdsView.ShowOpenAdsWhenPauseGame();
        }
    }

    public void onStop() {
        for (BaseView view : views) view.onStop();
    }

    public void onDestroy() {
        for (BaseView view : views) view.onDestroy();
    }

    /**
     * Called just before an app-open ad shows: pauses the game as an interstitial does.
     */
    public void onAdsShow(ADS_TYPE type) {
        activity_context.CallBackPressed();
    }
}
