/*
 * Picks a credential store. The store is a platform IdentityCredentialStore wrapped in
 * IdentityCredentialStoreAdapter when three things hold: CredentialStorage reports support, the
 * SDK level is 30 or higher and the platform returns an instance. In every other case it is a
 * FileCredentialStore on the file from CredentialStorage.resolve. Both entry points go through the
 * static dispatch, whose selector and mask decide between building the file store and running
 * createStore. createStore reaches the file store by calling dispatch again with fileStore's
 * values. The companion counters are shared by every instance.
 */
package com.fennevio.androidsdk.goid.internal

import android.content.Context
import android.os.Build
import android.security.identity.IdentityCredentialStore
import com.google.firebase.crashlytics.internal.common.g
import java.io.File

class CredentialStoreProvider(private val context: Context) {

    /**
     * Selector plus mask is 1 here, so dispatch runs createStore, which may return the
     * platform-backed store.
     */
    fun getCredentialStore(): CredentialStore =
        dispatch(arrayOf<Any?>(this), -383788092, 383788093, System.identityHashCode(this)) as CredentialStore

    /**
     * These values sum to 0, so dispatch builds the file store directly and never enters
     * createStore.
     */
    private fun fileStore(): CredentialStore =
        dispatch(arrayOf<Any?>(this), -420859732, 420859732, System.identityHashCode(this)) as CredentialStore

    companion object {
        // Counters that only steer opaque branches; they never change a result.
        private var stateA = 0
        private var stateB = 1

        // The selector values pick either the file based store or the full lookup.
        @JvmStatic
        fun dispatch(args: Array<Any?>, selector: Int, mask: Int, seed: Int): Any? {
            // Worked out bit by bit, check always equals selector + mask whatever the seed. So
            // -383788092 + 383788093 = 1 runs createStore, while -420859732 + 420859732 = 0 takes
            // the file branch.
            val inverted = selector.inv() or seed.inv()
            val result: Any?
            val check = (selector or (mask or seed).inv()) * 519 +
                (((inverted or mask).inv() or (selector or mask or seed).inv()) * -519 +
                    ((inverted.inv() or mask) * 519 + (mask * -518 + selector * -518)))
            if (check != 1) {
                val provider = args[0] as CredentialStoreProvider
                // The file location comes from CredentialStorage.resolve with the provider's
                // context; the current time, truncated to Int, goes in as its last argument.
                val file = CredentialStorage.resolve(
                    arrayOf<Any?>(provider.context),
                    -569894289,
                    569894289,
                    System.currentTimeMillis().toInt()
                ) as File
                val context = provider.context
                result = FileCredentialStore(context, file)
                val current = stateB
                val next = (-1 shl 1) - (-1 xor ((current xor 0x10) + ((current and 0x10) shl 1)))
                stateA = next % 128
                val parity = next % 2
            } else {
                result = createStore(args)
            }
            return result
        }

        private fun createStore(args: Array<Any?>): Any? {
            val provider = args[0] as CredentialStoreProvider
            // With stateB at its initial 1, next is 116, which is even, so the throw below is
            // skipped on that call; later values depend on earlier calls.
            val seed = stateB
            val mixed = seed xor 0x73
            val carry = -(-((seed and 0x73) shl 1))
            val next = ((mixed or carry) shl 1) - (carry xor mixed)
            stateA = next % 128
            val parity = next % 2
            var store: CredentialStore? = null
            if (parity != 0) {
                CredentialStorage.isSupported(provider.context)
                throw NullPointerException()
            }
            // The labelled block lets a found platform store return early; every other path falls
            // through to the file store at its end.
            run fallback@{
                if (CredentialStorage.isSupported(provider.context)) {
                    val context = provider.context
                    // IdentityCredentialStore exists from API level 30, so older devices go
                    // straight to the file fallback.
                    if (Build.VERSION.SDK_INT >= 30) {
                        val step = stateA + 19
                        stateB = step % 128
                        if (step % 2 == 0) {
                            g.e(context)
                            throw NullPointerException()
                        }
                        val instance = IdentityCredentialStore.getInstance(context)
                        // A null instance leaves store null, so the code after this falls back to
                        // the file store.
                        if (instance == null) {
                            val current = stateA
                            val flipped = current xor 0x4d
                            val missingStep = (((current and 0x4d) or flipped) shl 1) - flipped
                            stateB = missingStep % 128
                            val missingParity = missingStep % 2
                        } else {
                            store = IdentityCredentialStoreAdapter(instance, context)
                            val current = stateA
                            val common = current and 0xb
                            val foundStep = (((current xor 0xb) or common) shl 1) - ((current or 0xb) and common.inv())
                            stateB = foundStep % 128
                            val foundParity = foundStep % 2
                        }
                    } else {
                        val current = stateB
                        val oldStep = ((current or 0x49) shl 1) - (current xor 0x49)
                        stateA = oldStep % 128
                        val oldParity = oldStep % 2
                    }
                    // Only a non-null adapter skips the fallback.
                    if (store != null) {
                        return@fallback
                    }
                    val current = stateB
                    val emptyStep = -2 - (current + 34).inv()
                    stateA = emptyStep % 128
                    val emptyParity = emptyStep % 2
                    val common = current and 0x37
                    val merged = -(-((current xor 0x37) or common))
                    val mergedStep = (common xor merged) + ((merged and common) shl 1)
                    stateA = mergedStep % 128
                    val mergedParity = mergedStep % 2
                }
                // Reuses fileStore's selector values, so this always yields a FileCredentialStore;
                // createStore therefore never returns null.
                store = dispatch(
                    arrayOf<Any?>(provider),
                    -420859732,
                    420859732,
                    System.identityHashCode(provider)
                ) as CredentialStore
                val current = stateA
                val doubled = (current or 0x4b) shl 1
                val negated = -((current.inv() and 0x4b) or (current and 0x4b.inv()))
                val fileStep = (doubled and negated) + (negated or doubled)
                stateB = fileStep % 128
                val fileParity = fileStep % 2
            }
            val last = stateA
            val common = last and 0x73
            val finalStep = common + ((last xor 0x73) or common)
            stateB = finalStep % 128
            val finalParity = finalStep % 2
            return store
        }
    }
}
