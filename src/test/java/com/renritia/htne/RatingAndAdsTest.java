/*
 * Robolectric tests for the rating dialog from RatingManager, the branches its feedback button
 * takes, and the ad scene loader and ad manager. State is shared through the AppContext singleton.
 * The "isRating" flag in StorageStatsManager, once true, keeps the dialog from opening again, and
 * listeners registered on the app receive the messages the ad code sends. openRating shows the
 * dialog and picks a star, so each branch can be reached from a star count.
 */
package com.renritia.htne;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.light.cleaner.android.tool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class RatingAndAdsTest {

    private final AppContext app = AppContext.getInstance();

    /**
     * Stars are the children of l0 in order, so stars - 1 is the index of the star picked; the
     * dialog is returned for the follow-up click.
     */
    private Dialog openRating(Activity activity, int stars) {
        RatingManager.getInstance().showRatingDialog(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((ViewGroup) dialog.findViewById(R.id.l0)).getChildAt(stars - 1).performClick();
        return dialog;
    }

    @Test
    public void resultScreenAsksForRatingUntilRated() throws Exception {
        Robolectric.buildActivity(CCCoolerResultActivity.class).setup();
        // Up to 100 rounds of 20 ms real sleep and 200 ms of looper time until the latest dialog
        // is a RatingDialog.
        for (int i = 0; i < 100 && !(ShadowDialog.getLatestDialog() instanceof RatingManager.RatingDialog); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RatingManager.RatingDialog && dialog.isShowing());
        // k7 closes the dialog without rating.
        dialog.findViewById(R.id.k7).performClick();
        assertFalse(dialog.isShowing());

        // Once rated, afterResultShown on another screen opens no new dialog, so the latest dialog
        // is still the closed one.
        StorageStatsManager.getInstance().putBoolean("isRating", true);
        Activity other = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BaseActivity) other).afterResultShown();
        assertEquals(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void feedbackTakesMailStoreWebOrToastBranch() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network, five stars plus feedback only toast eu and leave isRating false;
        // the network is put back afterwards.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        openRating(activity, 5).findViewById(R.id.k8).performClick();
        assertEquals(app.getString(R.string.eu), ShadowToast.getTextOfLatestToast());
        assertFalse(StorageStatsManager.getInstance().getBoolean("isRating", false));
        shadowOf(connectivity).setActiveNetworkInfo(network);

        // Three stars show drawable hc, and feedback then sends a mail with subject d5 and sets
        // isRating.
        Dialog dialog = openRating(activity, 3);
        assertEquals(R.drawable.hc, shadowOf(((ImageView) dialog.findViewById(R.id.fl)).getDrawable()).getCreatedFromResId());
        dialog.findViewById(R.id.k8).performClick();
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals(app.getString(R.string.d5), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(StorageStatsManager.getInstance().getBoolean("isRating", false));

        // Five stars, with neither a store app nor a browser resolving the web intent, show toast
        // di.
        openRating(activity, 5).findViewById(R.id.k8).performClick();
        assertEquals(app.getString(R.string.di), ShadowToast.getTextOfLatestToast());

        Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com"));
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "browser";
        info.activityInfo.name = "Browser";
        // Once a browser resolves ACTION_VIEW on a web URL, feedback opens a page ending in ?id=
        // and the package name, with no target package.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(browser, info);
        openRating(activity, 5).findViewById(R.id.k8).performClick();
        Intent web = shadowOf(app).getNextStartedActivity();
        assertTrue(web.getData().toString().endsWith("?id=" + app.getPackageName()));
        assertNull(web.getPackage());

        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        shadowOf(app.getPackageManager()).installPackage(store);
        // With com.android.vending installed, the intent is aimed at it even though a browser is
        // still registered, so the store comes before the web page.
        openRating(activity, 5).findViewById(R.id.k8).performClick();
        assertEquals("com.android.vending", shadowOf(app).getNextStartedActivity().getPackage());
    }

    @Test
    public void sceneLoaderLoadsBroadcastsAndWaitsItsIntervalAfterClose() {
        final List<String> seen = new ArrayList<>();
        app.register(msg -> seen.add(msg.what + ":" + msg.obj));
        // AUTO_CLEAN loads nothing even with true.
        assertFalse(new AdSceneLoader(app, AdPlacement.AUTO_CLEAN).loadAd(true));

        AdSceneLoader loader = new AdSceneLoader(app, AdPlacement.HOME_CPU_INTERSTITIAL);
        assertTrue(loader.loadAd(false));
        // conner_layout stays hidden for this placement but shows for HOME_CPU_COMPLETED.
        assertEquals(View.GONE, loader.getView().findViewById(R.id.conner_layout).getVisibility());
        loader.onAdEvent(new AdEvent(AdEvent.LOADED));
        loader.onAdEvent(new AdEvent(AdEvent.CLICKED));
        // LOADED and CLICKED each send a message whose obj carries the placement name, in event
        // order.
        assertEquals(R.id.msg_ad_common_scene_loaded + ":HomeCpuInterstitial", seen.get(0));
        assertEquals(R.id.msg_ad_common_scene_click + ":HomeCpuInterstitial", seen.get(1));

        loader.onAdEvent(new AdEvent(AdEvent.CLOSED));
        // After CLOSED a plain load is refused within the interval, while loadAd(true) goes ahead.
        // HOME_CPU_COMPLETED has no interval and loads again at once.
        assertFalse(loader.loadAd(false));
        assertTrue(loader.loadAd(true));
        AdSceneLoader noInterval = new AdSceneLoader(app, AdPlacement.HOME_CPU_COMPLETED);
        noInterval.loadAd(false);
        assertEquals(View.VISIBLE, noInterval.getView().findViewById(R.id.conner_layout).getVisibility());
        noInterval.onAdEvent(new AdEvent(AdEvent.CLOSED));
        assertTrue(noInterval.loadAd(false));
    }

    @Test
    public void managerReportsNoFillAndKeepsNothing() {
        final List<Integer> seen = new ArrayList<>();
        app.register(msg -> seen.add(msg.what));
        AdManager manager = AdManager.getInstance();
        // Neither preload fills. After the looper runs, hw has been sent, HOME_BOOST_COMPLETED has
        // no ad or view, and AUTO_CLEAN has no ad.
        manager.preload(AdPlacement.HOME_BOOST_COMPLETED);
        manager.preload(AdPlacement.AUTO_CLEAN);
        ShadowLooper.idleMainLooper();
        assertTrue(seen.contains(R.id.hw));
        assertFalse(manager.isAdAvailable(AdPlacement.HOME_BOOST_COMPLETED));
        assertNull(manager.getAdView(AdPlacement.HOME_BOOST_COMPLETED));
        assertNull(manager.getAd(AdPlacement.AUTO_CLEAN));
    }
}
