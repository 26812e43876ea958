/*
 * Lists files for selection, using each SelectableItem's name as a file path. The items' own flags
 * hold the selection: toggleItem and setAllSelected change them and call notifyDataChanged.
 * bindHeader works the other way: it counts the selected rows, sums their sizes on disk, rebuilds
 * selectedPaths, posts a DeleteState to EventDispatcher and sets the header box. removeItems drops
 * rows whose path is in a given set.
 */
package com.renritia.htne;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.light.cleaner.android.tool.R;

import java.io.File;
import java.text.DateFormat;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

/**
 * Single-group list: one header that sums up the selection, one row per SelectableItem, and an
 * empty footer. Each item holds its own selected flag, and allSelected follows the header box.
 */
public class FileSelectAdapter extends MusicListView {
    private final int headerCount = 1;
    private List<SelectableItem> items;
    private boolean allSelected = false;
    private Context context;
    /**
     * Rebuilt from scratch on each header bind and returned by getSelectedPaths as the live set,
     * so a caller holding it sees it cleared and refilled on the next bind.
     */
    private HashSet<String> selectedPaths; // 持有所有选中的文件路径

    public FileSelectAdapter(Context context, List<SelectableItem> items) {
        super(context);
        this.context = context;
        this.items = items;
        selectedPaths = new HashSet<>();
    }

    public List<SelectableItem> getItems() {
        return items;
    }


    public boolean isAllSelected() {
        return allSelected;
    }

    @Override
    public int getGroupCount() {
        return 1;
    }

    @Override
    public int getItemCount(int group) {
        return items.size();
    }

    @Override
    public boolean isSelectable(int group) {
        return true;
    }


    @Override
    public int getHeaderLayoutId(int viewType) {
        return R.layout.e9;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.bh;
    }

    @Override
    public int getFooterLayoutId(int viewType) {
        return R.layout.e_;
    }

    @Override
    public boolean hasFooter(int group) {
        return true;
    }

    @Override
    public void bindFooter(ItemViewHolder viewHolder, int group) {

    }

    @Override
    public void bindHeader(ItemViewHolder viewHolder, int group) {
        long totalFileSize = 0;
        int selectedCount = 0;

        // Two rows with the same path both count and both add their size, but the set keeps that
        // path once.
        selectedPaths.clear();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getSelected()) {
                String path = items.get(i).getName();
                // File.length returns 0 for a file that no longer exists, so missing files add
                // nothing to the total.
                totalFileSize += new File(path).length();
                selectedCount++;
                selectedPaths.add(path);
            }
        }

        ImageView cb = (ImageView) viewHolder.findView(R.id.f9);

        // Worked cases: 3 items with 3 selected gives DeleteState(true, false) and a ticked,
        // disabled box. 3 with 1 selected gives (false, true) and an enabled box. 0 selected,
        // including an empty list, gives (false, false) and a blank size.
        if ((items.size() == selectedCount) && selectedCount != 0) {
            DeleteState deleteState = new DeleteState(true, false);
            EventDispatcher.getInstance().post(deleteState);
            cb.setSelected(true);
            cb.setEnabled(false);
            viewHolder.setText(R.id.ov, FileSizeFormatter.format(totalFileSize).toString());
            allSelected = true;
        } else if ((selectedCount != items.size()) && selectedCount != 0) {
            DeleteState deleteState = new DeleteState(false, true);
            EventDispatcher.getInstance().post(deleteState);
            cb.setSelected(false);
            cb.setEnabled(true);
            viewHolder.setText(R.id.ov, FileSizeFormatter.format(totalFileSize).toString());
            allSelected = false;
        } else {
            DeleteState deleteState = new DeleteState(false, false);
            EventDispatcher.getInstance().post(deleteState);
            cb.setSelected(false);
            cb.setEnabled(false);
            viewHolder.setText(R.id.ov, "");
            allSelected = false;
        }

        // The listener goes on ku, not on the box f9, and is reassigned on every header bind.
        viewHolder.findView(R.id.ku).setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                // Clears every row when all are ticked, else ticks
                                                                // them all.
                                                                setAllSelected(!isAllSelected());
                                                            }
                                                        }
        );
    }

    @Override
    public void bindItem(ItemViewHolder viewHolder, int group, int position) {
        final SelectableItem item = items.get(position);
        String file = item.getName();
        File innerFile = new File(file);
        // The item name is the full path: the image loads from it and the title shows only its
        // last segment.
        ImageLoader.with(baseContext).load(innerFile).centerCrop().into((ImageView) viewHolder.findView(R.id.eq));
        viewHolder.setText(R.id.o_, innerFile.getName());
        // A missing file has lastModified 0, which formats as the start of the epoch.
        viewHolder.setText(R.id.o2, DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, Locale.getDefault()).format(innerFile.lastModified()));
        viewHolder.setText(R.id.on, FileSizeFormatter.format(innerFile.length()).toString());

        viewHolder.findView(R.id.fm).setSelected(item.getSelected());

        viewHolder.findView(R.id.fm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleItem(item);
            }
        });
    }

    public void toggleItem(SelectableItem item) {
        item.setSelected(!item.getSelected());
        notifyDataChanged();
    }

    /**
     * Sets every flag the same way and records the choice in allSelected at once. bindHeader may
     * later overwrite allSelected from the actual counts, for example false for an empty list even
     * after setAllSelected(true).
     */
    public void setAllSelected(boolean selected) {
        if (selected) {
            for (int i = 0; i < items.size(); i++) {
                items.get(i).setSelected(true);
            }
            allSelected = selected;
        } else {
            for (int i = 0; i < items.size(); i++) {
                items.get(i).setSelected(false);
            }
            allSelected = selected;
        }

        notifyDataChanged();
    }

    public HashSet<String> getSelectedPaths() {
        return selectedPaths;
    }

    /**
     * Matches rows by exact name equality against each path in the given set, which shadows the
     * items field. selectedPaths is not touched here and is rebuilt on the next header bind.
     */
    public void removeItems(HashSet<String> items) {

        for (String item : items) { // 遍历删除的文件
            for (int i = 0; i < this.items.size(); i++) { // 遍历列表
                if (this.items.get(i).getName().equals(item)) {
                    this.items.remove(i);
                }
            }
        }

        notifyDataChanged();
    }

}
