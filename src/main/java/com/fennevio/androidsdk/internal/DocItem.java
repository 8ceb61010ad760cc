/*
 * Converts between Java objects and a four-element CBOR array made of a serialized protected
 * header holding the algorithm under label 1, an unprotected map holding the certificate under
 * label 33, the payload, and the signature. DocItem holds the four parts and writes them out
 * through encode or toDataItem, turning the Bouncy Castle algorithm identifier into a negative
 * integer code. The nested valueOf builder works the other way. valueOf(byte[]) decodes the bytes,
 * getServiceUUID reads the array's parts into the builder's fields, and getServiceType then
 * creates the DocItem. ALGORITHMS is the shared table that turns a parsed code back into an
 * identifier.
 */
package com.fennevio.androidsdk.internal;

import co.nstant.in.cbor.CborBuilder;
import co.nstant.in.cbor.CborDecoder;
import co.nstant.in.cbor.CborEncoder;
import co.nstant.in.cbor.CborException;
import co.nstant.in.cbor.builder.ArrayBuilder;
import co.nstant.in.cbor.builder.MapBuilder;
import co.nstant.in.cbor.model.Array;
import co.nstant.in.cbor.model.ByteString;
import co.nstant.in.cbor.model.DataItem;
import co.nstant.in.cbor.model.MajorType;
import co.nstant.in.cbor.model.NegativeInteger;
import co.nstant.in.cbor.model.UnsignedInteger;

import com.fennevio.androidsdk.goid.parsers.e2ee.GoIdComponentAuth;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x9.X9ObjectIdentifiers;

public class DocItem extends readerRequestPrepared {
    public static final String AdvertisementParams = "DocItem";

    /**
     * Maps the integer algorithm codes read from a protected header to identifiers, and a code not
     * in the table, such as -8, maps to null. The field is not final, so readProtectedHeader
     * rebuilds the table if it has been set to null.
     */
    static Map<NegativeInteger, ASN1ObjectIdentifier> ALGORITHMS = buildAlgorithmMap();
    private static Map<NegativeInteger, ASN1ObjectIdentifier> buildAlgorithmMap() {

        Map<NegativeInteger, ASN1ObjectIdentifier> translator = new HashMap<>();
        translator.put(new NegativeInteger(-7), X9ObjectIdentifiers.ecdsa_with_SHA256);
        translator.put(new NegativeInteger(-35), X9ObjectIdentifiers.ecdsa_with_SHA384);
        translator.put(new NegativeInteger(-36), X9ObjectIdentifiers.ecdsa_with_SHA512);
        translator.put(new NegativeInteger(-37), PKCSObjectIdentifiers.sha256WithRSAEncryption);
        return translator;
    }

    /**
     * Label under which the unprotected header stores the certificate bytes. encode and toDataItem
     * write the same value 33 as a literal, so changing one without the others breaks round trips.
     */
    static UnsignedInteger ELEMENT_KEY = new UnsignedInteger(33);

    private ASN1ObjectIdentifier algorithm;
    private byte[] certificate;
    private byte[] payload;
    private byte[] signature;

    DocItem(ASN1ObjectIdentifier algorithm, byte[] certificate, byte[] payload, byte[] signature, byte[] encoded) {
        this(algorithm, certificate, payload, signature);
    }

    public final ASN1ObjectIdentifier valueOf() {
        return algorithm;
    }

    public final byte[] values() {
        return certificate;
    }

    public final byte[] getServiceType() {
        return payload;
    }

    public final byte[] AdvertisementParams() {
        return signature;
    }

    private DocItem(ASN1ObjectIdentifier algorithm, byte[] certificate, byte[] payload, byte[] signature) {
        this.algorithm = algorithm;
        this.certificate = certificate;
        this.payload = payload;
        this.signature = signature;
    }

    /**
     * Does the reverse of ALGORITHMS, comparing by reference, so only the exact constant instances
     * match. Any other identifier, including null or an equal one created separately, is written
     * as -7, the same code as ecdsa_with_SHA256.
     */
    private static NegativeInteger coseAlgorithm(ASN1ObjectIdentifier algorithm) {
        if (algorithm == X9ObjectIdentifiers.ecdsa_with_SHA256) {
            return new NegativeInteger(-7);
        } else if (algorithm == X9ObjectIdentifiers.ecdsa_with_SHA384) {
            return new NegativeInteger(-35);
        } else if (algorithm == X9ObjectIdentifiers.ecdsa_with_SHA512) {
            return new NegativeInteger(-36);
        } else if (algorithm == PKCSObjectIdentifiers.sha256WithRSAEncryption) {
            return new NegativeInteger(-37);
        } else {
            //default value if other algorithm found
            return new NegativeInteger(-7);
        }
    }

    @Override
    public byte[] encode() throws CborException {
        // Encodes in two passes. The protected map {1: code} is serialized on its own first, and
        // those bytes are then wrapped as a byte string, so the header is stored as bytes rather
        // than as a nested map.
        CborBuilder builder = new CborBuilder();
        MapBuilder<CborBuilder> protectedHeader = builder.addMap();
        protectedHeader.put(new UnsignedInteger(1), coseAlgorithm(algorithm));
        builder = protectedHeader.end();
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        CborEncoder encoder = new CborEncoder(output);
        encoder.encode(builder.build());
        byte[] header = output.toByteArray();

        output = new ByteArrayOutputStream();
        builder = new CborBuilder();
        ArrayBuilder<CborBuilder> item = builder.addArray();
        item.add(new ByteString(header));
        MapBuilder<ArrayBuilder<CborBuilder>> unprotectedHeader = item.addMap();
        // With a null certificate the unprotected header is written as an empty map, which keeps
        // the array at four elements.
        if (certificate != null) {
            unprotectedHeader.put(new UnsignedInteger(33), new ByteString(certificate));
        }
        item = unprotectedHeader.end();
        // Payload and signature follow the header map in this order, matching the positions 2 and
        // 3 that getServiceUUID reads.
        item.add(new ByteString(payload))
                .add(new ByteString(signature));
        builder = item.end();

        encoder = new CborEncoder(output);
        encoder.encode(builder.build());
        byte[] encoded = output.toByteArray();
        return encoded;
    }

    @Override
    public DataItem toDataItem() throws CborException {
        // Builds the same four-element structure as encode but returns the model object instead of
        // bytes; unlike encode, it always puts the label 33 entry.
        Array item = new Array();

        CborBuilder builder = new CborBuilder();
        MapBuilder<CborBuilder> protectedMap = builder.addMap();
        protectedMap.put(new UnsignedInteger(1), coseAlgorithm(algorithm));
        builder = protectedMap.end();

        ByteArrayOutputStream output = new ByteArrayOutputStream();
        CborEncoder encoder = new CborEncoder(output);
        encoder.encode(builder.build());
        byte[] encoded = output.toByteArray();

        item.add(new ByteString(encoded));
        co.nstant.in.cbor.model.Map unprotectedMap = new co.nstant.in.cbor.model.Map();
        unprotectedMap.put(new UnsignedInteger(33), new ByteString(certificate));
        item.add(unprotectedMap);
        item.add(new ByteString(payload));
        item.add(new ByteString(signature));

        return item;
    }

    public static final class valueOf extends GoIdComponentAuth {
        /**
         * These fields are read only by decodeString: a lookup table, an offset subtracted from
         * each looked-up value, and flags that choose which input it reads. The shown code never
         * reassigns the flags.
         */
        private static int offset = 262;
        private static char[] table = {};
        private static boolean decodeChars = true;
        private static boolean decodeBytes = true;

        /**
         * Builder state filled by getServiceUUID. A part that is absent or of the wrong CBOR type
         * stays null, or keeps the value from an earlier parse when the same builder is reused.
         */
        private byte[] encoded = null;
        private ASN1ObjectIdentifier algorithm = null;
        private byte[] certificate = null;
        private byte[] payload = null;
        private byte[] signature = null;

        /**
         * Creates the DocItem from whatever the builder holds at the moment, so calling it before
         * any parse gives all-null parts.
         */
        public final DocItem getServiceType() {
            return new DocItem(algorithm, certificate, payload, signature, encoded);
        }

        public final valueOf getServiceUUID(Array value) throws CborException {
            // Only a four-element array is parsed; any other length returns the builder unchanged
            // and skips encodeItem.
            if (value.getDataItems().size() == 4) {
                DataItem item = value.getDataItems().get(0);
                ByteString code = null;
                if (MajorType.BYTE_STRING == item.getMajorType()) {
                    code = (ByteString) item;
                    byte[] source = code.getBytes();
                    readProtectedHeader(code);
                }
                item = value.getDataItems().get(1);
                if (MajorType.MAP == item.getMajorType()) {
                    readUnprotectedHeader((co.nstant.in.cbor.model.Map) item);
                }
                item = value.getDataItems().get(2);
                if (MajorType.BYTE_STRING == item.getMajorType()) {
                    ByteString payload = (ByteString) item;
                    this.payload = payload.getBytes();
                }
                item = value.getDataItems().get(3);
                if (MajorType.BYTE_STRING == item.getMajorType()) {
                    ByteString signature = (ByteString) item;
                    this.signature = signature.getBytes();
                }

                // Here payload names the field, because the local of that name was scoped to the
                // block above, so encodeItem gets the parsed payload or null.
                encodeItem(payload);
                return this;
            }
            return this;
        }

        public final valueOf valueOf(byte[] value) throws CborException {
            // A decoding failure propagates as CborException. Only the first top-level item is
            // examined, and anything after it is ignored.
            List<DataItem> items = new CborDecoder(new ByteArrayInputStream(value)).decode();
            if (items != null && items.size() > 0) {
                DataItem item = items.get(0);
                // A first item that is not an array, such as a bare map, leaves the builder
                // unchanged.
                if (item.getMajorType().equals(MajorType.ARRAY)) {
                    return getServiceUUID((Array) item);
                }
                return this;
            }
            return this;
        }

        private void readProtectedHeader(ByteString source) {
            if (DocItem.ALGORITHMS == null) {
                DocItem.ALGORITHMS = buildAlgorithmMap();
            }

            try {
                // Decodes the header bytes and looks up the value under label 1. For example, a
                // header holding {1: -35} sets algorithm to ecdsa_with_SHA384, while an unlisted
                // code sets it to null.
                List<DataItem> items = CborDecoder.decode(source.getBytes());
                if (items != null) {
                    co.nstant.in.cbor.model.Map map = GoIdComponentAuth.getServiceType(items);
                    algorithm = ALGORITHMS.get(map.get(new UnsignedInteger(1)));
                }
            } catch (CborException e) {
                // A malformed header is reported through TransferStatus under this class's tag
                // instead of being thrown, so parsing continues with algorithm unchanged.
                TransferStatus.valueOf(DocItem.AdvertisementParams,
                        decodeString(null, (android.os.Process.myPid() >> 22) + 127, null, "").intern());
            }
        }

        private void readUnprotectedHeader(co.nstant.in.cbor.model.Map source) {
            // The cast assumes label 33 holds a byte string; a missing entry leaves certificate as
            // it was.
            ByteString cert = (ByteString) source.get(DocItem.ELEMENT_KEY);
            if (cert != null) {
                certificate = cert.getBytes();
            }
        }

        private void encodeItem(byte[] payload) throws CborException {
            // Passes the algorithm and payload to a builder from getItemID and keeps its encoded
            // output in the encoded field, which getServiceType hands to the DocItem constructor.
            getItemID.values builder = new getItemID.values();
            builder.AdvertisementParams(algorithm).valueOf(payload);
            encoded = builder.values().encode();
        }

        // Maps each encoded code back through the lookup table, reading the source in reverse order
        private static String decodeString(String chars, int shift, int[] codes, String bytesSource) {
            try {
                byte[] bytes = bytesSource != null ? bytesSource.getBytes("ISO-8859-1") : null;
                char[] charCodes = chars != null ? chars.toCharArray() : null;
                // Runs under a lock on a shared object because the length and loop counter live in
                // static fields of setVerificationParams rather than in locals. Without the lock,
                // concurrent calls would overwrite each other's counters.
                synchronized (setVerificationParams.getServiceUUID) {
                    char[] lookup = table;
                    int base = offset;
                    // With both flags as initialized, the byte branch always runs. It fills the
                    // result from the end of the input: for a three-byte input, result[0] comes
                    // from bytes[2] and result[2] from bytes[0], each through table[byte + shift]
                    // - offset.
                    if (decodeBytes) {
                        char[] result = new char[setVerificationParams.getServiceType = bytes.length];
                        setVerificationParams.values = 0;
                        while (setVerificationParams.values < setVerificationParams.getServiceType) {
                            int index = setVerificationParams.values;
                            result[index] = (char) (lookup[bytes[setVerificationParams.getServiceType - 1 - index] + shift] - base);
                            setVerificationParams.values = index + 1;
                        }
                        return new String(result);
                    }
                    // The char and int branches follow the same reversed walk but subtract shift
                    // before the table lookup instead of adding it.
                    if (decodeChars) {
                        char[] result = new char[setVerificationParams.getServiceType = charCodes.length];
                        setVerificationParams.values = 0;
                        while (setVerificationParams.values < setVerificationParams.getServiceType) {
                            int index = setVerificationParams.values;
                            result[index] = (char) (lookup[charCodes[setVerificationParams.getServiceType - 1 - index] - shift] - base);
                            setVerificationParams.values = index + 1;
                        }
                        return new String(result);
                    }
                    char[] result = new char[setVerificationParams.getServiceType = codes.length];
                    setVerificationParams.values = 0;
                    while (setVerificationParams.values < setVerificationParams.getServiceType) {
                        int index = setVerificationParams.values;
                        result[index] = (char) (lookup[codes[setVerificationParams.getServiceType - 1 - index] - shift] - base);
                        setVerificationParams.values = index + 1;
                    }
                    return new String(result);
                }
            } catch (Throwable thrown) {
                // Any failure, including the checked exception from getBytes, leaves through
                // sneakyThrow without being declared.
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows any throwable without declaring it
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast to T is unchecked and erased at run time, so the throwable is thrown as it
            // is. The RuntimeException return type only lets callers write throw in front of the
            // call.
            throw (T) thrown;
        }
    }
}
