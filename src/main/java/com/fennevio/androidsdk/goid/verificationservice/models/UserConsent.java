/*
 * Gathers what a consent step works with: the business cards, the ItemsRequest list and the
 * UserConsentListener that receives the user's accept or decline. The values are only stored and
 * returned. The getters and setters also advance the two static counters, with index starting at 1
 * and state at 0, and each result is reduced modulo 128.
 */
package com.fennevio.androidsdk.goid.verificationservice.models;

import com.fennevio.androidsdk.goid.verificationservice.cbor.deviceengagement.authorizedreq.ItemsRequest;
import com.fennevio.androidsdk.goid.verificationservice.cbor.deviceengagement.readermatch.BusinessCard;

import java.util.List;

public class UserConsent {
    // shared counters stepped by every accessor
    private static int index = 1;
    private static int state;
    private List<BusinessCard> businessCards;
    private List<ItemsRequest> documentRequests;
    private UserConsentListener listener;

    public List<BusinessCard> getBusinessCards() {
        int i = state;
        // The expression equals state + 71; from state 0 this sets index to 71, and the later sum
        // index + 21 leaves state at 92.
        int i2 = (i ^ 71) + ((i & 71) << 1);
        int i3 = i2 % 128;
        index = i3;
        int i4 = i2 % 2;
        List<BusinessCard> list = this.businessCards;
        int i5 = (i3 & (~21)) | ((~i3) & 21);
        int i6 = -(-((i3 & 21) << 1));
        int i7 = (i5 & i6) + (i6 | i5);
        state = i7 % 128;
        int i8 = i7 % 2;
        return list;
    }

    public List<ItemsRequest> getDocumentRequests() {
        int i = index;
        int i2 = i & 57;
        // Reduces to index + 57, so from index 1 state is 58; adding 39 gives 97, an odd value,
        // which is stored as index before the list is returned.
        int i3 = i2 - (~((i ^ 57) | i2)) - 1;
        int i4 = i3 % 128;
        state = i4;
        int i5 = i3 % 2;
        List<ItemsRequest> list = this.documentRequests;
        int i6 = (i4 & 39) + (i4 | 39);
        index = i6 % 128;
        if ((i6 % 2 == 0 ? 1 : 0) != 1) {
            return list;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    public UserConsentListener getUserConsentListener() {
        int i = state;
        int i2 = ((i | 40) << 1) - (i ^ 40) - 1;
        index = i2 % 128;
        int i3 = i2 % 2;
        UserConsentListener userConsentListener = this.listener;
        // Recomputes index from the original state as state + 119, overwriting the state + 39
        // value written just above.
        int i4 = i + 121 - 1 - 1;
        index = i4 % 128;
        int i5 = i4 % 2;
        return userConsentListener;
    }

    public void setBusinessCards(List<BusinessCard> list) {
        int i = state;
        int i2 = ((i ^ 89) | (i & 89)) << 1;
        int i3 = -(((~i) & 89) | (i & (~89)));
        // Both steps of this method are plain additions in bitwise form: index becomes (state +
        // 89) % 128, then state becomes (index + 45) % 128, so state 0 gives 89 and then 6.
        int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
        int i5 = i4 % 128;
        index = i5;
        int i6 = i4 % 2 == 0 ? 0 : 1;
        this.businessCards = list;
        if (i6 == 0) {
            try {
                int i7 = 64 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        int i8 = (((i5 ^ 45) | (i5 & 45)) << 1) - (~(-((45 & (~i5)) | (i5 & (~45))))) - 1;
        state = i8 % 128;
        if (i8 % 2 != 0) {
            try {
                int i9 = 78 / 0;
                return;
            } catch (Throwable th2) {
                throw th2;
            }
        }
    }

    public void setDocumentRequests(List<ItemsRequest> list) {
        int i = index;
        int i2 = i + 3 - 1;
        // Works out to index + 1; from index 1 the even value 2 leads to state (1 + 9) % 128 = 10
        // before returning.
        int i3 = ((i2 | -1) << 1) - (~i2);
        state = i3 % 128;
        int i4 = i3 % 2 == 0 ? 0 : 1;
        this.documentRequests = list;
        if (i4 == 0) {
            int i5 = (i & 9) + (i | 9);
            state = i5 % 128;
            int i6 = i5 % 2;
            return;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    public void setUserConsentListener(UserConsentListener userConsentListener) {
        int i = state;
        int i2 = i & 105;
        int i3 = (((i ^ 105) | i2) << 1) - (~(-((i | 105) & (~i2)))) - 1;
        int i4 = i3 % 128;
        index = i4;
        int i5 = i3 % 2;
        this.listener = userConsentListener;
        int i6 = i4 & 9;
        int i7 = i6 - (~(-(-((i4 ^ 9) | i6)))) - 1;
        state = i7 % 128;
        int i8 = i7 % 2;
    }
}
