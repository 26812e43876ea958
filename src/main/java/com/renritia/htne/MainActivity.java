/*
 * Two parallel arrays pair each entry view id with the screen it opens, so they must keep the same
 * length and order. initView makes this activity the click listener of every entry. onClick finds
 * the clicked id's index and opens the screen at that index through openActivity.
 */
package com.renritia.htne;

import android.content.Intent;
import android.view.View;

import com.light.cleaner.android.tool.R;

/** The home screen: one entry per tool. */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    private static final int[] ENTRIES = {R.id.home_boost, R.id.home_cooler, R.id.home_battery,
            R.id.home_audio, R.id.home_picture, R.id.home_video};
    private static final Class<?>[] SCREENS = {MMBoostActivity.class, CCCoolerActivity.class,
            BBSaverActivity.class, AudioManagerActivity.class, PictureManagerActivity.class,
            VideoManagerActivity.class};

    @Override
    protected int getLayoutId() {
        return R.layout.home;
    }

    @Override
    protected void initView() {
        for (int entry : ENTRIES) {
            findViewById(entry).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // A linear scan; an id that is not in ENTRIES opens nothing.
        for (int i = 0; i < ENTRIES.length; i++) {
            if (v.getId() == ENTRIES[i]) {
                openActivity(new Intent(this, SCREENS[i]));
            }
        }
    }
}
