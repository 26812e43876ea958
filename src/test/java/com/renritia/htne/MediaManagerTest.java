/*
 * Robolectric tests for the audio, picture and video manager screens and for the two list adapters
 * behind them. A stub provider under the "media" authority answers queries from the static ROWS
 * list. It filters by the media kind in the URI path and, when selection args are given, by file
 * path; its delete removes rows by path. Each screen test seeds rows through record, builds the
 * activity, ticks rows through the list's views, confirms the delete dialog, and then checks the
 * files, the remaining rows and the list. setUp empties ROWS and registers the provider again
 * before every test.
 */
package com.renritia.htne;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.light.cleaner.android.tool.R;
import com.renritia.htne.bean.Music;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MediaManagerTest {

    /** The "media" authority: rows of {kind, _id, title, artist, _data, _size}. */
    public static class Media extends ContentProvider {
        /**
         * Same order as the Object[] rows built in record, so indexOf turns a projected column
         * name into its slot; a name not listed gives -1, and row[-1] throws
         * ArrayIndexOutOfBoundsException.
         */
        static final List<String> COLUMNS = Arrays.asList("kind", "_id", "title", "artist", "_data", "_size");
        /**
         * Static so record and the assertions can reach the rows without a handle on the provider
         * instance Robolectric creates; query and delete read and change this same list.
         */
        static final List<Object[]> ROWS = new ArrayList<>();

        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The cursor has exactly the columns the caller projected, in the caller's order.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] row : ROWS) {
                if (row[0].equals(uri.getPathSegments().get(1)) && (args == null || row[4].equals(args[0]))) {
                    MatrixCursor.RowBuilder builder = cursor.newRow();
                    for (String column : projection) builder.add(row[COLUMNS.indexOf(column)]);
                }
            }
            return cursor;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Pins the app's delete to a single _data placeholder. The URI is not checked, so a
            // matching path is removed whatever its kind.
            assertEquals("_data=?", selection);
            int before = ROWS.size();
            ROWS.removeIf(row -> row[4].equals(args[0]));
            // Count of removed rows, e.g. two rows with one match give 2 - 1 = 1.
            return before - ROWS.size();
        }

        /**
         * The remaining provider operations are not used here; insert yields null and update
         * reports zero rows.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void setUp() {
        // ROWS is static, so without clearing it, rows seeded by an earlier test would still be
        // served.
        Media.ROWS.clear();
        Robolectric.setupContentProvider(Media.class, "media");
    }

    /**
     * Adds a provider row for a file under external storage and returns its absolute path, the
     * same value the row holds as _data. With create false no file is written, giving a row whose
     * file is missing, yet the row still reports 300 bytes.
     */
    private static String record(String kind, long id, String name, boolean create) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        file.getParentFile().mkdirs();
        if (create) {
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(new byte[300]);
            }
        }
        Media.ROWS.add(new Object[]{kind, id, name, "Ann", file.getPath(), 300L});
        return file.getPath();
    }

    /**
     * Runs pending main-looper work first, so posted work such as list updates and layout is done
     * before the list is read; every lookup in these tests goes through here.
     */
    private static RecyclerView list(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.h3);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Order matters: the list is settled, the delete button opens the confirmation dialog, and
     * only then can its confirm button be found on the latest dialog. The final idle lets the
     * deletion reach the list.
     */
    private static void clickAndConfirm(Activity activity) {
        list(activity);
        activity.findViewById(R.id.cs).performClick();
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        list(activity);
    }

    @Test
    public void audioScreenDeletesTheTickedFilesThatCanBeDeleted() throws Exception {
        // Child 0 of the list is the header row, and records follow from child 1 in provider
        // order.
        String song = record("audio", 1, "a.mp3", true);
        // This record has no file on disk, so it is the one that cannot be deleted.
        String gone = record("audio", 2, "b.mp3", false);
        AudioManagerActivity activity = Robolectric.buildActivity(AudioManagerActivity.class).setup().get();
        RecyclerView list = list(activity);
        assertEquals("a.mp3_Ann", text(list.getChildAt(1), R.id.o_));
        // Tapping the header ticks every row and shows the delete button; tapping it again clears
        // them and hides it.
        list.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, list(activity).getRootView().findViewById(R.id.cs).getVisibility());
        list.getChildAt(0).performClick();
        assertEquals(View.GONE, list(activity).getRootView().findViewById(R.id.cs).getVisibility());
        // Ticks both records by their own check views, so the deletion covers a file that exists
        // and one that does not.
        list.getChildAt(1).findViewById(R.id.fm).performClick();
        list.getChildAt(2).findViewById(R.id.fm).performClick();
        clickAndConfirm(activity);
        list = list(activity);
        // Only a.mp3 loses its file and its row; b.mp3's row stays, and the list shows it first
        // after the header.
        assertFalse(new File(song).exists());
        assertEquals(1, Media.ROWS.size());
        assertEquals(gone, Media.ROWS.get(0)[4]);
        assertEquals(3, list.getChildCount());
        assertEquals("b.mp3_Ann", text(list.getChildAt(1), R.id.o_));
    }

    @Test
    public void aTickMadeWhileTheHeaderIsScrolledAwayIsDeleted() throws Exception {
        List<String> paths = new ArrayList<>();
        // 'a' up to 'n' gives 14 records, more than fit on screen; each id is the char's value (97
        // to 110).
        for (char c = 'a'; c < 'o'; c++) {
            paths.add(record("audio", c, c + ".mp3", true));
        }
        AudioManagerActivity activity = Robolectric.buildActivity(AudioManagerActivity.class).setup().get();
        RecyclerView list = list(activity);
        // Ticks the first record while the header row is still on screen.
        list.getChildAt(1).findViewById(R.id.fm).performClick();
        // Position 14 is the last record (the header is at 0), and the assertNull shows the header
        // has no bound view holder after the scroll.
        list.scrollToPosition(14);
        list = list(activity);
        assertNull(list.findViewHolderForAdapterPosition(0));
        list.findViewHolderForAdapterPosition(14).itemView.findViewById(R.id.fm).performClick();
        clickAndConfirm(activity);
        assertFalse(new File(paths.get(0)).exists());
        assertFalse(new File(paths.get(13)).exists());
        // Both ticked records go, leaving 14 - 2 = 12 rows.
        assertEquals(12, Media.ROWS.size());
    }

    @Test
    public void theHeaderTicksAllAfterARowIsUntickedAndClearsAllOnceEachIsTicked() throws Exception {
        for (Class<? extends Activity> screen : Arrays.asList(AudioManagerActivity.class, PictureManagerActivity.class)) {
            Media.ROWS.clear();
            // Both kinds use .jpg names; the provider filters only by kind, so the names do not
            // matter.
            String kind = screen == AudioManagerActivity.class ? "audio" : "images";
            record(kind, 1, "d.jpg", true);
            record(kind, 2, "e.jpg", true);
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            // Tick all with the header, untick row 1, then tap the header again. Because not every
            // row is ticked, the header ticks all again rather than clearing.
            list(activity).getChildAt(0).performClick();
            list(activity).getChildAt(1).findViewById(R.id.fm).performClick();
            list(activity).getChildAt(0).performClick();
            // Two records of 300 bytes each give 600B.
            assertEquals("600B", text(list(activity).getChildAt(0), R.id.ov));
            // Untick and re-tick row 1 so every row is ticked; the next header tap then clears
            // all, and the size text becomes empty.
            list(activity).getChildAt(1).findViewById(R.id.fm).performClick();
            list(activity).getChildAt(1).findViewById(R.id.fm).performClick();
            list(activity).getChildAt(0).performClick();
            assertEquals("", text(list(activity).getChildAt(0), R.id.ov));
        }
    }

    @Test
    public void tappingAnAudioRowPlaysItsMediaRecord() throws Exception {
        record("audio", 7, "a.mp3", true);
        AudioManagerActivity activity = Robolectric.buildActivity(AudioManagerActivity.class).setup().get();
        // Tapping a record's row, not its check view, starts a view intent for that record's
        // content URI, built from _id 7 on the external audio URI.
        list(activity).getChildAt(1).performClick();
        Intent played = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, played.getAction());
        assertEquals("audio/*", played.getType());
        assertEquals(ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, 7), played.getData());
    }

    @Test
    public void pictureAndVideoScreensDeleteTheTickedFiles() throws Exception {
        for (Class<? extends MediaFileActivity> screen : Arrays.asList(PictureManagerActivity.class, VideoManagerActivity.class)) {
            // The picture screen queries the "images" kind and the video screen the "video" kind;
            // each gets one 300-byte file.
            String path = record(screen == PictureManagerActivity.class ? "images" : "video", 1, "c.jpg", true);
            MediaFileActivity activity = Robolectric.buildActivity(screen).setup().get();
            RecyclerView list = list(activity);
            assertEquals("c.jpg", text(list.getChildAt(1), R.id.o_));
            list.getChildAt(0).performClick();
            // Tapping the header ticks the single record, so the header shows its 300 bytes.
            assertEquals("300B", text(list(activity).getChildAt(0), R.id.ov));
            clickAndConfirm(activity);
            assertFalse(new File(path).exists());
            assertTrue(Media.ROWS.isEmpty());
            assertEquals(2, list(activity).getChildCount());
            // Tapping the view with id ba finishes the screen.
            activity.findViewById(R.id.ba).performClick();
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void headerSumsTheTickedSizesAndPostsTheSelectionState() {
        final List<String> states = new ArrayList<>();
        // EventDispatcher delivers each DeleteState to this public on method, which logs it as
        // "allSelected/hasSelection".
        Object subscriber = new Object() {
            public void on(DeleteState state) {
                states.add(state.isAllSelected() + "/" + state.hasSelection());
            }
        };
        EventDispatcher.getInstance().register(subscriber);
        Music a = new Music("a", "x", "/a", 100);
        Music b = new Music("b", "x", "/b", 2048);
        MusicListAdapter adapter = new MusicListAdapter(RuntimeEnvironment.getApplication(), Arrays.asList(a, b));
        // A plain FrameLayout is enough as parent to create and bind the header holder outside any
        // list.
        ItemViewHolder header = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), MusicListView.TYPE_HEADER);
        adapter.bindHeader(header, 0);
        assertEquals("", text(header.itemView, R.id.ov));
        b.setChecked(true);
        adapter.bindHeader(header, 0);
        // 2048 / 1024 = 2.0 gives "2.0KB"; once a is ticked too, 2148 / 1024 ≈ 2.098 rounds to
        // "2.1KB".
        assertEquals("2.0KB", text(header.itemView, R.id.ov));
        a.setChecked(true);
        adapter.bindHeader(header, 0);
        assertEquals("2.1KB", text(header.itemView, R.id.ov));
        assertEquals(new HashSet<>(Arrays.asList("/a", "/b")), adapter.getSelectedPaths());
        // One state per bindHeader call: none ticked, one ticked, then all ticked. With all
        // ticked, hasSelection is expected to be false.
        assertEquals(Arrays.asList("false/false", "false/true", "true/false"), states);
        // Unregistered so later tests do not add to this list.
        EventDispatcher.getInstance().unregister(subscriber);
    }

    @Test
    public void removalTakesOnlyTheGivenPaths() {
        HashSet<String> paths = new HashSet<>(Arrays.asList("/a", "/c"));
        // Wrapped in ArrayList so the adapter gets a resizable list; Arrays.asList alone is
        // fixed-size.
        MusicListAdapter musics = new MusicListAdapter(RuntimeEnvironment.getApplication(), new ArrayList<>(Arrays.asList(
                new Music("a", "x", "/a", 1), new Music("b", "x", "/b", 1), new Music("c", "x", "/c", 1))));
        // Removes /a and /c, leaving only /b; the same set is then applied to the file adapter
        // with the same result.
        musics.removeByPaths(paths);
        assertEquals(1, musics.getMusics().size());
        assertEquals("/b", musics.getMusics().get(0).getPath());
        FileSelectAdapter files = new FileSelectAdapter(RuntimeEnvironment.getApplication(), new ArrayList<>(Arrays.asList(
                new SelectableItem("/a"), new SelectableItem("/b"), new SelectableItem("/c"))));
        files.removeItems(paths);
        assertEquals(1, files.getItems().size());
        assertEquals("/b", files.getItems().get(0).getName());
    }
}
