/*
 * Parses text split by a decoded separator into an identifier, a list of NameElement values and an
 * optional display name, and joins them back into the string that toString returns. parse
 * validates the parts, maps the inner ones through ElementParser and hands them to the private
 * constructor. The constructor filters them through ElementFilter and formats them via
 * dispatchFormat and formatArgs. The separator and error messages come from decode, which maps
 * each character through reflectively loaded helpers cached in DynamicClassLoader.methodCache and
 * XORs the result with decodeKey. decode depends on the static initializer having run
 * initNameTable and initDecodeKey, and all instances share the static counter fields.
 */
package com.fennevio.androidsdk.goid.internal;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public final class QualifiedName {
    // Byte table used to build reflective method names.
    private static byte[] nameBytes = null;
    /**
     * Masked with 5 to pick the base and length passed to buildName; initNameTable sets it to 83,
     * so 83 & 5 = 1.
     */
    private static int nameSeed;
    // Key mixed into every decoded character.
    private static long decodeKey;
    private static int decodeCounter;
    private static int decodeState;
    // Counters that only drive the opaque branch checks.
    private static int flowCounter;
    private static int flowState;
    /**
     * First part of the parsed text; parse rejects an empty leading part, so parse never stores an
     * empty identifier.
     */
    private final String identifier;
    /**
     * Unmodifiable list holding only the elements that ElementFilter accepts; it is empty when the
     * constructor gets a null collection.
     */
    private final List<NameElement> values;
    /**
     * Last part of the text, or null when the text ends with the decoded suffix; formatArgs writes
     * an empty final part for null.
     */
    private final String displayName;
    /**
     * Joined form computed once in the constructor, so later toString calls never reformat.
     */
    private final String formatted;

    static {
        nameSeed = 0;
        // Sets up nameSeed and nameBytes, which decode and buildName read when resolving helper
        // method names.
        initNameTable();
        decodeCounter = 0;
        decodeState = 1;
        flowCounter = 0;
        flowState = 1;
        // Sets decodeKey before any instance can decode; while decodeKey is still 0, the XOR in
        // decode would produce different characters.
        initDecodeKey();
        ViewConfiguration.getScrollFriction();
        int step = flowState + 1;
        flowCounter = step % 128;
        int parity = step % 2;
    }

    /**
     * Splits the text at the decoded separator: the first part is the identifier, the inner parts are
     * elements and the last part is the display name unless the text ends with the separator.
     */
    public static QualifiedName parse(String text) {
        int step = flowCounter + 81;
        flowState = step % 128;
        int parity = step % 2;
        String displayName = null;
        if (parity == 0) {
            throw null;
        }
        // A null text yields null rather than an exception, so callers must check the result.
        if (text == null) {
            return null;
        }
        int separatorKey = TextUtils.lastIndexOf("", '0') + 8330;
        Object[] decoded = new Object[1];
        decode("", separatorKey, decoded);
        // A limit of -1 keeps trailing empty strings, so a text ending in the separator still gets
        // an empty last part; split treats the separator as a regular expression.
        String[] parts = text.split(((String) decoded[0]).intern(), -1);
        int last = parts.length - 1;
        int index = 0;
        // Every part except the last must be non-empty. For a separator written as S, "idSSx" has
        // an empty middle part and throws, while an empty trailing part is allowed.
        while (index < last) {
            if (parts[index].length() != 0) {
                index++;
                continue;
            }
            int messageKey = KeyEvent.normalizeMetaState(0) + 5939;
            Object[] message = new Object[1];
            decode("",
                    messageKey, message);
            String error = ((String) message[0]).intern();
            throw new IllegalArgumentException(error);
        }
        // Two or more parts means the separator occurred at least once. For parts [id, x], last is
        // 1, the element list is empty and x can only become the display name.
        if (parts.length >= 2) {
            String identifier = parts[0];
            int suffixKey = Color.blue(0) + 8329;
            Object[] suffix = new Object[1];
            decode("", suffixKey, suffix);
            int branch;
            // If the text ends with the decoded suffix, the display name stays null. Otherwise the
            // last part becomes the display name and is kept out of the elements.
            if (text.endsWith(((String) suffix[0]).intern())) {
                branch = flowState + 117;
            } else {
                displayName = parts[last];
                branch = flowState + 81;
            }
            flowCounter = branch % 128;
            int branchParity = branch % 2;
            List elements;
            try {
                // subList(1, last) takes only the inner parts, so [id, a, b, name] yields elements
                // parsed from a and b.
                elements = (List) Arrays.asList(parts).subList(1, last).stream()
                        .map(ElementParser.INSTANCE).collect(Collectors.toList());
            } catch (Exception e) {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                // The message key is 42192 plus the sign of the scroll friction.
                int errorKey = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 42192;
                Object[] message = new Object[1];
                decode("",
                        errorKey, message);
                String error = ((String) message[0]).intern();
                // Any failure while parsing elements becomes an IllegalArgumentException that
                // keeps the original exception as its cause.
                throw new IllegalArgumentException(error, e);
            }
            return new QualifiedName(identifier, elements, displayName);
        }
        // Reached only when the text has no separator and so splits into a single part.
        int messageKey = 5938 - TextUtils.indexOf("", '0', 0);
        Object[] message = new Object[1];
        decode("",
                messageKey, message);
        String error = ((String) message[0]).intern();
        throw new IllegalArgumentException(error);
    }

    /**
     * Only args is read, and it must hold the identifier, the element list and the display name in
     * that order, as formatArgs casts them.
     */
    public static Object dispatchFormat(Object[] args, int first, int second, int timestamp) {
        return formatArgs(args);
    }

    public final String getIdentifier() {
        int counter = QualifiedName.flowCounter;
        int step = counter + 21;
        flowState = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        // Returns the identifier stored at construction; the arithmetic around it only updates the
        // shared static counters.
        String identifier = this.identifier;
        counter += 103;
        flowState = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return identifier;
    }

    // Joins identifier, elements and display name with the decoded separator.
    private static Object formatArgs(Object[] args) {
        // A wrongly laid out array throws ClassCastException, and a null list throws
        // NullPointerException at elements.stream().
        String identifier = (String) args[0];
        Collection elements = (List) args[1];
        String displayName = (String) args[2];
        int step = flowState + 45;
        flowCounter = step % 128;
        int parity = step % 2;
        // The identifier comes first, then each element rendered by ElementFormatter in list
        // order.
        Stream stream = Stream.concat(Stream.of(identifier), elements.stream().map(ElementFormatter.INSTANCE));
        if (displayName != null) {
            int branch = flowCounter + 61;
            flowState = branch % 128;
            int branchParity = branch % 2;
        } else {
            int branch = flowCounter + 71;
            flowState = branch % 128;
            int branchParity = branch % 2;
            // A null display name becomes an empty final part, so the joined text then ends with
            // the separator.
            displayName = "";
        }
        Stream joinedStream = Stream.concat(stream, Stream.of(displayName));
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // The key is 8330 minus the sign of the process CPU time, for example 8329 once any CPU
        // time has been counted.
        int separatorKey = 8330 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
        Object[] decoded = new Object[1];
        decode("", separatorKey, decoded);
        // Collectors.joining puts the separator only between parts, so for separator S, [id, a,
        // ""] becomes "idSaS".
        String result = (String) joinedStream.collect(Collectors.joining(((String) decoded[0]).intern()));
        int exitStep = flowCounter + 41;
        flowState = exitStep % 128;
        if (exitStep % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * Builds, for any identifier, list and display name, the same kind of string the constructor
     * caches.
     */
    private static String format(String identifier, List<NameElement> list, String displayName) {
        return (String) dispatchFormat(new Object[]{identifier, list, displayName}, 823715289, -823715289,
                (int) System.currentTimeMillis());
    }

    /**
     * Writes length * 2 + 1 bytes. The first byte is 106 - 2 * base, and each later byte adds the
     * next nameBytes entry, read from offset + 5 onward because position is incremented before
     * use.
     */
    private static String buildName(byte base, short length, short offset) {
        int value = 106 - base * 2;
        int position = offset + 4;
        byte[] table = nameBytes;
        // With nameSeed 83, decode passes base 1, length 0 and offset -1. end is then 0, so the
        // single byte 104 is written and returned before the table is ever indexed.
        int end = length * 2;
        byte[] out = new byte[end + 1];
        int index;
        if (table == null) {
            value += end;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            out[index] = (byte) value;
            if (index == end) {
                // The high byte is 0, so each byte becomes the character with its unsigned value.
                return new String(out, 0);
            }
            index++;
            value += table[position];
        }
    }

    private QualifiedName(String identifier, Collection<NameElement> collection,
            String displayName) {
        this.identifier = identifier;
        // A null collection gives an empty list. Otherwise only elements passing ElementFilter are
        // kept, and toUnmodifiableList throws NullPointerException if a kept element is null.
        values = collection == null ? Collections.unmodifiableList(Collections.emptyList())
                : collection.stream().filter(ElementFilter.INSTANCE)
                .collect(Collectors.toUnmodifiableList());
        this.displayName = displayName;
        // The formatted text is built from the filtered values, so elements that ElementFilter
        // drops never appear in toString.
        formatted = (String) dispatchFormat(new Object[]{identifier, values, displayName},
                823715289, -823715289, (int) System.currentTimeMillis());
    }

    // Decodes an obfuscated string through reflectively loaded helpers and stores it in result[0].
    private static void decode(String encoded, int key, Object[] result) {
        // Works in two passes over the characters. The first maps each character to a long through
        // one cached helper and then calls a second, advancing helper. The second copies the low
        // 16 bits of each long into a char and calls the advancing helper again.
        try {
            // A null input leaves chars null, so chars.length throws NullPointerException, which
            // reaches the caller through sneakyThrow.
            char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            DecodeState state = new DecodeState();
            state.key = key;
            int length = chars.length;
            long[] decodedValues = new long[length];
            // state.index is re-read after each helper call, so progress through the characters
            // depends on the advancing helper changing it.
            state.index = 0;
            Throwable failure;
            while (true) {
                int index = state.index;
                if (index >= chars.length) {
                    char[] output = new char[length];
                    state.index = 0;
                    while (true) {
                        int outputIndex = state.index;
                        if (outputIndex >= chars.length) {
                            // result[0] is set only after every character has passed both loops;
                            // any failure leaves it untouched.
                            result[0] = new String(output);
                            return;
                        }
                        int step = decodeState + 9;
                        decodeCounter = step % 128;
                        if (step % 2 != 0) {
                            output[outputIndex] = (char) (int) decodedValues[outputIndex];
                            try {
                                Object[] args = {state, state};
                                // Each helper method is looked up once per cache key in the shared
                                // DynamicClassLoader.methodCache and reused by later calls.
                                Map methodCache = DynamicClassLoader.methodCache;
                                Object method = methodCache.get(1825843104);
                                if (method == null) {
                                    Class type = (Class) DynamicClassLoader.loadClass(54
                                            - View.MeasureSpec.makeMeasureSpec(0, 0),
                                            4093 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                            (char) (-1 - TextUtils.indexOf("", '0')));
                                    // With nameSeed 83 this gives base 1, name length 0 and offset
                                    // -1.
                                    byte base = (byte) (nameSeed & 5);
                                    byte nameLength = (byte) (base - 1);
                                    method = type.getMethod(buildName(base, nameLength, (byte) (nameLength - 1)),
                                            Object.class, Object.class);
                                    methodCache.put(1825843104, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                failure = e1;
                                break;
                            }
                            int trap = 53 / 0;
                            continue;
                        }
                        output[outputIndex] = (char) (int) decodedValues[outputIndex];
                        try {
                            Object[] args = {state, state};
                            Map methodCache = DynamicClassLoader.methodCache;
                            Object method = methodCache.get(1825843104);
                            if (method == null) {
                                Class type = (Class) DynamicClassLoader.loadClass(54
                                        - View.combineMeasuredStates(0, 0), 4092 - TextUtils.indexOf("", '0', 0, 0),
                                        (char) View.MeasureSpec.getMode(0));
                                byte base = (byte) (nameSeed & 5);
                                byte nameLength = (byte) (base - 1);
                                method = type.getMethod(buildName(base, nameLength, (byte) (nameLength - 1)),
                                        Object.class, Object.class);
                                methodCache.put(1825843104, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            failure = e1;
                            break;
                        }
                    }
                    break;
                }
                int step = decodeState + 125;
                decodeCounter = step % 128;
                int parity = step % 2;
                char current = chars[index];
                Map methodCache;
                long longValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    args[0] = (int) current;
                    methodCache = DynamicClassLoader.methodCache;
                    Object method = methodCache.get(-103802758);
                    if (method == null) {
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        Class type = (Class) DynamicClassLoader.loadClass((complexToFraction > 0.0F ? 1
                                : complexToFraction == 0.0F ? 0 : -1) + 70,
                                1184 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 51726));
                        byte base = (byte) 0;
                        byte nameLength = (byte) base;
                        method = type.getMethod(buildName(base, nameLength, (byte) (nameLength - 1)),
                                int.class, Object.class, Object.class);
                        methodCache.put(-103802758, method);
                    }
                    // The helper must return a boxed Long; any other result type throws
                    // ClassCastException here.
                    longValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e1) {
                    failure = e1;
                    break;
                }
                // The mask is decodeKey XORed with a fixed constant, so changing initDecodeKey
                // changes every decoded character.
                decodedValues[index] = longValue ^ (QualifiedName.decodeKey ^ 0xf2962187a8b38346L);
                try {
                    Object[] args = {state, state};
                    Object method = methodCache.get(1825843104);
                    if (method == null) {
                        Class type = (Class) DynamicClassLoader.loadClass(54
                                - (ViewConfiguration.getJumpTapTimeout() >> 16), KeyEvent.normalizeMetaState(0) + 4093,
                                (char) View.MeasureSpec.makeMeasureSpec(0, 0));
                        byte base = (byte) (nameSeed & 5);
                        byte nameLength = (byte) (base - 1);
                        method = type.getMethod(buildName(base, nameLength, (byte) (nameLength - 1)),
                                Object.class, Object.class);
                        methodCache.put(1825843104, method);
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable e1) {
                    failure = e1;
                }
                break;
            }
            // Method.invoke wraps exceptions thrown by the helper in InvocationTargetException, so
            // its cause is rethrown when present, and otherwise the throwable itself.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Callers such as parse and formatArgs can therefore see checked exceptions from the
            // helpers, even though they declare none.
            throw sneakyThrow(undeclared);
        }
    }

    public static void initNameTable() {
        // With an empty table, buildName only succeeds for lengths that never index it, as with
        // the length-0 names that decode requests.
        nameBytes = new byte[]{};
        nameSeed = 83;
    }

    public static void initDecodeKey() {
        // Must run before the first decode call; the static initializer calls it after
        // initNameTable.
        decodeKey = 4815771240074134203L;
    }

    /**
     * Returns the unmodifiable filtered list, so callers cannot add or remove elements through it.
     */
    public final List<NameElement> getValues() {
        int step = flowCounter + 53;
        flowState = step % 128;
        List<NameElement> values;
        if (step % 2 == 0) {
            values = this.values;
            int trap = 66 / 0;
        } else {
            values = this.values;
        }
        return values;
    }

    @Override
    public final String toString() {
        // Returns the string cached by the constructor; no formatting happens per call.
        int step = flowState + 97;
        int counter = flowCounter = step % 128;
        int parity = step % 2;
        String text = formatted;
        int exitStep = counter + 85;
        flowState = exitStep % 128;
        if (exitStep % 2 == 0) {
            int trap = 37 / 0;
        }
        return text;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
