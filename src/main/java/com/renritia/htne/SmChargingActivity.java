/*
 * Full-screen charging screen that shows the clock, date, two percentage readouts, a progress
 * circle and an ad slot over a blurred copy of the wallpaper. onCreate sets the launch and window
 * mode, then the views and the background. onResumeCharging starts a self-repeating handler
 * message that calls refreshBatteryInfo every 5 s, and onPauseCharging cancels it. The screen
 * closes on a finished slide gesture, on some handler messages, or through the menu popup's exit
 * dialog, which can also turn the feature off. On destroy it may start DismissKeyguardActivity
 * when the device lock is secure.
 */
package com.renritia.htne;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.light.cleaner.android.tool.R;
import com.renritia.htne.layout_pro.CircleProgress;
import com.renritia.htne.layout_pro.SlideBackLayout;
import com.renritia.htne.layout_pro.SlideUnlockHintView;

import java.util.Calendar;
import java.util.Locale;

public class SmChargingActivity extends BaseActivity2 implements View.OnClickListener, SlideBackLayout.OnSlideFinishListener {
    private ViewGroup backgroundView;
    private ViewGroup contentContainer;
    private ViewGroup cardContainer;
    private ViewGroup bottomContainer;
    private ImageView menuButton;
    private FrameLayout adFrame;
    /**
     * Null until the menu button is first tapped; showMenuPopup builds a new popup on every tap
     * and stores it here.
     */
    private PopupWindow menuPopup;

    private TextView timeText;
    private TextView dateText;
    private CircleProgress batteryProgress;
    private TextView batteryPercentText;
    private TextView batteryLabel;
    private TextView  memoryPercentText;
    private TextView  memoryLabel;
    private SlideUnlockHintView unlockHintView;
    /**
     * Shared instance from BatteryMonitor.getInstance(); its battery and charge streams are
     * subscribed to again on each refresh.
     */
    private BatteryMonitor batteryMonitor;
    private SlideBackLayout slideBackLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.al);
        initLaunchMode();
        setupWindowMode();
        batteryMonitor = BatteryMonitor.getInstance();
        // initViews must run before setupWallpaperBackground, which writes to backgroundView; both
        // rely on the layout set above.
        initViews();
        setupWallpaperBackground();
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == R.id.i_) {
            if(!isFinishing()) finish();
        } else if (msg.what == R.id.ic) {
            // Refreshes and then re-posts the same code, which forms a 5 s polling loop. The loop
            // runs from onResumeCharging until onPauseCharging cancels it.
            refreshBatteryInfo();
            sendDelayedMessage(R.id.ic, 5000L);
        } else if (msg.what == R.id.ho) {
            // Swaps in the charging ad only when the loader has one, clearing the frame first so
            // it holds at most one ad view.
            View adView = app.getAdModule().getAdLoader().getAdView(AdPlacement.CHARGING);
            if (adView != null) {
                adFrame.removeAllViews();
                adFrame.addView(adView);
            }
        } else if (msg.what == R.id.hn) {
            // Closes the screen and releases the charging ad placement that onResumeCharging
            // preloads.
            finish();
            app.getAdModule().getAdLoader().release(AdPlacement.CHARGING);
        }
    }
    @Override
    protected void onResumeCharging() {
        Logger.debug("====", "doOnResume");
        super.onResumeCharging();
        // Restarts the hint animation and fires the refresh at once instead of after 5 s, then
        // asks the loader to preload the charging ad.
        unlockHintView.resume();
        sendMessage(R.id.ic);
        app.getAdModule().getAdLoader().preload(AdPlacement.CHARGING);
    }

    @Override
    protected void onPauseCharging() {
        Logger.debug("====", "doOnPause");
        super.onPauseCharging();
        // Stops the hint animation and the refresh loop so nothing updates while the screen is
        // hidden.
        unlockHintView.pause();
        cancelMessage(R.id.ic);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unlockHintView.release();

        dismissKeyguardIfSecure();
    }

    /**
     * Launches DismissKeyguardActivity in a new task when the lock screen is secure. secure starts
     * as true, so if the keyguard lookup throws, the error is reported and the activity is still
     * launched.
     */
    private void dismissKeyguardIfSecure() {
        boolean secure = true;
        try {
            KeyguardManager keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
            secure = keyguardManager.isKeyguardSecure();
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
        if (secure) {
            Intent dismissIntent = new Intent(this, DismissKeyguardActivity.class);
            dismissIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(dismissIntent);
        }
    }

    private void initLaunchMode() {
        // A missing extra reads as 0, so the default launch passes true; any other value passes
        // false.
        boolean touchAnimation = getIntent().getIntExtra("smart_charging_launch_flag", 0) == 0;
        LaunchHelper.applyLaunchMode(this, touchAnimation);
    }

    private void setupWindowMode() {
        WindowHelper.setFlags(this, 30);
    }

    private void initViews() {
        backgroundView = findViewById(R.id.kv);

        slideBackLayout = findViewById(R.id.lr);
        unlockHintView = findViewById(R.id.lo);
        // The layout is its own touch view, so a slide anywhere on it is tracked; a finished slide
        // calls onSlideFinish.
        slideBackLayout.setTouchView(slideBackLayout);
        slideBackLayout.setOnSlidingFinishListener(this);

        adFrame = findViewById(R.id.bs);
        timeText = findViewById(R.id.lw);
        // The time uses the bold font and the date the regular one, both from the shared
        // FontManager.
        timeText.setTypeface(FontManager.get(app).getBoldFont());
        dateText = findViewById(R.id.ls);
        dateText.setTypeface(FontManager.get(app).getRegularFont());
        bottomContainer = findViewById(R.id.h9);

        contentContainer = findViewById(R.id.md);
        cardContainer = findViewById(R.id.bc);

        memoryPercentText = findViewById(R.id.ha);
        batteryPercentText = findViewById(R.id.mf);
        batteryProgress = findViewById(R.id.be);

        menuButton = findViewById(R.id.nd);
        menuButton.setOnClickListener(this);

        batteryLabel = findViewById(R.id.me);
        memoryLabel = findViewById(R.id.h_);
    }

    /**
     * Blurs the system wallpaper into the background. It falls back to black at alpha 200 of 255
     * when the wallpaper can't be read.
     */
    private void setupWallpaperBackground() {
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
        Drawable drawable = null;
        try {
            drawable = wallpaperManager.getDrawable();
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
        try {
            if (drawable != null) {
                // The cast throws when the wallpaper drawable is not a BitmapDrawable. The
                // Throwable catch below then applies the same fallback color, as it does when
                // blurring fails.
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                Bitmap blurredBitmap = BlurHelper.blur(this, bitmap);
                Drawable blurredDrawable = new BitmapDrawable(getResources(), blurredBitmap);
                backgroundView.setBackground(blurredDrawable);
            } else {
                int defaultColor = Color.argb(200, 0, 0, 0);
                backgroundView.setBackgroundColor(defaultColor);
            }
        } catch (Throwable ignored) {
            int defaultColor = Color.argb(200, 0, 0, 0);
            backgroundView.setBackgroundColor(defaultColor);
        }
    }

    @Override
    public void onSlideFinish() {
        // Skips the call when the activity is already finishing, so a repeated slide does not call
        // finish again.
        if (!isFinishing()) {
            finish();
        }
    }

    @SuppressLint("CheckResult")
    private void refreshBatteryInfo() {
        timeText.setText(formatTime());
        dateText.setText(formatDate());
        batteryMonitor.observeBattery().subscribe(new ResultCallback<BatteryInfo>() {

            @Override
            public void onResult(BatteryInfo info) throws Exception {
                try {
                    final double capacity = info.getCapacity();
                    final double available = capacity - info.getUsed();
                    // Shows the available share of capacity, and 0 unless available lies strictly
                    // between 0 and capacity. Example: capacity 200 and used 50 give available
                    // 150, and 150*100/200 = 75%; used 0 makes available equal capacity, so 0% is
                    // shown.
                    int percent = capacity > 0 && capacity > available && available > 0 ? (int)(available * 100 / capacity) : 0;
                    batteryPercentText.setText(percent + "%");
                    int color = Color.WHITE;
                    batteryPercentText.setTextColor(color);
                    batteryLabel.setTextColor(color);
                } catch (Exception ignored){

                }
            }
        });
        batteryMonitor.observeCharge().subscribe(new ResultCallback<ChargeInfo>() {

            @Override
            public void onResult(ChargeInfo info) throws Exception {
                try {
                    final double total = info.getTotal();
                    final double available = info.getAvailable();
                    // Shows the used share, total minus available; for example total 4000 and
                    // available 1000 give 3000*100/4000 = 75%. The same guard gives 0 unless
                    // available is strictly between 0 and total.
                    int percent = total > 0 && total > available && available > 0 ? (int)((total - available) * 100 / total) : 0;
                    memoryPercentText.setText(percent + "%");
                    int color = Color.WHITE;
                    memoryPercentText.setTextColor(color);
                    memoryLabel.setTextColor(color);
                } catch (Exception ignored){

                }

            }

        });

        // The progress circle takes its value from the data store's memory usage, not from either
        // subscription result.
        int memoryUsage = app.getDataStore().getMemoryUsage();
        batteryProgress.setProgress(memoryUsage);
        batteryProgress.setTextColor(Color.WHITE);
    }

    private String formatDate() {
        long milliseconds = System.currentTimeMillis();
        // Weekday and abbreviated date are formatted by the platform for the app's locale and
        // joined as weekday, comma, date.
        String date = DateUtils.formatDateTime(app, milliseconds, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_MONTH);
        String dayOfWeek = DateUtils.formatDateTime(app, milliseconds, DateUtils.FORMAT_SHOW_WEEKDAY);
        return dayOfWeek + ", " + date;
    }

    private String formatTime() {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        // 24-hour clock, zero-padded. Locale.ENGLISH keeps ASCII digits whatever the device
        // locale, so 9:05 becomes 09:05.
        return String.format(Locale.ENGLISH, "%02d:%02d", hour, minute);
    }

    @Override
    public void onClick(View view) {
        // Handles both the menu button and the exit item inside the popup, which registers this
        // activity as its listener.
        if (view.getId() == R.id.nd) {
            showMenuPopup(menuButton);
        } else if (view.getId() == R.id.hc) {
            showExitDialog();
            // menuPopup is set at this point because the exit item only exists inside a popup that
            // showMenuPopup has shown.
            menuPopup.dismiss();
        }
    }
    private void showMenuPopup(View anchor) {
        LayoutInflater inflater = LayoutInflater.from(this);
        View popupContentView = inflater.inflate(R.layout.e0, null);
        View exit = popupContentView.findViewById(R.id.hc);
        exit.setOnClickListener(this);
        menuPopup = new PopupWindow(popupContentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable and outside-touchable, with a background drawable set, lets a tap
        // outside the popup close it.
        menuPopup.setFocusable(true);
        menuPopup.setOutsideTouchable(true);
        menuPopup.setBackgroundDrawable(new BitmapDrawable(getResources()));
        // Drops below the anchor, shifted 40 dp left and 4 dp down, with both offsets converted to
        // pixels.
        menuPopup.showAsDropDown(anchor, -DensityUtils.dpToPx(app, 40.0F), DensityUtils.dpToPx(app, 4.0F));
    }

    private void showExitDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.b0)
                .setMessage(R.string.az)
                .setPositiveButton(R.string.b1, new DialogInterface.OnClickListener() {

                    // The positive button adds no action, so the dialog just closes and the
                    // charging screen stays open.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setNegativeButton(R.string.b2, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ((LigApplication) app).getAppState().setChargingEnabled(false);
                        // Turns the charging feature off in the app state, then closes this
                        // screen.
                        finish();
                    }
                })
                .create();
        dialog.show();
        // The dialog's buttons exist only after show(), so their colors are set afterwards: green
        // for positive, gray for negative.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.rgb(0x00, 0x80, 0x00));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.GRAY);
    }
}
