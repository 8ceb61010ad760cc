package com.fennevio.androidsdk.goid.mdl.models;

/**
 * Configuration options for NFC engagement.
 * Currently not implemented.
 */
public class MdlNfcOptions {
}
