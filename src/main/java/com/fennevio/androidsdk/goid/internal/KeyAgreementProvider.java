package com.fennevio.androidsdk.goid.internal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.fennevio.androidsdk.goid.internal.nfc.handover.GoIDNFCEngagementHandler;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.Map;

import kotlin.jvm.functions.Function0;

public class KeyAgreementProvider implements Function0 {
    private static byte[] encodedTableA = null;
    private static int tableASeed = 0;
    private static byte[] encodedTableB = null;
    private static int tableBSeed = 0;
    private static int sequenceIndex;
    private static int sequenceStep;
    private static int counter;
    private static int counterMod;
    private static char keyA;
    private static char keyB;
    private static char keyC;
    private static char keyD;
    private static char[] keyTable;
    private final GoIDNFCEngagementHandler handler;

    static {
        initTableB();
        sequenceIndex = 0;
        sequenceStep = 1;
        initTableA();
        counter = 0;
        counterMod = 1;
        keyA = '\u720c';
        keyB = '\u0286';
        keyC = '\uae14';
        keyD = '\u41e3';
        keyTable = new char[]{};
    }

    private static String decodeString(short offset, short length, short seed) {
        int last = offset * 2;
        byte[] table = encodedTableB;
        int value = 115 - seed;
        int pos = 4 - length * 4;
        byte[] out = new byte[last + 1];
        int index = -1;
        if (table == null) {
            value = pos++ + -value;
        }
        while (true) {
            index++;
            out[index] = (byte) value;
            if (index == last) {
                return new String(out, 0);
            }
            int delta = -table[pos];
            pos++;
            value += delta;
        }
    }

    public KeyAgreementProvider(GoIDNFCEngagementHandler handler) {
        this.handler = handler;
    }

    // Builds a four-element state array; its last entry is computed reflectively, with a different
    // flag when one of the decoded entries equals one of the two expected values.
    public static Object[] buildKeyMaterial(Context context, int state, int input) {
        try {
            Integer methodKey = -644733809;
            Integer defaultFlag = 0;
            Throwable e;
            failed: {
                if (context == null) {
                    Object[] outcome = new Object[4];
                    int[] first = (int[]) (outcome[0] = new int[1]);
                    int[] second = (int[]) (outcome[1] = new int[1]);
                    outcome[3] = new int[1];
                    ((int[]) first)[0] = state;
                    ((int[]) second)[0] = state;
                    outcome[2] = null;
                    int inverted = ~state;
                    int mixed = (~(state | 0x51a7ff1e) | ~(0xbf5a87ff | inverted)) * 318 + ((~(0xaf5a86e1 | state) | ~(inverted | 0x51a7ff1e))
                            * 318 + ((~(0xeefd78e1 | state) | 0xaf5a86e1) * -318 + 1430217788));
                    int intValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = mixed;
                        args[1] = defaultFlag;
                        args[0] = input;
                        Map methodCache = ReflectionRegistry.methodCache;
                        Object method = methodCache.get(methodKey);
                        if (method == null) {
                            int classIndex = 66 - View.MeasureSpec.getMode(0);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            Class loaded = (Class) ReflectionRegistry.loadClass(classIndex,
                                    3774 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                    (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 31594));
                            byte seed = (byte) (encodedTableA[10] + 1);
                            byte seedCopy = (byte) seed;
                            Object[] nameHolder = new Object[1];
                            decodeLiteral(seed, seedCopy, (byte) seedCopy, nameHolder);
                            String name = (String) nameHolder[0];
                            Class[] types = new Class[3];
                            Class<Integer> intType = int.class;
                            types[0] = intType;
                            types[1] = intType;
                            types[2] = intType;
                            method = loaded.getMethod(name, types);
                            methodCache.put(methodKey, method);
                        }
                        intValue = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable error) {
                        e = error;
                        break failed;
                    }
                    ((int[]) outcome[3])[0] = intValue;
                    return outcome;
                }
                try {
                    int nameLength = 38 - (ViewConfiguration.getLongPressTimeout() >> 16);
                    Object[] holder = new Object[1];
                    decodeChars("",
                            nameLength, holder);
                    Object[] expected = (Object[]) Array.newInstance(Class.forName(((String) holder[0]).intern()), 2);
                    int[] params = {};
                    Object[] decoded = new Object[1];
                    decodeBlock(false, "",
                            params, decoded);
                    String firstValue = ((String) decoded[0]).intern();
                    Object firstExpected;
                    try {
                        Object[] args = {firstValue};
                        int classNameLength = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 38;
                        Object[] classHolder = new Object[1];
                        decodeChars("",
                                classNameLength, classHolder);
                        firstExpected = Class.forName(((String) classHolder[0]).intern()).getDeclaredConstructor(String.class)
                                .newInstance(args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    expected[0] = firstExpected;
                    int[] secondParams = {};
                    Object[] secondDecoded = new Object[1];
                    decodeBlock(false, "",
                            secondParams, secondDecoded);
                    String secondValue = ((String) secondDecoded[0]).intern();
                    Object secondExpected;
                    try {
                        Object[] args = {secondValue};
                        int classNameLength = (byte) KeyEvent.getModifierMetaStateMask() + 39;
                        Object[] classHolder = new Object[1];
                        decodeChars("",
                                classNameLength, classHolder);
                        secondExpected = Class.forName(((String) classHolder[0]).intern()).getDeclaredConstructor(String.class)
                                .newInstance(args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    expected[1] = secondExpected;
                    Object receiver;
                    try {
                        int classNameLength = 23 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                        Object[] classHolder = new Object[1];
                        decodeChars("",
                                classNameLength, classHolder);
                        Class<?> type = Class.forName(((String) classHolder[0]).intern());
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        int methodNameLength = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 16;
                        Object[] methodHolder = new Object[1];
                        decodeChars("",
                                methodNameLength, methodHolder);
                        receiver = type.getMethod(((String) methodHolder[0]).intern(), null).invoke(context, null);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    Object nameArgument;
                    try {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        int classNameLength = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 22;
                        Object[] classHolder = new Object[1];
                        decodeChars("",
                                classNameLength, classHolder);
                        Class<?> type = Class.forName(((String) classHolder[0]).intern());
                        int methodNameLength = 13 - ImageFormat.getBitsPerPixel(0);
                        Object[] methodHolder = new Object[1];
                        decodeChars("", methodNameLength,
                                methodHolder);
                        nameArgument = type.getMethod(((String) methodHolder[0]).intern(), null).invoke(context, null);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    Object lookupResult;
                    try {
                        Object[] args = new Object[2];
                        args[1] = 64;
                        args[0] = nameArgument;
                        int[] classParams = {};
                        Object[] classHolder = new Object[1];
                        decodeBlock(true, "",
                                classParams, classHolder);
                        Class<?> type = Class.forName(((String) classHolder[0]).intern());
                        long uptimeMillis = SystemClock.uptimeMillis();
                        int methodNameLength = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 13;
                        Object[] methodHolder = new Object[1];
                        decodeChars("", methodNameLength,
                                methodHolder);
                        lookupResult = type.getMethod(((String) methodHolder[0]).intern(), String.class, int.class).invoke(receiver, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    int[] fieldParams = {};
                    Object[] fieldClassHolder = new Object[1];
                    decodeBlock(false, "",
                            fieldParams, fieldClassHolder);
                    Class<?> fieldOwner = Class.forName(((String) fieldClassHolder[0]).intern());
                    int fieldNameLength = 10 - View.MeasureSpec.makeMeasureSpec(0, 0);
                    Object[] fieldNameHolder = new Object[1];
                    decodeChars("", fieldNameLength, fieldNameHolder);
                    for (Object entry : (Object[]) fieldOwner.getField(((String) fieldNameHolder[0]).intern()).get(lookupResult)) {
                        int[] converterParams = {};
                        Object[] converterArgHolder = new Object[1];
                        decodeBlock(false, "", converterParams, converterArgHolder);
                        String converterArg = ((String) converterArgHolder[0]).intern();
                        Object converter;
                        try {
                            Object[] args = {converterArg};
                            int[] classParams = {};
                            Object[] classHolder = new Object[1];
                            decodeBlock(false, "",
                                    classParams, classHolder);
                            Class<?> type = Class.forName(((String) classHolder[0]).intern());
                            int[] methodParams = {};
                            Object[] methodHolder = new Object[1];
                            decodeBlock(false, "", methodParams, methodHolder);
                            converter = type.getMethod(((String) methodHolder[0]).intern(), String.class).invoke(null, args);
                        } catch (Throwable error) {
                            Throwable cause = error.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw error;
                        }
                        byte[] entryBytes;
                        try {
                            int[] classParams = {};
                            Object[] classHolder = new Object[1];
                            decodeBlock(false, "",
                                    classParams, classHolder);
                            Class<?> type = Class.forName(((String) classHolder[0]).intern());
                            int[] methodParams = {};
                            Object[] methodHolder = new Object[1];
                            decodeBlock(true, "", methodParams, methodHolder);
                            entryBytes = (byte[]) type.getMethod(((String) methodHolder[0]).intern(), null).invoke(entry, null);
                        } catch (Throwable error) {
                            Throwable cause = error.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw error;
                        }
                        ByteArrayInputStream stream = new ByteArrayInputStream(entryBytes);
                        Object parsed;
                        int index;
                        try {
                            Object[] args = {stream};
                            int[] classParams = {};
                            Object[] classHolder = new Object[1];
                            decodeBlock(false, "",
                                    classParams, classHolder);
                            Class<?> type = Class.forName(((String) classHolder[0]).intern());
                            int methodNameLength = TextUtils.lastIndexOf("", '0', 0, 0) + 20;
                            Object[] methodHolder = new Object[1];
                            decodeChars("",
                                    methodNameLength, methodHolder);
                            parsed = type.getMethod(((String) methodHolder[0]).intern(), InputStream.class).invoke(converter, args);
                            index = 0;
                        } catch (Throwable error) {
                            Throwable cause = error.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw error;
                        }
                        for (; index < 2; index++) {
                            Object candidate = expected[index];
                            Object actual;
                            try {
                                int[] classParams = {};
                                Object[] classHolder = new Object[1];
                                decodeBlock(false, "",
                                        classParams, classHolder);
                                Class<?> type = Class.forName(((String) classHolder[0]).intern());
                                int[] methodParams = {};
                                Object[] methodHolder = new Object[1];
                                decodeBlock(true, "",
                                        methodParams, methodHolder);
                                actual = type.getMethod(((String) methodHolder[0]).intern(), null).invoke(parsed, null);
                            } catch (Throwable error) {
                                Throwable cause = error.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw error;
                            }
                            if (candidate.equals(actual)) {
                                Object[] outcome = new Object[4];
                                int[] first = (int[]) (outcome[0] = new int[1]);
                                int[] second = (int[]) (outcome[1] = new int[1]);
                                outcome[3] = new int[1];
                                ((int[]) first)[0] = state;
                                ((int[]) second)[0] = state ^ 1;
                                outcome[2] = null;
                                int inverted = ~state;
                                int mixed = (~(inverted | 0xe81beb95) | 0xa0180005) * 564 + (~(0xe9dbebd7 | state) * 1128
                                        + ((~(0xb63c142d | inverted) | 0xe81beb95 | ~(0x49c3ebd2 | state)) * -564 + 1120833884));
                                int intValue;
                                try {
                                    Object[] args = new Object[3];
                                    args[2] = mixed;
                                    args[1] = 16;
                                    args[0] = input;
                                    Map methodCache = ReflectionRegistry.methodCache;
                                    Object method = methodCache.get(methodKey);
                                    if (method == null) {
                                        Class loaded = (Class) ReflectionRegistry.loadClass(66
                                                - TextUtils.indexOf("", ""), Color.green(0) + 3773,
                                                (char) (31594 - View.MeasureSpec.makeMeasureSpec(0, 0)));
                                        byte seed = (byte) (encodedTableA[10] + 1);
                                        byte seedCopy = (byte) seed;
                                        Object[] nameHolder = new Object[1];
                                        decodeLiteral(seed, seedCopy, (byte) seedCopy, nameHolder);
                                        String name = (String) nameHolder[0];
                                        Class[] types = new Class[3];
                                        Class<Integer> intType = int.class;
                                        types[0] = intType;
                                        types[1] = intType;
                                        types[2] = intType;
                                        method = loaded.getMethod(name, types);
                                        methodCache.put(methodKey, method);
                                    }
                                    intValue = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable error) {
                                    Throwable cause = error.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw error;
                                }
                                ((int[]) outcome[3])[0] = intValue;
                                return outcome;
                            }
                        }
                    }
                } catch (Throwable error) {}
                Object[] outcome = new Object[4];
                int[] first = (int[]) (outcome[0] = new int[1]);
                int[] second = (int[]) (outcome[1] = new int[1]);
                outcome[3] = new int[1];
                ((int[]) first)[0] = state;
                ((int[]) second)[0] = state;
                outcome[2] = null;
                int inverted = ~state;
                int mixed = (~(state | 0xc941c8ef) | ~(inverted | 0x2ae9c92c)) * 959
                        + ((~(0xc941c8ef | inverted) | ~(state | 0x2ae9c92c)) * 959 + 283138783);
                int intValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = mixed;
                    args[1] = defaultFlag;
                    args[0] = input;
                    Map methodCache = ReflectionRegistry.methodCache;
                    Object method = methodCache.get(methodKey);
                    if (method == null) {
                        Class loaded = (Class) ReflectionRegistry.loadClass(TextUtils.getOffsetBefore("", 0) + 66,
                                TextUtils.lastIndexOf("", '0', 0) + 3774,
                                (char) (31594 - Drawable.resolveOpacity(0, 0)));
                        byte seed = (byte) (encodedTableA[10] + 1);
                        byte seedCopy = (byte) seed;
                        Object[] nameHolder = new Object[1];
                        decodeLiteral(seed, seedCopy, (byte) seedCopy, nameHolder);
                        String name = (String) nameHolder[0];
                        Class[] types = new Class[3];
                        Class<Integer> intType = int.class;
                        types[0] = intType;
                        types[1] = intType;
                        types[2] = intType;
                        method = loaded.getMethod(name, types);
                        methodCache.put(methodKey, method);
                    }
                    intValue = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable error) {
                    e = error;
                    break failed;
                }
                ((int[]) outcome[3])[0] = intValue;
                return outcome;
            }
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static void decodeLiteral(int position, short lengthSeed, byte seed, Object[] result) {
        int length = 14 - lengthSeed * 4;
        int pos = 3 - position * 4;
        int value = seed * 3 + 103;
        byte[] table = encodedTableA;
        byte[] out = new byte[length];
        int index;
        if (table == null) {
            index = 0;
            value = length + -pos - 5;
        } else {
            index = 0;
        }
        while (true) {
            pos++;
            int next = index + 1;
            out[index] = (byte) value;
            if (next == length) {
                result[0] = new String(out, 0);
                return;
            }
            byte delta = table[pos];
            index = next;
            value = value + -delta - 5;
        }
    }

    // Decrypts the input two characters at a time over 16 rounds.
    private static void decodeChars(String encoded, int length, Object[] result) {
        try {
            int parity = sequenceStep + 91;
            sequenceIndex = parity % 128;
            Object chars;
            if (parity % 2 != 0) {
                int trap = 0 / 0;
                if (encoded == null) {
                    chars = encoded;
                } else {
                    chars = encoded.toCharArray();
                }
            } else if (encoded == null) {
                chars = encoded;
            } else {
                chars = encoded.toCharArray();
            }
            char[] input = (char[]) chars;
            Response response = new Response();
            char[] output = new char[input.length];
            response.index = 0;
            char[] pair = new char[2];
            pairs: while (true) {
                int pos = response.index;
                if (pos >= input.length) {
                    break;
                }
                int step = sequenceStep + 109;
                sequenceIndex = step % 128;
                int stepParity = step % 2;
                pair[0] = input[pos];
                pos++;
                pair[1] = input[pos];
                int sum = 58224;
                int round = 0;
                Throwable e;
                while (true) {
                    if (round < 16) {
                        char right = pair[1];
                        char left = pair[0];
                        int mixedLeft = left + sum ^ (left << 4) + (char) (int) (keyC ^ 0xa5d06d402c23e749L);
                        int shiftedLeft = left >>> 5;
                        char firstKey = KeyAgreementProvider.keyD;
                        Map methodCache;
                        char newRight;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) firstKey;
                            args[2] = shiftedLeft;
                            args[1] = mixedLeft;
                            args[0] = (int) right;
                            methodCache = ReflectionRegistry.methodCache;
                            Object method = methodCache.get(1435839067);
                            if (method == null) {
                                Class loaded = (Class) ReflectionRegistry.loadClass(65
                                        - TextUtils.getOffsetBefore("", 0),
                                        4962 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                        (char) (ViewConfiguration.getDoubleTapTimeout() >> 16));
                                Class[] types = new Class[4];
                                Class<Integer> intType = int.class;
                                types[0] = intType;
                                types[1] = intType;
                                types[2] = intType;
                                types[3] = intType;
                                method = loaded.getMethod("", types);
                                methodCache.put(1435839067, method);
                            }
                            newRight = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            e = error;
                            break;
                        }
                        pair[1] = newRight;
                        char currentLeft = pair[0];
                        int mixedRight = newRight + sum
                                ^ (newRight << 4) + (char) (int) (keyA ^ 0xa5d06d402c23e749L);
                        int shiftedRight = newRight >>> 5;
                        char secondKey = KeyAgreementProvider.keyB;
                        char newLeft;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) secondKey;
                            args[2] = shiftedRight;
                            args[1] = mixedRight;
                            args[0] = (int) currentLeft;
                            Object method = methodCache.get(1435839067);
                            if (method == null) {
                                int classIndex = (ViewConfiguration.getFadingEdgeLength() >> 16) + 65;
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                Class loaded = (Class) ReflectionRegistry.loadClass(classIndex,
                                        4963 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                        (char) (Color.rgb(0, 0, 0) + 16777216));
                                Class[] types = new Class[4];
                                Class<Integer> intType = int.class;
                                types[0] = intType;
                                types[1] = intType;
                                types[2] = intType;
                                types[3] = intType;
                                method = loaded.getMethod("", types);
                                methodCache.put(1435839067, method);
                            }
                            newLeft = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            e = error;
                            break;
                        }
                        pair[0] = newLeft;
                        sum -= 40503;
                        round++;
                        continue;
                    }
                    int outPos = response.index;
                    output[outPos] = pair[0];
                    output[outPos + 1] = pair[1];
                    try {
                        Object[] args = {response, response};
                        Map methodCache = ReflectionRegistry.methodCache;
                        Object method = methodCache.get(-518528509);
                        if (method == null) {
                            Class loaded = (Class) ReflectionRegistry.loadClass(KeyEvent.getDeadChar(0, 0) + 69,
                                    TextUtils.indexOf("", "", 0) + 1254,
                                    (char) (-1 - TextUtils.lastIndexOf("", '0', 0)));
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            method = loaded.getMethod(decodeString(zero, zeroCopy, (byte) zeroCopy), Object.class, Object.class);
                            methodCache.put(-518528509, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue pairs;
                    } catch (Throwable error) {
                        e = error;
                    }
                    break;
                }
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            result[0] = new String(output, 0, length);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Decodes a slice of the key table using the flag bytes, then optionally rotates, reverses and shifts it.
    private static void decodeBlock(boolean reverse, String flags, int[] params, Object[] result) {
        try {
            byte[] flagBytes = (byte[]) (flags != null ? flags.getBytes("") : flags);
            DocumentDatabase database = new DocumentDatabase();
            int offset = params[0];
            int count = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = KeyAgreementProvider.keyTable;
            Throwable e;
            decode: {
                if (table != null) {
                    int parity = sequenceIndex + 107;
                    sequenceStep = parity % 128;
                    int tableLength;
                    char[] decoded;
                    if (parity % 2 == 0) {
                        tableLength = table.length;
                        decoded = new char[tableLength];
                    } else {
                        tableLength = table.length;
                        decoded = new char[tableLength];
                    }
                    for (int j = 0; j < tableLength; j++) {
                        int step = sequenceStep + 3;
                        sequenceIndex = step % 128;
                        int stepParity = step % 2;
                        char entry = table[j];
                        char charValue;
                        try {
                            Object[] args = {(int) entry};
                            Map methodCache = ReflectionRegistry.methodCache;
                            Object method = methodCache.get(1682279717);
                            if (method == null) {
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                float maxVolume = AudioTrack.getMaxVolume();
                                Class loaded = (Class) ReflectionRegistry.loadClass(53
                                        - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                                        951 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                        (char) (51627 - ExpandableListView.getPackedPositionChild(0L)));
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = loaded.getMethod(decodeString(zero, zeroCopy, (byte) (zeroCopy | 8)), int.class);
                                methodCache.put(1682279717, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            e = error;
                            break decode;
                        }
                        decoded[j] = charValue;
                    }
                    table = decoded;
                }
                char[] chars = new char[count];
                System.arraycopy(table, offset, chars, 0, count);
                if (flagBytes != null) {
                    char[] mapped = new char[count];
                    database.index = 0;
                    char previous = '\0';
                    while (true) {
                        int pos = database.index;
                        if (pos >= count) {
                            chars = mapped;
                            break;
                        }
                        if (flagBytes[pos] == 1) {
                            char current = chars[pos];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Map methodCache = ReflectionRegistry.methodCache;
                                Object method = methodCache.get(279516471);
                                if (method == null) {
                                    int classIndex = 46 - (ViewConfiguration.getTouchSlop() >> 8);
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    Class loaded = (Class) ReflectionRegistry.loadClass(classIndex,
                                            3728 - (currentThreadTimeMillis < -1L ? -1
                                            : currentThreadTimeMillis == -1L ? 0 : 1),
                                            (char) TextUtils.getTrimmedLength(""));
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    String name = decodeString(zero, zeroCopy, (byte) (zeroCopy + 5));
                                    Class[] types = new Class[2];
                                    types[1] = types[0] = int.class;
                                    method = loaded.getMethod(name, types);
                                    methodCache.put(279516471, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                e = error;
                                break decode;
                            }
                            mapped[pos] = charValue;
                        } else {
                            char current = chars[pos];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Map methodCache = ReflectionRegistry.methodCache;
                                Object method = methodCache.get(-1296087790);
                                if (method == null) {
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    Class loaded = (Class) ReflectionRegistry.loadClass(44
                                            - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                            3451 - View.resolveSize(0, 0),
                                            (char) (64855 - (ViewConfiguration.getScrollDefaultDelay() >> 16)));
                                    byte zero = (byte) 0;
                                    String name = decodeString(zero, (byte) zero, (byte) encodedTableB.length);
                                    Class[] types = new Class[2];
                                    types[1] = types[0] = int.class;
                                    method = loaded.getMethod(name, types);
                                    methodCache.put(-1296087790, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                e = error;
                                break decode;
                            }
                            mapped[pos] = charValue;
                        }
                        previous = mapped[database.index];
                        try {
                            Object[] args = {database, database};
                            Map methodCache = ReflectionRegistry.methodCache;
                            Object method = methodCache.get(-55787313);
                            if (method == null) {
                                method = ((Class) ReflectionRegistry.loadClass(View.MeasureSpec.makeMeasureSpec(0,
                                        0) + 50, 526 - Color.blue(0),
                                        (char) (-1 - ExpandableListView.getPackedPositionChild(0L))))
                                        .getMethod("", Object.class, Object.class);
                                methodCache.put(-55787313, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            e = error;
                            break decode;
                        }
                    }
                }
                int index;
                if (rotation > 0) {
                    int parity = sequenceIndex + 63;
                    sequenceStep = parity % 128;
                    int rotationParity = parity % 2;
                    char[] copy = new char[count];
                    index = 0;
                    System.arraycopy(chars, 0, copy, 0, count);
                    int split = count - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                } else {
                    index = 0;
                }
                if (reverse) {
                    char[] reversed = new char[count];
                    while (true) {
                        database.index = index;
                        index = database.index;
                        if (index >= count) {
                            break;
                        }
                        reversed[index] = chars[count - index - 1];
                        index++;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    int pos = 0;
                    while (true) {
                        database.index = pos;
                        pos = database.index;
                        if (pos >= count) {
                            break;
                        }
                        int step = sequenceStep + 71;
                        sequenceIndex = step % 128;
                        if (step % 2 != 0) {
                            chars[pos] += params[5];
                            pos <<= 1;
                            continue;
                        }
                        chars[pos] -= params[2];
                        pos++;
                    }
                }
                String decodedText = new String(chars);
                int parity = sequenceIndex + 71;
                sequenceStep = parity % 128;
                int finalParity = parity % 2;
                result[0] = decodedText;
                return;
            }
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void initTableA() {
        encodedTableA = new byte[]{};
        tableASeed = 175;
    }

    public static void initTableB() {
        encodedTableB = new byte[]{};
        tableBSeed = 24;
    }

    @Override
    public Object invoke() {
        int step = counter + 89;
        counterMod = step % 128;
        int parity = step % 2;
        EngagementKeyAgreement agreement = GoIDNFCEngagementHandler.keyAgreement(handler);
        int nextStep = counter + 103;
        counterMod = nextStep % 128;
        int nextParity = nextStep % 2;
        return agreement;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
