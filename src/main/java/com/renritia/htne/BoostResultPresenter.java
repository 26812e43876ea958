package com.renritia.htne;

import android.content.Intent;

/** Shows what the boost released, as the boost screen sent it, and scans the media sizes. */
public class BoostResultPresenter extends BasePresenter<BoostResultView> {

    private int featureType;

    public BoostResultPresenter(BoostResultView view) {
        super(view);
    }

    /** Running apps come as a size in MB, installed apps as the text the boost screen showed. */
    public void startRelease() {
        Intent intent = view.getActivity().getIntent();
        if (intent.getBooleanExtra("isAppInfoList", false)) {
            view.showReleasedSize(intent.getDoubleExtra("selectMemorySize", 0));
        } else {
            view.showReleasedText(intent.getStringExtra("selectInstallMemorySize"));
        }
        StorageStatsManager.getInstance().scanMediaSizes();
    }

    /** The feature that the user goes on to from this screen (4: the battery saver). */
    public void setFeatureType(int featureType) {
        this.featureType = featureType;
    }
}
