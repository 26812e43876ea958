/*
 * Groups are flattened into one run of adapter positions. Each group takes groupSize rows, and
 * locate walks the groups, subtracting their sizes, to map a position back to its group, row type
 * and index in the group. Counts are asked of the subclass on every call, so they must stay fixed
 * between notifications.
 */
package com.renritia.htne;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A list adapter of groups, each laid out as an optional header, its items and an optional
 * footer. Subclasses give the counts, layouts and bindings.
 */
public abstract class MusicListView extends RecyclerView.Adapter<ItemViewHolder> {

    /**
     * The row types from getItemViewType, also passed to the layout getters.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_FOOTER = 2;

    protected final Context baseContext;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(MusicListView parent, ItemViewHolder holder, int viewType, int position);
    }

    public MusicListView(Context context) {
        this.baseContext = context;
    }

    public abstract int getGroupCount();

    public abstract int getItemCount(int group);

    public boolean hasHeader(int group) {
        return true;
    }

    public abstract boolean hasFooter(int group);

    /** Whether a group's rows answer taps. */
    public boolean isSelectable(int group) {
        return true;
    }

    public abstract int getHeaderLayoutId(int viewType);

    public abstract int getItemLayoutId(int viewType);

    public abstract int getFooterLayoutId(int viewType);

    public abstract void bindHeader(ItemViewHolder holder, int group);

    public abstract void bindItem(ItemViewHolder holder, int group, int position);

    public abstract void bindFooter(ItemViewHolder holder, int group);

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /** Rebinds the list; each group's header is recounted first, whether or not its row is on screen. */
    public void notifyDataChanged() {
        // Each header is bound into a holder inflated with no parent and then discarded, so only
        // bindHeader's side effects count, at the cost of one inflation per group.
        for (int group = 0; group < getGroupCount(); group++) {
            if (hasHeader(group)) {
                bindHeader(onCreateViewHolder(null, TYPE_HEADER), group);
            }
        }
        notifyDataSetChanged();
    }

    /** Rows of a group: its header, items and footer. */
    private int groupSize(int group) {
        // A header, 3 items and a footer give 5 rows; with neither header nor footer, the group
        // has only its item count, which may be 0.
        return (hasHeader(group) ? 1 : 0) + getItemCount(group) + (hasFooter(group) ? 1 : 0);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int group = 0; group < getGroupCount(); group++) {
            count += groupSize(group);
        }
        return count;
    }

    /** The group of a list position, then the position's type and index within the group. */
    private int[] locate(int position) {
        int group = 0;
        // Needs 0 <= position < getItemCount(). A group with 0 rows is stepped over, since 0 >= 0
        // subtracts nothing and moves on.
        while (position >= groupSize(group)) {
            position -= groupSize(group++);
        }
        if (hasHeader(group)) {
            if (position == 0) {
                return new int[]{group, TYPE_HEADER, 0};
            }
            position--;
        }
        // With groups of 5 rows (header, 3 items, footer) and 4 rows, position 6 becomes 1 in
        // group 1 and 0 after the header, giving an item at index 0. Position 4 becomes 3 in group
        // 0, which is not below 3, so it is the footer.
        return new int[]{group, position < getItemCount(group) ? TYPE_ITEM : TYPE_FOOTER, position};
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1];
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than header or item inflates the footer layout.
        int layout = viewType == TYPE_HEADER ? getHeaderLayoutId(viewType)
                : viewType == TYPE_ITEM ? getItemLayoutId(viewType) : getFooterLayoutId(viewType);
        return new ItemViewHolder(LayoutInflater.from(baseContext).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        // The listener gets the index within the group, not the adapter position, and is not told
        // the group.
        final int[] at = locate(position);
        if (at[1] == TYPE_HEADER) {
            bindHeader(holder, at[0]);
        } else if (at[1] == TYPE_FOOTER) {
            bindFooter(holder, at[0]);
        } else {
            bindItem(holder, at[0], at[2]);
            // Set to null otherwise, so a recycled item row keeps no listener from an earlier
            // bind.
            holder.itemView.setOnClickListener(onItemClickListener == null || !isSelectable(at[0]) ? null
                    : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(MusicListView.this, holder, TYPE_ITEM, at[2]);
                }
            });
        }
    }
}
