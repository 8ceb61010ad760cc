/*
 * Builds a two-level, insertion-ordered registry: group names map to group objects, and each group
 * maps entry names to records that pair a byte array with a collection of identifiers. The nested
 * values builder owns one registry and fills it through getDisplayName, which finds or creates the
 * group, stores the entry and returns the builder so calls can be chained. Static counters in
 * values are shared by every builder instance and are stepped on each call.
 */
package com.fennevio.androidsdk.goid.internal;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;

public final class getKeyInfo {

    /**
     * Holds one entry's payload, keeping the byte array and identifier collection references
     * exactly as passed to the constructor.
     */
    public static final class getIdentifier {
        private byte[] AndroidKeystoreSecureArea;
        private Collection<com.fennevio.androidsdk.goid.internal.getIdentifier> getDisplayName;

        public getIdentifier(byte[] bs, Collection<com.fennevio.androidsdk.goid.internal.getIdentifier> getDisplayName) {
            AndroidKeystoreSecureArea = bs;
            this.getDisplayName = getDisplayName;
        }
    }

    @NonNull
    private ArrayList<com.fennevio.androidsdk.goid.internal.AndroidKeystoreSecureArea> values = new ArrayList<>();
    @NonNull
    LinkedHashMap<String, AndroidKeystoreSecureArea> valueOf = new LinkedHashMap<>();

    public static final class AndroidKeystoreSecureArea {
        @NonNull
        protected LinkedHashMap<String, getIdentifier> getIdentifier = new LinkedHashMap<>();
        @NonNull
        private String values;

        public AndroidKeystoreSecureArea(@NonNull String values1) {
            values = values1;
        }
    }

    public static final class values {
        private static byte[] tableBytes = null;
        private static int tableOffset;
        private static byte[] sourceBytes;
        private static final int TABLE_BASE = 0;
        private static int decodeCounter;
        private static int decodeFlag;
        private static int AndroidKeystoreSecureArea;
        private static int getIdentifier;
        private static char[] valueOf;
        private static long values;
        /**
         * Each builder instance owns its own registry, while the static fields of this class are
         * shared by all instances.
         */
        final getKeyInfo getDisplayName = new getKeyInfo();

        static {
            tableOffset = 0;
            sourceBytes = null;
            initDecoderBytes();
            decodeCounter = 0;
            decodeFlag = 1;
            initDecoderState();
            AndroidKeystoreSecureArea = 0;
            getIdentifier = 1;
            char[] cs = new char[1707];
            com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.A("",
                    "ISO-8859-1", cs, 0, 1707);
            valueOf = cs;
            values = -8445625127483229185L;
        }

        /**
         * Adds an entry to the named group, creating the group on first use.
         */
        @SuppressLint("BuilderSetStyle")
        @NonNull
        public final values getDisplayName(@NonNull String groupName, @NonNull String entryName,
                @NonNull Collection<com.fennevio.androidsdk.goid.internal.getIdentifier> identifiers,
                @NonNull byte[] data) {
            // Steps the shared counter; starting from 0, i is 61, so getIdentifier becomes 61 and
            // the else branch runs because 61 is odd.
            int i = AndroidKeystoreSecureArea + 61;
            getIdentifier = i % 128;
            AndroidKeystoreSecureArea area;
            found: {
                if (i % 2 == 0) {
                    area = getDisplayName.valueOf.get(groupName);
                    int i1 = 9 / 0;
                    if (area != null) {
                        break found;
                    }
                } else {
                    area = getDisplayName.valueOf.get(groupName);
                    if (area != null) {
                        break found;
                    }
                }
                // Reached only when no group exists under groupName; the group is registered
                // before the entry is added so later calls with the same name find it.
                area = new AndroidKeystoreSecureArea(groupName);
                getDisplayName.valueOf.put(groupName, area);
            }
            area.getIdentifier.put(entryName, new getIdentifier(data, identifiers));
            // Continuing the example, 61 + 43 = 104, and 104 % 128 stores 104 back into
            // AndroidKeystoreSecureArea.
            int i1 = getIdentifier + 43;
            AndroidKeystoreSecureArea = i1 % 128;
            int i2 = i1 % 2;
            // Returning the builder lets callers chain several additions in one expression.
            return this;
        }
    }
}
