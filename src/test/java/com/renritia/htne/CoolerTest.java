/*
 * Robolectric tests of the cooler screen CCCoolerActivity and its result screen, reusing
 * BoostTest's helpers and MemoryShadow. Before each test, clicks are re-enabled and a sticky
 * battery broadcast sets the temperature the screen shows. With other apps' processes running, the
 * screen lists them as MemoryItem entries and sends them in a serialized list. With none, it lists
 * installed user apps as CpuItem entries.
 */
package com.renritia.htne;

import static com.renritia.htne.BoostTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.BatteryManager;
import android.view.View;

import com.light.cleaner.android.tool.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = BoostTest.MemoryShadow.class)
public class CoolerTest {

    @Before
    public void battery() throws Exception {
        // enableClicks is an instance method, so a throwaway BoostTest is created to call it.
        new BoostTest().enableClicks();
        // 425 tenths of a degree, which is shown as 42.5.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 425));
    }

    private static AppItemAdapter<?> adapter(CCCoolerActivity activity) {
        return (AppItemAdapter<?>) activity.mRecycView.getAdapter();
    }

    @Test
    public void coolerShowsTemperatureAndRunningAppsThenOpensTheResult() throws Exception {
        runApps();
        CCCoolerActivity activity = Robolectric.buildActivity(CCCoolerActivity.class).setup().get();
        assertEquals("42.5", text(activity.tvCoolerRotia));
        await(activity.coolerDown);
        MemoryItem alpha = (MemoryItem) adapter(activity).getItems().get(0);
        // Only Alpha and Beta are listed; this app's own process is not.
        assertEquals(2, adapter(activity).getItems().size());
        assertEquals("Alpha", alpha.getLabel());
        // Alpha's 2048 KB from MemoryShadow, expressed in bytes.
        assertEquals(2048 * 1024, alpha.getSize());

        // Unticking all hides cool down; ticking one row brings it back.
        click(activity.mRecycView.getChildAt(0).findViewById(R.id.ku));
        assertEquals(View.GONE, activity.coolerDown.getVisibility());
        // Child 1 is the first row after the header, and ticking it alone brings the button back.
        click(activity.mRecycView.getChildAt(1).findViewById(R.id.fm));
        assertEquals(View.VISIBLE, activity.coolerDown.getVisibility());

        click(activity.coolerDown);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CCCoolerResultActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isAppInfoList", false));
        // Here the selectMemorySize extra holds an ArrayList of MemoryItem, with Beta as its
        // second entry.
        ArrayList<?> items = (ArrayList<?>) next.getSerializableExtra("selectMemorySize");
        assertEquals("com.example.beta", ((MemoryItem) items.get(1)).getPackageName());
    }

    @Test
    public void withoutOtherProcessesInstalledUserAppsAreCpuItems() throws Exception {
        install("com.example.alpha", "Alpha", 0, 300);
        CCCoolerActivity activity = Robolectric.buildActivity(CCCoolerActivity.class).setup().get();
        await(activity.coolerDown);
        // The CpuItem's size is Alpha's 300-byte APK.
        assertEquals(300, ((CpuItem) adapter(activity).getItems().get(0)).getSize());
        click(activity.coolerDown);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertFalse(next.getBooleanExtra("isAppInfoList", true));
        // This path sends no selectMemorySize extra at all.
        assertFalse(next.hasExtra("selectMemorySize"));
    }

    @Test
    public void resultShowsSizesAndItsEntriesOpenTheManagers() throws Exception {
        // Started with no extras; the picture size still reads 0B.
        CCCoolerResultActivity activity = Robolectric.buildActivity(CCCoolerResultActivity.class).setup().get();
        assertEquals("0B", text(activity.tvPictureSize));
        await(activity.llResultFiles);
        // Paired by index: nr, od and ou open the audio, picture and video managers.
        int[] entries = {R.id.nr, R.id.od, R.id.ou};
        Class<?>[] screens = {AudioManagerActivity.class, PictureManagerActivity.class, VideoManagerActivity.class};
        for (int i = 0; i < entries.length; i++) {
            click(activity.findViewById(entries[i]));
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
