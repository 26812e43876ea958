package com.renritia.htne;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.light.cleaner.android.tool.R;

/**
 * Opens the charging screen when power connects and the charging feature is on; a disconnect
 * sends R.id.i_, which closes it.
 */
public class PowerReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        LigApplication app = (LigApplication) context.getApplicationContext();
        if (Intent.ACTION_POWER_CONNECTED.equals(intent.getAction())) {
            if (app.getAppState().isChargingEnabled()) {
                Intent screen = new Intent(app, SmChargingActivity.class);
                screen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                app.startActivity(screen);
            }
        } else if (Intent.ACTION_POWER_DISCONNECTED.equals(intent.getAction())) {
            app.sendEmptyMessage(R.id.i_);
        }
    }
}
