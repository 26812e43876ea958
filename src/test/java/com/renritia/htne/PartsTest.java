/*
 * Plain JUnit tests, without a Robolectric runner, for small parts. They cover the composite cache
 * key, the single-resource image holder, the cache expiry rule, the base64 decoder working on a
 * DecodeContext, the point animation converter and AppException's text. NameKey and sized supply
 * the least a CacheKey or a Resource needs for these checks.
 */
package com.renritia.htne;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.PointF;

import java.security.MessageDigest;

import org.junit.Test;

public class PartsTest {

    /**
     * Feeds the name's bytes in the platform default charset, so the key's digest can be compared
     * with that of a plain string.
     */
    private record NameKey(String name) implements CacheKey {
        @Override
        public void updateDigest(MessageDigest messageDigest) {
            messageDigest.update(name.getBytes());
        }
    }

    /**
     * A Resource whose only meaningful value is its size; get returns null and recycle does
     * nothing.
     */
    private static <T> Resource<T> sized(final int size) {
        return new Resource<T>() {
            public T get() {
                return null;
            }

            public int getSize() {
                return size;
            }

            public void recycle() {
            }
        };
    }

    @Test
    public void compositeKeyUsesBothPartsAndTheirOrder() throws Exception {
        CompositeKey key = new CompositeKey("a", new NameKey("b"));

        assertEquals(new CompositeKey("a", new NameKey("b")), key);
        assertEquals(new CompositeKey("a", new NameKey("b")).hashCode(), key.hashCode());
        assertNotEquals(new CompositeKey("x", new NameKey("b")), key);
        assertNotEquals(new CompositeKey("a", new NameKey("x")), key);
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        key.updateDigest(md);
        // The digest equals SHA-256 of "ab": the string part is fed before the nested key, with
        // nothing between them.
        assertArrayEquals(MessageDigest.getInstance("SHA-256").digest("ab".getBytes()), md.digest());
    }

    @Test
    public void imageResourceHolderTakesExactlyOneResource() {
        // Exactly one of the two resources must be non-null, and the holder's size is that
        // resource's size.
        assertThrows(IllegalArgumentException.class, () -> new ImageResourceHolder(sized(1), sized(2)));
        assertThrows(IllegalArgumentException.class, () -> new ImageResourceHolder(null, null));
        assertEquals(2, new ImageResourceHolder(null, sized(2)).getSize());
    }

    @Test
    public void cacheExpiresWhenItsAgeReachesTheExpiryHours() {
        CacheExpiryRule rule = new CacheExpiryRule(null, null, "feed");
        long hour = 60 * 60 * 1000L;

        // The lambda supplies the expiry in hours. Written just now, the age is under an hour, so
        // an expiry of 0 is reached and 1 is not. Written two hours back, 2 is reached and 3 is
        // not.
        TimeSource.getInstance().markCacheWritten(System.currentTimeMillis());
        assertTrue(rule.isExpired(() -> 0));
        assertFalse(rule.isExpired(() -> 1));

        TimeSource.getInstance().markCacheWritten(System.currentTimeMillis() - 2 * hour);
        assertTrue(rule.isExpired(() -> 2));
        assertFalse(rule.isExpired(() -> 3));
    }

    @Test
    public void base64DecoderPacksFullGroupsAndLeavesTheTailToPlainMode() {
        // "SVE." and "RF$!" are the groups of "Man" and "Hi!"; a short tail stays unread.
        DecodeContext ctx = new DecodeContext("SVE.RF$!RF", 6);
        ctx.setMode(4);
        new Base64Decoder().decode(ctx);

        assertEquals("ManHi!", ctx.getOutput());
        // Two four-character groups are read, so position is 8. The two-character tail is left,
        // and mode drops from 4 to 0.
        assertEquals(8, ctx.position);
        assertEquals(0, ctx.mode());
    }

    @Test
    public void base64DecoderWritesAPartialGroupOnlyWithRoomAfterIt() {
        // With 4 as the second argument, "SV" gives nothing and position stays 0; with 5, the same
        // input gives two characters and moves position to 2.
        DecodeContext cramped = new DecodeContext("SV", 4);
        new Base64Decoder().decode(cramped);
        assertEquals("", cramped.getOutput());
        assertEquals(0, cramped.position);

        // Two values give two chars; the end marker adds none.
        DecodeContext roomy = new DecodeContext("SV", 5);
        new Base64Decoder().decode(roomy);
        assertEquals("M`", roomy.getOutput());
        assertEquals(2, roomy.position);
        // Empty input in mode 4 gives empty output.
        DecodeContext none = new DecodeContext("", 3);
        none.setMode(4);
        new Base64Decoder().decode(none);
        assertEquals("", none.getOutput());

        assertThrows(IllegalArgumentException.class, () -> new Base64Decoder().decode(new DecodeContext("sv", 5)));
    }

    @Test
    public void pointAnimationTakesXAndYAtItsProgress() {
        PointFAnimatableConverter converter = new PointFAnimatableConverter(
                new AnimatableFloat(0f, 10f), new AnimatableFloat(100f, 0f, 50f));
        // Two animations from one converter keep separate progress.
        PropertyAnimation<PointF, PointF> first = converter.toAnimation();
        PropertyAnimation<PointF, PointF> second = converter.toAnimation();

        first.setProgress(0.25f);
        second.setProgress(0.75f);

        // X runs from 0 to 10, so 0.25 gives 2.5 and 0.75 gives 7.5. The Y values fit three evenly
        // spaced points 100, 0, 50: 0.25 is halfway from 100 to 0, giving 50, and 0.75 is halfway
        // from 0 to 50, giving 25.
        assertEquals(2.5f, first.getValue().x, 1e-6f);
        assertEquals(50f, first.getValue().y, 1e-6f);
        assertEquals(7.5f, second.getValue().x, 1e-6f);
        assertEquals(25f, second.getValue().y, 1e-6f);
    }

    @Test
    public void appExceptionPrintsOnlyItsMessage() {
        // toString is the message alone, without the class name, and null when no message was
        // given. With a cause, the text equals the cause's own toString.
        assertEquals("disk full", new AppException("disk full").toString());
        assertNull(new AppException().toString());
        assertEquals("java.lang.IllegalStateException: closed",
                new AppException(new IllegalStateException("closed")).toString());
    }
}
