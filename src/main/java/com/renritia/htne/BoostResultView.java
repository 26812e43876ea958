package com.renritia.htne;

import android.app.Activity;

/** The boost result screen as its presenter drives it. */
public interface BoostResultView {

    void showReleasedSize(double totolSize);

    void showReleasedText(String ramText);

    Activity getActivity();
}
