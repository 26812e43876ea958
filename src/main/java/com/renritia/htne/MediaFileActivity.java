/*
 * Subclasses pass a MediaStore content URI and a title string resource. initView sets up the title
 * bar and the delete button, queries the file paths under that URI and hands them to a
 * FileSelectAdapter. updateDeleteButton toggles the button from a DeleteState. Any click other
 * than back opens a confirmation dialog. On confirm, the selected paths go to
 * AudioManagerPresenter.delete, and whatever it returns is passed to the adapter's removeItems.
 */
package com.renritia.htne;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.light.cleaner.android.tool.R;
import com.renritia.htne.layout_pro.TitleBarView;

import java.util.ArrayList;

/** Lists the device's files of one media kind; the ticked ones can be deleted. */
public abstract class MediaFileActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Only the DATA column, the file path, is read from this URI.
     */
    private final Uri media;
    private final int title;
    private FileSelectAdapter adapter;
    private View deleteButton;

    protected MediaFileActivity(Uri media, int title) {
        this.media = media;
        this.title = title;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a6;
    }

    @Override
    protected void initView() {
        TitleBarView titleBar = findViewById(R.id.n7);
        titleBar.setmTitleDrawer(getString(title), R.drawable.g1);
        titleBar.setmBackImageOnClickListener(this);
        titleBar.refresh();
        deleteButton = findViewById(R.id.cs);
        deleteButton.setOnClickListener(this);
        ArrayList<SelectableItem> items = new ArrayList<>();
        // The query runs synchronously in initView; try-with-resources closes the cursor, and a
        // null cursor leaves the list empty.
        try (Cursor cursor = getContentResolver().query(media,
                new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                // Column 0 is DATA, the only column requested.
                items.add(new SelectableItem(cursor.getString(0)));
            }
        }
        adapter = new FileSelectAdapter(this, items);
        RecyclerView list = findViewById(R.id.h3);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    /** Shows the delete button while anything is ticked. */
    public void updateDeleteButton(DeleteState state) {
        // Either flag shows the button; with neither, GONE also frees its space in the layout.
        deleteButton.setVisibility(state.hasSelection() || state.isAllSelected() ? View.VISIBLE : View.GONE);
    }

    /** Back finishes; delete asks first, then removes the rows of the files really deleted. */
    @Override
    public void onClick(View view) {
        // Only id ba finishes; every other view with this listener, the delete button included,
        // opens the dialog.
        if (view.getId() == R.id.ba) {
            finish();
            return;
        }
        new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Are you sure?")
                .setContentText("Won't be able to recover this file!")
                .setCancelText("No,cancel it!")
                .setConfirmText("Yes,delete it!")
                .showCancelButton(true)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        dialog.dismiss();
                        // The selected paths are read at confirm time, not when the dialog opened,
                        // and the deletion runs on the main thread.
                        adapter.removeItems(AudioManagerPresenter.delete(getContentResolver(), adapter.getSelectedPaths()));
                    }
                })
                .show();
    }
}
