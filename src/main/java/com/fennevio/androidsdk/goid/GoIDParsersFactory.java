/*
 * Supplies SeosCredentialParser instances: parsers for identities and verifier licences, one
 * parser for licence keys chosen by an Oid, and identity parsers chosen for a given
 * VerificationConfiguration. Implementations decide what each list holds.
 */
package com.fennevio.androidsdk.goid;

import com.assaabloy.seos.access.domain.Oid;
import com.fennevio.androidsdk.goid.models.VerifierLicence;
import com.fennevio.androidsdk.goid.models.VerifierLicenceKeys;
import com.fennevio.androidsdk.goid.models.identity.Identity;
import com.fennevio.androidsdk.goid.parsers.SeosCredentialParser;
import com.fennevio.androidsdk.goid.verification.VerificationConfiguration;

import java.util.List;

public interface GoIDParsersFactory {
    List<SeosCredentialParser<? extends Identity>> getIdentityParsers();

    SeosCredentialParser<VerifierLicenceKeys> getLicenceKeysParser(Oid oid);

    List<SeosCredentialParser<? extends VerifierLicence>> getVerifierLicenceParsers();

    List<SeosCredentialParser<? extends Identity>> getVerifierParsers(VerificationConfiguration verificationConfiguration);
}
