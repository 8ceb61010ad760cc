/*
 * Serializes a response made of a type string, an integer status and optional lists of documents
 * and signatures into one CBOR map, which encode returns as bytes. Instances are made through the
 * nested builder, which gathers the four values and passes them to the package-private
 * constructor. The map keys are text rebuilt at run time by decode from a static byte table that
 * initTables fills in the static initializer, so the table is ready before the first encode.
 * decode keeps its working state in static fields of getDeviceMode and locks on a getDeviceMode
 * object while it runs.
 */
package com.fennevio.androidsdk.goid.verificationservice.cbor.deviceresponse;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import co.nstant.in.cbor.CborBuilder;
import co.nstant.in.cbor.CborEncoder;
import co.nstant.in.cbor.CborException;
import co.nstant.in.cbor.builder.MapBuilder;
import co.nstant.in.cbor.model.Array;

import com.fennevio.androidsdk.goid.verificationservice.cbor.deviceresponse.document.Document;
import com.fennevio.androidsdk.internal.dg7_signature;
import com.fennevio.androidsdk.internal.getDeviceMode;
import com.fennevio.androidsdk.internal.readerRequestPrepared;

import java.io.ByteArrayOutputStream;
import java.io.Serializable;
import java.util.List;

public class DeviceResponse extends readerRequestPrepared implements Serializable {
    private static int indexBase;
    private static int charBase;
    private static short[] shortTable;
    private static int lengthDelta;
    private static int counterA;
    private static byte[] byteTable;
    private static int counterB = 1;

    /**
     * Named status codes. The builder accepts any int, so status is not limited to these four
     * values.
     */
    public static final Integer STATUS_OK = 0;
    public static final Integer STATUS_GENERAL_ERROR = 10;
    public static final Integer STATUS_CBOR_DECODING_ERROR = 11;
    public static final Integer STATUS_CBOR_VALIDATION_ERROR = 12;

    /**
     * Both lists are package-private and held by reference. encode leaves out either one when it
     * is null or empty.
     */
    List<dg7_signature> signatures;
    List<Document> documents;
    private String type;
    private Integer status;

    static {
        // Must run first: decode reads indexBase, charBase, lengthDelta and byteTable, which hold
        // zero or null until initTables assigns them.
        initTables();
        AudioTrack.getMaxVolume();
        TextUtils.getOffsetBefore("", 0);
        TypedValue.complexToFraction(0, 0.0F, 0.0F);
        TypedValue.complexToFloat(0);
        TypedValue.complexToFloat(0);
        View.MeasureSpec.getMode(0);
        KeyEvent.getMaxKeyCode();
        ViewConfiguration.getMaximumFlingVelocity();
        ExpandableListView.getPackedPositionForGroup(0);
        ViewConfiguration.getKeyRepeatDelay();
        android.os.Process.myTid();
        TextUtils.indexOf("", "");
        ViewConfiguration.getScrollBarFadeDuration();
        ViewConfiguration.getLongPressTimeout();
        AudioTrack.getMinVolume();
        ViewConfiguration.getMaximumDrawingCacheSize();
        TextUtils.getTrimmedLength("");
        android.os.Process.myTid();
        Color.red(0);
        Color.red(0);
        int i = counterA + 45;
        counterB = i % 128;
        int i2 = i % 2;
    }

    // Rebuilds an obfuscated string by walking the lookup table backwards from the given start index.
    private static String decode(short key, int firstChar, int lengthOffset, byte mask, int start) {
        // The lock is needed because the loop keeps its cursor, previous character and counter in
        // static fields of getDeviceMode rather than in locals, so two threads decoding at once
        // would corrupt each other's output.
        String result;
        synchronized (getDeviceMode.AdvertisementParams) {
            StringBuilder builder = new StringBuilder();
            int delta = DeviceResponse.lengthDelta;
            // The string length is lengthOffset shifted by lengthDelta. Only a result of exactly
            // -1 means the real length is stored in the table entry at indexBase + start, itself
            // shifted by lengthDelta.
            int length = lengthOffset + delta;
            boolean lengthFromTable = length == -1;
            if (lengthFromTable) {
                byte[] bytes = byteTable;
                if (bytes != null) {
                    length = (byte) (bytes[indexBase + start] + delta);
                } else {
                    length = (short) (shortTable[indexBase + start] + delta);
                }
            }
            // A length of zero or below yields an empty string.
            if (length > 0) {
                // The cursor starts at the last entry belonging to this string and moves down one
                // entry per character. When the length was read from the table, the cursor sits
                // one entry further along so that it steps over the length entry.
                getDeviceMode.getServiceUUID = start + length - 2 + indexBase + (lengthFromTable ? 1 : 0);
                // The first character uses no table entry: it is firstChar plus charBase. Each
                // later character is the previous one plus the table entry added to key and XORed
                // with mask, so a previous 'a' and a step of 1 gives 'b'.
                builder.append(getDeviceMode.values = (char) (firstChar + charBase));
                getDeviceMode.valueOf = getDeviceMode.values;
                getDeviceMode.getServiceType = 1;
                while (getDeviceMode.getServiceType < length) {
                    byte[] bytes = byteTable;
                    if (bytes != null) {
                        byte value = bytes[getDeviceMode.getServiceUUID--];
                        getDeviceMode.values = (char) (getDeviceMode.valueOf + ((byte) (value + key) ^ mask));
                    } else {
                        short value = shortTable[getDeviceMode.getServiceUUID--];
                        getDeviceMode.values = (char) (getDeviceMode.valueOf + ((short) (value + key) ^ mask));
                    }
                    builder.append(getDeviceMode.values);
                    getDeviceMode.valueOf = getDeviceMode.values;
                    getDeviceMode.getServiceType++;
                }
            }
            result = builder.toString();
        }
        return result;
    }

    /**
     * Sets the offsets and the table that decode relies on. It leaves shortTable unset, so once
     * this has run, decode takes the byteTable branch.
     */
    static void initTables() {
        lengthDelta = 108;
        charBase = -186934707;
        byteTable = new byte[]{-101, -1, 6, -10, 1, 13, -17, -102, -2, 1, 19, -19, 1, -99, -1, 6, 9, -8, -8, 18, -12,
                11, -94, 1, 3, -3, 0, 45, -47, 6, 9, -8, -8, 18, -12, 11};
        indexBase = 208529532;
    }

    /**
     * The byte argument is ignored and the call goes straight to the private constructor. The
     * builder is the caller.
     */
    DeviceResponse(String str, Integer num, byte b) {
        this(str, num);
    }

    /**
     * Builds the CBOR map, writes it through CborEncoder into an in-memory stream and returns
     * those bytes. A CborException from a nested toDataItem or from the encoder propagates to the
     * caller.
     */
    @Override
    public byte[] encode() throws CborException {
        // Type and status are always written. Their keys come from decode, whose arguments are
        // computed from Android platform values, and each result is interned before it is wrapped
        // as a CBOR item.
        MapBuilder<CborBuilder> end = new CborBuilder().addMap()
                .put(toDataItem(decode((short) ExpandableListView.getPackedPositionType(0L),
                        (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 186934825,
                        -109 - (ViewConfiguration.getTouchSlop() >> 8),
                        (byte) (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                        (ViewConfiguration.getScrollDefaultDelay() >> 16) - 208529532).intern()), toDataItem(this.type))
                .put(toDataItem(decode((short) (ViewConfiguration.getScrollBarSize() >> 8),
                        (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 186934822, -110 - MotionEvent.axisFromString(""),
                        (byte) Gravity.getAbsoluteGravity(0, 0), KeyEvent.keyCodeFromString("") - 208529525).intern()),
                        toDataItem(this.status));
        // Documents are added only when the list is non-null and non-empty, so an empty list
        // produces no key rather than an empty CBOR array. Each Document contributes its own map
        // through toDataItem.
        List<Document> list = this.documents;
        if (list != null) {
            int i = counterA + 37;
            counterB = i % 128;
            int i2 = i % 2;
            if (list.size() > 0) {
                Array array = new Array();
                for (Document document : this.documents) {
                    int i3 = counterA + 47;
                    counterB = i3 % 128;
                    int i4 = i3 % 2;
                    array.add(document.toDataItem());
                }
                end.put(toDataItem(decode((short) KeyEvent.getDeadChar(0, 0),
                        (ViewConfiguration.getJumpTapTimeout() >> 16) + 186934807,
                        -109 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                        (byte) (-1 - ImageFormat.getBitsPerPixel(0)), View.resolveSizeAndState(0, 0, 0) - 208529519)
                        .intern()), array);
            }
        }
        // Signatures follow the same rule as documents: a null or empty list leaves the key out.
        List<dg7_signature> list2 = this.signatures;
        if (list2 != null && list2.size() > 0) {
            Array array2 = new Array();
            for (dg7_signature signature : this.signatures) {
                int i6 = counterA + 37;
                counterB = i6 % 128;
                array2.add(signature.toDataItem());
                if (i6 % 2 == 0) {
                    throw null;
                }
            }
            // The decode arguments for the signatures key are built one at a time. Each comparison
            // of a float against zero reduces it to -1, 0 or 1 before it is folded into key or
            // start.
            float scrollFriction = ViewConfiguration.getScrollFriction();
            short key = (short) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
            int firstChar = 186934807 - (ViewConfiguration.getScrollBarSize() >> 8);
            int lengthOffset = -109 - (ViewConfiguration.getTouchSlop() >> 8);
            byte mask = (byte) Drawable.resolveOpacity(0, 0);
            float maxVolume = AudioTrack.getMaxVolume();
            end.put(toDataItem(decode(key, firstChar, lengthOffset, mask,
                    -208529509 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern()), array2);
        }
        // end closes the map, build yields the finished items, and the encoder writes them into
        // the byte stream.
        CborBuilder end2 = end.end();
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        new CborEncoder(byteArrayOutputStream).encode(end2.build());
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * Replaces the documents list by reference, so later changes to the caller's list show up in
     * the next encode.
     */
    public void setDocuments(List<Document> list) {
        int i = counterB + 67;
        counterA = i % 128;
        boolean odd = i % 2 != 0;
        this.documents = list;
        if (odd) {
            int i2 = 36 / 0;
        }
    }

    private DeviceResponse(String str, Integer num) {
        this.type = str;
        this.status = num;
    }

    /**
     * Builder: the constructor fixes type and status, getServiceType(List) stores signatures,
     * getServiceUUID(List) stores documents, and the no-argument getServiceType() creates the
     * DeviceResponse.
     */
    public static final class getServiceUUID {
        private static int counterA;
        private static int counterB = 1;

        private List<dg7_signature> signatures;
        private List<Document> documents;
        private String type;
        private Integer status;

        public getServiceUUID(String str, int i) {
            this.type = str;
            // The int is boxed here, so a built response never has a null status.
            this.status = Integer.valueOf(i);
        }

        public final getServiceUUID getServiceType(List<dg7_signature> list) {
            boolean z;
            int i = counterA;
            int i2 = ((((i | 81) << 1) - (~(-((i | 81) & (~(i & 81)))))) - 1) % 128;
            counterB = i2;
            if (i2 % 2 == 0) {
                z = true;
            } else {
                z = false;
            }
            if (z) {
                this.signatures = list;
                int i3 = 76 / 0;
            } else {
                this.signatures = list;
            }
            int a = ((i & 13) << 1) + (i ^ 13);
            counterB = a % 128;
            if (a % 2 != 0) {
                return this;
            }
            throw null;
        }

        public final getServiceUUID getServiceUUID(List<Document> list) {
            int i = counterA;
            int i2 = (i ^ 106) + ((i & 106) << 1) - 1;
            counterB = i2 % 128;
            if (i2 % 2 == 0) {
                this.documents = list;
                throw null;
            }
            this.documents = list;
            return this;
        }

        public final DeviceResponse getServiceType() {
            // The lists are handed over by reference, not copied. Building twice gives two
            // responses that share the same list objects.
            DeviceResponse deviceResponse = new DeviceResponse(this.type, this.status, (byte) 0);
            deviceResponse.documents = this.documents;
            deviceResponse.signatures = this.signatures;
            int i = counterA;
            int i2 = i & 17;
            int i3 = i2 + ((i ^ 17) | i2);
            counterB = i3 % 128;
            if (i3 % 2 == 0) {
                throw null;
            }
            return deviceResponse;
        }
    }
}
