/*
 * Robolectric tests for screens the app opens by itself: the auto-clean result, the install and
 * uninstall monitor started from package broadcasts, and the charging screen started on power
 * connect. Tests drive them with broadcasts, with messages sent through the application and a
 * listener registered on it, and with Robolectric shadows for the package manager, memory info and
 * keyguard. Work that receivers and handlers post runs only when idle drains the main looper, so
 * each step idles before it asserts.
 */
package com.renritia.htne;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.light.cleaner.android.tool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowKeyguardManager;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PopupScreensTest {
    /**
     * Package URI in the form that package broadcasts carry.
     */
    private static final Uri GAME = Uri.parse("package:com.example.game");
    /**
     * Cast so the tests can use the application's register, sendEmptyMessage, install tracker and
     * app state.
     */
    private final LigApplication app = (LigApplication) RuntimeEnvironment.getApplication();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void autoCleanShowsResultAfterAnimationAndClosesOnce() throws Exception {
        List<Integer> sent = new ArrayList<>();
        app.register(msg -> sent.add(msg.what));
        AutoCleanActivity screen = Robolectric.buildActivity(AutoCleanActivity.class).setup().get();
        // Either outcome is accepted. With b8 shown, its text must be a non-zero megabyte value
        // with one or more decimals and a trailing space.
        if (screen.findViewById(R.id.b8).getVisibility() == View.VISIBLE) {
            assertTrue(text(screen, R.id.b8).matches("[1-9]\\d*\\.\\d+MB "));
            assertEquals("Cleaning done", text(screen, R.id.b7));
        } else {
            assertEquals("Your phone is already clean", text(screen, R.id.b7));
        }
        View content = screen.findViewById(R.id.g9);
        // Up to 100 rounds, each sleeping 20 ms of real time and advancing the main looper 200 ms,
        // so the content has about 20 s of looper time to appear.
        for (int i = 0; i < 100 && content.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        }
        assertEquals(View.VISIBLE, content.getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.g8).getVisibility());

        // Clicked twice to show that the close message hk is still sent only once.
        screen.findViewById(R.id.bx).performClick();
        screen.findViewById(R.id.bx).performClick();
        idle();
        assertTrue(screen.isFinishing());
        assertEquals(1, Collections.frequency(sent, R.id.hk));
        assertTrue(sent.contains(R.id.hr));
    }

    @Test
    public void packageAddedOpensInstallScreenWithTheAppsSize() throws Exception {
        // setLength makes a 12 × 2^20 = 12,582,912-byte file without writing data; the package's
        // sourceDir points at it.
        File apk = new File(app.getCacheDir(), "game.apk");
        try (RandomAccessFile file = new RandomAccessFile(apk, "rw")) {
            file.setLength(12L << 20);
        }
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.game";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.sourceDir = apk.getPath();
        info.applicationInfo.nonLocalizedLabel = "Game";
        shadowOf(app.getPackageManager()).installPackage(info);
        // The broadcast leads to an activity started on the application, so the intent carries
        // FLAG_ACTIVITY_NEW_TASK, which Android requires when starting from a non-activity
        // context.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, GAME));
        idle();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(SmartMonitorActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("app_install", intent.getStringExtra("entrance_type"));
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        SmartMonitorActivity screen = Robolectric.buildActivity(SmartMonitorActivity.class, intent).setup().get();
        assertEquals("Game", text(screen, R.id.f0));
        // The shown size divides by 1,000,000: 12,582,912 bytes gives 12.58 MB.
        assertEquals("App size: 12.58 MB", text(screen, R.id.b1));
        Spanned tag = (Spanned) ((TextView) screen.findViewById(R.id.b2)).getText();
        // The tag's image span starts seven characters before the end of its text.
        assertEquals(tag.length() - 7, tag.getSpanStart(tag.getSpans(0, tag.length(), ImageSpan.class)[0]));
        screen.findViewById(R.id.bx).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void packageRemovedOpensUninstallScreenAndUpdatesAreIgnored() {
        // An added broadcast with EXTRA_REPLACING is an update and must open nothing.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, GAME).putExtra(Intent.EXTRA_REPLACING, true));
        idle();
        assertNull(shadowOf(app).getNextStartedActivity());

        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, GAME));
        idle();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals("app_uninstall", intent.getStringExtra("entrance_type"));
        SmartMonitorActivity screen = Robolectric.buildActivity(SmartMonitorActivity.class, intent).setup().get();
        // The uninstall layout has no f0 view.
        assertNull(screen.findViewById(R.id.f0));
        // Message hi, sent through the application, closes the open monitor.
        app.sendEmptyMessage(R.id.hi);
        idle();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void installSummaryFollowsTheSizeThresholds() {
        long mb = 1L << 20;
        // With mb = 1,048,576: below 8 mb gives fv, 8 mb up to just below 20 mb gives fx, and 20
        // mb or more gives fs. A size of 0 also gives fs, and the size row b1 shows only for a
        // positive size.
        long[] sizes = {8 * mb - 1, 8 * mb, 20 * mb - 1, 20 * mb, 0};
        int[] summaries = {R.string.fv, R.string.fx, R.string.fx, R.string.fs, R.string.fs};
        for (int i = 0; i < sizes.length; i++) {
            // Sets the install info directly, so the screen is built from the intent without a
            // broadcast.
            app.getInstallTracker().setInstallInfo(new AppInfo("App", null, sizes[i]));
            Activity screen = Robolectric.buildActivity(SmartMonitorActivity.class, new Intent(app,
                    SmartMonitorActivity.class).putExtra("entrance_type", "app_install")).setup().get();
            assertEquals(app.getString(summaries[i]), text(screen, R.id.b0));
            assertEquals(sizes[i] > 0, screen.findViewById(R.id.b1).getVisibility() == View.VISIBLE);
        }
    }

    /**
     * Sticky broadcast so the battery level is readable later; scale 100 makes the level a
     * percent.
     */
    private void setReadings(int level, long totalMem, long availMem) {
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100));
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = totalMem;
        memory.availMem = availMem;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
    }

    /**
     * Returns null when the power broadcast started nothing, which is how a disabled charging
     * screen shows.
     */
    private SmChargingActivity connectPower() {
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        idle();
        Intent intent = shadowOf(app).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        assertEquals(SmChargingActivity.class.getName(), intent.getComponent().getClassName());
        SmChargingActivity screen = Robolectric.buildActivity(SmChargingActivity.class, intent).setup().get();
        idle();
        return screen;
    }

    @Test
    public void powerOpensChargingScreenUntilDisconnectedOrTurnedOff() {
        setReadings(40, 8000, 2000);
        SmChargingActivity screen = connectPower();
        // Level 40 shows as 40%; memory in use is (8000 - 2000) / 8000 = 75%.
        assertEquals("40%", text(screen, R.id.mf));
        assertEquals("75%", text(screen, R.id.ha));
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        idle();
        assertTrue(screen.isFinishing());

        screen = connectPower();
        // nd opens a popup window whose hc entry raises an AlertDialog. Its negative button turns
        // the charging screen off and closes it, so the next connect starts nothing.
        screen.findViewById(R.id.nd).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.hc).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(app.getAppState().isChargingEnabled());
        assertTrue(screen.isFinishing());
        assertNull(connectPower());
    }

    @Test
    public void percentsShowZeroOutsideTheOpenRange() {
        SmChargingActivity screen = connectPower();
        // Before any reading is set, the level text is empty.
        assertEquals("", text(screen, R.id.mf));
        // Each case is level, total memory and available memory. Values show only when strictly
        // between 0 and 100, otherwise 0, and fractions are cut. For example, 99.9% used shows 99%
        // and 2 of 3 used shows 66%, while level 100 and 100% used show 0%.
        int[][] cases = {{99, 1000, 1}, {100, 1000, 1000}, {0, 3, 1}, {1, 1000, 0}};
        String[] expected = {"99% 99%", "0% 0%", "0% 66%", "1% 0%"};
        for (int i = 0; i < cases.length; i++) {
            setReadings(cases[i][0], cases[i][1], cases[i][2]);
            // Message ic makes the screen read the new values.
            app.sendEmptyMessage(R.id.ic);
            idle();
            assertEquals(expected[i], text(screen, R.id.mf) + " " + text(screen, R.id.ha));
        }
    }

    @Test
    public void slidingFarFinishesAndSecureKeyguardIsDismissedOnDestroy() {
        ActivityController<SmChargingActivity> controller = Robolectric.buildActivity(SmChargingActivity.class).setup();
        View layout = controller.get().findViewById(R.id.lr);
        // Dragging a quarter of the width does not close the screen; dragging half of it does.
        drag(layout, layout.getWidth() / 4f);
        assertFalse(controller.get().isFinishing());
        drag(layout, layout.getWidth() / 2f);
        assertTrue(controller.get().isFinishing());

        ShadowKeyguardManager keyguard = shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE));
        keyguard.setIsKeyguardSecure(true);
        keyguard.setKeyguardLocked(true);
        // Destroying the screen through the real lifecycle while a secure keyguard is locked
        // starts DismissKeyguardActivity.
        controller.pause().stop().destroy();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(DismissKeyguardActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * Down at (10, 100), then move and up at 10 + distance on the same row, then 500 ms of looper
     * time for the screen's reaction to run.
     */
    private static void drag(View view, float distance) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10 + distance, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10 + distance, 100, 0));
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
    }
}
