package com.renritia.htne;

import android.view.View;
import android.widget.TextView;

import com.light.cleaner.android.tool.R;
import com.renritia.htne.layout_pro.TitleBarView;

/**
 * The battery saver's result: what was optimised, from the extras. Once shown, the boost result
 * opens this screen instead of the saver.
 */
public class BBSaverResultActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.battery_result;
    }

    @Override
    protected void initView() {
        TitleBarView titleBar = findViewById(R.id.n7);
        titleBar.setmTitleDrawer(getString(R.string.ap), R.drawable.g1);
        titleBar.setmBackImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.refresh();

        // The app list sends the ticked size in MB; the cache list sends no size.
        String text = getString(R.string.battery_result);
        if (getIntent().getBooleanExtra("isAppInfoList", false)) {
            long bytes = (long) (getIntent().getDoubleExtra("selectMemorySize", 0) * 1024 * 1024);
            text += "\n" + getString(R.string.ao) + ": " + FileSizeFormatter.format(bytes);
        }
        ((TextView) findViewById(R.id.battery_result_text)).setText(text);
        StorageStatsManager.getInstance().putBoolean("batterySaverIntercal", true);
    }
}
