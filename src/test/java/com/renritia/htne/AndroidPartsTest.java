/*
 * Robolectric tests of several small helpers. They cover SerializedEmitter's delivery to one sink,
 * gated by a shared work-in-progress counter, and the error paths of RxErrorMappers and
 * AsyncResult that log to the ErrorReporter tag. They also cover ImageLoader's thumbnail, resource
 * and placeholder cases, StartupItemView's layout, and ElapsedTimer. The sink appends whatever it
 * receives to events, and duringNext lets a test call the emitter again from inside onNext.
 */
package com.renritia.htne;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AndroidPartsTest {
    /**
     * Holds values, errors and the string "complete" in the order they arrive.
     */
    private final List<Object> events = new ArrayList<>();
    /**
     * Shared by every emitter call. Setting it to 1 by hand acts as if a delivery were already
     * running.
     */
    private final AtomicInteger wip = new AtomicInteger();
    private final ErrorHolder errors = new ErrorHolder();
    /**
     * Runs inside each onNext. It does nothing unless a test replaces it.
     */
    private Runnable duringNext = () -> { };

    private final EventSink<String> sink = new EventSink<String>() {
        public void onNext(String value) {
            events.add(value);
            duringNext.run();
        }

        public void onError(Throwable error) {
            events.add(error);
        }

        public void onComplete() {
            events.add("complete");
        }
    };

    private static List<Throwable> reported() {
        // Returns the throwables logged under the ErrorReporter tag, in logging order.
        return ShadowLog.getLogsForTag("ErrorReporter").stream().map(item -> item.throwable).collect(Collectors.toList());
    }

    @Test
    public void emitterDeliversValuesThenCompletesAndDropsValuesWhileBusy() {
        SerializedEmitter.emitSerialized(sink, "a", wip, errors);
        // While wip is 1 the value never reaches the sink; after wip is reset to 0, completion
        // does.
        wip.set(1);
        SerializedEmitter.emitSerialized(sink, "dropped", wip, errors);
        wip.set(0);
        SerializedEmitter.completeSerialized(sink, wip, errors);

        assertEquals(List.of("a", "complete"), events);
    }

    @Test
    public void errorDuringOnNextIsDeliveredAfterItAndLaterErrorsAreReported() {
        final IOException first = new IOException("first");
        final IOException late = new IOException("late");
        // The first error is sent while onNext is still running. The later one comes after the
        // sink has already had an error, so it goes to the reporter instead.
        duringNext = () -> SerializedEmitter.errorSerialized(sink, first, wip, errors);

        SerializedEmitter.emitSerialized(sink, "a", wip, errors);
        SerializedEmitter.errorSerialized(sink, late, wip, errors);

        assertEquals(List.of("a", first), events);
        assertEquals(List.of(late), reported());
    }

    @Test
    public void unexpectedErrorsAndFailedResultsGoToTheReporter() throws Exception {
        IOException unexpected = new IOException("io");
        IllegalStateException thrown = new IllegalStateException("callback");

        assertTrue(RxErrorMappers.IS_EXPECTED_ERROR.map(new ExpectedException("known")));
        // This false result is also what logs the IOException, which is the first reported
        // throwable.
        assertFalse(RxErrorMappers.IS_EXPECTED_ERROR.map(unexpected));
        assertThrows(NullPointerException.class, () -> RxErrorMappers.TRUE_FILTER.test(null));
        // The cancelled mapper adds nothing to events and logs a CancellationException, which is
        // the second report.
        RxErrorMappers.CANCELLED_MAPPER.map("ignored").subscribe(events::add);
        AsyncResult.of("value").subscribe(events::add);
        // An exception thrown by this subscriber is logged as the third report rather than failing
        // the test.
        AsyncResult.of("value").subscribe(result -> {
            throw thrown;
        });

        assertEquals(List.of("value"), events);
        List<Throwable> reported = reported();
        assertEquals(3, reported.size());
        assertSame(unexpected, reported.get(0));
        assertTrue(reported.get(1) instanceof CancellationException);
        assertSame(thrown, reported.get(2));
    }

    /**
     * Native graphics mode, so the PNG is really encoded and decoded to pixels.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void imageLoaderShowsThumbnailsResourcesOrThePlaceholder() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File image = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // A 400 x 300 transparent image, so the 200 px width asserted below is exactly one
            // halving.
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // An empty file with an .mp3 name, which does not decode as an image.
        File song = File.createTempFile("song", ".mp3");
        ImageView view = new ImageView(context);

        // Halving 300 once more would go below the 96 px thumbnail edge.
        ImageLoader.with(context).load(image).centerCrop().into(view);
        assertEquals(ImageView.ScaleType.CENTER_CROP, view.getScaleType());
        assertEquals(200, ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth());

        ImageLoader.with(context).load(Integer.valueOf(android.R.drawable.star_big_on)).applyDefaultOptions().into(view);
        assertEquals(ImageView.ScaleType.FIT_CENTER, view.getScaleType());
        assertTrue(shows(view, android.R.drawable.star_big_on));

        ImageLoader.with(context).load(song).into(view);
        // The undecodable file falls back to the ic_menu_gallery placeholder.
        assertTrue(shows(view, android.R.drawable.ic_menu_gallery));
    }

    private static boolean shows(ImageView view, int drawableRes) {
        // Compares pixels, because the view and the resource hold different Drawable instances.
        Drawable expected = view.getResources().getDrawable(drawableRes);
        return ((BitmapDrawable) view.getDrawable()).getBitmap().sameAs(((BitmapDrawable) expected).getBitmap());
    }

    @Test
    public void startupItemViewShowsTheTitleUnderTheIconWithTheDeleteButtonHidden() {
        Context context = RuntimeEnvironment.getApplication();
        StartupItemView item = new StartupItemView(context);
        item.setTitle("Clock");

        // The title is the second child of the item's second child.
        TextView title = (TextView) ((android.view.ViewGroup) item.getChildAt(1)).getChildAt(1);
        assertEquals("Clock", title.getText().toString());
        // The title has a fixed width of 40 dp, given here in pixels.
        assertEquals(DensityUtils.dpToPx(context, 40f), title.getLayoutParams().width);
        assertEquals(View.GONE, item.getDelBtn().getVisibility());
    }

    @Test
    public void elapsedTimerMeasuresMilliseconds() {
        long start = ElapsedTimer.currentTick();
        SystemClock.sleep(25);

        // Robolectric's SystemClock is simulated, so sleep advances it by exactly 25 ms and the
        // result has no jitter.
        assertEquals(25.0, ElapsedTimer.elapsedMillisSince(start), 1e-9);
    }
}
