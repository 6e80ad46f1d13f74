/*
 * Stand-in for the game's main activity, the host that loads this ad module. It does the host's
 * part only: creates GameView, hands it the ad config (the launching Intent's string extra
 * "config") and the lifecycle, answers for consent, and logs the back press that pauses the game.
 */
package com.mojang.minecraftpe;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.mojang.GameView;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends Activity {
    private static final String TAG = "MainActivity";
    public static MainActivity mInstance;
    public static ConsentInformation consentInformation;
    public GameView view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInstance = this;
        // No consent form can be shown here, so the host answers that ads may be requested.
        consentInformation = () -> true;
        view = new GameView(this);
        view.onCreate();
        String config = getIntent().getStringExtra("config");
        if (config != null) {
            try {
                view.applyConfig(new JSONObject(config));
            } catch (JSONException e) {
                Log.e(TAG, "config is not JSON: " + config);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        view.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        view.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        view.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        view.onDestroy();
    }

    /**
     * The game's back press: pauses the game and leaves the activity open.
     */
    public void CallBackPressed() {
        Log.i(TAG, "CallBackPressed: game paused");
    }
}
