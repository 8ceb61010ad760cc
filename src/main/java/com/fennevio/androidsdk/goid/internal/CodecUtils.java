/*
 * Static helpers convert between strings, UTF-8 bytes, unpadded URL-safe Base64 and JSON, and hash
 * text into a Base64url string. Each public helper reads and updates the shared
 * flowCounter/flowState pair: it adds a fixed constant, stores the sum modulo 128, and the parity
 * of that sum picks the branch that runs. Error messages for an unknown digest algorithm or
 * undecodable UTF-8 are built only when they are thrown, by decryptString, which rebuilds text
 * from the key fields set by initCipherData and from methods looked up through ReflectionCache.
 * The static initializer runs initNameBytes and initCipherData before any helper, because
 * decodeName and decryptString read the tables those two fill.
 */
package com.fennevio.androidsdk.goid.internal;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.gson.Gson;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;

// JSON, Base64url, digest and UTF-8 helpers.
final class CodecUtils {
    /**
     * Offset table read by decodeName; initNameBytes sets it to an empty array, so decodeName's
     * null branch is not taken once the class has loaded.
     */
    private static byte[] nameBytes = null;
    private static int nameSeed = 0;
    /**
     * Passed as the third argument to the reflective call in decryptString that produces the first
     * character.
     */
    private static int cipherKey;
    private static short[] shortData;
    private static byte[] byteData;
    /**
     * offsetKey and lengthKey are masked with a fixed long constant and mixed into the lengths and
     * table indexes that decryptString computes.
     */
    private static int offsetKey;
    private static int lengthKey;
    /**
     * cipherCounter/cipherState do for decryptString what flowCounter/flowState do for the public
     * helpers: each step adds a constant, stores the sum modulo 128 in the other field, and
     * branches on its parity.
     */
    private static int cipherCounter;
    private static int cipherState;
    /**
     * These fields are shared by every helper, so the branch a call takes depends on which helpers
     * ran before it, not only on its own arguments.
     */
    private static int flowCounter;
    private static int flowState;
    /**
     * One Gson instance, reused by toJson and fromJson.
     */
    private static final Gson gson;

    static {
        // The tables are filled first because later steps, including any error message that
        // decryptString builds, read them.
        initNameBytes();
        cipherCounter = 0;
        cipherState = 1;
        flowCounter = 0;
        flowState = 1;
        initCipherData();
        new SecureRandom();
        gson = new Gson();
        // Trace at class load: flowCounter is 0, so flow is 87 and flowState becomes 87; 87 is
        // odd, so initialization completes.
        int flow = flowCounter + 87;
        flowState = flow % 128;
        if (flow % 2 == 0) {
            throw null;
        }
    }

    /**
     * Input comes as a one-element array whose element must be a byte[]; the call is forwarded to
     * encodeBase64UrlArgs, and its String result is returned as Object.
     */
    public static Object encodeBase64Url(Object[] args, int key, int check, int time) {
        return encodeBase64UrlArgs(args);
    }

    /**
     * Encodes with UTF-8 whatever the platform default charset is; a null text throws
     * NullPointerException.
     */
    public static byte[] toUtf8Bytes(String text) {
        int flow = flowCounter + 99;
        flowState = flow % 128;
        if (flow % 2 == 0) {
            text.getBytes(StandardCharsets.UTF_8);
            throw null;
        }
        return text.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Gson renders a null obj as the text null.
     */
    public static String toJson(Object obj) {
        int flow = flowState + 11;
        flowCounter = flow % 128;
        int parity = flow % 2;
        String json = gson.toJson(obj);
        int flowNext = flowState + 113;
        flowCounter = flowNext % 128;
        if (flowNext % 2 != 0) {
            throw null;
        }
        return json;
    }

    /**
     * Sets the keys that decryptString reads; byteData becomes an empty but non-null array, so the
     * data != null checks in decryptString pass while the loops over it run zero times.
     */
    public static void initCipherData() {
        offsetKey = 818559109;
        lengthKey = 1231761723;
        cipherKey = -13265378;
        byteData = new byte[]{};
    }

    /**
     * Java's URL decoder accepts input with or without trailing padding and throws
     * IllegalArgumentException on characters outside the URL-safe alphabet, so output from
     * toBase64Url decodes back to the same bytes.
     */
    public static byte[] fromBase64Url(String text) {
        int flow = flowCounter + 39;
        flowState = flow % 128;
        int parity = flow % 2;
        byte[] decoded = Base64.getUrlDecoder().decode(text);
        int flowNext = flowCounter + 123;
        flowState = flowNext % 128;
        if (flowNext % 2 == 0) {
            throw null;
        }
        return decoded;
    }

    /**
     * Output uses '-' and '_' in place of '+' and '/' and drops '=' padding: 3 bytes give 4
     * characters, and 1 byte gives 2 characters instead of 4.
     */
    public static String toBase64Url(byte[] bytes) {
        return (String) encodeBase64Url(new Object[]{bytes}, -368097469, 368097469,
                (int) System.currentTimeMillis());
    }

    /**
     * A new MessageDigest is obtained on each call, so no digest state carries over between calls.
     */
    private static byte[] digest(String algorithm, byte[] data) {
        int flow = flowState + 119;
        flowCounter = flow % 128;
        int parity = flow % 2;
        byte[] hash;
        computed: {
            try {
                if (parity == 0) {
                    hash = MessageDigest.getInstance(algorithm).digest(data);
                    break computed;
                }
                MessageDigest.getInstance(algorithm).digest(data);
            } catch (NoSuchAlgorithmException e) {
                // An unknown algorithm name becomes an IllegalArgumentException: the values below
                // come from platform constants and are passed to decryptString, whose result
                // serves as a format pattern with the algorithm name as its argument.
                int lengthArg = -48 - View.resolveSizeAndState(0, 0, 0);
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                int offset = -2040596939 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                int chainArg = 1235310808 - TextUtils.getTrimmedLength("");
                short shift = (short) (ExpandableListView.getPackedPositionChild(0L) + 1);
                float maxVolume = AudioTrack.getMaxVolume();
                byte mask = (byte) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 118);
                Object[] result = new Object[1];
                decryptString(lengthArg, offset, chainArg, shift, mask, result);
                String message = String.format(((String) result[0]).intern(), algorithm);
                // The NoSuchAlgorithmException is kept as the cause.
                throw new IllegalArgumentException(message, e);
            }
            throw null;
        }
        int flowNext = flowState + 69;
        flowCounter = flowNext % 128;
        if (flowNext % 2 != 0) {
            throw null;
        }
        return hash;
    }

    /**
     * Unlike new String(bytes, UTF_8), which substitutes replacement characters, a fresh
     * CharsetDecoder reports malformed or unmappable input as CharacterCodingException, so invalid
     * UTF-8 fails instead of being silently altered.
     */
    public static String fromUtf8(byte[] bytes) {
        int flow = flowCounter + 117;
        flowState = flow % 128;
        CharacterCodingException e;
        failed: {
            if (flow % 2 == 0) {
                ByteBuffer buffer = ByteBuffer.wrap(bytes);
                CharsetDecoder decoder = StandardCharsets.UTF_8.newDecoder();
                try {
                    decoder.decode(buffer).toString();
                } catch (CharacterCodingException e1) {
                    e = e1;
                    break failed;
                }
                throw null;
            }
            ByteBuffer buffer = ByteBuffer.wrap(bytes);
            CharsetDecoder decoder = StandardCharsets.UTF_8.newDecoder();
            try {
                return decoder.decode(buffer).toString();
            } catch (CharacterCodingException e1) {
                e = e1;
            }
        }
        // Reached only after decoding has failed; the message text comes from decryptString, and
        // the original CharacterCodingException is attached as the cause.
        int lengthArg = -61 - (ViewConfiguration.getTouchSlop() >> 8);
        int offset = -2040596967 + (ViewConfiguration.getScrollDefaultDelay() >> 16);
        int chainArg = Color.red(0) + 1235310797;
        short shift = (short) (MotionEvent.axisFromString("") + 1);
        byte mask = (byte) (-58 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
        Object[] result = new Object[1];
        decryptString(lengthArg, offset, chainArg, shift, mask, result);
        String message = ((String) result[0]).intern();
        throw new IllegalArgumentException(message, e);
    }

    /**
     * Reads args[0] as the byte array; an element of any other type throws ClassCastException.
     */
    private static Object encodeBase64UrlArgs(Object[] args) {
        byte[] bytes = (byte[]) args[0];
        int flow = flowState + 85;
        flowCounter = flow % 128;
        if (flow % 2 != 0) {
            Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
            throw null;
        }
        String encoded = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
        int flowNext = flowCounter + 125;
        flowState = flowNext % 128;
        int parity = flowNext % 2;
        return encoded;
    }

    /**
     * Hashes the UTF-8 bytes of text with the named algorithm and returns the digest as unpadded
     * Base64url; a 32-byte digest such as SHA-256's gives 43 characters, since 256 bits divided by
     * 6 rounds up to 43. An unknown algorithm surfaces as the IllegalArgumentException from
     * digest.
     */
    public static String hashToBase64Url(String algorithm, String text) {
        int flow = flowState + 67;
        flowCounter = flow % 128;
        int parity = flow % 2;
        String encoded = (String) encodeBase64Url(new Object[]{digest(algorithm, toUtf8Bytes(text))}, -368097469,
                368097469, (int) System.currentTimeMillis());
        int flowNext = flowCounter + 5;
        flowState = flowNext % 128;
        if (flowNext % 2 == 0) {
            throw null;
        }
        return encoded;
    }

    /**
     * Membership test against NameRegistry.names.
     */
    public static boolean isRegistered(String name) {
        int flow = flowCounter + 55;
        flowState = flow % 128;
        if (flow % 2 == 0) {
            NameRegistry.names.contains(name);
            throw null;
        }
        return NameRegistry.names.contains(name);
    }

    // Builds a reflective method name from the name table.
    private static String decodeName(byte seed, short length, short start) {
        // Trace for the arguments decryptString passes (seed, length and start all 0): value is
        // 113, position is 3, chars has one slot and last is 0, so the loop stores 113 in chars[0]
        // and returns before reading the table.
        byte[] table = nameBytes;
        int value = seed * 3 + 113;
        int position = 3 - start * 2;
        int doubled = length * 2;
        byte[] chars = new byte[1 - doubled];
        int last = 0 - doubled;
        int index;
        if (table == null) {
            value += last;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            chars[index] = (byte) value;
            int next = index + 1;
            if (index == last) {
                // String(byte[], int) uses the int as the high byte of every char, so 0 maps each
                // byte to the char with the same low 8 bits.
                return new String(chars, 0);
            }
            // Each later character is the previous value plus the next table entry, so the table
            // holds differences between consecutive codes.
            value += table[position];
            index = next;
        }
    }

    public CodecUtils() {}

    // Decodes an obfuscated string and stores it in out[0].
    private static void decryptString(int lengthArg, int offset, int chainArg, short shift, byte mask, Object[] out) {
        // Up to three reflective calls drive the decoding: the first turns lengthArg and lengthKey
        // into the output length; a result of -1 switches to reading the length from the byte
        // table; the third receives status, chainArg, cipherKey and the builder, and returns the
        // builder that the first character is appended to.
        try {
            ReaderAuthStatus status = new ReaderAuthStatus();
            StringBuilder builder = new StringBuilder();
            int lengthKeyValue = CodecUtils.lengthKey;
            Throwable failure;
            decrypt: {
                int length;
                try {
                    Object[] callArgs = new Object[2];
                    callArgs[1] = lengthKeyValue;
                    callArgs[0] = lengthArg;
                    Map cache = ReflectionCache.methods;
                    // After the first lookup the Method is kept under this integer key, so the
                    // class load and getMethod run only once; the same key is reused below.
                    Object method = cache.get(-1780070977);
                    if (method == null) {
                        int nameIndex = 58 - ExpandableListView.getPackedPositionChild(0L);
                        int nameOffset = 2588 - TextUtils.indexOf("", "", 0, 0);
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        Class type = (Class) ReflectionCache.loadClass(nameIndex, nameOffset,
                                (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        String name = decodeName(first, second, (byte) second);
                        Class[] types = new Class[2];
                        types[1] = types[0] = int.class;
                        method = type.getMethod(name, types);
                        cache.put(-1780070977, method);
                    }
                    length = (Integer) ((Method) method).invoke(null, callArgs);
                } catch (Throwable e1) {
                    failure = e1;
                    break decrypt;
                }
                int flag;
                // flag records that the length came from the byte table rather than from
                // shortData; it is also added into status.index below.
                if (length == -1) {
                    int cipherFlow = cipherCounter + 23;
                    cipherState = cipherFlow % 128;
                    int parity = cipherFlow % 2;
                    flag = 1;
                } else {
                    flag = 0;
                }
                if (flag != 0) {
                    byte[] data = CodecUtils.byteData;
                    if (data != null) {
                        int dataLength = data.length;
                        byte[] converted = new byte[dataLength];
                        for (int j = 0; j < dataLength; j++) {
                            byte value = data[j];
                            byte byteValue;
                            try {
                                Object[] callArgs = {(int) value};
                                Map cache = ReflectionCache.methods;
                                Object method = cache.get(1179201484);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass((ViewConfiguration.getMaximumDrawingCacheSize()
                                            >> 24) + 55, (ViewConfiguration.getKeyRepeatDelay() >> 16) + 4509,
                                            (char) (2208 - (ViewConfiguration.getPressedStateDuration() >> 16))))
                                            .getMethod("", int.class);
                                    cache.put(1179201484, method);
                                }
                                byteValue = (Byte) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable e1) {
                                failure = e1;
                                break decrypt;
                            }
                            converted[j] = byteValue;
                        }
                        data = converted;
                    }
                    if (data != null) {
                        int cipherFlow = cipherState + 109;
                        cipherCounter = cipherFlow % 128;
                        int mixed;
                        if (cipherFlow % 2 != 0) {
                            byte[] table = CodecUtils.byteData;
                            int offsetKeyValue = CodecUtils.offsetKey;
                            int index;
                            try {
                                Object[] callArgs = new Object[2];
                                callArgs[1] = offsetKeyValue;
                                callArgs[0] = offset;
                                Map cache = ReflectionCache.methods;
                                Object method = cache.get(-1780070977);
                                if (method == null) {
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    Class type = (Class) ReflectionCache.loadClass(60
                                            - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                            TextUtils.indexOf("", '0', 0, 0) + 2589, (char) Color.argb(0, 0, 0, 0));
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    String name = decodeName(first, second, (byte) second);
                                    Class[] types = new Class[2];
                                    types[1] = types[0] = int.class;
                                    method = type.getMethod(name, types);
                                    cache.put(-1780070977, method);
                                }
                                index = (Integer) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable e1) {
                                failure = e1;
                                break decrypt;
                            }
                            mixed = (byte) (int) (table[index] & 0xbb88c280496b3162L)
                                    * (int) (CodecUtils.lengthKey & 0xbb88c280496b3162L);
                        } else {
                            byte[] table = CodecUtils.byteData;
                            int offsetKeyValue = CodecUtils.offsetKey;
                            int index;
                            try {
                                Object[] callArgs = new Object[2];
                                callArgs[1] = offsetKeyValue;
                                callArgs[0] = offset;
                                Map cache = ReflectionCache.methods;
                                Object method = cache.get(-1780070977);
                                if (method == null) {
                                    Class type = (Class) ReflectionCache.loadClass(TextUtils.lastIndexOf("",
                                            '0', 0, 0) + 60, 2588 - TextUtils.indexOf("", "", 0, 0),
                                            (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1));
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    String name = decodeName(first, second, (byte) second);
                                    Class[] types = new Class[2];
                                    types[1] = types[0] = int.class;
                                    method = type.getMethod(name, types);
                                    cache.put(-1780070977, method);
                                }
                                index = (Integer) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable e1) {
                                failure = e1;
                                break decrypt;
                            }
                            mixed = (byte) (int) (table[index] ^ 0xbb88c280496b3162L)
                                    + (int) (CodecUtils.lengthKey ^ 0xbb88c280496b3162L);
                        }
                        length = (byte) mixed;
                    } else {
                        // When there is no byte table, the length comes from shortData at an index
                        // shifted by the masked offsetKey.
                        length = (short) ((short) (int) (shortData[offset
                                + (int) (CodecUtils.offsetKey ^ 0xbb88c280496b3162L)] ^ 0xbb88c280496b3162L)
                                + (int) (CodecUtils.lengthKey ^ 0xbb88c280496b3162L));
                    }
                }
                // A length of zero or less skips decoding entirely, and out[0] receives an empty
                // string.
                if (length > 0) {
                    // status.index starts at the end of the encoded run and is decremented for
                    // each character, so the table is read backwards.
                    status.index = offset + length - 2
                            + (int) (CodecUtils.offsetKey ^ 0xbb88c280496b3162L) + flag;
                    int key = cipherKey;
                    Object appended;
                    try {
                        Object[] callArgs = new Object[4];
                        callArgs[3] = builder;
                        callArgs[2] = key;
                        callArgs[1] = chainArg;
                        callArgs[0] = status;
                        Map cache = ReflectionCache.methods;
                        Object method = cache.get(-1197814230);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass(TextUtils.indexOf("", '0', 0, 0)
                                    + 62, 165 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                    (char) KeyEvent.getDeadChar(0, 0));
                            Class[] types = new Class[4];
                            types[0] = Object.class;
                            types[2] = types[1] = int.class;
                            types[3] = Object.class;
                            method = type.getMethod("", types);
                            cache.put(-1197814230, method);
                        }
                        appended = ((Method) method).invoke(null, callArgs);
                    } catch (Throwable e1) {
                        failure = e1;
                        break decrypt;
                    }
                    ((StringBuilder) appended).append(status.current);
                    // Each following character is computed relative to previous, so characters
                    // must be produced strictly in order.
                    status.previous = status.current;
                    byte[] data = CodecUtils.byteData;
                    if (data != null) {
                        int dataLength = data.length;
                        byte[] converted = new byte[dataLength];
                        for (int j = 0; j < dataLength; j++) {
                            int cipherFlow = cipherCounter + 27;
                            cipherState = cipherFlow % 128;
                            if (cipherFlow % 2 == 0) {
                                converted[j] = (byte) (int) (data[j] - -4933479535541014174L);
                            } else {
                                converted[j] = (byte) (int) (data[j] ^ 0xbb88c280496b3162L);
                            }
                        }
                        data = converted;
                    }
                    int useBytes;
                    if (data != null) {
                        int cipherFlow = cipherCounter + 105;
                        cipherState = cipherFlow % 128;
                        if (cipherFlow % 2 != 0) {
                            useBytes = 1;
                        } else {
                            useBytes = 0;
                        }
                    } else {
                        useBytes = 0;
                    }
                    // position starts at 1 because the first character is already appended; the
                    // loop adds length - 1 more, for length characters in all.
                    status.position = 1;
                    while (status.position < length) {
                        int cipherFlow = cipherCounter + 45;
                        cipherState = cipherFlow % 128;
                        if (cipherFlow % 2 == 0) {
                            throw null;
                        }
                        if (useBytes != 0) {
                            byte value = (byte) (int) (CodecUtils.byteData[status.index--]
                                    ^ 0xbb88c280496b3162L);
                            // Worked step: with previous 100, value 5, shift 0 and mask 0, the
                            // next char is 100 + (5 ^ 0) = 105.
                            status.current = (char) (status.previous + ((byte) (value + shift) ^ mask));
                        } else {
                            short value = (short) (int) (shortData[status.index--] ^ 0xbb88c280496b3162L);
                            status.current = (char) (status.previous + ((short) (value + shift) ^ mask));
                        }
                        builder.append(status.current);
                        status.previous = status.current;
                        status.position++;
                    }
                }
                out[0] = builder.toString();
                return;
            }
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
            // the cause is rethrown when present, which surfaces the target's own exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // rethrow lets checked throwables leave this method without a throws clause.
            throw rethrow(thrown);
        }
    }

    /**
     * Must run before decodeName; it leaves the table empty but non-null.
     */
    public static void initNameBytes() {
        nameBytes = new byte[]{};
        nameSeed = 118;
    }

    /**
     * Gson returns null for a null str and throws JsonSyntaxException for malformed JSON.
     */
    public static <T> T fromJson(String str, Class<T> cls) {
        int flow = flowState + 45;
        flowCounter = flow % 128;
        if (flow % 2 != 0) {
            gson.fromJson(str, cls);
            throw null;
        }
        Object fromJson = gson.fromJson(str, cls);
        int flowNext = flowState + 23;
        flowCounter = flowNext % 128;
        if (flowNext % 2 != 0) {
            throw null;
        }
        return (T) fromJson;
    }

    /**
     * The cast to type variable T is erased, so the original throwable, checked or not, is thrown
     * unchanged; the RuntimeException return type lets callers write throw rethrow(e), so the
     * compiler treats the call site as ending there.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
