package com.renritia.htne;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The application: it carries the message bus that delivers each Message to every live screen,
 * and the parts the screens share.
 */
public class AppContext extends Application {

    private static AppContext instance;

    private final List<MessageCallback> callbacks = new CopyOnWriteArrayList<>();
    private Handler handler;
    private AdModule adModule;
    private AdSceneManager adSceneManager;

    public static AppContext getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        handler = new Handler(Looper.getMainLooper(), msg -> {
            broadcastMessage(msg);
            return true;
        });
        adSceneManager = new AdSceneManager();
        adModule = new AdModule(this);
        adModule.initialize();
    }

    public void register(MessageCallback callback) {
        callbacks.add(callback);
    }

    public void unregister(MessageCallback callback) {
        callbacks.remove(callback);
    }

    /** Delivers at once to every registered screen. */
    public void broadcastMessage(Message msg) {
        for (MessageCallback callback : callbacks) {
            callback.handleMessage(msg);
        }
    }

    /** Queues the message on the main thread; it is broadcast when it arrives. */
    public void sendMessage(Message msg) {
        handler.sendMessage(msg);
    }

    public void sendEmptyMessage(int what) {
        handler.sendEmptyMessage(what);
    }

    public void sendDelayedMessage(int what, long delayMillis) {
        handler.sendEmptyMessageDelayed(what, delayMillis);
    }

    public void cancelMessage(int what) {
        handler.removeMessages(what);
    }

    public AdModule getAdModule() {
        return adModule;
    }

    public AdSceneManager getAdSceneManager() {
        return adSceneManager;
    }

    /** The app's data store: its settings and the readings it keeps. */
    public StorageStatsManager getDataStore() {
        return StorageStatsManager.getInstance();
    }
}
