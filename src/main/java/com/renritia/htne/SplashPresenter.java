package com.renritia.htne;

/** Asks for the splash ad as the splash screen opens; its outcome arrives as a message. */
public class SplashPresenter extends BasePresenter<SplashActivity> {

    public SplashPresenter(SplashActivity view) {
        super(view);
        AppContext.getInstance().getAdModule().getAdLoader().preload(AdPlacement.SPLASH);
    }
}
