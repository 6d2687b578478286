/*
 * Robolectric tests for the ColorUtils and MediaUtils helpers and the objects they return: colors
 * and theme lookup, regex-based ad-unit mapping, waits that ignore interrupts, field
 * compare-and-swap, a frame search by marker key, media parsing from hand-built bytes and bits,
 * response records to JSON, a signal poll with fallback, and static instances that supply
 * settings, extractors, ciphers and logging. Each test builds its input by hand, so the expected
 * values are worked examples for each helper. Static flags changed by a test are set back in
 * finally blocks.
 */
package library;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.widget.TextView;

import java.nio.ByteBuffer;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import javax.crypto.Cipher;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import ads.util.ColorUtils;
import ads.util.MediaUtils;
import adsinternal.BitReader;
import adsinternal.ByteReader;
import adsinternal.DataInput;
import adsinternal.DebugFlags;
import adsinternal.Extractor;
import adsinternal.Flags;
import adsinternal.FrameInfo;
import adsinternal.Metadata;
import adsinternal.PacketExtractor;
import adsinternal.ResponseRecord;
import adsinternal.Signal;
import adsinternal.StreamExtractor;
import frames.Frame;
import jobs.MarkerKey;
import jobs.RootFrame;
import jobs.TargetFrame;
import media.SeekTable;
import settings.SettingsProvider;
import tasks.TaskContext;

@RunWith(RobolectricTestRunner.class)
public class AdsUtilTest {

    /**
     * Matches the exact message among all entries ShadowLog captured under the tag.
     */
    private static boolean logged(String tag, String message) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> message.equals(log.msg));
    }

    @Test
    public void colors() {
        // Worked numbers: white is light, while 0 and mid-grey 128 are not. Blending white and
        // black at 0.5 gives 127 per channel, and at 0 it gives the first color.
        assertTrue(ColorUtils.isLightColor(Color.WHITE));
        assertFalse(ColorUtils.isLightColor(0));
        assertFalse(ColorUtils.isLightColor(Color.rgb(128, 128, 128)));
        assertEquals(Color.rgb(127, 127, 127), ColorUtils.blendColor(Color.WHITE, Color.BLACK, 0.5f));
        assertEquals(Color.WHITE, ColorUtils.blendColor(Color.WHITE, Color.BLACK, 0f));
    }

    @Test
    public void themeAttributes() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        activity.setTheme(android.R.style.Theme_Material_Light);
        TextView view = new TextView(activity);
        // The expected accent is read straight from the theme. layout_width is not a theme value,
        // so resolveThemeInt returns the default 42, while getThemeAttr throws with a message that
        // begins with the view's class name.
        int accent = activity.obtainStyledAttributes(new int[]{android.R.attr.colorAccent}).getColor(0, 0);
        assertEquals(accent, ColorUtils.resolveThemeInt(activity, android.R.attr.colorAccent, 0));
        assertEquals(accent, ColorUtils.getThemeAttr(view, android.R.attr.colorAccent));
        assertEquals(42, ColorUtils.resolveThemeInt(activity, android.R.attr.layout_width, 42));
        IllegalArgumentException missing = assertThrows(IllegalArgumentException.class,
                () -> ColorUtils.getThemeAttr(view, android.R.attr.layout_width));
        assertTrue(missing.getMessage().startsWith("android.widget.TextView"));
    }

    @Test
    public void adUnitMapping() throws Exception {
        // The list holds an invalid pattern and "ca-app". Case-sensitive matching against
        // "CA-APP-1" gives false and logs the message below under AdsRuntime. With
        // caseInsensitiveRegex on, it matches. A null list gives false.
        JSONArray patterns = new JSONArray("[\"[bad\", \"ca-app\"]");
        assertFalse(ColorUtils.anyRegexMatches(patterns, "CA-APP-1"));
        assertTrue(logged("AdsRuntime", "RtbAdapterMap.hasAtleastOneRegexMatch"));
        Flags.caseInsensitiveRegex.value = true;
        try {
            assertTrue(ColorUtils.anyRegexMatches(patterns, "CA-APP-1"));
        } finally {
            Flags.caseInsensitiveRegex.value = false;
        }
        assertFalse(ColorUtils.anyRegexMatches(null, "x"));

        // Worked trace of the entries in order: "ac" meets the first entry, "ab" is excluded there
        // and falls to the second, and "b" meets none and gets "". A null config also gives "".
        JSONObject config = new JSONObject("{\"map\": ["
                + "{\"including\": [\"a\"], \"excluding\": [\"ab\"], \"effective_ad_unit_id\": \"first\"},"
                + "{\"including\": [\"a\"], \"effective_ad_unit_id\": \"second\"}]}");
        assertEquals("first", ColorUtils.getEffectiveAdUnitId(config, "ac", "map"));
        assertEquals("second", ColorUtils.getEffectiveAdUnitId(config, "ab", "map"));
        assertEquals("", ColorUtils.getEffectiveAdUnitId(config, "b", "map"));
        assertEquals("", ColorUtils.getEffectiveAdUnitId(null, "a", "map"));
    }

    /**
     * AtomicReferenceFieldUpdater requires the target field to be volatile. The string literals
     * compare by reference, and they are interned, which is why "old" matches here.
     */
    volatile Object state = "old";

    @Test
    public void waitingSwappingAndFrames() throws Exception {
        CompletableFuture<String> future = new CompletableFuture<>();
        new Thread(() -> {
            try {
                Thread.sleep(50);
            } catch (InterruptedException ignored) {
            }
            future.complete("done");
        }).start();
        // The thread is interrupted before waiting. getUninterruptibly still returns "done", and
        // the interrupt flag is set afterwards. A future that failed surfaces as
        // ExecutionException.
        Thread.currentThread().interrupt();
        assertEquals("done", ColorUtils.getUninterruptibly(future));
        assertTrue(Thread.interrupted());
        CompletableFuture<String> failed = new CompletableFuture<>();
        failed.completeExceptionally(new IllegalStateException());
        assertThrows(ExecutionException.class, () -> ColorUtils.getUninterruptibly(failed));

        AtomicReferenceFieldUpdater<AdsUtilTest, Object> updater =
                AtomicReferenceFieldUpdater.newUpdater(AdsUtilTest.class, Object.class, "state");
        // The swap fails while the expected value differs from the current "old", then succeeds
        // from "old" to "new".
        assertFalse(MediaUtils.compareAndSwapField(updater, this, "other", "new"));
        assertTrue(MediaUtils.compareAndSwapField(updater, this, "old", "new"));
        assertEquals("new", state);

        // Trace: only a frame that leads to the TargetFrame, together with a context that answers
        // MarkerKey.KEY, returns the target. A context with no answer, a null frame, a RootFrame,
        // or a frame giving null all return null.
        TaskContext marked = key -> key == MarkerKey.KEY ? "marker" : null;
        Frame toRoot = () -> new RootFrame();
        Frame toNull = () -> null;
        TargetFrame target = new TargetFrame(null);
        Frame toTarget = () -> target;
        assertNull(ColorUtils.findFirstMatch(toTarget, key -> null));
        assertNull(ColorUtils.findFirstMatch(null, marked));
        assertNull(ColorUtils.findFirstMatch(toRoot, marked));
        assertNull(ColorUtils.findFirstMatch(toNull, marked));
        assertSame(target, ColorUtils.findFirstMatch(toTarget, marked));
    }

    /**
     * Packs a '0'/'1' string into bytes, most significant bit first, rounding the length up. For
     * example, 10 bits need 2 bytes, and a '1' at index 9 sets 0x40 of byte 1. Any character other
     * than '1' counts as 0.
     */
    private static BitReader bits(String bits) {
        byte[] bytes = new byte[(bits.length() + 7) / 8];
        for (int i = 0; i < bits.length(); i++) {
            if (bits.charAt(i) == '1') {
                bytes[i / 8] |= (byte) (0x80 >> (i % 8));
            }
        }
        return new BitReader(bytes);
    }

    /**
     * Left-pads with zeros to the width. A value longer than the width makes repeat get a negative
     * count and throw IllegalArgumentException.
     */
    private static String binary(int value, int width) {
        String text = Integer.toBinaryString(value);
        return "0".repeat(width - text.length()) + text;
    }

    @Test
    public void mediaParsing() {
        // A 4-byte header whose last byte is 60, then 60 bytes of body, of which the later bytes
        // stay zero. The parser returns times 0 and 4096 with positions 100 and 900, and leaves
        // the reader at 64, which is 4 plus 60.
        ByteBuffer block = ByteBuffer.allocate(4 + 60);
        block.put((byte) 3).put((byte) 0).put((byte) 0).put((byte) 60);
        block.putLong(0).putLong(100).putShort((short) 0).putLong(4096).putLong(900).putShort((short) 0).putLong(-1);
        ByteReader reader = new ByteReader(block.array());
        SeekTable table = MediaUtils.parseIndex(reader);
        assertArrayEquals(new long[]{0, 4096}, table.times);
        assertArrayEquals(new long[]{100, 900}, table.positions);
        assertEquals(64, reader.position);

        // The value's low three bytes end the 7-byte output, and limit becomes 7.
        MediaUtils.writeTagHeader(0x7012345, reader);
        assertEquals(7, reader.limit);
        assertArrayEquals(new byte[]{-84, 64, -1, -1, 0x01, 0x23, 0x45}, java.util.Arrays.copyOf(reader.data, 7));

        // In the first header the 16-bit field after the sync holds 100, giving frameSize 104. The
        // second header puts 0xFFFF there and follows it with a 24-bit 1000, giving 1009. An
        // all-zero header gives count 0.
        FrameInfo plain = MediaUtils.parseFrameHeader(bits(binary(0xAC40, 16) + binary(100, 16)
                + "00" + binary(6, 10) + "0" + "1" + binary(3, 4)));
        assertEquals(48000, plain.sampleRate);
        assertEquals(104, plain.frameSize);
        assertEquals(1602, plain.count);
        FrameInfo extended = MediaUtils.parseFrameHeader(bits(binary(0xAC41, 16) + binary(0xFFFF, 16) + binary(1000, 24)
                + "11" + "01" + "0" + binary(0, 10) + "1" + "001" + "11" + "0" + binary(13, 4)));
        assertEquals(44100, extended.sampleRate);
        assertEquals(1009, extended.frameSize);
        assertEquals(2048, extended.count);
        assertEquals(0, MediaUtils.parseFrameHeader(bits(binary(0, 32) + "00" + binary(0, 10) + "00" + binary(3, 4))).count);

        // Type 5 maps to 80000, types 6 and 18 share a rate, and type 4 is rejected with
        // IllegalArgumentException.
        assertEquals(80000, MediaUtils.getRateForType(5));
        assertEquals(MediaUtils.getRateForType(6), MediaUtils.getRateForType(18));
        assertThrows(IllegalArgumentException.class, () -> MediaUtils.getRateForType(4));

        // The tag size of 15 covers one frame: its 10-byte header plus 5 content bytes. With
        // false, or with 12 zero bytes and no tag marker, parseMedia returns null.
        byte[] tag = {'I', 'D', '3', 3, 0, 0, 0, 0, 0, 15, 'T', 'I', 'T', '2', 0, 0, 0, 5, 0, 0, 0, 'S', 'o', 'n', 'g'};
        Metadata metadata = MediaUtils.parseMedia(new DataInput(tag), true);
        assertEquals("TIT2", metadata.entries[0].id);
        assertEquals(1, metadata.entries.length);
        assertNull(MediaUtils.parseMedia(new DataInput(tag), false));
        assertNull(MediaUtils.parseMedia(new DataInput(new byte[12]), true));
    }

    @Test
    public void responseRecordToJson() throws Exception {
        // In the JSON, signals sits inside "request", while flags sits at the top level, not
        // beside base_url.
        ResponseRecord record = new ResponseRecord();
        record.request.baseUrl = "https://ads.example/";
        record.request.flags = 3;
        record.signals = "s";
        record.response.body = "ok";
        record.response.headers = Collections.singletonMap("Content-Type", "text/plain");
        record.response.responseCode = 200;
        record.response.latency = 12L;
        JSONObject json = MediaUtils.primaryInstance.toJson(record);
        assertEquals("https://ads.example/", json.getJSONObject("request").getString("base_url"));
        assertEquals("s", json.getJSONObject("request").getString("signals"));
        JSONObject response = json.getJSONObject("response");
        assertEquals("text/plain", response.getJSONObject("headers").getString("Content-Type"));
        assertEquals(200, response.getInt("response_code"));
        assertEquals(12L, response.getLong("latency"));
        assertEquals("ok", response.getString("body"));
        assertEquals(3, json.getInt("flags"));
    }

    @Test
    public void pollResultAnswersOrFallsBack() {
        // Under Robolectric the poll answers with the given uri and value. An interrupted thread
        // gets a fallback Signal with a null uri, and Thread.interrupted clears the flag again so
        // later code on this thread is not interrupted.
        Signal answered = MediaUtils.pollResult(RuntimeEnvironment.getApplication(), "content://signals", "banner");
        assertEquals("content://signals", answered.uri);
        assertEquals("banner", answered.value);
        Thread.currentThread().interrupt();
        Signal fallback = MediaUtils.pollResult(RuntimeEnvironment.getApplication(), "content://signals", "banner");
        assertNull(fallback.uri);
        Thread.interrupted();
    }

    @Test
    public void roles() throws Exception {
        // Both suppliers read the one SettingsProvider object: ColorUtils.instance returns its
        // flag, and MediaUtils.secondaryInstance returns its value.
        SettingsProvider.instance.get().flag = true;
        SettingsProvider.instance.get().value = "stored";
        assertEquals(true, ColorUtils.instance.supply());
        assertEquals("stored", MediaUtils.secondaryInstance.supply());

        Extractor[] first = MediaUtils.primaryInstance.extractorsFor(null, null);
        assertTrue(first[0] instanceof StreamExtractor);
        assertTrue(first[1] instanceof PacketExtractor);
        // extractorsFor gives a StreamExtractor, then a PacketExtractor. createExtractors builds
        // new objects on each call.
        assertNotSame(first[0], MediaUtils.primaryInstance.createExtractors()[0]);

        // A null provider lets the default one be chosen. A given provider is used as passed, and
        // an unknown transformation throws NoSuchAlgorithmException.
        Cipher cipher = (Cipher) MediaUtils.tertiaryInstance.createCipher("AES/CBC/PKCS5Padding", null);
        assertEquals("AES/CBC/PKCS5Padding", cipher.getAlgorithm());
        assertSame(cipher.getProvider(), ((Cipher) MediaUtils.tertiaryInstance.createCipher("AES/CBC/PKCS5Padding", cipher.getProvider())).getProvider());
        assertThrows(NoSuchAlgorithmException.class, () -> MediaUtils.tertiaryInstance.createCipher("Nope", null));

        boolean[] released = new boolean[1];
        MediaUtils.primaryInstance.accept((adsinternal.Handle) () -> released[0] = true);
        assertTrue(released[0]);

        // logDebug writes under "Ads" only while DebugFlags.verboseLogging is on. logError always
        // writes under OMIDLIB.
        MediaUtils.logDebug("quiet");
        assertFalse(logged("Ads", "quiet"));
        DebugFlags.verboseLogging.value = true;
        try {
            MediaUtils.logDebug("verbose");
        } finally {
            DebugFlags.verboseLogging.value = false;
        }
        assertTrue(logged("Ads", "verbose"));
        ColorUtils.logError("failed", new IllegalStateException());
        assertTrue(logged("OMIDLIB", "failed"));
    }
}
