/*
 * Declares two lookups that return string lists: one by integer ids and one by licence role.
 */
package com.fennevio.androidsdk.internal;

import com.fennevio.androidsdk.goid.models.VerifierLicence;

import java.util.List;

public interface SeosTsmEnvironment {
    List<String> values(int[] ids);
    List<String> AdvertisementParams(VerifierLicence.Role role);
}
