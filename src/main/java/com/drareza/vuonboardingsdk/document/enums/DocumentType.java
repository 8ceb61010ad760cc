package com.drareza.vuonboardingsdk.document.enums;

/**
 * The documents the detector's label map names.
 */
public enum DocumentType {
    ColombiaFront,
    ColombiaBack,
    ArgentinaFront,
    ArgentinaBack,
    ArgentinaOldFront,
    ArgentinaOldBack,
    /**
     * Unknown is the value for anything outside the named documents.
     */
    Unknown
}
