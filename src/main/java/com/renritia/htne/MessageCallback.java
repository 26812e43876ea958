package com.renritia.htne;

import android.os.Message;

/** A live screen that receives the app's messages, whose codes are R.id values. */
public interface MessageCallback {
    void handleMessage(Message msg);
}
