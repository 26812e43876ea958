package com.renritia.htne;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's screens: sets the layout, binds its views, makes the presenter, and receives
 * the app's messages and events while alive.
 */
public abstract class BaseActivity extends AppCompatActivity implements MessageCallback {

    protected AppContext app;
    protected BasePresenter presenter;
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    /** Each screen with logic of its own makes its presenter here. */
    protected BasePresenter createPresenter() {
        return null;
    }

    protected BasePresenter providePresenter() {
        return createPresenter();
    }

    /** Hook: starts the screen's opening animation. */
    protected void setupAnimation() {
    }

    /** Hook: fills the bound views. */
    protected void initView() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = AppContext.getInstance();
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        presenter = providePresenter();
        app.register(this);
        EventDispatcher.getInstance().register(this);
        if (presenter != null) {
            EventDispatcher.getInstance().register(presenter);
        }
        setupAnimation();
        initView();
    }

    @Override
    protected void onDestroy() {
        app.unregister(this);
        EventDispatcher.getInstance().unregister(this);
        if (presenter != null) {
            EventDispatcher.getInstance().unregister(presenter);
            presenter.detach();
        }
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void handleMessage(Message msg) {
        Logger.debug(getClass().getSimpleName(), "message " + msg.what);
    }

    /** The screen itself, for presenters that reach it through their view. */
    public Activity getActivity() {
        return this;
    }

    protected void openActivity(Intent intent) {
        startActivity(intent);
    }

    /** After a result shows: asks for a rating until the user has given one. */
    protected void afterResultShown() {
        if (!StorageStatsManager.getInstance().getBoolean("isRating", false)) {
            RatingManager.getInstance().showRatingDialog(this);
        }
    }

    /** After a result screen closes: its ads are released. */
    protected void afterFinish() {
        AdManager.getInstance().releaseAll();
    }
}
