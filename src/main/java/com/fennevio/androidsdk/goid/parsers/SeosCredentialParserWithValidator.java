/*
 * Reads a data object from a Seos tag and checks it against an expected hash through a
 * CredentialValidator. Both readSeosData overloads follow the same steps: set up the validator on
 * first use, read the tag, pass the tag and response length to VerificationLogger, then try two
 * hash inputs. The result pairs the raw command result with the verdict, so callers get the data
 * even when the check fails.
 */
package com.fennevio.androidsdk.goid.parsers;

import androidx.annotation.NonNull;

import com.assaabloy.seos.access.commands.CommandResult;
import com.assaabloy.seos.access.domain.DataObject;
import com.assaabloy.seos.access.domain.SeosTag;
import com.fennevio.androidsdk.goid.logging.VerificationLogger;
import com.fennevio.androidsdk.goid.models.GoIdEntity;
import com.fennevio.androidsdk.goid.parsers.parameters.ParserParameters;
import com.fennevio.androidsdk.goid.parsers.validation.CredentialValidator;
import com.fennevio.androidsdk.goid.parsers.validation.ValidatedSeosDataObject;
import com.fennevio.androidsdk.goid.readers.ParserException;
import com.fennevio.androidsdk.internal.getCertificate;

import java.security.SignatureException;

public abstract class SeosCredentialParserWithValidator<T extends GoIdEntity>
        extends SeosCredentialParser<T> {

    private CredentialValidator validator;

    public SeosCredentialParserWithValidator(@NonNull ParserParameters parserParameters, @NonNull CredentialValidator validator) {
        super(parserParameters);

        this.validator = validator;
    }

    protected ValidatedSeosDataObject readSeosData(SeosTag tag, String dataHash) throws ParserException, SignatureException {
        boolean hashIsValid;

        // Setup uses the session held by the superclass and happens on the first read; later reads
        // skip it while isSetup returns true.
        if (!validator.isSetup()) {
            validator.setup(session);
        }

        VerificationLogger.getAdvertisingMode(tag.toHexString());

        CommandResult<DataObject> seosData = readSeosData(tag);

        // The length passed is 0 when the read returned null, has no response data, or has a null
        // response, so a missing object is reported as 0 instead of throwing.
        VerificationLogger.valueOf(tag.toHexString(), seosData != null && seosData.hasResponseData() && seosData.responseData() != null ? seosData.responseData().seosData().length : 0);

        if (seosData != null) {
            hashIsValid = false;
            if (seosData.responseData() != null) {

                // The first try checks the hash against the output of
                // getCertificate.AdvertisementParams, built from the Seos bytes and the tag's tag
                // value; the bare Seos bytes are checked only if that fails.
                hashIsValid = validator.validateDataHash(getCertificate.AdvertisementParams(seosData.responseData().seosData(), tag.tag()), dataHash);
                // Retry against the raw Seos data alone
                if (!hashIsValid) {
                    hashIsValid = validator.validateDataHash(seosData.responseData().seosData(), dataHash);
                }
            }
        } else {
            // A null read gives a false verdict instead of an exception, so the caller still gets
            // a ValidatedSeosDataObject wrapping null.
            hashIsValid = false;
        }

        return new ValidatedSeosDataObject(seosData, hashIsValid);
    }

    /**
     * Same steps as the String overload, but the expected hash is given to the validator as an
     * int.
     */
    protected ValidatedSeosDataObject readSeosData(SeosTag tag, int dataHash) throws ParserException, SignatureException {
        boolean hashIsValid;

        if (!validator.isSetup()) {
            validator.setup(session);
        }

        VerificationLogger.getAdvertisingMode(tag.toHexString());

        CommandResult<DataObject> seosData = readSeosData(tag);

        VerificationLogger.valueOf(tag.toHexString(), seosData != null && seosData.hasResponseData() && seosData.responseData() != null ? seosData.responseData().seosData().length : 0);

        if (seosData != null) {
            hashIsValid = false;
            if (seosData.responseData() != null) {
                hashIsValid = validator.validateDataHash(getCertificate.AdvertisementParams(seosData.responseData().seosData(), tag.tag()), dataHash);
                // Retry against the raw Seos data alone
                if (!hashIsValid) {
                    hashIsValid = validator.validateDataHash(seosData.responseData().seosData(), dataHash);
                }
            }
        } else {
            hashIsValid = false;
        }

        return new ValidatedSeosDataObject(seosData, hashIsValid);
    }

    /**
     * Does nothing when no validator is held.
     */
    protected void resetCredentialValidator() {
        if (validator != null) {
            validator.reset();
        }
    }
}
