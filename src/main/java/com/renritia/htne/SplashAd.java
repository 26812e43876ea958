package com.renritia.htne;

import android.content.Context;

/** The full-screen ad that the splash screen waits for. */
public class SplashAd extends InterstitialAdWrapper {

    public SplashAd(Context context) {
        super(context);
    }
}
