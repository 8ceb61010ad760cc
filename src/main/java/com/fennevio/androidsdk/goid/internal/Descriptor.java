/*
 * Empty marker type, implemented by CodedDescriptor and accepted by AttestationErrorTask.start.
 */
package com.fennevio.androidsdk.goid.internal;

@Deprecated
public interface Descriptor {
}
