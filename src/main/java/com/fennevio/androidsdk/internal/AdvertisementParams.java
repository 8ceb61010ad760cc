package com.fennevio.androidsdk.internal;

public final class AdvertisementParams {
    // Builds a four-word seed: the two ints form the first word, each next word derives from the previous one.
    static long[] AdvertisementParams(final int high32, final int low32) {
        final long[] seed = new long[4];
        // high32 fills the top 32 bits and low32 the bottom. Masking keeps a negative low32 from
        // sign-extending over the high half, e.g. (1, -1) gives 0x00000001FFFFFFFF.
        long prev = (long) low32 & 0xFFFFFFFFL | ((long) high32 & 0xFFFFFFFFL) << 32;
        seed[0] = prev;

        for (int i = 1; i < seed.length; i++) {
            prev = prev ^ (prev >> 30);
            prev = prev * 1812433253L + (long) i;
            seed[i] = prev;
        }
        return seed;
    }
}
