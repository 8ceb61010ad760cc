/*
 * Parses a byte array of ASN.1 objects into eight fields chosen by application tag, and exposes
 * them through accessors and a labelled toString. All parsing happens in the constructor. It reads
 * top-level objects in sequence and turns the contents of tags 17, 28, 53, 66 and 100–103 into
 * strings or ints. Every accessor and toString also rewrites the two static counters, which all
 * instances share. The labels in toString come from decrypt, which holds a lock on a shared
 * getVerificationParams object while it works.
 */
package com.fennevio.androidsdk.internal;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.assaabloy.mobilekeys.common.tools.HexUtils;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1ApplicationSpecific;
import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.ASN1Primitive;

public class GoIdUpdateError {
    /**
     * Parsed as an int from application tag 100; stays 0 when the tag is absent.
     */
    private int code100;
    /**
     * Parsed as an int from application tag 101; stays 0 when absent.
     */
    private int code101;
    /**
     * Hex text of the raw contents of application tag 28; null when absent.
     */
    private String hex28;
    /**
     * String from application tag 102; null when absent.
     */
    private String name102;
    /**
     * String from application tag 103; null when absent.
     */
    private String name103;
    /**
     * Parsed as an int from application tag 53; stays 0 when absent.
     */
    private int number53;
    /**
     * String from application tag 17; null when absent.
     */
    private String text17;
    /**
     * String from application tag 66; null when absent.
     */
    private String text66;
    // Obfuscation state counters
    private static int stateA = 0;
    /**
     * Together with stateA, these are static and shared by all instances. Each accessor and
     * toString rewrites them with a % 128 step, so they stay in 0–127; they hold no parsed data.
     */
    private static int stateB = 1;
    /**
     * Mixed into each decoded char in decrypt, multiplied by that char's offset past the four-char
     * prefix.
     */
    private static long xorKey = -1596453175250292163L;

    /**
     * Objects are read until readObject returns null at the end of input. Only
     * ASN1ApplicationSpecific objects are used, unknown tags are skipped, and a repeated tag
     * overwrites the earlier value. If an Integer.parseInt call throws NumberFormatException, it
     * is not caught and leaves the constructor.
     */
    public GoIdUpdateError(byte[] bytes) {
        ASN1InputStream inputStream = new ASN1InputStream(bytes);
        try {
            while (true) {
                ASN1Primitive obj = inputStream.readObject();
                if (obj == null) {
                    break;
                }
                if (obj instanceof ASN1ApplicationSpecific) {
                    ASN1ApplicationSpecific applicationSpecific = (ASN1ApplicationSpecific) obj;
                    int tagNo = applicationSpecific.getApplicationTag();
                    if (tagNo != 17) {
                        if (tagNo != 28) {
                            if (tagNo != 53) {
                                if (tagNo != 66) {
                                    switch (tagNo) {
                                        case 100:
                                            // Tags 100, 101 and 53 are numeric: the contents go
                                            // through getCertificate.getAdvertisingMode and the
                                            // result is parsed as a decimal int.
                                            this.code100 = Integer.parseInt(getCertificate.getAdvertisingMode(applicationSpecific.getContents()));
                                            break;
                                        case 101:
                                            this.code101 = Integer.parseInt(getCertificate.getAdvertisingMode(applicationSpecific.getContents()));
                                            break;
                                        case 102:
                                            this.name102 = getCertificate.AdvertisementParams(applicationSpecific.getContents());
                                            break;
                                        case 103:
                                            this.name103 = getCertificate.AdvertisementParams(applicationSpecific.getContents());
                                            break;
                                    }
                                } else {
                                    this.text66 = getCertificate.AdvertisementParams(applicationSpecific.getContents());
                                }
                            } else {
                                this.number53 = Integer.parseInt(getCertificate.getAdvertisingMode(applicationSpecific.getContents()));
                            }
                        } else {
                            // Tag 28 keeps the raw bytes as hex instead of going through
                            // getCertificate.
                            this.hex28 = HexUtils.toHex(applicationSpecific.getContents());
                        }
                    } else {
                        this.text17 = getCertificate.AdvertisementParams(applicationSpecific.getContents());
                    }
                }
            }
        } catch (IOException e2) {
            // An IOException ends parsing here. Fields set before it keep their values and the
            // rest stay at their defaults.
            TransferStatus.getServiceType((Throwable) e2);
        } finally {
            try {
                // The stream is closed on every exit path, including uncaught parse exceptions; a
                // failure to close is only printed.
                inputStream.close();
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Returns code101. Worked trace with stateB = 1: i = 90, so stateA = 90; then i3 = 153, so
     * stateB = 25. Since 153 is odd, 31 != 15 and code101 is returned.
     */
    public final int AdvertisementParams() {
        int i = stateB + 89;
        int i1 = stateA = i % 128;
        int i2 = i % 2;
        int code101 = this.code101;
        int i3 = i1 + 63;
        stateB = i3 % 128;
        if ((i3 % 2 == 0 ? 15 : 31) != 15) {
            return code101;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Returns text17, the tag 17 value, and sets stateA to (stateB + 59) % 128.
     */
    public final String getAdvertisingPower() {
        int i = stateB + 59;
        stateA = i % 128;
        String str;
        if ((i % 2 != 0 ? 91 : 58) != 58) {
            str = this.text17;
            try {
                int i1 = 72 / 0;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            str = this.text17;
        }
        return str;
    }

    /**
     * Returns number53. It sets stateB to (stateA + 37) % 128, then moves stateA 51 past that,
     * again mod 128.
     */
    public final int getServiceType() {
        int i = stateA + 37;
        int i1 = stateB = i % 128;
        int i2 = i % 2;
        int number53 = this.number53;
        int i3 = i1 + 51;
        stateA = i3 % 128;
        int i4 = i3 % 2;
        return number53;
    }

    /**
     * Returns name102. Both counter writes go to stateB, so only the second one, (stateA + 91) %
     * 128, remains; for example, stateA = 50 leaves stateB = 13.
     */
    public final String getServiceUUID() {
        int i = stateA;
        int i1 = i + 53;
        stateB = i1 % 128;
        int i2 = i1 % 2;
        String str = this.name102;
        int i3 = i + 91;
        stateB = i3 % 128;
        int i4 = i3 % 2;
        return str;
    }

    /**
     * Returns name103. The second write wins, so stateA ends as (stateB + 67) % 128.
     */
    public final String getTimeout() {
        int state = stateB;
        int i = state + 89;
        stateA = i % 128;
        int i1 = i % 2;
        String str = this.name103;
        int i2 = state + 67;
        stateA = i2 % 128;
        int i3 = i2 % 2;
        return str;
    }

    @Override
    public String toString() {
        // The eight fields alternate with decoded labels in the order text66, hex28, number53,
        // code100, code101, name102, name103, text17. StringBuilder.append prints a null field as
        // "null".
        StringBuilder sb = new StringBuilder();
        sb.append(decrypt("", Color.rgb(0, 0, 0) + 16777217).intern());
        sb.append(this.text66);
        sb.append(decrypt("", -ImageFormat.getBitsPerPixel(0)).intern());
        sb.append(this.hex28);
        sb.append(decrypt("", 1 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern());
        sb.append(this.number53);
        sb.append(decrypt("", TextUtils.getCapsMode("", 0, 0) + 1).intern());
        sb.append(this.code100);
        sb.append(decrypt("", 1 - View.MeasureSpec.getMode(0)).intern());
        sb.append(this.code101);
        sb.append(decrypt("", 1 - TextUtils.getOffsetBefore("", 0)).intern());
        sb.append(this.name102);
        sb.append(decrypt("", (ViewConfiguration.getEdgeSlop() >> 16) + 1).intern());
        sb.append(this.name103);
        sb.append(decrypt("", Color.rgb(0, 0, 0) + 16777217).intern());
        sb.append(this.text17);
        sb.append(decrypt("", (ViewConfiguration.getTouchSlop() >> 8) + 1).intern());
        String str = sb.toString();
        int i = stateA + 107;
        stateB = i % 128;
        int i1 = i % 2;
        return str;
    }

    /**
     * Returns text66. Example with stateB = 1: i = 62, so stateA = 62; the even parity selects the
     * first branch, and stateB becomes (62 + 45) % 128 = 107.
     */
    public final String valueOf() {
        int i = stateB + 61;
        int i1 = i % 128;
        stateA = i1;
        String str;
        if ((i % 2 != 0 ? 0 : 1) != 0) {
            str = this.text66;
        } else {
            str = this.text66;
            try {
                int i2 = 75 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        i1 += 45;
        stateB = i1 % 128;
        int i2 = i1 % 2;
        return str;
    }

    /**
     * Returns code100, the tag 100 value. Example with stateA = 0: i = 91 is odd, so stateB = 91,
     * and stateA becomes (91 + 39) % 128 = 2.
     */
    public final int values() {
        int i = stateA + 91;
        int i1 = i % 128;
        stateB = i1;
        if ((i % 2 == 0 ? 25 : 95) == 95) {
            int code100 = this.code100;
            i1 += 39;
            stateA = i1 % 128;
            int i2 = i1 % 2;
            return code100;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    // Decodes an obfuscated string literal
    private static String decrypt(String str, int i) {
        char[] cArr = str != null ? str.toCharArray() : null;
        // The loop index and offset live in static fields of getVerificationParams, so the whole
        // decode holds this shared lock to keep concurrent calls from mixing their progress.
        synchronized (getVerificationParams.valueOf) {
            // getVerificationParams.values builds the working array from xorKey, the input chars
            // and i. Its first four chars act as a fixed key, because the loop only writes from
            // index 4 onward.
            char[] chars = getVerificationParams.values(xorKey, cArr, i);
            getVerificationParams.values = 4;
            while (true) {
                int index = getVerificationParams.values;
                if (index >= chars.length) {
                    // The four-char prefix is dropped, so the result has chars.length - 4 chars.
                    return new String(chars, 4, chars.length - 4);
                }
                getVerificationParams.getServiceType = index - 4;
                int current = getVerificationParams.values;
                // The char is XORed with the prefix char at index % 4 and with its offset past the
                // prefix times xorKey, then narrowed back to a char. For example, index 5 uses
                // prefix char 1 and 1 * xorKey.
                chars[current] = (char) ((chars[current] ^ chars[current % 4]) ^ (getVerificationParams.getServiceType * xorKey));
                getVerificationParams.values++;
            }
        }
    }
}
