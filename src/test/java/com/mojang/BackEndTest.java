/*
 * Drives the host activity under Robolectric with a JSON config in its launch intent, then checks
 * the Logcat lines written by the app and the SDK classes it calls. The checks cover when
 * interstitials, the pause dialog with its medium rectangle and app-open ads appear, how
 * impression revenue is logged and pooled, and how lifecycle, destroy and consent gate the ads.
 * setUp routes RxJava's computation and io schedulers to one TestScheduler, so play moves the tick
 * loop and the main looper together. tearDown destroys a still-live activity and resets the hooks.
 */
package com.mojang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.craft.building.robo.crazy.pro.clever.mini.R;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.ironsource.mediationsdk.IronSource;
import com.mojang.minecraftpe.MainActivity;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Each job runs from the host stand-in: MainActivity creates GameView, which hands the config and
 * the lifecycle to the views. The tick loop runs on a TestScheduler, the rest on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public class BackEndTest {
    /**
     * Both ids match the ca-app-pub-digits/digits form that AdRequest.answer accepts, so loads
     * with them fill; any other id, such as no-such-unit, fails.
     */
    private static final String MREC_UNIT = "ca-app-pub-3940256099942544/6300978111";
    private static final String OPEN_AD_UNIT = "ca-app-pub-3940256099942544/9257395921";
    private final TestScheduler scheduler = new TestScheduler();
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() {
        // Routing both schedulers to the one TestScheduler means RxJava timers move only when play
        // advances it.
        RxJavaPlugins.setComputationSchedulerHandler(s -> scheduler);
        RxJavaPlugins.setIoSchedulerHandler(s -> scheduler);
        // The pause flags are static and outlive a test, so each test starts with both cleared.
        GameView.PAUSE_BY_SHOW_INTER = false;
        GameView.PAUSE_BY_SHOW_OPEN_ADS = false;
    }

    @After
    public void tearDown() {
        // Some tests destroy the activity themselves; isDestroyed keeps it from being driven
        // through destroy a second time.
        if (controller != null && !controller.get().isDestroyed()) controller.pause().stop().destroy();
        RxJavaPlugins.reset();
    }

    @Test
    public void interstitialIsShownWhenTheCountdownRunsOutThenAfterTheInterval() {
        // The test expects the host to pass this id to IronSource.setUserId.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "device-7");
        // The key carries spaces, so the init line counts once only if they are trimmed: " key-1 "
        // would log "appKey= key-1 ", which does not contain "appKey=key-1".
        start("{\"id\":\" key-1 \",\"init\":\"10\",\"pe1\":\"20\",\"pe2\":\"20\"}");
        assertEquals(1, logs("IronSource", "init appKey=key-1"));
        assertEquals(1, logs("IronSource", "setUserId device-7"));
        // With this config the first interstitial is expected after more than 15 and at most 20
        // seconds of play, and the second 20 seconds after the first.
        play(15);
        assertEquals(0, interstitialsShown());
        play(5);
        assertEquals(1, interstitialsShown());
        assertEquals(1, logs("MainActivity", "game paused"));
        assertTrue(GameView.PAUSE_BY_SHOW_INTER);
        play(15);
        assertEquals(1, interstitialsShown());
        play(5);
        assertEquals(2, interstitialsShown());
    }

    @Test
    public void pauseDialogShowsTheMediumRectangleAndPlayShowsTheInterstitial() {
        // With a fillable id3 unit, the test expects the pause to come as a dialog within 15 s
        // instead of an interstitial at once.
        start("{\"id\":\"key-1\",\"init\":\"0\",\"pe1\":\"90\",\"pe2\":\"150\",\"id3\":\"" + MREC_UNIT + "\"}");
        play(15);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(1, logs("MainActivity", "game paused"));
        assertFalse(((TextView) dialog.findViewById(R.id.titleAlert)).getText().toString().isEmpty());
        Button play = dialog.findViewById(R.id.playButton);
        assertFalse(play.getText().toString().isEmpty());
        assertTrue(((FrameLayout) dialog.findViewById(R.id.adBanner)).getChildAt(0) instanceof AdView);
        assertEquals(0, interstitialsShown());

        // The interstitial waits for the play button; idle runs what the click posts to the main
        // looper before the checks.
        play.performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(1, interstitialsShown());
    }

    @Test
    public void mediumRectangleThatFailsToLoadShowsTheInterstitialAtOnce() {
        // no-such-unit fails AdRequest's id pattern, so the load fails on the looper and the test
        // expects no dialog, only the interstitial.
        start("{\"id\":\"key-1\",\"init\":\"0\",\"pe1\":\"90\",\"pe2\":\"150\",\"id3\":\"no-such-unit\"}");
        play(15);
        assertEquals(1, logs("Ad_mREC", "LoadAdError"));
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(1, logs("MainActivity", "game paused"));
        assertEquals(1, interstitialsShown());
    }

    @Test
    public void impressionRevenueIsLoggedAndPooledUntilItReachesOneCent() throws JSONException {
        MainActivity activity = start("{\"id\":\"key-1\"}");
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        // 0.004 + 0.003 = 0.007 stays below one cent, so the sum is only stored under TroasCache.
        impression("ironsource", "US", 0.004);
        impression("ironsource", "DE", 0.003);
        assertEquals(0.007f, preferences.getFloat("TroasCache", -1), 1e-6f);
        assertEquals(0, logs("FirebaseAnalytics", "Daily_Ads_Revenue"));

        // 0.007 + 0.005 = 0.012 reaches one cent, so the pool is logged once as Daily_Ads_Revenue
        // in USD and the cache drops to 0.
        impression("unity", "US", 0.005);
        assertEquals(0f, preferences.getFloat("TroasCache", -1), 0f);
        assertEquals(1, logs("FirebaseAnalytics", "logEvent Daily_Ads_Revenue", "currency=USD", "value=0.012"));
        assertEquals(3, logs("FirebaseAnalytics", "logEvent paid_ad_impression", "currency=USD"));
        assertEquals(3, logs("FirebaseAnalytics", "logEvent ad_impression"));
        assertEquals(1, logs("FirebaseAnalytics", "logEvent ad_impression", "ad_source=unity"));
        // Only the two ironsource impressions are expected at AppsFlyer; the unity one is not.
        assertEquals(2, logs("AppsFlyerAdRevenue", "logAdRevenue ironsource ironsource", "USD"));
        assertEquals(0, logs("AppsFlyerAdRevenue", "unity"));
    }

    @Test
    public void appOpenAdShowsWhenThePlayerComesBackButNotAfterOurOwnAd() {
        // Only an app-open unit is configured; the idle in start lets its load answer, which
        // AdRequest posts, arrive.
        start("{\"id1\":\"" + OPEN_AD_UNIT + "\"}");
        assertEquals(1, logs("Open_Ads", "onAdLoaded"));

        // setup has already resumed once, so this is a return to the game: the ad shows, idle runs
        // its posted dismissal, and a new ad is loaded.
        controller.pause().resume();
        idle();
        assertEquals(1, logs("MainActivity", "game paused"));
        assertEquals(1, logs("AppOpenAd", "show " + OPEN_AD_UNIT));
        assertEquals(1, logs("AppOpenAd", "dismissed"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2, logs("Open_Ads", "onAdLoaded"));

        // 2500 micros / 1,000,000 = 0.0025, expected in EUR with the app_open_ads format.
        AppOpenAd.receivePaidEvent(new AdValue("EUR", 2500));
        assertEquals(1, logs("FirebaseAnalytics", "logEvent paid_ad_impression", "ad_format=app_open_ads", "currency=EUR", "value=0.0025"));

        // This second return stands for coming back from that ad: GameView.onResume finds the flag
        // set, clears it and shows nothing.
        controller.pause().resume();
        idle();
        // "failed to show" lines also contain "show ", so this counts every show attempt so far;
        // one means no second show.
        assertEquals(1, logs("AppOpenAd", "show "));
        assertFalse(GameView.PAUSE_BY_SHOW_OPEN_ADS);

        controller.pause().resume();
        // finish leaves the activity finishing, so AppOpenAd.show fails; the test still expects no
        // dialog showing and another load.
        controller.get().finish();
        idle();
        assertEquals(1, logs("AppOpenAd", "failed to show"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(3, logs("Open_Ads", "onAdLoaded"));
    }

    @Test
    public void lifecycleReachesIronSourceAndDestroyStopsTheTickLoop() {
        start("{\"id\":\"key-1\",\"init\":\"5\"}");
        // setup resumed once already, hence two onResume lines for one extra resume.
        controller.pause().resume();
        assertEquals(1, logs("IronSource", "onPause"));
        assertEquals(2, logs("IronSource", "onResume"));

        // BaseView.onDestroy disposes each view's timers, so 30 s of play afterwards shows
        // nothing.
        controller.pause().stop().destroy();
        play(30);
        assertEquals(0, interstitialsShown());
    }

    @Test
    public void withoutConsentNoAdIsShownAndTheCountdownIsKept() {
        start("{\"id\":\"key-1\",\"init\":\"0\",\"pe1\":\"90\",\"pe2\":\"90\"}");
        // consentInformation is a static field swapped for a lambda here: while it answers no, 30
        // s pass without an ad, then one comes within 5 s once it answers yes.
        MainActivity.consentInformation = () -> false;
        play(30);
        assertEquals(0, interstitialsShown());
        MainActivity.consentInformation = () -> true;
        play(5);
        assertEquals(1, interstitialsShown());
    }

    @Test
    public void badBoundsKeepThePreviousOnesAndMaxBelowMinGivesNinety() {
        // A non-numeric pe1 and a pe1 above pe2 are both expected to give a 90 s gap.
        assertEquals(90, secondsBetweenInterstitials("{\"id\":\"key-1\",\"init\":\"0\",\"pe1\":\"x\",\"pe2\":\"90\"}"));
        assertEquals(90, secondsBetweenInterstitials("{\"id\":\"key-1\",\"init\":\"0\",\"pe1\":\"30\",\"pe2\":\"20\"}"));
    }

    @Test
    public void aMissingKeySkipsTheKeysAfterIt() {
        // pe1 is absent, and the test expects the id3 unit after it to be ignored: no dialog, only
        // a plain interstitial.
        start("{\"id\":\"key-1\",\"init\":\"0\",\"pe2\":\"20\",\"id3\":\"" + MREC_UNIT + "\"}");
        play(15);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(1, interstitialsShown());
    }

    private MainActivity start(String config) {
        // setup drives create, start and resume; idle then delivers the ad answers AdRequest
        // posts.
        controller = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("config", config)).setup();
        idle();
        return controller.get();
    }

    /**
     * Runs the tick loop and the main looper side by side, 5 s at a time.
     */
    private void play(int seconds) {
        // Rounds up to whole 5 s steps: play(7) runs 10 s, and play(0) runs nothing.
        for (int passed = 0; passed < seconds; passed += 5) {
            scheduler.advanceTimeBy(5, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        }
    }

    /**
     * One second of the main looper runs posted tasks without moving the TestScheduler.
     */
    private void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Notes the count after 15 s, then adds 5 s steps until it changes; the gap comes rounded up
     * to 5 s, and 300 means no show came.
     */
    private int secondsBetweenInterstitials(String config) {
        start(config);
        play(15);
        long first = interstitialsShown();
        int seconds = 0;
        while (interstitialsShown() == first && seconds < 300) {
            play(5);
            seconds += 5;
        }
        // Destroyed here so the tick loop stops before the next start; tearDown then skips it.
        controller.pause().stop().destroy();
        return seconds;
    }

    private void impression(String network, String country, double revenue) throws JSONException {
        // Goes to every impression listener the app registered.
        IronSource.receiveImpression(new JSONObject().put("adNetwork", network).put("country", country)
                .put("adUnit", "interstitial").put("revenue", revenue));
        idle();
    }

    private static long interstitialsShown() {
        return logs("IronSource", "interstitial shown");
    }

    /**
     * Counts the lines of the tag whose message contains every part; with no parts, it counts
     * every line of the tag.
     */
    private static long logs(String tag, String... parts) {
        return ShadowLog.getLogsForTag(tag).stream()
                .filter(log -> Arrays.stream(parts).allMatch(log.msg::contains)).count();
    }
}
