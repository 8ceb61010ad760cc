/*
 * Reads a driving-licence credential from a Seos tag, one data object at a time, and turns it into
 * an Identity. readIdentity first resets the inherited validator. It then reads five numbered data
 * groups, chaining their validity results, and reads three more objects without validation. Each
 * decoded piece goes into the inner DrivingLicenceBuilder. The built licence is returned only when
 * every data group validated; otherwise, or on a SignatureException, an InvalidIdentity carrying
 * the target OID is returned, and a missing first data group yields null.
 */
package com.fennevio.androidsdk.goid.parsers.drivinglicence;

import android.view.KeyEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;

import com.assaabloy.seos.access.commands.CommandResult;
import com.assaabloy.seos.access.domain.DataObject;
import com.assaabloy.seos.access.domain.SeosTag;
import com.assaabloy.seos.access.internal.util.HexUtils;
import com.fennevio.androidsdk.goid.models.GoIdEntity;
import com.fennevio.androidsdk.goid.models.identity.DrivingLicence;
import com.fennevio.androidsdk.goid.models.identity.Identity;
import com.fennevio.androidsdk.goid.models.identity.InvalidIdentity;
import com.fennevio.androidsdk.goid.parsers.ImageDecoder;
import com.fennevio.androidsdk.goid.parsers.SeosCredentialParserWithValidator;
import com.fennevio.androidsdk.goid.parsers.parameters.DrivingLicenseParserParameters;
import com.fennevio.androidsdk.goid.parsers.validation.CredentialValidator;
import com.fennevio.androidsdk.goid.parsers.validation.ValidatedSeosDataObject;
import com.fennevio.androidsdk.goid.readers.ParserException;
import com.fennevio.androidsdk.goid.utils.SeosTagObject;
import com.fennevio.androidsdk.internal.ActivateGoIdError;
import com.fennevio.androidsdk.internal.CategoryCodes;
import com.fennevio.androidsdk.internal.ComponentAuthException;
import com.fennevio.androidsdk.internal.GoIdUpdateError;
import com.fennevio.androidsdk.internal.SelectEnvironmentException;
import com.fennevio.androidsdk.internal.TransferStatus;
import com.fennevio.androidsdk.internal.getCode;
import com.fennevio.androidsdk.internal.hasPin;
import com.fennevio.androidsdk.internal.setTransferProtocol;
import com.fennevio.androidsdk.internal.toJsonString;

import java.security.SignatureException;

public class DrivingLicenceParser extends SeosCredentialParserWithValidator {
    /**
     * Holds eighteen key words, loaded once by the static initializer. decodeString uses entries 0
     * to 15 as round keys and entries 16 and 17 in its final step, so the table must hold at least
     * 18 entries.
     */
    private static int[] keyTable;

    /**
     * Taken from the parameters at construction and passed to the SelectEnvironmentException and
     * hasPin objects built from data groups 4 and 5.
     */
    private final ImageDecoder imageDecoder;
    /**
     * Set only when the authentication data object returns data. It is not cleared at the start of
     * readIdentity, so it keeps the object from the latest read that had such data.
     */
    private ComponentAuthException authException = null;

    /**
     * Each tag pairs a Seos tag with a data-group number. The number is passed to readSeosData
     * only for the five data groups; this tag and the authentication and protocol tags are read by
     * tag alone.
     */
    private static final SeosTagObject categoryCodesTag = new SeosTagObject(new SeosTag(242), 0);
    private static final SeosTagObject dataGroup1Tag = new SeosTagObject(new SeosTag(97), 1);
    private static final SeosTagObject dataGroup2Tag = new SeosTagObject(new SeosTag(107), 2);
    private static final SeosTagObject dataGroup3Tag = new SeosTagObject(new SeosTag(108), 3);
    private static final SeosTagObject dataGroup4Tag = new SeosTagObject(new SeosTag(101), 4);
    private static final SeosTagObject dataGroup5Tag = new SeosTagObject(new SeosTag(103), 5);
    /**
     * Shares number 1 with dataGroup1Tag, but only its tag is used, so the number has no effect
     * here.
     */
    private static final SeosTagObject protocolParamsTag = new SeosTagObject(new SeosTag(177), 1);
    private static final SeosTagObject authDataTag = new SeosTagObject(new SeosTag(250), 0);

    public DrivingLicenceParser(@NonNull DrivingLicenseParserParameters parameters, CredentialValidator validator) {
        super(parameters, validator);
        imageDecoder = parameters.getServiceUUID();
    }

    /**
     * Must run before any decodeString call. The static block below calls it during class
     * initialisation, so this holds for every instance method.
     */
    static void initKeyTable() {
        keyTable = new int[]{-1997657355, -1227858341, -113972986, 1766761990, 1991870350, -786845210, 2096810572, 135091681, -718053861, 1730531743, 1739778164, -967141922, -1876008104, 1735375205, -365169160, -810611419, 1164199207, -2110672427};
    }

    static {
        initKeyTable();
        ViewConfiguration.getWindowTouchSlop();
        ViewConfiguration.getScrollFriction();
    }

    @Override
    public GoIdEntity read() throws ParserException {
        return readIdentity();
    }

    public Identity readIdentity() throws ParserException {
        try {
            // Clears validator state from any previous read, so the validity flags below reflect
            // only this credential.
            resetCredentialValidator();
            DrivingLicenceBuilder builder = new DrivingLicenceBuilder();
            ValidatedSeosDataObject validatedDataGroup1 = readSeosData(dataGroup1Tag.getSeosTag(), dataGroup1Tag.getDatagroupNumber());
            boolean isValid = validatedDataGroup1.isValid();
            CommandResult<DataObject> dataGroup1 = validatedDataGroup1.getSeosObject();
            // Data group 1 is the only mandatory object. Without response data, a status string is
            // recorded, built from the class name plus a decoded suffix, and the method returns
            // null instead of an InvalidIdentity.
            if (dataGroup1 == null || !dataGroup1.hasResponseData()) {
                TransferStatus.setTransferProtocol(DrivingLicenceParser.class.getSimpleName() + decodeString(new int[]{-660635512, 269675876, 977279800, 413553939, 1135079761, -1658461425, -1838347660, -1691023632}, (KeyEvent.getMaxKeyCode() >> 16) + 15).intern());
                return null;
            }
            builder.setActivateError(new ActivateGoIdError(dataGroup1.responseData().seosData()));

            // Each data group is only checked while all previous ones were valid
            ValidatedSeosDataObject validatedDataGroup2 = readSeosData(dataGroup2Tag.getSeosTag(), dataGroup2Tag.getDatagroupNumber());
            // For example, if data group 2 fails, dataGroup2Valid is false, so dataGroup3Valid,
            // dataGroup4Valid and passedValidation all stay false even when groups 3 to 5 pass.
            // Later groups are still read, and their data still reaches the builder.
            boolean dataGroup2Valid = isValid && validatedDataGroup2.isValid();
            CommandResult<DataObject> dataGroup2 = validatedDataGroup2.getSeosObject();
            // An absent or empty group leaves its builder field null; the same holds for groups 3
            // to 5.
            if (dataGroup2 != null && dataGroup2.hasResponseData()) {
                builder.setUpdateError(new GoIdUpdateError(dataGroup2.responseData().seosData()));
            }

            ValidatedSeosDataObject validatedDataGroup3 = readSeosData(dataGroup3Tag.getSeosTag(), dataGroup3Tag.getDatagroupNumber());
            boolean dataGroup3Valid = dataGroup2Valid && validatedDataGroup3.isValid();
            CommandResult<DataObject> dataGroup3 = validatedDataGroup3.getSeosObject();
            if (dataGroup3 != null && dataGroup3.hasResponseData()) {
                builder.setCode(new getCode(dataGroup3.responseData().seosData()));
            }

            ValidatedSeosDataObject validatedDataGroup4 = readSeosData(dataGroup4Tag.getSeosTag(), dataGroup4Tag.getDatagroupNumber());
            boolean dataGroup4Valid = dataGroup3Valid && validatedDataGroup4.isValid();
            CommandResult<DataObject> dataGroup4 = validatedDataGroup4.getSeosObject();
            if (dataGroup4 != null && dataGroup4.hasResponseData()) {
                builder.setEnvironmentException(new SelectEnvironmentException(dataGroup4.responseData().seosData(), imageDecoder));
            }

            ValidatedSeosDataObject validatedDataGroup5 = readSeosData(dataGroup5Tag.getSeosTag(), dataGroup5Tag.getDatagroupNumber());
            boolean passedValidation = dataGroup4Valid && validatedDataGroup5.isValid();
            CommandResult<DataObject> dataGroup5 = validatedDataGroup5.getSeosObject();
            if (dataGroup5 != null && dataGroup5.hasResponseData()) {
                builder.setPin(new hasPin(dataGroup5.responseData().seosData(), imageDecoder));
            }

            // These three reads use the overload without a data-group number and return the result
            // directly, so they never affect passedValidation. Missing data just leaves the
            // matching builder field null.
            CommandResult<DataObject> authDataResult = readSeosData(authDataTag.getSeosTag());
            if (authDataResult != null && authDataResult.hasResponseData()) {
                HexUtils.toHex(authDataResult.responseData().seosData());
                builder.setAuthException(authException = new ComponentAuthException(authDataResult.responseData().seosData()));
            }
            CommandResult<DataObject> categoryCodesResult = readSeosData(categoryCodesTag.getSeosTag());
            if (categoryCodesResult != null && categoryCodesResult.hasResponseData()) {
                CategoryCodes codes = new CategoryCodes(categoryCodesResult.responseData().seosData());
                codes.AdvertisementParams();
                builder.setCategoryCodes(codes);
            }
            CommandResult<DataObject> protocolParamsResult = readSeosData(protocolParamsTag.getSeosTag());
            if (protocolParamsResult != null && protocolParamsResult.hasResponseData()) {
                // The builder keeps only the String returned by values(), not the toJsonString
                // object.
                builder.setProtocolParams(new toJsonString(protocolParamsResult.responseData().seosData()).values());
            }
            if (passedValidation) {
                DrivingLicence drivingLicence = builder.build();
                // passedValidation is always true here, so the returned licence is marked valid.
                drivingLicence.setValid(passedValidation);
                return drivingLicence;
            }
            // Reached when any data group failed validation; everything collected in the builder
            // is discarded.
            return new InvalidIdentity(getTargetOid());
        } catch (SignatureException e) {
            return new InvalidIdentity(getTargetOid());
        }
    }

    // Decodes an encoded string using the static key table
    private static String decodeString(int[] encoded, int length) {
        // Runs a 16-round Feistel cipher over 64-bit blocks. Each pair of ints in encoded forms
        // one block, so encoded must have an even length. The output holds two chars per int and
        // is cut to length chars. The two halves and the loop index live in static fields of
        // setTransferProtocol, which is why the whole loop holds its lock.
        char[] block = new char[4];
        char[] output = new char[(encoded.length * 2)];
        // A per-call copy of the key table, so calls that take key work on this array rather than
        // on the static table.
        int[] key = new int[keyTable.length];
        System.arraycopy(keyTable, 0, key, 0, key.length);
        synchronized (setTransferProtocol.getServiceType) {
            setTransferProtocol.values = 0;
            while (setTransferProtocol.values < encoded.length) {
                // Each int is split into its high and low 16-bit halves. Because char is unsigned,
                // the recombination below restores the exact int: for example, 0x80010002 splits
                // into 0x8001 and 0x0002 and rebuilds to 0x80010002.
                block[0] = (char) (encoded[setTransferProtocol.values] >> 16);
                block[1] = (char) encoded[setTransferProtocol.values];
                block[2] = (char) (encoded[setTransferProtocol.values + 1] >> 16);
                block[3] = (char) encoded[setTransferProtocol.values + 1];
                setTransferProtocol.valueOf_2 = (block[0] << 16) + block[1];
                setTransferProtocol.AdvertisementParams = (block[2] << 16) + block[3];
                setTransferProtocol.valueOf(key);
                for (int i = 0; i < 16; i++) {
                    // Each round XORs the round key into the left half, XORs a function of that
                    // half into the right half, and then swaps the halves.
                    setTransferProtocol.valueOf_2 ^= key[i];
                    setTransferProtocol.AdvertisementParams = setTransferProtocol.valueOf(setTransferProtocol.valueOf_2) ^ setTransferProtocol.AdvertisementParams;
                    int swap = setTransferProtocol.valueOf_2;
                    setTransferProtocol.valueOf_2 = setTransferProtocol.AdvertisementParams;
                    setTransferProtocol.AdvertisementParams = swap;
                }
                // Undoes the swap made by the last round before the two final key words are
                // applied.
                int swap = setTransferProtocol.valueOf_2;
                setTransferProtocol.valueOf_2 = setTransferProtocol.AdvertisementParams;
                setTransferProtocol.AdvertisementParams = swap;
                setTransferProtocol.AdvertisementParams ^= key[16];
                setTransferProtocol.valueOf_2 ^= key[17];
                int left = setTransferProtocol.valueOf_2;
                // Unsigned shifts split each half back into two chars, in the same layout the
                // block was read in.
                block[0] = (char) (left >>> 16);
                block[1] = (char) left;
                int right = setTransferProtocol.AdvertisementParams;
                block[2] = (char) (right >>> 16);
                block[3] = (char) right;
                setTransferProtocol.valueOf(key);
                // Block k starts at int index 2k and at char index 4k, so the int index is doubled
                // to get the output position.
                int idx = setTransferProtocol.values << 1;
                output[idx] = block[0];
                output[idx + 1] = block[1];
                output[idx + 2] = block[2];
                output[idx + 3] = block[3];
                setTransferProtocol.values += 2;
            }
            // length must not exceed twice encoded.length, or the String constructor throws.
            return new String(output, 0, length);
        }
    }

    /**
     * A non-static inner class, so it can only be created from a parser instance, as readIdentity
     * does. Each setter stores one decoded piece and returns the builder; any setter left uncalled
     * leaves its field null.
     */
    public final class DrivingLicenceBuilder {
        private getCode code;
        private CategoryCodes categoryCodes;
        private ActivateGoIdError activateError;
        private GoIdUpdateError updateError;
        private hasPin pin;
        private ComponentAuthException authException;
        private String protocolParams;
        private SelectEnvironmentException environmentException;

        final DrivingLicenceBuilder setProtocolParams(String str) {
            protocolParams = str;
            return this;
        }

        final DrivingLicenceBuilder setCategoryCodes(CategoryCodes cat) {
            categoryCodes = cat;
            return this;
        }

        final DrivingLicenceBuilder setUpdateError(GoIdUpdateError goIdUpdateError) {
            updateError = goIdUpdateError;
            return this;
        }

        final DrivingLicenceBuilder setActivateError(ActivateGoIdError activateGoIdError) {
            activateError = activateGoIdError;
            return this;
        }

        final DrivingLicenceBuilder setCode(getCode code) {
            this.code = code;
            return this;
        }

        final DrivingLicenceBuilder setAuthException(ComponentAuthException componentAuthException) {
            authException = componentAuthException;
            return this;
        }

        final DrivingLicenceBuilder setEnvironmentException(SelectEnvironmentException selectEnvironmentException) {
            environmentException = selectEnvironmentException;
            return this;
        }

        final DrivingLicenceBuilder setPin(hasPin hasPin) {
            pin = hasPin;
            return this;
        }

        /**
         * Passes all eight fields to the DrivingLicence constructor in a fixed order, including
         * any that are still null.
         */
        final DrivingLicence build() {
            return new DrivingLicence(activateError, updateError, code, environmentException, pin, categoryCodes, authException, protocolParams);
        }
    }
}
