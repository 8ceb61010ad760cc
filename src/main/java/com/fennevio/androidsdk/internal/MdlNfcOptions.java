/*
 * Encrypts and decrypts byte arrays with the key pair that a store object, created reflectively
 * from a Context, holds under one alias. The constructor builds the store and passes it the alias
 * and a decoded string; each later operation fetches the KeyPair for that alias through the
 * store's getServiceUUID(String). AdvertisementParams encrypts with the public key and
 * getServiceType decrypts with the private key, using a Cipher whose transformation name comes
 * from decode. Cipher failures are reported to TransferStatus.getServiceType and yield an empty
 * array, as do null input or a missing pair. The static counters counterA and counterB advance
 * along the way, and their parity selects some branches.
 */
package com.fennevio.androidsdk.internal;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.NoSuchPaddingException;

public final class MdlNfcOptions {
    private static int counterA = 1;
    private static int counterB;
    /**
     * Character table read by decode, which takes length entries starting at the given offset.
     */
    private static char[] encoded = {};
    /**
     * Multiplied by each character's index and XORed into every decoded character.
     */
    private static long key = -4022408703845207235L;
    /**
     * Names the key pair inside keyPairStore for every lookup; it is fixed for the object's
     * lifetime.
     */
    private final String alias;
    /**
     * Created once in the constructor; its getServiceUUID(String) supplies the KeyPair used by
     * both cipher methods.
     */
    private final Object keyPairStore;

    public MdlNfcOptions(Context context, String alias) {
        try {
            TypedValue.complexToFraction(0, 0.0F, 0.0F);
            TextUtils.indexOf("", '0');
            View.resolveSize(0, 0);
            this.alias = alias;
            Object o;
            try {
                Object[] os = {context};
                // Resolves a Class from three computed values and instantiates it through its
                // Context constructor; that instance becomes keyPairStore.
                o = ((Class) PickEntityException.AdvertisementParams(View.combineMeasuredStates(0, 0) + 52,
                        3472 - ExpandableListView.getPackedPositionType(0L),
                        (char) (ViewConfiguration.getDoubleTapTimeout() >> 16))).getDeclaredConstructor(Context.class)
                        .newInstance(os);
            } catch (Throwable e) {
                // Unwraps the reflective wrapper so the constructor throws the target's own
                // exception.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            keyPairStore = o;
            float complexToFloat = TypedValue.complexToFloat(0);
            // The decoded string is passed with the alias to the store below; its length and
            // offset come from platform values shifted right by 16 plus fixed terms.
            String s = decode((char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 43891),
                    (ViewConfiguration.getLongPressTimeout() >> 16) + 3, 20 - TextUtils.getOffsetAfter("", 0)).intern();
            try {
                // The alias goes first and the decoded string second, matching the (String,
                // String) signature looked up below.
                Object[] os = new Object[2];
                os[1] = s;
                os[0] = alias;
                // Calls AdvertisementParams(String, String) on keyPairStore; any failure here
                // propagates out of the constructor, so no instance is created.
                int i = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 52;
                int i1 = ExpandableListView.getPackedPositionType(0L) + 3472;
                float maxVolume = AudioTrack.getMaxVolume();
                ((Class) PickEntityException.AdvertisementParams(i, i1,
                        (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1))))
                        .getMethod("AdvertisementParams", String.class, String.class).invoke(keyPairStore, os);
                return;
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes a string of the given length from the encoded table, starting at offset.
    private static String decode(char c, int length, int offset) {
        // The loop index lives in the shared static getTimeout.values, so the lock on
        // getTimeout.AdvertisementParams keeps concurrent decodes from overwriting each other's
        // index.
        synchronized (getTimeout.AdvertisementParams) {
            char[] cs = new char[length];
            // Resets the shared index so each decode starts at its first character.
            getTimeout.values = 0;
            while (true) {
                int index = getTimeout.values;
                if (index >= length) {
                    return new String(cs);
                }
                // Each character is encoded[offset + index] XOR (index * key) XOR c, computed as a
                // long and narrowed to char; offset + index beyond the table throws
                // ArrayIndexOutOfBoundsException.
                cs[index] = (char) (int) (encoded[offset + index] ^ index * key ^ c);
                index++;
                // Stores the advanced index back in the shared field, which the loop reads on its
                // next pass.
                getTimeout.values = index;
            }
        }
    }

    /**
     * Returns bs encrypted under the public key of the alias's pair, or an empty array when bs is
     * null, no pair exists or the cipher work fails.
     */
    public final byte[] AdvertisementParams(byte[] bs) {
        try {
            Object o = keyPairStore;
            String alias = this.alias;
            KeyPair pair;
            int i;
            try {
                Object[] os = {alias};
                // Fetches the KeyPair for the alias through the store's getServiceUUID(String).
                pair = (KeyPair) ((Class) PickEntityException.AdvertisementParams(52 - View.resolveSize(0, 0),
                        KeyEvent.keyCodeFromString("") + 3472, (char) KeyEvent.normalizeMetaState(0)))
                        .getMethod("getServiceUUID", String.class).invoke(o, os);
                // Records whether bs is non-null; the check below pairs it with a non-null key
                // pair.
                i = bs != null ? 1 : 0;
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            l1: {
                if (i == 1 && pair != null) {
                    byte[] bs1;
                    try {
                        Cipher instance = Cipher.getInstance(decode((char) (ViewConfiguration.getScrollBarFadeDuration()
                                >> 16), TextUtils.indexOf("", "") + 20,
                                ViewConfiguration.getMaximumFlingVelocity() >> 16).intern());
                        // Mode 1 is Cipher.ENCRYPT_MODE, keyed with the public key.
                        instance.init(1, pair.getPublic());
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        OutputStream stream1 = new CipherOutputStream(stream, instance);
                        stream1.write(bs);
                        // close() finishes the cipher and writes the final block into stream, so
                        // the bytes must be read only after it.
                        stream1.close();
                        bs1 = stream.toByteArray();
                    } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | IOException e) {
                        // The failure is reported, then the labelled break skips the successful
                        // return and falls to the empty result.
                        TransferStatus.getServiceType((Throwable) e);
                        break l1;
                    }
                    // Advances counterA to (counterB + 99) % 128 before returning the ciphertext.
                    int i1 = counterB + 99;
                    counterA = i1 % 128;
                    int i2 = i1 % 2;
                    return bs1;
                }
            }
            // The empty result covers null input, a missing pair and a reported cipher failure
            // alike.
            byte[] bs1 = new byte[0];
            // Sets counterB to (counterA + 21) % 128.
            int i1 = counterA + 21;
            counterB = i1 % 128;
            if ((i1 % 2 != 0 ? 90 : 59) != 59) {
                try {
                    int i2 = 22 / 0;
                    return bs1;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return bs1;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns bs decrypted with the private key of the alias's pair, or an empty array when bs is
     * null or empty, the pair is missing or decryption fails.
     */
    public final byte[] getServiceType(byte[] bs) {
        try {
            // With the initial counterA of 1, i is 86, which is even, so the decrypting branch
            // runs and counterB becomes 86.
            int i = counterA + 85;
            counterB = i % 128;
            if ((i % 2 != 0 ? 0 : 1) != 0) {
                Object o = keyPairStore;
                String alias = this.alias;
                KeyPair pair;
                try {
                    Object[] os = {alias};
                    pair = (KeyPair) ((Class) PickEntityException.AdvertisementParams(View.MeasureSpec.getSize(0) + 52,
                            TextUtils.getOffsetAfter("", 0) + 3472, (char) Color.blue(0)))
                            .getMethod("getServiceUUID", String.class).invoke(o, os);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Empty input is rejected along with null, whereas the encrypting method checks
                // only for null.
                if (bs != null && (bs.length > 0 ? 1 : 0) == 1) {
                    // Sets counterA to (counterB + 83) % 128.
                    int i1 = counterB + 83;
                    counterA = i1 % 128;
                    if (i1 % 2 == 0) {
                        try {
                            throw null;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    if (pair != null) {
                        Exception e;
                        l1: {
                            ArrayList list;
                            int size;
                            byte[] bs1;
                            int i2;
                            try {
                                Cipher instance = Cipher.getInstance(decode((char) (ViewConfiguration.getEdgeSlop()
                                        >> 16), TextUtils.indexOf("", "", 0, 0) + 20,
                                        ViewConfiguration.getWindowTouchSlop() >> 8).intern());
                                // Mode 2 is Cipher.DECRYPT_MODE, keyed with the private key.
                                instance.init(2, pair.getPrivate());
                                InputStream stream = new CipherInputStream(new ByteArrayInputStream(bs), instance);
                                list = new ArrayList<>();
                                // Reads the plaintext one byte at a time until read() returns -1,
                                // boxing each byte into list because the length is unknown in
                                // advance.
                                while (true) {
                                    int read = stream.read();
                                    if (read == -1) {
                                        break;
                                    }
                                    list.add((byte) read);
                                }
                                // The number of bytes read fixes the length of the returned array.
                                size = list.size();
                                bs1 = new byte[size];
                                i2 = 0;
                            } catch (NoSuchAlgorithmException | NoSuchPaddingException | IOException | InvalidKeyException e1) {
                                e = e1;
                                break l1;
                            }
                            // Copies the buffered bytes into bs1 and returns it once i2 reaches
                            // size; each pass sets counterB from counterA + 1, whose parity
                            // selects the index step.
                            while (true) {
                                if (i2 >= size) {
                                    return bs1;
                                }
                                int i3 = counterA + 1;
                                counterB = i3 % 128;
                                int i4 = i3 % 2;
                                try {
                                    if (false) {
                                        throw (NoSuchAlgorithmException) null;
                                    }
                                    if (false) {
                                        throw (NoSuchPaddingException) null;
                                    }
                                    if (false) {
                                        throw (IOException) null;
                                    }
                                    if (false) {
                                        throw (InvalidKeyException) null;
                                    }
                                    if (i4 != 0) {
                                        bs1[i2] = ((Byte) list.get(i2)).byteValue();
                                        i2 += 20;
                                        continue;
                                    }
                                    bs1[i2] = ((Byte) list.get(i2)).byteValue();
                                    i2++;
                                } catch (NoSuchAlgorithmException | NoSuchPaddingException | IOException | InvalidKeyException e1) {
                                    e = e1;
                                    break;
                                }
                            }
                        }
                        // Reached when cipher setup or reading failed; the error is reported and
                        // control falls to the empty result.
                        TransferStatus.getServiceType((Throwable) e);
                    }
                }
                // The empty result covers null or empty input, a missing pair and a reported
                // failure.
                byte[] bs1 = new byte[0];
                // Sets counterB to (counterA + 11) % 128.
                int i1 = counterA + 11;
                counterB = i1 % 128;
                int i2 = i1 % 2;
                return bs1;
            }
            Object o = keyPairStore;
            String alias = this.alias;
            try {
                Object[] os = {alias};
                float complexToFloat = TypedValue.complexToFloat(0);
                KeyPair pair = (KeyPair) ((Class) PickEntityException.AdvertisementParams((complexToFloat > 0.0F ? 1
                        : complexToFloat == 0.0F ? 0 : -1) + 52, 3472 - TextUtils.getCapsMode("", 0, 0),
                        (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16)))
                        .getMethod("getServiceUUID", String.class).invoke(o, os);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
