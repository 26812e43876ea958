/*
 * Holds one audio file's title, artist, path and size, which are fixed at construction, plus a
 * checked flag that is the only field that changes.
 */
package com.renritia.htne.bean;

/** A device audio file; checked is its selection in the list. */
public class Music {

    private final String title;
    private final String artist;
    private final String path;
    private final long size;
    /**
     * Starts false until setChecked is called.
     */
    private boolean checked;

    public Music(String title, String artist, String path, long size) {
        this.title = title;
        this.artist = artist;
        this.path = path;
        this.size = size;
    }

    public String getTitle() {
        return title;
    }

    public String getArtist() {
        return artist;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
