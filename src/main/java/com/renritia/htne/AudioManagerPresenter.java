/*
 * Works against the shared external audio media table. Loading queries title, artist, path and
 * size for every row and hands the list to the view. Deleting removes each file from disk and,
 * only if that worked, the media row with the same path, then reports the deleted set. Playing
 * looks up a path's media id and opens it with ACTION_VIEW.
 */
package com.renritia.htne;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.renritia.htne.bean.Music;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;

/** Reads the device's audio files, deletes the chosen ones and plays one. */
public class AudioManagerPresenter extends BasePresenter<MusicDeleteView> {

    private static final Uri AUDIO = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
    /**
     * This selection matches a row by its file path and is shared by delete and play.
     */
    private static final String BY_PATH = MediaStore.MediaColumns.DATA + "=?";

    public AudioManagerPresenter(MusicDeleteView view) {
        super(view);
    }

    public void loadMusicList() {
        ArrayList<Music> musics = new ArrayList<>();
        try (Cursor cursor = view.getActivity().getContentResolver().query(AUDIO, new String[]{
                MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.SIZE}, null, null, null)) {
            // A null cursor just yields an empty list.
            while (cursor != null && cursor.moveToNext()) {
                // Column indexes follow the projection order: title, artist, path, size.
                musics.add(new Music(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getLong(3)));
            }
        }
        view.showMusicList(musics);
    }

    public void deleteFiles(HashSet<String> paths) {
        view.showDeleteResult(delete(view.getActivity().getContentResolver(), paths));
    }

    /** Deletes each file and then its media record; returns the paths whose file was deleted. */
    static HashSet<String> delete(ContentResolver resolver, HashSet<String> paths) {
        HashSet<String> deleted = new HashSet<>();
        for (String path : paths) {
            // A file that can't be deleted keeps its media row and is left out of the result.
            if (new File(path).delete()) {
                resolver.delete(MediaStore.Files.getContentUri("external"), BY_PATH, new String[]{path});
                deleted.add(path);
            }
        }
        return deleted;
    }

    /** Opens the file's media record in a player; a file without a record throws. */
    public void playMusic(String path) {
        long id;
        try (Cursor cursor = view.getActivity().getContentResolver().query(AUDIO,
                new String[]{MediaStore.Audio.Media._ID}, BY_PATH, new String[]{path}, null)) {
            cursor.moveToFirst();
            id = cursor.getLong(0);
        }
        // The read grant lets the chosen player open the content URI.
        view.getActivity().startActivity(new Intent(Intent.ACTION_VIEW)
                .setDataAndType(ContentUris.withAppendedId(AUDIO, id), "audio/*")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
    }
}
