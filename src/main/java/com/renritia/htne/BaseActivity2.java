package com.renritia.htne;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

/**
 * Base of the pop-up screens that open over other apps: they receive the app's messages while
 * alive and send their own through the app.
 */
public abstract class BaseActivity2 extends AppCompatActivity implements MessageCallback {

    protected AppContext app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = AppContext.getInstance();
        app.register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        onResumeCharging();
    }

    @Override
    protected void onPause() {
        onPauseCharging();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        app.unregister(this);
        super.onDestroy();
    }

    /** While on screen, the screen stays on. */
    protected void onResumeCharging() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    protected void onPauseCharging() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void handleMessage(Message msg) {
        Logger.debug(getClass().getSimpleName(), "message " + msg.what);
    }

    protected void sendMessage(int what) {
        app.sendEmptyMessage(what);
    }

    protected void sendDelayedMessage(int what, long delayMillis) {
        app.sendDelayedMessage(what, delayMillis);
    }

    protected void cancelMessage(int what) {
        app.cancelMessage(what);
    }
}
