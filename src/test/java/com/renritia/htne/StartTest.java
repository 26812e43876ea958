/*
 * Robolectric tests that start the app from its launcher intent and check which screens it
 * reaches. launch follows each started intent, building the next activity and idling the main
 * looper until a screen stays that is neither finishing nor the splash. The first test seeds a
 * battery broadcast, reaches MainActivity and clicks each home entry in turn, checking which class
 * it starts and that the new screen does not finish at once. The second test sends two message
 * codes to a splash whose animation is marked done and expects it to finish and open MainActivity.
 */
package com.renritia.htne;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Message;

import com.light.cleaner.android.tool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Starts the launcher activity and follows the screens it opens until one stays. */
    @SuppressWarnings("unchecked")
    static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = null;
        // The loop stops after 150 rounds, or sooner if there is no launch intent; either way it
        // falls through to the error below.
        for (int i = 0; i < 150 && intent != null; i++) {
            // A new activity is built only on the first round, after a redirect, or once the
            // current one is finishing; otherwise the same one keeps idling.
            if (activity == null || activity.isFinishing()) {
                activity = Robolectric.buildActivity((Class<? extends Activity>)
                        Class.forName(intent.getComponent().getClassName()), intent).setup().get();
            }
            // The real sleep gives other threads time to post work; idleMainLooper then moves the
            // looper clock ahead 200 ms and runs whatever is due.
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            // getNextStartedActivity removes the intent it returns, so each started screen is
            // followed only once.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                intent = next;
                activity = null;
            } else if (!activity.isFinishing() && !(activity instanceof SplashActivity)) {
                return activity;
            }
        }
        throw new AssertionError("the app did not settle on a screen");
    }

    @Test
    public void launcherReachesHomeWhoseEntriesOpenEachTool() throws Exception {
        // A sticky intent at level 50 of scale 100 means any screen that reads the current battery
        // state gets real extras instead of nothing.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 50).putExtra(BatteryManager.EXTRA_SCALE, 100));
        Activity home = launch();
        assertEquals(MainActivity.class, home.getClass());
        // entries and screens are parallel arrays: index i pairs a home view with the activity its
        // click should start.
        int[] entries = {R.id.home_boost, R.id.home_cooler, R.id.home_battery, R.id.home_audio,
                R.id.home_picture, R.id.home_video};
        Class<?>[] screens = {MMBoostActivity.class, CCCoolerActivity.class, BBSaverActivity.class,
                AudioManagerActivity.class, PictureManagerActivity.class, VideoManagerActivity.class};
        for (int i = 0; i < entries.length; i++) {
            home.findViewById(entries[i]).performClick();
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            // Robolectric does not launch started intents by itself, so each target is built by
            // hand to check that it stays open.
            Activity screen = Robolectric.buildActivity((Class<? extends Activity>) screens[i], started).setup().get();
            assertFalse(screen.isFinishing());
        }
    }

    /** With the animation over, the splash leaves on the fallback message and on a failed ad. */
    @Test
    public void splashLeavesOnFallbackAndOnFailedAd() {
        // Each message code gets its own freshly built splash.
        for (int what : new int[]{R.id.j7, R.id.hw}) {
            ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
            SplashActivity splash = controller.get();
            // Setting the flag directly skips waiting for the animation to run.
            splash.animationEnded = true;
            Message message = Message.obtain();
            message.what = what;
            AppContext.getInstance().broadcastMessage(message);
            // broadcastMessage is expected to deliver the message synchronously, with the handler
            // changing what to R.id.ij before it returns.
            assertEquals(R.id.ij, message.what);
            assertTrue(splash.isFinishing());
            assertEquals(MainActivity.class.getName(),
                    shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
            // Destroying the controller ends this splash before the next round builds another.
            controller.destroy();
        }
    }
}
