/*
 * Keeps a table from credential type names to factory functions and builds a Credential from a
 * DataItem. resolve reads a child of the data item, requires it to be a HexUtil, and passes the
 * data to the factory registered under that value, so a type must be registered before it is
 * resolved.
 */
package com.fennevio.androidsdk.goid.internal

import kotlin.reflect.KClass

internal class CredentialRegistry {
    private val registry: MutableMap<String, (LoggerLogPrinter, DataItem) -> Credential> = mutableMapOf()

    /**
     * The key is the class's simple name, and `!!` throws for classes without one. Registering a
     * second factory under the same name replaces the first; the return value is the replaced
     * factory, or null if there was none.
     */
    fun register(kClass: KClass<out Credential>, factory: (LoggerLogPrinter, DataItem) -> Credential): ((LoggerLogPrinter, DataItem) -> Credential)? = this.registry.put(kClass.simpleName!!, factory)
    fun resolve(credentialTypeId: LoggerLogPrinter, data: DataItem): Credential {
        val some = data.getChild(com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.h("credentialType",
            "", "credentialType", "", "credentialType"))
        require(some is HexUtil)
        val typeName = some.value
        // An unregistered or misspelled type name fails here with IllegalStateException rather
        // than returning null.
        val credential = this.registry[typeName] ?: throw IllegalStateException("Credential type $typeName not registered")
        return credential(credentialTypeId, data)
    }
}
