package com.renritia.htne;

/**
 * A screen's logic. The view is dropped when the screen goes, so late results find no view.
 */
public abstract class BasePresenter<V> {

    protected V view;

    protected BasePresenter(V view) {
        this.view = view;
    }

    public void detach() {
        view = null;
    }
}
