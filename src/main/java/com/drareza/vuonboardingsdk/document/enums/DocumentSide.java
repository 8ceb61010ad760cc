/*
 * Names the front and back of a document, and Unknown for neither.
 */
package com.drareza.vuonboardingsdk.document.enums;

public enum DocumentSide {
    Front,
    Back,
    Unknown
}
