/*
 * Empty abstract base type; IdentityCredentialSession extends it and adds all session state.
 */
package com.fennevio.androidsdk.goid.internal;

public abstract class AbstractSession {}
