package com.fennevio.androidsdk.goid.internal

import android.content.Context
import com.android.identity.android.securearea.AndroidKeystoreSecureArea
import com.android.identity.mdoc.credential.MdocCredential

class CredentialStoreProvider {

    companion object Factory {

        /**
         * Creates a [CredentialStore] on [storage], registering the Android Keystore secure area
         * and a [LocalSecureArea] in [secureAreas] and the [MdocCredential] type.
         */
        @JvmStatic
        fun createStore(
            context: Context,
            secureAreas: SecureAreaRegistry,
            storage: Storage
        ): CredentialStore {
            // Both secure areas are built on the same storage that backs the returned store.
            val keystoreArea = AndroidKeystoreSecureArea(context, storage)
            val localArea = LocalSecureArea(storage)
            // Areas are appended to the caller's registry, so calling this twice on one registry
            // adds each kind again.
            secureAreas.areas.add(keystoreArea)
            secureAreas.areas.add(localArea)
            val credentialTypes = CredentialTypeRegistry()
            // Without this registration the store has no loader for MdocCredential entries.
            credentialTypes.register(MdocCredential::class, MdocCredentialLoader.instance)
            return CredentialStore(storage, secureAreas, credentialTypes)
        }

        /**
         * Creates an [MdocCredential] for [document] from its stored [data].
         */
        @JvmStatic
        fun createCredential(
            document: CredentialDocument,
            data: EncodedItem
        ): BaseCredential {
            // The result is always an MdocCredential, whatever the document holds.
            return MdocCredential(document, data)
        }
    }
}
