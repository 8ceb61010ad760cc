/*
 * Declares three plain enum constants with no fields or methods.
 */
package com.fennevio.androidsdk.goid.internal

enum class setNameSpacedData {
    /**
     * Declaration order sets the ordinals, 0 through 2.
     */
    EMBEDDED_CBOR, PRETTY_PRINT, BSTR_PRINT_LENGTH
}
