/*
 * The start: launches the host activity under Robolectric with the config given as -Dconfig, runs
 * the main looper in real time for -Dseconds and prints Logcat to stdout. Not a test.
 */
package com.mojang.minecraftpe;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class HostLauncher {
    @Test
    public void start() throws InterruptedException {
        ShadowLog.stream = System.out;
        Intent intent = new Intent();
        String config = System.getProperty("config");
        if (config != null) intent.putExtra("config", config);
        Robolectric.buildActivity(MainActivity.class, intent).setup();
        long end = System.currentTimeMillis() + 1000L * Integer.parseInt(System.getProperty("seconds", "40"));
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }
}
