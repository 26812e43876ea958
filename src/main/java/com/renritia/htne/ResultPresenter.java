package com.renritia.htne;

import android.app.Activity;

/** The cooler result's data: the device's media sizes, which the screen shows on resume. */
public class ResultPresenter extends BasePresenter<Activity> {

    public ResultPresenter(Activity view) {
        super(view);
    }

    public void loadData() {
        StorageStatsManager.getInstance().scanMediaSizes();
    }
}
