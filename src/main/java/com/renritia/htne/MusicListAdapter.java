/*
 * Shows one section of music files with a header that sums up the current selection. Each header
 * bind recounts the checked flags on the shared Music objects, rebuilds selectedPaths, posts a
 * DeleteState event and sets the select-all control. Row clicks and setAllSelected change those
 * flags and call notifyDataChanged, which triggers the rebind. selectedPaths and allSelected are
 * refreshed only during a header bind.
 */
package com.renritia.htne;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.renritia.htne.bean.Music;
import com.light.cleaner.android.tool.R;

import java.io.File;
import java.text.DateFormat;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

public class MusicListAdapter extends MusicListView {

    private final int type = 1;
    private List<Music> musics;
    /**
     * This set is rebuilt on every header bind, so between a flag change and the next bind it can
     * still list paths that are no longer checked.
     */
    private HashSet<String> selectedPaths;
    private Context context;
    /**
     * bindHeader sets this to true only when the list is non-empty and every item is checked.
     */
    private boolean allSelected = false;

    public MusicListAdapter(Context context, List<Music> musics) {
        super(context);
        this.context = context;
        this.musics = musics;
        this.selectedPaths = new HashSet<>();
    }

    public List<Music> getMusics() {
        return musics;
    }

    public boolean isAllSelected() {
        return allSelected;
    }

    @Override
    public int getItemCount(int section) {
        // The section argument is ignored because getGroupCount returns 1, so the one section
        // holds every item.
        return musics.size();
    }

    @Override
    public void bindHeader(ItemViewHolder holder, int position) {
        // The set is cleared first so that items unchecked since the last bind drop out.
        selectedPaths.clear();
        long currentsize = 0;
        int currentselected = 0;
        for (int i = 0; i < musics.size(); i++) {
            if (musics.get(i).isChecked()) {
                currentsize += musics.get(i).getSize();
                currentselected++;
                selectedPaths.add(musics.get(i).getPath());
            }
        }
        // There are three cases: a non-empty list with all items checked, some but not all
        // checked, or none checked. An empty list has 0 checked of 0, so it falls to the last
        // branch. For example, 2 of 5 checked takes the middle branch.
        ImageView allchkbtn = (ImageView) holder.findView(R.id.f9);
        //全选
        if (musics.size() == currentselected && currentselected != 0) {
            EventDispatcher.getInstance().post(new DeleteState(true, false));
            allchkbtn.setSelected(true);
            allchkbtn.setEnabled(false);
            holder.setText(R.id.ov, FileSizeFormatter.format(currentsize).toString());
            allSelected = true;
        }
        //部分选
        else if (currentselected != musics.size() && currentselected != 0) {
            EventDispatcher.getInstance().post(new DeleteState(false, true));
            allchkbtn.setSelected(false);
            allchkbtn.setEnabled(true);
            holder.setText(R.id.ov, FileSizeFormatter.format(currentsize).toString());
            allSelected = false;
        } else {
            EventDispatcher.getInstance().post(new DeleteState(false, false));
            allchkbtn.setSelected(false);
            allchkbtn.setEnabled(false);
            holder.setText(R.id.ov, "");
            allSelected = false;
        }
        // baseContext comes from the superclass, not from the context field stored here.
        holder.setText(R.id.or, baseContext.getResources().getString(R.string.ew));

        holder.findView(R.id.ku).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // bindHeader sets the flag only when every item is checked, so this clears a full
                // list and fills any other.
                setAllSelected(!isAllSelected());
            }
        });
    }

    @Override
    public void bindItem(ItemViewHolder holder, int section, final int position) {
        final Music music = musics.get(position);

        // The File is used only for its last-modified time, and a missing file yields 0, which
        // formats as the epoch.
        File f = new File(music.getPath());
        // Every row loads the same drawable resource into its icon, whatever the file is.
        ImageLoader.with(baseContext)
                .load(R.drawable.g0)
                .applyDefaultOptions()
                .into((ImageView) holder.findView(R.id.eq));

        holder.setText(R.id.o_, music.getTitle() + "_" + music.getArtist());
        // A new short date-time formatter in the default locale is built for each bound row.
        holder.setText(R.id.o2, DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, Locale.getDefault()).format(f.lastModified()));
        holder.setText(R.id.on, FileSizeFormatter.format(music.getSize()).toString());
        holder.findView(R.id.fm).setSelected(music.isChecked());
        holder.findView(R.id.fm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSelection(music);
            }
        });
    }

    /**
     * This flips the flag on the shared Music object, and the rebind then recounts the header
     * totals and selectedPaths.
     */
    public void toggleSelection(Music music) {
        music.setChecked(!music.isChecked());
        notifyDataChanged();
    }

    /**
     * Sets every item and allSelected to selected, then rebinds. On an empty list only allSelected
     * changes.
     */
    public void setAllSelected(boolean selected) {
        if (selected) {
            for (int i = 0; i < musics.size(); i++) {
                musics.get(i).setChecked(true);
            }
            this.allSelected = selected;
        } else {
            for (int i = 0; i < musics.size(); i++) {
                musics.get(i).setChecked(false);
            }
            this.allSelected = selected;
        }
        notifyDataChanged();
    }

    public HashSet<String> getSelectedPaths() {
        return this.selectedPaths;
    }

    /**
     * Removals hit the same list given to the constructor and returned by getMusics, so anyone
     * holding that list sees them. Each path needs a full scan of the list.
     */
    public void removeByPaths(HashSet<String> paths) {
        for (String p : paths) {
            for (int i = 0; i < musics.size(); i++) {
                if (musics.get(i).getPath().equals(p)) {
                    musics.remove(i);
                }
            }
        }
        notifyDataChanged();
    }

    @Override
    public int getGroupCount() {
        return 1;
    }

    @Override
    public int getHeaderLayoutId(int viewType) {
        return R.layout.e9;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.bh;
    }

    /**
     * hasFooter is always true, so the footer layout is shown, but nothing is bound into it.
     */
    @Override
    public void bindFooter(ItemViewHolder holder, int section) {

    }

    @Override
    public int getFooterLayoutId(int viewType) {
        return R.layout.e_;
    }

    @Override
    public boolean hasHeader(int section) {
        return true;
    }

    @Override
    public boolean hasFooter(int section) {
        return true;
    }

}
