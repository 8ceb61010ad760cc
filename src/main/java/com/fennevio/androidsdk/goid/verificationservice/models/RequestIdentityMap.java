/*
 * Pairs one ItemsRequest with the Identity chosen to answer it; UserConsentListener.onAccept
 * receives a list of these pairs. Setters store the two values and getters return them. Every
 * accessor also rewrites the static counters, which all instances share, so their values depend on
 * the order of calls.
 */
package com.fennevio.androidsdk.goid.verificationservice.models;

import com.fennevio.androidsdk.goid.models.identity.Identity;
import com.fennevio.androidsdk.goid.verificationservice.cbor.deviceengagement.authorizedreq.ItemsRequest;

public class RequestIdentityMap {
    // shared counters stepped by every accessor
    private static int state = 1;
    private static int index;
    private ItemsRequest itemsRequest;
    private Identity sharedIdentity;

    public ItemsRequest getItemsRequest() {
        int i = index;
        int i2 = i & 105;
        // The bit expression equals index + 105, so from index 0 state becomes 105, and the next
        // step sets index to (105 + 117) % 128 = 94.
        int i3 = ((i | 105) & (~i2)) - (~(i2 << 1)) - 1;
        int i4 = i3 % 128;
        state = i4;
        int i5 = i3 % 2;
        ItemsRequest itemsRequest = this.itemsRequest;
        int i6 = i4 & 117;
        int i7 = ((i4 | 117) & (~i6)) + (i6 << 1);
        index = i7 % 128;
        if ((i7 % 2 != 0 ? 28 : 42) != 28) {
            return itemsRequest;
        }
        try {
            int i8 = 78 / 0;
            return itemsRequest;
        } catch (Throwable th) {
            throw th;
        }
    }

    public Identity getSharedIdentity() {
        int i = index;
        // Equals index + 67; from index 0 the result 67 is odd, which selects the return of the
        // field, and index is left unchanged.
        int i2 = (i & 67) - (~(i | 67)) - 1;
        state = i2 % 128;
        if ((i2 % 2 == 0 ? 5 : 82) == 82) {
            return this.sharedIdentity;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    public void setItemsRequest(ItemsRequest itemsRequest2) {
        // From index 0, state becomes 83, which is odd, so index becomes (83 + 47) % 128 = 2.
        int i = index + 84 - 1;
        int i2 = i % 128;
        state = i2;
        int i3 = i % 2 == 0 ? 0 : 1;
        this.itemsRequest = itemsRequest2;
        if (i3 == 1) {
            int i4 = i2 & 47;
            int i5 = ((~i4) & (i2 | 47)) + (i4 << 1);
            index = i5 % 128;
            int i6 = i5 % 2;
            return;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    public void setSharedIdentity(Identity identity) {
        int i = index;
        int i2 = (i ^ 73) + ((i & 73) << 1);
        state = i2 % 128;
        int i3 = i2 % 2 == 0 ? 53 : 99;
        this.sharedIdentity = identity;
        if (i3 == 53) {
            try {
                int i4 = 88 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
    }
}
