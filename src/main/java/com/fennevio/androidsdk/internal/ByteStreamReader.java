/*
 * Reads a byte array in order through a ByteArrayInputStream, either as a block whose one-byte
 * length comes first or as a run of bytes that ends at a ';' or at the end of the stream. It also
 * builds a ContextComponent from an Android Context through reflection. Only the constructor that
 * takes an array sets the stream, so the read methods need that constructor and not the empty one.
 * Each method also rewrites the static counter and marker fields, storing them modulo 128.
 */
package com.fennevio.androidsdk.internal;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class ByteStreamReader {
    /**
     * These fields are static, so every instance and the static create method share them. Methods
     * read one of the two and write the other.
     */
    private static int counter = 1;
    private static int marker;

    private ByteArrayInputStream input;

    public ByteStreamReader() {}

    // The component class is resolved at runtime and built reflectively with the context.
    public static ContextComponent create(Context context) {
        // Any Throwable from resolving or building the component reaches the outer catch and goes
        // back out unchanged through rethrow, so callers see no checked exception.
        try {
            ContextComponent component;
            try {
                Object[] objArr = new Object[1];
                objArr[0] = context;
                Class cls = (Class) PickEntityException.resolveClass(43 - View.combineMeasuredStates(0, 0), 3215 - Color.blue(0), (char) Color.red(0));
                component = (ContextComponent) cls.getDeclaredConstructor(new Class[]{Context.class}).newInstance(objArr);
            } catch (Throwable e) {
                // A reflective constructor call wraps the constructor's own failure, so the cause
                // is thrown to bring up the real error. When there is no cause, the caught
                // throwable itself is thrown.
                Throwable cause = e.getCause();
                if (cause == null) {
                    throw e;
                }
                throw cause;
            }
            int sum = counter + 50;
            int mixed = ((sum | 0xffffffff) << 1) - ~sum;
            marker = mixed % 128;
            int parity = mixed % 2;
            return component;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public ByteStreamReader(byte[] bArr) {
        // ByteArrayInputStream reads straight from bArr and does not copy it, so changes made to
        // the array before a read show up in that read.
        this.input = new ByteArrayInputStream(bArr);
    }

    // The first byte gives the length of the data that follows.
    public final byte[] readLengthPrefixed() throws IOException {
        int sum = counter + 64;
        int mixed = ~sum + ((sum & ~0) << 1);
        marker = mixed % 128;
        int length;
        if ((mixed % 2 != 0 ? 83 : 29) != 83) {
            // read() returns 0 to 255, or -1 at the end of the stream, and -1 masks to 255. For
            // example, a first byte of 0x05 gives length 5, while an empty stream gives length
            // 255.
            length = this.input.read() & 0xff;
        } else {
            int raw = this.input.read();
            int common = raw & 0x5fe9;
            int diff = (raw | 0x5fe9) & ~common;
            length = diff & common | diff ^ common;
        }
        // The length byte is consumed before the data, so the data begins at the second byte of
        // the block.
        return readBytes(length);
    }

    // Reads bytes up to a ';' or the end of the stream.
    public final byte[] readRemaining() {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        int start = counter + 46 - 1;
        marker = start % 128;
        int startParity = start % 2;
        // Each byte that is neither -1 nor ';' (59) is kept. The ';' is consumed but left out of
        // the result. For example, "ab;cd" returns "ab" and leaves "cd" for the next read. An
        // empty stream returns an empty array.
        while (true) {
            int read = this.input.read();
            if ((read != -1 ? 12 : 40) == 12) {
                int current = marker;
                int step = (current & ~0xb | ~current & 0xb) - ~((current & 0xb) << 1) - 1;
                int stepMod = step % 128;
                counter = stepMod;
                int stepParity = step % 2;
                if ((read != 59 ? 76 : 49) == 76) {
                    int next = (stepMod & ~0x61 | ~stepMod & 0x61) + ((stepMod & 0x61) << 1);
                    marker = next % 128;
                    int nextParity = next % 2;
                    byteArrayOutputStream.write(read);
                    int latest = counter;
                    int common = latest & 0x33;
                    int diff = (latest | 0x33) & ~common;
                    int doubled = -(-(common << 1));
                    int total = ((diff | doubled) << 1) - (diff ^ doubled);
                    marker = total % 128;
                    int totalParity = total % 2;
                    continue;
                }
            }
            // This point is reached on the first ';' or at the end of the stream.
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            int end = counter + 70;
            int mixed = (end & ~0) + (end | 0xffffffff);
            marker = mixed % 128;
            if ((mixed % 2 != 0 ? 9 : 63) != 63) {
                try {
                    int fault = 20 / 0;
                    return byteArray;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return byteArray;
        }
    }

    /**
     * The array always has exactly length bytes. ByteArrayInputStream.read copies only as many
     * bytes as remain and returns that count, which is ignored here, so a short stream leaves zero
     * bytes at the end of the array.
     */
    private byte[] readBytes(int length) throws IOException {
        int sum = counter + 12 - 1;
        marker = sum % 128;
        byte[] bArr;
        if ((sum % 2 != 0 ? 22 : 14) != 14) {
            bArr = new byte[length];
            this.input.read(bArr, 1, length);
        } else {
            bArr = new byte[length];
            this.input.read(bArr, 0, length);
        }
        int current = marker;
        int common = current & 0x41;
        int either = -(-(current | 0x41));
        int total = (common & either) + (either | common);
        counter = total % 128;
        int parity = total % 2;
        return bArr;
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as it is. The
        // RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
