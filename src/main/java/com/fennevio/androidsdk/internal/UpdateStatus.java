/*
 * Parses an ASN.1-encoded byte array and keeps, as its string value, the result of converting the
 * octets of a tag-0 tagged entry. The constructor first reports a decoded label and
 * getCertificate.getServiceType(encoded) through TransferStatus.setTimeout. It then reads ASN.1
 * objects until the stream ends. A read failure, or no tag-0 entry, ends in ParserException.
 * getServiceType and toString expose the stored value, and decode rebuilds their fixed text.
 */
package com.fennevio.androidsdk.internal;

import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.fennevio.androidsdk.goid.readers.ParserException;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERTaggedObject;

public final class UpdateStatus extends TransferType {
    private static long key = -7941522473263231248L;
    private static int index;
    private static int counter = 1;

    public UpdateStatus(byte[] encoded) throws ParserException {
        TransferStatus.setTimeout(new StringBuilder().append(UpdateStatus.decode("", (ViewConfiguration.getJumpTapTimeout() >> 16) + 0).intern())
                .append(getCertificate.getServiceType(encoded)).toString());
        ASN1InputStream stream = isValid.valueOf(encoded);
        try {
            while(true) {
                // readObject returns null at the end of the stream, which ends the loop.
                ASN1Primitive primitive = stream.readObject();
                if(primitive == null) {
                    break;
                }

                if((primitive instanceof DERTaggedObject)) {
                    ASN1TaggedObject tagged = ((DERTaggedObject)primitive);
                    // Tagged entries with other tag numbers are skipped. A later tag-0 entry
                    // overwrites an earlier one, and a tag-0 entry that is not an octet string
                    // throws ClassCastException.
                    if(tagged.getTagNo() != 0) {
                        continue;
                    }

                    this.AdvertisementParams = getCertificate.getAdvertisingMode(((DEROctetString)tagged.getObject()).getOctets());
                }
            }
        }
        catch(IOException e) {
            // The IOException goes to TransferStatus first, then is replaced by a ParserException
            // with decoded text.
            TransferStatus.getServiceType(((Throwable)e));
            throw new ParserException(UpdateStatus.decode("", 1 + TextUtils.indexOf("", '0')).intern());
        }

        if(this.AdvertisementParams == null) {
            throw new ParserException(UpdateStatus.decode("", (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 0).intern());
        }
    }

    // Decodes an obfuscated string literal.
    private static String decode(String encoded, int length) {
        char[] chars = (char[])(encoded != null ? encoded.toCharArray() : encoded);
        synchronized(getVerificationParams.valueOf) {
            // getVerificationParams.values transforms the chars first; the loop below then works
            // from index 4 on.
            chars = getVerificationParams.values(UpdateStatus.key, chars, length);
            getVerificationParams.values = 4;
            while(true) {
                int position = getVerificationParams.values;
                if(position >= chars.length) {
                    break;
                }

                position -= 4;
                getVerificationParams.getServiceType = position;
                position = getVerificationParams.values;
                // Each char from index 4 on is XORed with one of the first four chars and with the
                // low 32 bits of (index - 4) * key. For example, index 5 uses chars[1] and (int)(1
                // * key).
                chars[position] = (((char)(chars[position] ^ chars[position % 4] ^ ((int)(((long)getVerificationParams.getServiceType)
                        * UpdateStatus.key)))));
                ++getVerificationParams.values;
            }

            // The first four chars only seed the XOR and are left out of the result.
            encoded = new String(chars, 4, chars.length - 4);
        }

        return encoded;
    }

    @Override
    public final String getServiceType() {
        int tempIndex = (UpdateStatus.counter + 73) % 128;
        UpdateStatus.index = tempIndex;
        if ((tempIndex % 2) == 0) {
            return this.AdvertisementParams;
        }

        throw null;
    }

    @Override
    public final String toString() {
        // Result is a decoded prefix followed by the stored value.
        String data = UpdateStatus.decode("", TextUtils.indexOf("", '0') + 1).intern() + this.AdvertisementParams;
        int tempCounter = (UpdateStatus.counter + 91) % 128;
        UpdateStatus.index = tempCounter;
        int tempCounter2 = tempCounter % 2;
        return data;
    }
}
