/*
 * Wraps a MobileSecurityObject behind the getEngagementConsentListener interface, fixing one
 * string key when the object is built. The constructor gets that key by passing a decoded string
 * to ConnectionType.getData. Each interface method then forwards its arguments to the security
 * object together with the key and returns the Observable it produces. decode builds characters
 * from the static tables while holding a lock on getDeviceMode.AdvertisementParams, using
 * getDeviceMode's static fields to track its position and the previous character. The flowCounter
 * and flowState statics are shared by all instances and decide which branch each forwarding method
 * takes.
 */
package com.fennevio.androidsdk.internal;

import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.fennevio.androidsdk.goid.verification.ConnectionType;

import rx.Observable;

public final class ReaderEvent implements getEngagementConsentListener {
    // Lookup tables and offsets used by decode()
    private static short[] shortTable;
    // Counters of the obfuscated control flow; some parities end in a NullPointerException
    private static int flowState;
    /**
     * Added to decode's start argument to form the first decoded character.
     */
    private static int charBase = -1004004010;
    private static int flowCounter = 1;
    /**
     * Added to decode's length argument to give the number of characters it produces.
     */
    private static int lengthOffset = 30;
    private static byte[] byteTable = {};
    /**
     * Added to decode's index argument to locate the table entries it reads.
     */
    private static int indexBase = 1896474760;
    private final String dataKey;
    private final MobileSecurityObject securityObject;

    public ReaderEvent(ConnectionType connectionType, MobileSecurityObject mobileSecurityObject) {
        // The key is read once here and reused unchanged by all three forwarding methods; the cast
        // throws ClassCastException if getData returns anything other than a String.
        this.dataKey = (String) connectionType.getData(decode((short) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                View.MeasureSpec.getSize(0) + 1004004125, TextUtils.indexOf("", '0') - 20,
                (byte) (TextUtils.lastIndexOf("", '0', 0, 0) - 77), AndroidCharacter.getMirror('0') - 1896474808)
                .intern());
        this.securityObject = mobileSecurityObject;
    }

    @Override
    public final Observable<Void> AdvertisementParams(getMDlDigestIds digestIds) {
        // With flowCounter at its initial 1 the sum is 36, which is even, so the call is forwarded
        // and its Observable returned; flowCounter is changed only in valueOf.
        int state = flowCounter + 35;
        flowState = state % 128;
        if (state % 2 == 0) {
            Observable<Void> result = this.securityObject.getServiceType(this.dataKey, digestIds);
            int next = flowCounter + 65;
            flowState = next % 128;
            int parity = next % 2;
            return result;
        }
        this.securityObject.getServiceType(this.dataKey, digestIds);
        Object obj = null;
        obj.hashCode();
        return null;
    }

    @Override
    public final Observable<getListOfNameSpaces> valueOf(int i) {
        int state = flowCounter + 115;
        flowState = state % 128;
        int parity = state % 2;
        // The result is fetched before the second counter step; from flowState 116 that step gives
        // 215, which is odd, so the result is returned and flowCounter becomes 87.
        Observable<getListOfNameSpaces> result = this.securityObject.values(this.dataKey, i);
        int next = flowState + 99;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            return result;
        }
        Object obj = null;
        obj.hashCode();
        return null;
    }

    @Override
    public final Observable<Void> values(int i, getCoseKey coseKey) {
        int state = flowCounter + 39;
        flowState = state % 128;
        int parity = state % 2;
        // With flowCounter at 1 the second sum is 76, which is even, so the Observable from
        // securityObject.valueOf is returned.
        Observable<Void> result = this.securityObject.valueOf(this.dataKey, i, coseKey);
        int next = flowCounter + 75;
        flowState = next % 128;
        if (next % 2 == 0) {
            return result;
        }
        Object obj = null;
        obj.hashCode();
        return null;
    }

    // Decodes an obfuscated string from the lookup tables.
    private static String decode(short shift, int start, int length, byte mask, int index) {
        String decoded;
        synchronized (getDeviceMode.AdvertisementParams) {
            StringBuilder builder = new StringBuilder();
            int offset = ReaderEvent.lengthOffset;
            // Character count, for example length 5 with lengthOffset 30 gives 35; only a count of
            // exactly -1 makes it come from the table entry at indexBase + index instead.
            int count = length + offset;
            boolean countFromTable = count == -1;
            if (countFromTable) {
                byte[] bytes = ReaderEvent.byteTable;
                if (bytes != null) {
                    count = (byte) (bytes[indexBase + index] + offset);
                } else {
                    count = (short) (shortTable[indexBase + index] + offset);
                }
            }
            if (count > 0) {
                // Table position starts at the last entry of the run and walks downward, so the
                // characters after the first are read from the table in reverse order; it starts
                // one entry further when the count itself came from the table.
                getDeviceMode.getServiceUUID = index + count - 2 + indexBase + (countFromTable ? 1 : 0);
                // The first character comes from start and charBase alone, with no table entry.
                builder.append(getDeviceMode.values = (char) (start + charBase));
                getDeviceMode.valueOf = getDeviceMode.values;
                getDeviceMode.getServiceType = 1;
                while (getDeviceMode.getServiceType < count) {
                    byte[] bytes = ReaderEvent.byteTable;
                    if (bytes != null) {
                        byte value = bytes[getDeviceMode.getServiceUUID--];
                        // Each later character is the previous character plus the shifted table
                        // value XORed with mask, so a changed entry shifts every character after
                        // it.
                        getDeviceMode.values = (char) (getDeviceMode.valueOf + ((byte) (value + shift) ^ mask));
                    } else {
                        short value = shortTable[getDeviceMode.getServiceUUID--];
                        getDeviceMode.values = (char) (getDeviceMode.valueOf + ((short) (value + shift) ^ mask));
                    }
                    builder.append(getDeviceMode.values);
                    getDeviceMode.valueOf = getDeviceMode.values;
                    getDeviceMode.getServiceType++;
                }
            }
            // A count of zero or less yields an empty string.
            decoded = builder.toString();
        }
        return decoded;
    }
}
