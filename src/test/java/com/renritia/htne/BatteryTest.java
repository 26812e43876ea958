/*
 * Robolectric tests of the battery saver screen and its result screen. Each test fixes the battery
 * level with a sticky ACTION_BATTERY_CHANGED broadcast and installs fake packages whose APK files
 * have chosen sizes. It also creates cache files of chosen sizes. It then drives BBSaverActivity
 * by idling the main looper and checks the listed apps, the selection, and the intent that opens
 * BBSaverResultActivity.
 */
package com.renritia.htne;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.BatteryManager;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.light.cleaner.android.tool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class BatteryTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * setLength sets the file's length without writing any data. mkdirs runs first so nested cache
     * paths such as cache/a/b can be created.
     */
    private static void sized(File file, long bytes) throws IOException {
        file.getParentFile().mkdirs();
        try (RandomAccessFile f = new RandomAccessFile(file, "rw")) {
            f.setLength(bytes);
        }
    }

    /**
     * sourceDir points at the sized APK, so a test can expect an app's size to equal apkBytes, and
     * flags can mark the package as a system app.
     */
    private void install(String pkg, String label, int flags, long apkBytes) throws Exception {
        File apk = File.createTempFile(pkg, ".apk");
        sized(apk, apkBytes);
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = flags;
        info.applicationInfo.sourceDir = apk.getPath();
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    /** Runs the saver at a level until its list is loaded. */
    private BBSaverActivity saver(int level, boolean apps) throws Exception {
        // The level is sent out of a scale of 200, so the percentage equals level: 20 sends
        // 40/200, which shows as 20.
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level * 2).putExtra(BatteryManager.EXTRA_SCALE, 200));
        Intent intent = new Intent(context, BBSaverActivity.class).putExtra("isAppInfoList", apps);
        BBSaverActivity activity = Robolectric.buildActivity(BBSaverActivity.class, intent).setup().get();
        // Runs the posted work so the percentage text is filled in before it is checked.
        ShadowLooper.idleMainLooper();
        assertEquals(String.valueOf(level), activity.tvBatteryRotia.getText().toString());
        ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS);
        // Levels below 21 expect message eg and the rest expect eh, so the two tests use 20 and
        // 21, one on each side of the boundary.
        String message = activity.getString(level < 21 ? R.string.eg : R.string.eh);
        assertEquals(message, activity.tvBatteryMessage.getText().toString());
        assertEquals(message, activity.tvBattery.getText().toString());
        // Polls up to 100 times until the optimise button shows. Each round is a real 20 ms sleep,
        // which lets other threads run, then 200 ms of simulated time on the main looper.
        for (int i = 0; i < 100 && activity.tvOptimize.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        }
        assertEquals(View.GONE, activity.flBatteryView.getVisibility());
        return activity;
    }

    private static AppItemAdapter<?> adapter(BBSaverActivity activity) {
        return (AppItemAdapter<?>) activity.mRecycView.getAdapter();
    }

    @Test
    public void lowBatteryListsAppsAndOpensTheResult() throws Exception {
        install("com.example.alpha", "Alpha", 0, 1536 * 1024);
        install("com.example.system", "System", ApplicationInfo.FLAG_SYSTEM, 1024);
        BBSaverActivity activity = saver(20, true);
        // With apps listed, the system package is left out and only Alpha remains.
        assertEquals(1, adapter(activity).getItems().size());
        AppItem item = adapter(activity).getItems().get(0);
        assertEquals("Alpha", item.getLabel());
        // 1536 * 1024 bytes, which the result intent below carries as 1.5 (MB).
        assertEquals(1536 * 1024, item.getSize());

        activity.tvOptimize.performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BBSaverResultActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isAppInfoList", false));
        assertEquals(1.5, next.getDoubleExtra("selectMemorySize", 0), 0);
        // Opening the result screen also closes the saver.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void normalBatteryListsReadableCaches() throws Exception {
        install("com.example.alpha", "Alpha", 0, 10);
        install("com.example.empty", "Empty", 0, 10);
        // Alpha's external cache is a single 300-byte file two folders deep, so its listed size
        // shows the scan reaches into subfolders.
        sized(new File(Environment.getExternalStorageDirectory(), "Android/data/com.example.alpha/cache/a/b"), 300);
        // These are this app's own caches: 40 bytes internal plus 2 external gives the 42 asserted
        // below.
        sized(new File(context.getCacheDir(), "own"), 40);
        sized(new File(context.getExternalCacheDir(), "own"), 2);

        BBSaverActivity activity = saver(21, false);
        long alpha = -1;
        long own = -1;
        for (AppItem item : adapter(activity).getItems()) {
            alpha = item.getPackageName().equals("com.example.alpha") ? item.getSize() : alpha;
            own = item.getPackageName().equals(context.getPackageName()) ? item.getSize() : own;
        }
        // Empty has no cache files and is not listed, which leaves Alpha and this app.
        assertEquals(2, adapter(activity).getItems().size());
        assertEquals(300, alpha);
        assertEquals(42, own);

        // Unticking all hides the optimise button, which then ignores clicks; ticking shows it.
        View header = activity.mRecycView.getChildAt(0);
        // ku in the header row toggles every item at once.
        header.findViewById(R.id.ku).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, activity.tvOptimize.getVisibility());
        activity.tvOptimize.performClick();
        // No intent was recorded, so the click on the hidden button did nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
        header.findViewById(R.id.ku).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, activity.tvOptimize.getVisibility());
    }

    @Test
    public void resultShowsTheSizeRecordsItAndCloses() {
        Intent intent = new Intent(context, BBSaverResultActivity.class)
                .putExtra("isAppInfoList", true).putExtra("selectMemorySize", 1.5);
        Activity activity = Robolectric.buildActivity(BBSaverResultActivity.class, intent).setup().get();
        String text = ((TextView) activity.findViewById(R.id.battery_result_text)).getText().toString();
        assertTrue(text, text.startsWith(activity.getString(R.string.battery_result)) && text.endsWith("1.5MB"));
        // Showing the result screen records batterySaverIntercal as true.
        assertTrue(StorageStatsManager.getInstance().getBoolean("batterySaverIntercal", false));
        assertFalse(activity.isFinishing());
        // R.id.ba, the id TitleBarView gives its back image, is what closes this screen.
        activity.findViewById(R.id.ba).performClick();
        assertTrue(activity.isFinishing());
    }
}
