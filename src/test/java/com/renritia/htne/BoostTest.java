/*
 * Robolectric tests of the memory boost screen MMBoostActivity and its result screen, plus helpers
 * that CoolerTest also uses by static import. MemoryShadow replaces ActivityManager so each
 * process reports a known memory use. runApps feeds in two other apps' processes and this app's
 * own. With other processes running, the screen lists them by memory and sends a double size; with
 * none, it lists installed user apps by APK size and sends the size as a string.
 */
package com.renritia.htne;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Debug;
import android.os.Process;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.light.cleaner.android.tool.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The shadow is active for every test in this class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BoostTest.MemoryShadow.class)
public class BoostTest {

    /** Robolectric reports no process memory: here each process uses as many KB as its pid. */
    @Implements(ActivityManager.class)
    public static class MemoryShadow extends ShadowActivityManager {
        /**
         * dalvikPss is in KB, so pid 2048 reads as 2048 KB, which is shown later as 2.0 MB.
         */
        @Implementation
        protected Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) {
            Debug.MemoryInfo[] infos = new Debug.MemoryInfo[pids.length];
            for (int i = 0; i < pids.length; i++) {
                infos[i] = new Debug.MemoryInfo();
                infos[i].dalvikPss = pids[i];
            }
            return infos;
        }
    }

    /**
     * The shadow behind the application's ActivityManager, where tests set the running processes
     * and the memory info that the screens read.
     */
    static ShadowActivityManager activityManager() {
        return shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE));
    }

    static void install(String pkg, String label, int flags, long apkBytes) throws Exception {
        File apk = File.createTempFile(pkg, ".apk");
        // deleteOnExit removes the temporary APK when the JVM exits.
        apk.deleteOnExit();
        try (RandomAccessFile f = new RandomAccessFile(apk, "rw")) {
            f.setLength(apkBytes);
        }
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = flags;
        info.applicationInfo.sourceDir = apk.getPath();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** Runs Alpha (pid and KB 2048) and Beta (1024) beside this app's own process. */
    static void runApps() throws Exception {
        install("com.example.alpha", "Alpha", 0, 1);
        install("com.example.beta", "Beta", 0, 1);
        List<ActivityManager.RunningAppProcessInfo> processes = new ArrayList<>();
        String[] packages = {"com.example.alpha", "com.example.beta", RuntimeEnvironment.getApplication().getPackageName()};
        for (int i = 0; i < 3; i++) {
            // 2048 >> i gives pids 2048, 1024 and 512 for Alpha, Beta and this app.
            processes.add(new ActivityManager.RunningAppProcessInfo(packages[i], 2048 >> i, new String[]{packages[i]}));
            // The two other apps get a uid one above this app's, while this app's own process
            // keeps its uid.
            processes.get(i).uid = Process.myUid() + (i < 2 ? 1 : 0);
        }
        activityManager().setProcesses(processes);
    }

    /** Waits until a view shows, after a scan or an animation. */
    static void await(View view) throws InterruptedException {
        // Allows at most 100 rounds, about 2 s of real sleep and 20 s of simulated time, before
        // the assertion fails.
        for (int i = 0; i < 100 && view.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        }
        assertEquals(View.VISIBLE, view.getVisibility());
    }

    /** ButterKnife's debounce is static: an earlier test's click may have left it off. */
    @Before
    public void enableClicks() throws Exception {
        // Reaches the private static field by reflection and sets it back to true.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** A click, then the main looper, so the next debounced click counts. */
    static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void boostListsRunningAppsAndSendsTheTickedSize() throws Exception {
        runApps();
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 100;
        // 37 of 100 available means 63% is in use.
        memory.availMem = 37;
        activityManager().setMemoryInfo(memory);
        MMBoostActivity activity = Robolectric.buildActivity(MMBoostActivity.class).setup().get();
        await(activity.tvBooster);
        assertEquals("63%", text(activity.tvMemoryRotia));
        // Alpha's 2.0 MB plus Beta's 1.0 MB.
        assertEquals("3.0", text(activity.tvMemorySize));
        assertEquals("3.0MB", text(activity.tvSelectMemorySize));
        assertEquals(4, activity.mRecycView.getAdapter().getItemCount());
        // Child 0 holds the header's tick box ku, so the app rows start at child 1.
        View beta = activity.mRecycView.getChildAt(2);
        // o_ and on are the row's label and size views.
        assertEquals("Beta", text(beta.findViewById(R.id.o_)));
        assertEquals("1.0MB", text(beta.findViewById(R.id.on)));

        // Unticking Beta, then the header, ticks every app again.
        click(activity.mRecycView.getChildAt(2).findViewById(R.id.fm));
        click(activity.mRecycView.getChildAt(0).findViewById(R.id.ku));
        assertEquals("3.0MB", text(activity.tvSelectMemorySize));
        // Unticking all hides the button; ticking Beta brings it back with Beta's size.
        click(activity.mRecycView.getChildAt(0).findViewById(R.id.ku));
        assertEquals(View.GONE, activity.tvBooster.getVisibility());
        click(activity.mRecycView.getChildAt(2).findViewById(R.id.fm));
        assertEquals(View.VISIBLE, activity.tvBooster.getVisibility());
        assertEquals("1.0MB", text(activity.tvSelectMemorySize));

        // With only Beta ticked, the double extra carries its 1.0 MB.
        click(activity.tvBooster);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MMBoosterResultActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isAppInfoList", false));
        assertEquals(1.0, next.getDoubleExtra("selectMemorySize", 0), 0);
    }

    @Test
    public void withoutOtherProcessesUserAppsAreListedAndTheTextSent() throws Exception {
        // No processes are set, so the screen falls back to installed apps; Alpha's APK is 1.5 MB
        // and Beta's is 1 KB.
        install("com.example.alpha", "Alpha", 0, 1536 * 1024);
        install("com.example.beta", "Beta", 0, 1024);
        install("com.example.system", "System", ApplicationInfo.FLAG_SYSTEM, 1024);
        MMBoostActivity activity = Robolectric.buildActivity(MMBoostActivity.class).setup().get();
        await(activity.tvBooster);
        // On this path the screen stores SPisAppInfoList as false.
        assertFalse(StorageStatsManager.getInstance().getBoolean("SPisAppInfoList", true));
        assertEquals(4, activity.mRecycView.getAdapter().getItemCount());
        // Unticking Beta leaves Alpha's APK size selected.
        click(activity.mRecycView.getChildAt(2).findViewById(R.id.fm));

        click(activity.tvBooster);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertFalse(next.getBooleanExtra("isAppInfoList", true));
        // This path sends the size as a formatted string rather than a double.
        assertEquals("1.5MB", next.getStringExtra("selectInstallMemorySize"));
        // The result screen shows that string unchanged.
        MMBoosterResultActivity result = Robolectric.buildActivity(MMBoosterResultActivity.class, next).setup().get();
        assertEquals("1.5MB", text(result.tvReleased));
    }

    @Test
    public void untickingAppsScrolledPastTheHeaderChangesTheSentSize() throws Exception {
        // Twelve apps, a to l, each 1 MB, so 12.0MB is selected at first.
        for (char c = 'a'; c < 'm'; c++) {
            install("com.example." + c, "App " + c, 0, 1024 * 1024);
        }
        MMBoostActivity activity = Robolectric.buildActivity(MMBoostActivity.class).setup().get();
        await(activity.tvBooster);
        assertEquals("12.0MB", text(activity.tvSelectMemorySize));
        activity.mRecycView.scrollToPosition(12);
        ShadowLooper.idleMainLooper();
        // Scrolled far enough that the header row at position 0 has no view holder.
        assertNull(activity.mRecycView.findViewHolderForAdapterPosition(0));
        click(activity.mRecycView.findViewHolderForAdapterPosition(12).itemView.findViewById(R.id.fm));
        // Unticking positions 12 and 11, two 1 MB apps, leaves 10.0MB.
        click(activity.mRecycView.findViewHolderForAdapterPosition(11).itemView.findViewById(R.id.fm));
        assertEquals("10.0MB", text(activity.tvSelectMemorySize));
        click(activity.tvBooster);
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The sent total follows the ticks even though the header row was not on screen.
        assertEquals("10.0MB", next.getStringExtra("selectInstallMemorySize"));
    }

    @Test
    public void resultShowsTheSizeAndItsEntriesOpenTheirScreens() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MMBoosterResultActivity.class)
                .putExtra("isAppInfoList", true).putExtra("selectMemorySize", 1.0);
        MMBoosterResultActivity activity = Robolectric.buildActivity(MMBoosterResultActivity.class, intent).setup().get();
        assertEquals("1.0MB", text(activity.tvReleased));
        assertEquals("0B", text(activity.tvVideoSize));
        // The file entries appear only after a delay, so the test waits for them.
        await(activity.llResultFiles);
        // Paired by index: ou, nr, od and nt open the video, audio and picture managers and then
        // the battery saver.
        int[] entries = {R.id.ou, R.id.nr, R.id.od, R.id.nt};
        Class<?>[] screens = {VideoManagerActivity.class, AudioManagerActivity.class,
                PictureManagerActivity.class, BBSaverActivity.class};
        for (int i = 0; i < entries.length; i++) {
            click(activity.findViewById(entries[i]));
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // start caused by its own click.
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        // By the end of the clicks the result screen is finishing.
        assertTrue(activity.isFinishing());
    }
}
