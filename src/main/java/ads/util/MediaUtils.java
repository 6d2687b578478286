/*
 * Gathers static media and ads helpers, and implements several small interfaces on one class.
 * parseIndex reads a seek index from a ByteReader, parseFrameHeader reads header fields from a
 * BitReader using the frameLengths table, and writeTagHeader fills a seven-byte header. Other
 * helpers map type codes to rates, serialize a ResponseRecord to JSON, wait briefly for a signal
 * and retry an atomic field swap. The interface methods supply a setting, build ciphers, list
 * extractors and release handles. The static instances and configs are built once at class load.
 */
package ads.util;

import android.content.Context;
import android.net.Uri;

import androidx.lifecycle.e0_2;

import settings.SettingsProvider;

import media.SeekTable;

import config.ValueSupplier;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;
import org.json.JSONObject;

import adsclient.ClientServices;

import adsinternal.AdLog;
import adsinternal.BitReader;
import adsinternal.ByteReader;
import adsinternal.CipherFactory;
import adsinternal.DataInput;
import adsinternal.DataMapper;
import adsinternal.DebugFlags;
import adsinternal.EventListener;
import adsinternal.Extractor;
import adsinternal.ExtractorFactory;
import adsinternal.FrameInfo;
import adsinternal.Handle;
import adsinternal.IndexedConfig;
import adsinternal.ItemConsumer;
import adsinternal.Metadata;
import adsinternal.MetadataReader;
import adsinternal.ModeConfig;
import adsinternal.PacketExtractor;
import adsinternal.ResponseRecord;
import adsinternal.Signal;
import adsinternal.SignalRequest;
import adsinternal.StreamExtractor;

import mapping.JsonMapper;

public class MediaUtils implements ValueSupplier ,JsonMapper ,DataMapper ,CipherFactory ,ExtractorFactory ,EventListener ,ItemConsumer {
    /**
     * Three distinct instances created at class load; no constructor stores anything.
     */
    public static final MediaUtils primaryInstance;
    public static final MediaUtils secondaryInstance;
    public static final IndexedConfig zeroConfig;
    public static final MediaUtils tertiaryInstance;
    public static final IndexedConfig oneConfig;
    public static final ModeConfig twoConfig;
    /**
     * parseFrameHeader indexes this table by the 4-bit amode. Its 14 entries cover every amode
     * below 14, and index 13 also serves the 44100 case.
     */
    public static final int[] frameLengths;
    static {
        primaryInstance = new MediaUtils();
        secondaryInstance = new MediaUtils();
        zeroConfig = new IndexedConfig(0);
        tertiaryInstance = new MediaUtils();
        oneConfig = new IndexedConfig(1);
        twoConfig = new ModeConfig(2);
        frameLengths = new int[]{2002, 2000, 1920, 1601, 1600, 1001, 1000, 960, 800, 800, 480, 400, 400, 2048};
    }

    public MediaUtils() {}

    public MediaUtils(Object o) {}

    public MediaUtils(int i) {}

    /**
     * Skips one byte, reads the block length and notes where the block ends. A time of -1 stops
     * early and trims both arrays to the points already read. The final skip always lands the
     * reader at the block end. With length 40, two points are read and the 4 spare bytes are
     * skipped.
     */
    public static SeekTable parseIndex(ByteReader dataRef) {
        dataRef.skip(1);
        int length = dataRef.readLength();
        long position = (long) dataRef.position + length;
        // each seek point takes 18 bytes
        int count = length / 18;
        long[] times = new long[count];
        long[] positions = new long[count];
        for (int i= 0; i < count; i++) {
            long probeTimeUs = dataRef.readLong();
            if (probeTimeUs == -1L) {
                times = Arrays.copyOf(times, i);
                positions = Arrays.copyOf(positions, i);
                break;
            }else{
                times[i] = probeTimeUs;
                positions[i] = dataRef.readLong();
                dataRef.skip(2);
            }
        }
        dataRef.skip(((int) (position - dataRef.position)));
        return new SeekTable(times, positions);
    }

    /**
     * After reset(7), bytes 0 to 3 are fixed and bytes 4 to 6 hold the low 24 bits of dataLength,
     * high byte first; higher bits are dropped. A length of 70000 gives 1, 17, 112.
     */
    public static void writeTagHeader(int dataLength, ByteReader dataRef) {
        dataRef.reset(7);
        byte[] bytes = dataRef.data;
        bytes[0] = -84;
        bytes[1] = 64;
        bytes[2] = -1;
        bytes[3] = -1;
        bytes[4] = (byte) ((dataLength >> 16) & 255);
        bytes[5] = (byte) ((dataLength >> 8) & 255);
        bytes[6] = (byte) (dataLength & 255);
    }

    @Override
    public JSONObject toJson(Object obj) throws JSONException {
        // Builds {request: {base_url, signals}, response: {body, headers, response_code, latency},
        // flags}. signals comes from the record itself, not from its request. Any other object
        // type throws ClassCastException.
        ResponseRecord record = (ResponseRecord) obj;
        JSONObject json = new JSONObject();
        JSONObject requestJson = new JSONObject();
        JSONObject responseJson = new JSONObject();
        requestJson.put("base_url", record.request.baseUrl);
        requestJson.put("signals", record.signals);
        responseJson.put("body", record.response.body);
        responseJson.put("headers", ClientServices.instance.converter.toJson(record.response.headers));
        responseJson.put("response_code", record.response.responseCode);
        responseJson.put("latency", record.response.latency);
        json.put("request", requestJson);
        json.put("response", responseJson);
        json.put("flags", record.request.flags);
        return json;
    }

    @Override
    public Object supply() {
        return SettingsProvider.instance.get().readValue();
    }

    public static Signal pollResult(Context context, String uri, String arg2) {
        Signal result = null;
        SignalRequest request = new SignalRequest(context, uri, arg2);
        try {
            // Waits up to 5000 ms on the request's result queue. A timeout or an interrupt leaves
            // result null, so SignalRequest.defaultResult is returned instead.
            result = (Signal) request.results.poll(5000L, TimeUnit.MILLISECONDS);
        }
        catch (InterruptedException unused) {
        }
        if (result == null)
            result = SignalRequest.defaultResult();
        return result;
    }

    /**
     * isEmpty selects a null or e0_2.y type for the reader. A result with no entries becomes null,
     * so null means either that nothing was read or that nothing was found.
     */
    public static Metadata parseMedia(DataInput video, boolean isEmpty) {
        e0_2 type;
        if (isEmpty) {
            type = null;
        } else {
            type = e0_2.y;
        }
        MetadataReader metadataDecoder = new MetadataReader(7);
        Metadata result = metadataDecoder.read(video, type);
        if (result == null || result.entries.length != 0)
            return result;
        return null;
    }

    /**
     * Frame size is the 16-bit length plus 4; a length of 65535 means a 24-bit length follows and
     * the overhead becomes 7. Example: length 1000 gives 1004, and sync word 44097 adds 2 for
     * 1006. Reads must stay in this order, and the 3-bit read happens only when its preceding bit
     * is set, so later bit positions depend on that bit.
     */
    public static FrameInfo parseFrameHeader(BitReader dataRef) {
        int headerOverhead;
        int syncWord = dataRef.readBits(16);
        int headerLength = dataRef.readBits(16);
        if(headerLength != 65535)
            headerOverhead = 4;
        else {
            headerLength = dataRef.readBits(24);
            headerOverhead = 7;
        }
        int frameSize = headerLength + headerOverhead;
        if (syncWord == 44097)
            frameSize += 2;
        if (dataRef.readBits(2) == 3)
            do {
                dataRef.readBits(2);
            } while (dataRef.readBit());
        int nblks = dataRef.readBits(10);
        if (dataRef.readBit() && dataRef.readBits(3) > 0)
            dataRef.skipBits(2);
        int sampleRate = dataRef.readBit() ? 48000 : 44100;
        int amode = dataRef.readBits(4);
        int streamMetadataByteCount;
        // At 48000 the extra count comes from frameLengths by amode; at 44100 only amode 13 uses
        // entry 13. Some nblks % 5 and amode pairs add one. Example: 48000, amode 3 and nblks 6
        // give 6 % 5 = 1, so 1601 + 1 = 1602. Every other combination gives 0.
        if (sampleRate == 44100 && amode == 13) {
            streamMetadataByteCount = frameLengths[13];
        } else if (sampleRate == 48000 && amode < 14) {
            streamMetadataByteCount = frameLengths[amode];
            switch (nblks % 5) {
                case 1:
                case 3:
                    if(amode==3||amode==8)
                        streamMetadataByteCount++;
                    break;
                case 2:
                    if(amode==8||amode==11)
                        streamMetadataByteCount++;
                    break;
                case 4:
                    if(amode==3||amode==8||amode==11)
                        streamMetadataByteCount += 1;
                    break;
            }
        } else {
            streamMetadataByteCount = 0;
        }
        return new FrameInfo(sampleRate, frameSize, streamMetadataByteCount);
    }

    public static void logDebug(String message) {
        // Logs only while DebugFlags.verboseLogging is true.
        if (((Boolean) DebugFlags.verboseLogging.get()).booleanValue())
            AdLog.debug(message);
    }

    // retries the swap for as long as the field still holds the expected value
    public static boolean compareAndSwapField(AtomicReferenceFieldUpdater atomicReferenceFieldUpdater, Object holder, Object completingState, Object newState) {
        // Returns true once compareAndSet succeeds, and false once the field holds any other
        // object. The check is by identity, like compareAndSet itself.
        while (true) {
            boolean areEqual;
            if (atomicReferenceFieldUpdater.compareAndSet(holder, completingState, newState)) {
                areEqual = true;
            } else {
                if (atomicReferenceFieldUpdater.get(holder) == completingState) {
                    continue;
                }
                areEqual = false;
            }
            if (areEqual) {
                return true;
            }
            if (atomicReferenceFieldUpdater.get(holder) != completingState) {
                return false;
            }
        }
    }

    /**
     * Types 6 and 18 share a rate. Any code not listed, such as 0 or 13, throws
     * IllegalArgumentException.
     */
    public static int getRateForType(int type) {
        switch (type) {
            case 5:
                return 80000;
            case 6:
            case 18:
                return 768000;
            case 7:
                return 192000;
            case 8:
                return 2250000;
            case 9:
                return 40000;
            case 10:
                return 100000;
            case 11:
                return 16000;
            case 12:
                return 7000;
            case 14:
                return 3062500;
            case 15:
                return 8000;
            case 16:
                return 256000;
            case 17:
                return 336000;
            default:
                throw new IllegalArgumentException();
        }
    }

    @Override
    public Extractor[] extractorsFor(Uri uri, Map map) {
        // Ignores both arguments and returns a fresh array on each call, with StreamExtractor
        // first.
        return createExtractors();
    }

    @Override
    public Object createCipher(String str, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException {
        // With no provider the default provider lookup is used; otherwise only the given provider
        // is asked.
        return provider == null ? Cipher.getInstance(str) : Cipher.getInstance(str, provider);
    }
    @Override
    public void accept(Object obj) {
        ((Handle) obj).release();
    }
    public Extractor[] createExtractors() {
        return new Extractor[]{new StreamExtractor(), new PacketExtractor()};
    }
}
