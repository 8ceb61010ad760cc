/*
 * Holds a document type and a map from namespace names to lists of element names, read from a CBOR
 * structure. The nested builder getServiceUUID walks a CBOR map in getServiceType and fills its
 * own two fields; values then hands those references to the private constructor to make a new
 * ItemsRequest. getServiceType must run first, or both fields of the result are null.
 */
package com.fennevio.androidsdk.goid.verificationservice.cbor.deviceengagement.authorizedreq;

import co.nstant.in.cbor.CborException;
import co.nstant.in.cbor.model.Array;
import co.nstant.in.cbor.model.DataItem;
import co.nstant.in.cbor.model.UnicodeString;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ItemsRequest {
    private static int tick = 1;
    private static int tickTime = 0;
    private String docType;
    private Map<String, List<String>> nameSpaceDataGroup;

    private ItemsRequest(String str, Map<String, List<String>> map) {
        this.docType = str;
        this.nameSpaceDataGroup = map;
    }

    public String getDocType() {
        int i = tick;
        tickTime = (i + 107) % 128;
        String docType = this.docType;
        int i2 = i + 5;
        tickTime = i2 % 128;
        if (i2 % 2 == 0) {
            return docType;
        }
        int i3 = 98 / 0;
        return docType;
    }

    public Map<String, List<String>> getNameSpaceDataGroup() {
        int i = tickTime;
        tick = (((i | 45) << 1) - (i ^ 45)) % 128;
        int i2 = tick;
        tickTime = (i2 + 11) % 128;
        return this.nameSpaceDataGroup;
    }

    public static final class getServiceUUID {
        private static int stepIn = 0;
        private static int stepOut = 1;
        private String docType;
        private Map<String, List<String>> nameSpaceDataGroup;

        /**
         * References are passed without copying, yet a later getServiceType call leaves an
         * ItemsRequest already built unchanged, because it assigns new objects rather than editing
         * the old ones.
         */
        public final ItemsRequest values() {
            ItemsRequest itemsRequest = new ItemsRequest(this.docType, this.nameSpaceDataGroup);
            int i = stepIn;
            stepOut = ((i ^ 73) + ((i & 73) << 1)) % 128;
            return itemsRequest;
        }

        /**
         * Expects a CBOR map keyed by doc type text, each value an array of maps from namespace
         * text to arrays of text; {"d": [{"n": ["a","b"]}]} gives docType "d" and {n=[a, b]}. Any
         * other item type fails with ClassCastException.
         */
        public final getServiceUUID getServiceType(DataItem dataItem) throws CborException {
            Iterator it;
            int i = stepIn;
            int i2 = i + 73;
            stepOut = i2 % 128;
            co.nstant.in.cbor.model.Map map = (co.nstant.in.cbor.model.Map) dataItem;
            it = map.getKeys().iterator();
            if (i2 % 2 == 0) {
                int i3 = 0 / 0;
            }
            while (it.hasNext()) {
                UnicodeString unicodeString = (UnicodeString) it.next();
                // docType and the namespace map are replaced for each outer key, so with several
                // doc types only the last one iterated is kept.
                this.docType = unicodeString.getString();
                List nameSpaces = ((Array) map.get(unicodeString)).getDataItems();
                this.nameSpaceDataGroup = new HashMap<>();
                Iterator it2 = nameSpaces.iterator();
                int i4 = stepIn;
                stepOut = (i4 + 61) % 128;
                while (true) {
                    if (!it2.hasNext()) {
                        stepIn = (stepOut + 91) % 128;
                        break;
                    }
                    int i5 = stepOut + 45;
                    stepIn = i5 % 128;
                    // All maps in the array fill one shared HashMap, so a namespace repeated in a
                    // later map replaces the earlier list.
                    co.nstant.in.cbor.model.Map map2 = (co.nstant.in.cbor.model.Map) it2.next();
                    Iterator it3 = map2.getKeys().iterator();
                    if (i5 % 2 != 0) {
                        int i6 = 99 / 0;
                    }
                    while (it3.hasNext()) {
                        UnicodeString unicodeString2 = (UnicodeString) it3.next();
                        List dataItems = ((Array) map2.get(unicodeString2)).getDataItems();
                        List<String> arrayList = new ArrayList<>();
                        Iterator it4 = dataItems.iterator();
                        stepOut = (stepIn + 109) % 128;
                        while (it4.hasNext()) {
                            int i7 = stepOut + 53;
                            stepIn = i7 % 128;
                            arrayList.add(((UnicodeString) it4.next()).getString());
                            if (i7 % 2 != 0) {
                                throw null;
                            }
                            stepOut = (stepIn + 99) % 128;
                        }
                        this.nameSpaceDataGroup.put(unicodeString2.getString(), arrayList);
                        stepOut = (stepIn + 73) % 128;
                    }
                    stepIn = (stepOut + 61) % 128;
                }
            }
            int i8 = stepIn;
            stepOut = (i8 + 53) % 128;
            // Returns the builder itself so values can be called straight on the result.
            return this;
        }
    }
}
