/*
 * Turns one APDU byte array into ProtocolV1Fragment objects. splitChunks cuts the bytes into
 * pieces no larger than the fragment size. valueOf then labels those pieces STAND_ALONE, INITIAL,
 * INTERMEDIATE or FINAL, each with a count of the pieces still to come. unpack decodes exception
 * text from pairs of chars, and sneakyThrow lets splitChunks rethrow any failure without declaring
 * it. The static flag and counter change between calls and choose branches.
 */
package com.fennevio.androidsdk.internal;

import com.fennevio.androidsdk.goid.verification.transaction.ProtocolV1Fragment;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.LinkedList;
import java.util.List;

/**
 * The purpose of this class is not to copy data between buffers, it is simply used to split.
 */
final class AgeCheckParserParameters {

    /**
     * Split a buffer of data into chunks.
     *
     * @param buf  the data buffer.
     * @param size the maximum size of each chunk.
     * @return a list of data associated with each fragment.
     */
    private static List<byte[]> splitChunks(final byte[] buf, final int size) {
        // Reading through a ByteArrayInputStream makes available() the count of bytes not yet
        // taken, so each pass takes the next run of bytes in order.
        try {
            final List<byte[]> list = new LinkedList<>();
            final InputStream inputStream = new ByteArrayInputStream(buf);
            flag = (counter + 123) % 128;
            while (true) {
                if (inputStream.available() <= 0) {
                    flag = (counter + 61) % 128;
                    return list;
                }
                final int step = counter + 113;
                flag = step % 128;
                byte[] bytes;
                if (step % 2 == 0) {
                    // Each chunk takes min(size, bytes left): 10 bytes with size 4 give chunks of
                    // 4, 4 and 2, and an empty buffer gives an empty list.
                    int len = Math.min(size, inputStream.available());
                    bytes = new byte[len];

                    // A short read throws IllegalStateException; a ByteArrayInputStream returns
                    // the full requested count while that many bytes remain.
                    if (inputStream.read(bytes, 0, len) != len) {
                        throw new IllegalStateException(unpack("").intern());
                    }
                } else {
                    int len = Math.min(size, inputStream.available());
                    bytes = new byte[len];
                    if (inputStream.read(bytes, 1, len) != len) {
                        throw new IllegalStateException(unpack("").intern());
                    }
                }
                list.add(bytes);

                counter = (flag + 111) % 128;
            }
        } catch (Throwable thrown) {
            // Any Throwable, checked ones included, leaves unwrapped through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    private static char keyA = '\ua33f';
    private static char keyB = '\ub397';
    private static char keyC = '\u2d30';
    private static char keyD = '\u3747';


    // Decodes a string: characters are deciphered in pairs, the first one holds the length.
    private static String unpack(String data) {
        final int step = flag + 1;
        counter = step % 128;
        if (step % 2 == 0) {
            // the null dereference always throws
            final int trap = ((Object[]) null).length;
        }
        // The input must have an even length, since each pass reads chars i and i+1;
        // enableBleVerifierDiscovery.setPingTimeout rewrites each pair inside tempData using the
        // four static keys.
        char[] strArray = data.toCharArray();
        char[] dataBack = new char[strArray.length];
        char[] tempData = new char[2];
        for (int i = 0; i < strArray.length; i += 2) {
            flag = (counter + 1) % 128;
            tempData[0] = strArray[i];
            tempData[1] = strArray[i + 1];
            enableBleVerifierDiscovery.setPingTimeout(tempData, keyA, keyC, keyB, keyD);
            dataBack[i] = tempData[0];
            dataBack[i + 1] = tempData[1];
        }
        // The first decoded char holds the length, and the result is that many chars starting at
        // position 1.
        int length = dataBack[0];
        String stringBack = new String(dataBack, 1, length);
        flag = (counter + 97) % 128;
        return stringBack;
    }

    private static int flag;
    private static int counter = 1;


    /**
     * @param originalApdu the data to split.
     * @param fragmentSize the maximum size of each fragment.
     * @return a list of fragments.
     */
    static List<ProtocolV1Fragment> valueOf(final byte[] originalApdu, final int fragmentSize) {
        final List<ProtocolV1Fragment> list = new LinkedList<>();
        final List<byte[]> chunks = splitChunks(originalApdu, fragmentSize);
        final int size = chunks.size();
        // A single chunk becomes one STAND_ALONE fragment holding the original array rather than
        // the chunk copy; zero chunks take the other branch, but its loop never runs, so the list
        // comes back empty.
        if (size != 1) {
            flag = (counter + 45) % 128;
            for (int i = 0; i < size; ) {
                flag = (counter + 119) % 128;
                if (i == 0) {
                    // The third argument counts the fragments still to follow: with 3 chunks they
                    // are INITIAL 2, INTERMEDIATE 1 and FINAL 0.
                    list.add(new ProtocolV1Fragment(fragmentSize, ProtocolV1Fragment.Type.INITIAL, size - 1, chunks.get(i)));

                    counter = (flag + 87) % 128;
                } else {
                    if (i != size - 1) {
                        list.add(new ProtocolV1Fragment(fragmentSize, ProtocolV1Fragment.Type.INTERMEDIATE, size - 1 - i, chunks.get(i)));

                        flag = (counter + 71) % 128;
                    } else {
                        list.add(new ProtocolV1Fragment(fragmentSize, ProtocolV1Fragment.Type.FINAL, 0, chunks.get(i)));

                        flag = (counter + 67) % 128;
                    }
                }
                i++;
                flag = (counter + 59) % 128;
            }
        } else {
            list.add(new ProtocolV1Fragment(fragmentSize, ProtocolV1Fragment.Type.STAND_ALONE, 0, originalApdu));
            flag = (counter + 17) % 128;
        }
        final int step = counter + 67;
        flag = step % 128;
        if (step % 2 != 0) {
            // throws ArithmeticException
            final int trap = 81 / 0;
        }

        return list;
    }

    /**
     * The cast to the unchecked type T lets a checked Throwable pass without a throws clause; the
     * RuntimeException return type only lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
