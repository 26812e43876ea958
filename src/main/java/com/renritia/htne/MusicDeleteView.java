package com.renritia.htne;

import android.app.Activity;

import com.renritia.htne.bean.Music;

import java.util.ArrayList;
import java.util.HashSet;

/** The audio screen as its presenter sees it. */
public interface MusicDeleteView {

    void showMusicList(ArrayList<Music> musics);

    /** Receives the list's selection from the event bus. */
    void updateDeleteButton(DeleteState state);

    /** Gets the paths really deleted. */
    void showDeleteResult(HashSet<String> result);

    Activity getActivity();
}
