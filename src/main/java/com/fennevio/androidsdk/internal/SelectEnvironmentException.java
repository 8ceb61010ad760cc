/*
 * Callback contract that receives a Verifier through setPingTimeout.
 */
package com.fennevio.androidsdk.internal;

public interface SelectEnvironmentException {
    void setPingTimeout(com.fennevio.androidsdk.goid.models.Verifier verifier);
}
