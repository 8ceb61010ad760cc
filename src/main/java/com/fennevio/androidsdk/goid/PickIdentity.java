package com.fennevio.androidsdk.goid;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewConfiguration;

import com.fennevio.androidsdk.goid.models.identity.Identity;
import com.fennevio.androidsdk.internal.setVerificationConfiguration;

import java.util.List;

import rx.functions.Func1;

@Deprecated
public class PickIdentity implements Func1 {
    // Counters that only steer the opaque branches below.
    private static int counterA = 1;
    private static int counterB;
    private static char[] codeTable = {};
    private static char codeWidth = '\u0004';
    private String identityId;

    public PickIdentity(String identityId) {
        this.identityId = identityId;
    }

    // Decodes an encoded string by pairwise table lookup followed by an XOR mask.
    private static String decode(byte offset, int length, String encoded) {
        char[] charArray = encoded != null ? encoded.toCharArray() : null;
        String str;
        synchronized (setVerificationConfiguration.getTimeout) {
            char[] table = codeTable;
            char width = codeWidth;
            char[] result = new char[length];
            int pairLength;
            if (length % 2 != 0) {
                pairLength = length - 1;
                result[pairLength] = (char) (charArray[pairLength] - offset);
            } else {
                pairLength = length;
            }
            if (pairLength > 1) {
                setVerificationConfiguration.getServiceType = 0;
                while (true) {
                    if (setVerificationConfiguration.getServiceType >= pairLength) {
                        break;
                    }
                    setVerificationConfiguration.valueOf = charArray[setVerificationConfiguration.getServiceType];
                    setVerificationConfiguration.getServiceUUID = charArray[setVerificationConfiguration.getServiceType + 1];
                    if (setVerificationConfiguration.valueOf == setVerificationConfiguration.getServiceUUID) {
                        result[setVerificationConfiguration.getServiceType] = (char) (setVerificationConfiguration.valueOf - offset);
                        result[setVerificationConfiguration.getServiceType + 1] = (char) (setVerificationConfiguration.getServiceUUID - offset);
                    } else {
                        setVerificationConfiguration.values = setVerificationConfiguration.valueOf / width;
                        setVerificationConfiguration.getAdvertisingMode = setVerificationConfiguration.valueOf % width;
                        setVerificationConfiguration.AdvertisementParams = setVerificationConfiguration.getServiceUUID / width;
                        setVerificationConfiguration.getRange = setVerificationConfiguration.getServiceUUID % width;
                        if (setVerificationConfiguration.getAdvertisingMode == setVerificationConfiguration.getRange) {
                            setVerificationConfiguration.values = (setVerificationConfiguration.values + width) - 1;
                            setVerificationConfiguration.values %= width;
                            setVerificationConfiguration.AdvertisementParams = (setVerificationConfiguration.AdvertisementParams + width) - 1;
                            setVerificationConfiguration.AdvertisementParams %= width;
                            int firstIndex = (setVerificationConfiguration.values * width) + setVerificationConfiguration.getAdvertisingMode;
                            int secondIndex = (setVerificationConfiguration.AdvertisementParams * width) + setVerificationConfiguration.getRange;
                            result[setVerificationConfiguration.getServiceType] = table[firstIndex];
                            result[setVerificationConfiguration.getServiceType + 1] = table[secondIndex];
                        } else if (setVerificationConfiguration.values == setVerificationConfiguration.AdvertisementParams) {
                            setVerificationConfiguration.getAdvertisingMode = (setVerificationConfiguration.getAdvertisingMode + width) - 1;
                            setVerificationConfiguration.getAdvertisingMode %= width;
                            setVerificationConfiguration.getRange = (setVerificationConfiguration.getRange + width) - 1;
                            setVerificationConfiguration.getRange %= width;
                            int firstIndex = (setVerificationConfiguration.values * width) + setVerificationConfiguration.getAdvertisingMode;
                            int secondIndex = (setVerificationConfiguration.AdvertisementParams * width) + setVerificationConfiguration.getRange;
                            result[setVerificationConfiguration.getServiceType] = table[firstIndex];
                            result[setVerificationConfiguration.getServiceType + 1] = table[secondIndex];
                        } else {
                            int firstIndex = (setVerificationConfiguration.values * width) + setVerificationConfiguration.getRange;
                            int secondIndex = (setVerificationConfiguration.AdvertisementParams * width) + setVerificationConfiguration.getAdvertisingMode;
                            result[setVerificationConfiguration.getServiceType] = table[firstIndex];
                            result[setVerificationConfiguration.getServiceType + 1] = table[secondIndex];
                        }
                    }
                    setVerificationConfiguration.getServiceType += 2;
                }
            }
            for (int i2 = 0; i2 < length; i2++) {
                result[i2] = (char) (result[i2] ^ 13722);
            }
            str = new String(result);
        }
        return str;
    }

    @Override
    public Object call(Object obj) {
        int i = counterA + 105;
        counterB = i % 128;
        Identity call = call((List) obj);
        int i2 = counterB + 91;
        counterA = i2 % 128;
        if ((i2 % 2 == 0 ? 67 : 54) == 54) {
            return call;
        }
        throw null;
    }

    public Identity call(List<? extends Identity> list) {
        int i = counterA + 125;
        counterB = i % 128;
        if ((i % 2 != 0 ? 0 : 1) != 0) {
            for (Identity identity : list) {
                if (identity.getId().equals(this.identityId)) {
                    int i3 = counterA + 59;
                    counterB = i3 % 128;
                    if ((i3 % 2 != 0 ? 0 : 1) != 0) {
                        return identity;
                    }
                    throw null;
                }
            }
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(decode((byte) (100 - (ViewConfiguration.getEdgeSlop() >> 16)), (ViewConfiguration.getLongPressTimeout() >> 16) + 17, "").intern());
            stringBuilder.append(this.identityId);
            stringBuilder.append(decode((byte) (Drawable.resolveOpacity(0, 0) + 8), 10 - View.getDefaultSize(0, 0), "").intern());
            throw new PickEntityException(stringBuilder.toString());
        }
        list.iterator();
        throw null;
    }
}
