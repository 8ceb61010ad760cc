/*
 * Declares two Session reads: issuer-signed data for a list of strings, and signed bytes for one
 * string.
 */
package com.fennevio.androidsdk.internal;

import com.assaabloy.seos.access.Session;

import java.util.List;

public interface DisableBleVerifierDiscoveryError {
    com.fennevio.androidsdk.goid.models.common.IssuerSignedData getIssuerSignedItems(List<String> list, Session session);
    byte[] getSignedData(String str, Session session);
}
