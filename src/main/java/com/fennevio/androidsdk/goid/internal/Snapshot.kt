package com.fennevio.androidsdk.goid.internal

/**
 * Holds a single string value.
 */
class StringValue : Value {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    internal lateinit var value: String
}
