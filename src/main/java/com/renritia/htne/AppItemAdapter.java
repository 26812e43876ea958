/*
 * Shows a single group of apps with a header and an empty footer, keeping the tick state on the
 * items themselves. Every header bind recounts the ticks, stores whether all are ticked, and posts
 * the subclass's selection event. Item taps and select-all flip ticks and then call
 * notifyDataChanged, which rebinds and so posts again. Sizes are shown as formatted bytes, while
 * getSelectedMemorySize gives megabytes.
 */
package com.renritia.htne;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;

import com.light.cleaner.android.tool.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One group of apps under a header that sums the ticked sizes and ticks all; each change of the
 * ticks is posted on the event bus as the screen's selection event.
 */
public abstract class AppItemAdapter<T extends AppItem> extends MusicListView {

    private final List<T> items;
    private final String title;
    private boolean allSelected = false;

    public AppItemAdapter(Context context, List<T> items, String title) {
        super(context);
        this.items = items;
        this.title = title;
    }

    /** The event that tells the screen about the ticks: all, some, and the ticked bytes. */
    protected abstract Object selectionEvent(boolean all, boolean some, long selectedBytes);

    public ArrayList<T> getItems() {
        // Returns a copy, so callers can't change the adapter's list, though the items themselves
        // are shared.
        return new ArrayList<>(items);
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
    public boolean hasFooter(int group) {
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

    private long selectedBytes() {
        long total = 0;
        for (T item : items) {
            total += item.isChecked() ? item.getSize() : 0;
        }
        return total;
    }

    /** The ticked size in MB, to two decimals. */
    public double getSelectedMemorySize() {
        // Rounds to hundredths of a MB; for example 1,572,864 bytes gives round(150) / 100 = 1.5.
        return Math.round(selectedBytes() * 100.0 / (1024 * 1024)) / 100.0;
    }

    @Override
    public void bindHeader(ItemViewHolder holder, int group) {
        int selected = 0;
        for (T item : items) {
            selected += item.isChecked() ? 1 : 0;
        }
        // An empty list counts as neither all nor some, so with no items the header shows nothing
        // ticked.
        boolean all = selected == items.size() && selected != 0;
        boolean some = selected != 0 && !all;
        allSelected = all;
        EventDispatcher.getInstance().post(selectionEvent(all, some, selectedBytes()));
        ImageView checkAll = (ImageView) holder.findView(R.id.f9);
        checkAll.setSelected(all);
        checkAll.setEnabled(some);
        // The size is blank when nothing is ticked, and the title falls back to a string resource
        // when none was given.
        holder.setText(R.id.ov, selected == 0 ? "" : FileSizeFormatter.format(selectedBytes()));
        holder.setText(R.id.or, title != null ? title : baseContext.getString(R.string.ew));
        holder.findView(R.id.ku).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the header area toggles between all ticked and none ticked; with only
                // some ticked, it ticks all.
                setAllSelected(!isAllSelected());
            }
        });
    }

    @Override
    public void bindItem(ItemViewHolder holder, int group, int position) {
        final T item = items.get(position);
        ImageView icon = (ImageView) holder.findView(R.id.eq);
        try {
            // The icon comes from the package manager; a package it can't find falls back to the
            // platform's default app icon.
            icon.setImageDrawable(baseContext.getPackageManager().getApplicationIcon(item.getPackageName()));
        } catch (PackageManager.NameNotFoundException e) {
            icon.setImageResource(android.R.drawable.sym_def_app_icon);
        }
        holder.setText(R.id.o_, item.getLabel());
        holder.setText(R.id.o2, item.getPackageName());
        holder.setText(R.id.on, FileSizeFormatter.format(item.getSize()));
        holder.findView(R.id.fm).setSelected(item.isChecked());
        holder.findView(R.id.fm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tick lives on the item, so it survives rebinding; notifyDataChanged then
                // refreshes the header's sums.
                item.setChecked(!item.isChecked());
                notifyDataChanged();
            }
        });
    }

    @Override
    public void bindFooter(ItemViewHolder holder, int group) {

    }

    public void setAllSelected(boolean selected) {
        for (T item : items) {
            item.setChecked(selected);
        }
        allSelected = selected;
        notifyDataChanged();
    }

    /** Once the list is loaded, every item starts ticked. */
    public void setDataLoaded(boolean loaded) {
        // Passing true ticks everything, and false unticks everything.
        setAllSelected(loaded);
    }
}
