/*
 * Turns one document into a CBOR map for the surrounding response, with two required entries and
 * up to two optional ones, each taken from that entry's own toDataItem. The map keys are text
 * deciphered at run time by decodeString from short int arrays, using a key table that initTable
 * sets in the static initializer. decodeString keeps its working block in static fields of
 * setTransferProtocol and locks on a setTransferProtocol object, so calls from different threads
 * run one at a time. Documents are made through the nested valueOf builder, which passes the
 * required pair to the constructor and the optional ones through package-private setters.
 */
package com.fennevio.androidsdk.goid.verificationservice.cbor.deviceresponse.document;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import co.nstant.in.cbor.CborException;
import co.nstant.in.cbor.model.DataItem;
import co.nstant.in.cbor.model.Map;

import com.fennevio.androidsdk.internal.complete;
import com.fennevio.androidsdk.internal.interrupted;
import com.fennevio.androidsdk.internal.onUserConsent;
import com.fennevio.androidsdk.internal.readerRequestPrepared;
import com.fennevio.androidsdk.internal.setTransferProtocol;
import com.fennevio.androidsdk.internal.userCancelled;

import java.io.Serializable;

public class Document extends readerRequestPrepared implements Serializable {
    private static int counterA = 1;
    private static int[] keyTable;
    private static int counterB;

    /**
     * Optional: toDataItem writes it only when it is set and its own toDataItem returns non-null.
     */
    private complete documentSigner;

    /**
     * Optional: toDataItem writes it only when it is non-null.
     */
    private userCancelled optionalItem;

    /**
     * Required: toDataItem calls toDataItem on this and on messageSignature without a null check.
     */
    private interrupted firstItem;

    private onUserConsent messageSignature;

    static {
        // Must run before any decodeString call, which clones keyTable.
        initTable();
        TextUtils.getOffsetAfter("", 0);
        TextUtils.indexOf("", "", 0);
        ViewConfiguration.getFadingEdgeLength();
        ViewConfiguration.getFadingEdgeLength();
        int i = counterA + 51;
        counterB = i % 128;
        int i2 = i % 2;
    }

    Document(interrupted interrupted, onUserConsent onuserconsent, byte b) {
        this(interrupted, onuserconsent);
    }

    // Deciphers pairs of ints as 64-bit blocks with a 16-round Feistel network keyed by keyTable.
    private static String decodeString(int[] iArr, int length) {
        // out holds two chars per input int, and each pass consumes two ints, so iArr needs an
        // even length and length may be at most twice iArr.length. For example, six ints fill
        // twelve chars, and a length of 12 keeps them all.
        synchronized (setTransferProtocol.getServiceType) {
            char[] block = new char[4];
            char[] out = new char[iArr.length << 1];
            // Each call works on its own copy of the key table, so anything
            // setTransferProtocol.valueOf does to that array cannot alter keyTable for later
            // calls.
            int[] keys = (int[]) keyTable.clone();
            setTransferProtocol.values = 0;
            while (true) {
                int index = setTransferProtocol.values;
                if (index >= iArr.length) {
                    return new String(out, 0, length);
                }
                // Two ints become four 16-bit chars and then two 32-bit halves: the high and low
                // halves of the first int form the left word, and those of the second int form the
                // right word.
                block[0] = (char) (iArr[index] >> 16);
                block[1] = (char) iArr[index];
                block[2] = (char) (iArr[index + 1] >> 16);
                index++;
                block[3] = (char) iArr[index];
                setTransferProtocol.valueOf_2 = (block[0] << 16) + block[1];
                setTransferProtocol.AdvertisementParams = (block[2] << 16) + block[3];
                setTransferProtocol.valueOf(keys);
                // In each round the left word is XORed with that round's key, passed through
                // valueOf and mixed into the right word, and then the two words swap.
                for (int round = 0; round < 16; round++) {
                    setTransferProtocol.AdvertisementParams = setTransferProtocol.valueOf(setTransferProtocol.valueOf_2 ^= keys[round])
                            ^ setTransferProtocol.AdvertisementParams;
                    int swap = setTransferProtocol.valueOf_2;
                    setTransferProtocol.valueOf_2 = setTransferProtocol.AdvertisementParams;
                    setTransferProtocol.AdvertisementParams = swap;
                }
                // The extra swap undoes the swap from the last round. Key words 16 and 17 are then
                // XORed into the right and left words to finish the block.
                int swap = setTransferProtocol.valueOf_2;
                setTransferProtocol.valueOf_2 = setTransferProtocol.AdvertisementParams;
                setTransferProtocol.AdvertisementParams = swap;
                setTransferProtocol.AdvertisementParams = swap ^ keys[16];
                setTransferProtocol.valueOf_2 ^= keys[17];
                int left = setTransferProtocol.valueOf_2;
                block[0] = (char) (left >>> 16);
                block[1] = (char) left;
                int right = setTransferProtocol.AdvertisementParams;
                block[2] = (char) (right >>> 16);
                block[3] = (char) right;
                setTransferProtocol.valueOf(keys);
                // The block is written at twice the input index, so input ints i and i+1 produce
                // output chars 2i to 2i+3.
                int position = setTransferProtocol.values;
                out[position << 1] = block[0];
                out[(position << 1) + 1] = block[1];
                out[(position << 1) + 2] = block[2];
                out[(position << 1) + 3] = block[3];
                setTransferProtocol.values = position + 2;
            }
        }
    }

    /**
     * Eighteen words: indices 0 to 15 are the round keys, and 16 and 17 are the final words that
     * decodeString XORs in after the rounds.
     */
    static void initTable() {
        keyTable = new int[]{-1898586849, -660144882, 177126290, 686881303, 1065609858, -577896839, -345001671,
                -854291745, -464984923, -1377289210, -417549972, -2037999830, -1450403711, -1246000521, -287366250,
                -2113268926, -1265180753, -845844967};
    }

    /**
     * Builder whose constructor takes the two required entries. values sets the signer, and
     * getServiceType creates the Document.
     */
    public static final class valueOf {
        private static int counterA = 1;
        private static int counterB;

        private complete documentSigner;

        private userCancelled optionalItem;

        private interrupted firstItem;

        private onUserConsent messageSignature;

        public valueOf(interrupted interrupted, onUserConsent onuserconsent) {
            this.firstItem = interrupted;
            this.messageSignature = onuserconsent;
        }

        public final Document getServiceType() {
            // The optional entries go through package-private setters instead of the constructor.
            // Either may be null, and toDataItem then leaves it out.
            Document document = new Document(this.firstItem, this.messageSignature, (byte) 0);
            document.setOptionalItem(this.optionalItem);
            document.setDocumentSigner(this.documentSigner);
            int i = counterA;
            int i2 = i & 13;
            int i3 = -(-(i | 13));
            int i4 = (i2 & i3) + (i3 | i2);
            counterB = i4 % 128;
            int i5 = i4 % 2;
            return document;
        }

        public final valueOf values(complete complete) {
            int i = counterB;
            int i2 = i + 76 - 1;
            counterA = i2 % 128;
            int i3 = i2 % 2;
            this.documentSigner = complete;
            int i4 = (i & 29) + (i | 29);
            counterA = i4 % 128;
            if (i4 % 2 != 0) {
                return this;
            }
            throw null;
        }
    }

    @Override
    public byte[] encode() throws CborException {
        int i = counterA + 43;
        counterB = i % 128;
        int i2 = i % 2;
        return new byte[0];
    }

    @Override
    public DataItem toDataItem() throws CborException {
        // Keys are rebuilt by decodeString on every call and interned, so repeated conversions
        // reuse the same String instances as map keys.
        Map map = new Map();
        int[] iArr = {-659558569, -647906890, 1780137556, 455018465};
        // The sign of the platform minimum volume (-1, 0 or 1) is added to 7 to give how many of
        // the eight chars from four ints are kept.
        float minVolume = AudioTrack.getMinVolume();
        map.put(toDataItem(decodeString(iArr, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 7).intern()),
                this.firstItem.toDataItem());
        map.put(toDataItem(decodeString(new int[]{1439041146, 1287752373, 1710091882, 1016547786, -1554713081,
                1638077371}, Color.green(0) + 12).intern()), this.messageSignature.toDataItem());
        if (this.optionalItem != null) {
            int i5 = counterA + 41;
            counterB = i5 % 128;
            int i6 = i5 % 2;
            map.put(toDataItem(decodeString(new int[]{642148133, -1237948314, 2138645188, -506369184,
                    -1554713081, 1638077371}, TextUtils.indexOf("", "", 0) + 12).intern()), this.optionalItem.toDataItem());
            int i7 = counterA + 115;
            counterB = i7 % 128;
            int i8 = i7 % 2;
        }
        complete signer = this.documentSigner;
        if (signer != null) {
            int i9 = counterB + 33;
            counterA = i9 % 128;
            int i10 = i9 % 2;
            // The signer's toDataItem runs twice, once for the null check and once for the value,
            // so both calls need to give the same result.
            if (signer.toDataItem() != null) {
                map.put(toDataItem(decodeString(new int[]{-914411727, 1137467466, -1387811476, 99721845},
                        (ViewConfiguration.getWindowTouchSlop() >> 8) + 6).intern()), this.documentSigner.toDataItem());
            }
        }
        return map;
    }

    final void setOptionalItem(userCancelled usercancelled) {
        int start = counterA;
        int i = start + 69;
        counterB = i % 128;
        boolean odd = i % 2 != 0;
        this.optionalItem = usercancelled;
        if (odd) {
            throw null;
        }
        int i2 = start + 23;
        counterB = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
    }

    /**
     * The only code that sets the required entries; the builder reaches it through the constructor
     * that takes a byte.
     */
    private Document(interrupted interrupted, onUserConsent onuserconsent) {
        this.firstItem = interrupted;
        this.messageSignature = onuserconsent;
    }

    final void setDocumentSigner(complete complete) {
        int start = counterB;
        int i = start + 91;
        counterA = i % 128;
        int i2 = i % 2;
        this.documentSigner = complete;
        int i3 = start + 117;
        counterA = i3 % 128;
        if (i3 % 2 != 0) {
            return;
        }
        throw null;
    }
}
