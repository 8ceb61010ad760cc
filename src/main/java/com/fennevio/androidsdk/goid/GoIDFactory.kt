/*
 * Keeps one process-wide GoIDManager and builds it on first use. Each call to createGoIDManager
 * first makes a reflective static call whose class and method names are decoded from stringTable.
 * Only then does it check the volatile instance, using double-checked locking so that
 * createDefault runs at most once. createDefault creates one GoIDService, attaches it to a store,
 * registry and bridge, starts the bridge, and wraps the service in a handler and the returned
 * manager.
 */
package com.fennevio.androidsdk.goid

import android.annotation.SuppressLint
import android.content.Context
import com.fennevio.androidsdk.goid.interfaces.GoIDCallbackState
import com.fennevio.androidsdk.goid.interfaces.GoIDManager
import com.fennevio.androidsdk.goid.internal.ContextBridge
import com.fennevio.androidsdk.goid.internal.ContextInitializer
import com.fennevio.androidsdk.goid.internal.ContextRegistry
import com.fennevio.androidsdk.goid.internal.ContextStore
import com.fennevio.androidsdk.goid.internal.DefaultGoIDManager
import com.fennevio.androidsdk.goid.internal.DefaultGoIDService
import com.fennevio.androidsdk.goid.internal.DefaultServiceHandler
import com.fennevio.androidsdk.goid.internal.GoIDService
import com.fennevio.androidsdk.goid.internal.ServiceComponent
import com.fennevio.androidsdk.goid.internal.ServiceHandler
import com.fennevio.androidsdk.goid.internal.ServiceOptions
import com.fennevio.androidsdk.goid.internal.ServiceRegistry

class GoIDFactory {
    companion object {
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var instance: GoIDManager? = null

        // Table the obfuscated strings below are decoded from.
        private val stringTable: ByteArray = ByteArray(791).also {
            System.arraycopy("".toByteArray(Charsets.ISO_8859_1), 0, it, 0, 791)
        }

        /**
         * Builds a string of lastIndex + 1 bytes. The first byte is seed + 44, and each later byte
         * is the previous byte minus table[index] minus one. The index starts at 521 - offset and
         * moves forward, so lastIndex 4 gives five bytes and reads four table entries.
         */
        private fun decodeString(offset: Int, seed: Byte, lastIndex: Int): String {
            val table = stringTable
            var index = 521 - offset
            var value = seed + 44
            val length = lastIndex + 1
            val out = ByteArray(length)
            var position = 0
            while (true) {
                out[position] = value.toByte()
                position++
                if (position == length) {
                    return String(out, Charsets.ISO_8859_1)
                }
                value = value - table[index] - 1
                index++
            }
        }

        fun createGoIDManager(context: Context, goidCallback: GoIDCallbackState? = null): GoIDManager {
            try {
                val table = stringTable
                // This call runs on every createGoIDManager call, even when a manager already
                // exists.
                Class.forName(decodeString(517, table[9], table[516].toInt()))
                    .getMethod(
                        decodeString(488, (table[61] - 1).toByte(), table[55].toInt()),
                        Class.forName(decodeString(468, table[13], table[511].toInt())),
                        Class.forName(decodeString(453, table[13], table[511].toInt()))
                    ).invoke(null, context, "")
            } catch (e: Throwable) {
                // Reflection wraps the invoked method's exception, so the cause is rethrown when
                // there is one. Any failure here stops the call before a manager is looked up or
                // built.
                throw e.cause ?: e
            }

            // This lock-free fast path works because the field is volatile, so a manager published
            // by another thread is seen fully built.
            instance?.let { return it }

            synchronized(this) {
                // Check again after entering the synchronized block. Another thread may have set
                // the instance while we were waiting.
                instance?.let { return it }

                // The context and callback passed to the first successful call are kept. Later
                // callers get this same manager, and their arguments are ignored.
                val manager = createDefault(context, goidCallback)
                instance = manager
                return manager
            }
        }

        /**
         * Builds the default [GoIDManager] together with the service it runs on.
         */
        private fun createDefault(context: Context, goidCallback: GoIDCallbackState?): DefaultGoIDManager {
            val component = ServiceComponent()
            val store = ContextStore(context)
            ContextStore.initialize()
            val registry = ContextRegistry(context)
            val options = ServiceOptions()
            val bridge = ContextBridge(context)
            val service: GoIDService = DefaultGoIDService(component, store, registry, options, bridge)

            // Hand the shared service to the collaborators that need it.
            store.attach(service)
            registry.register(service)
            ContextBridge.dispatch(
                arrayOf<Any?>(bridge, service), -823453465, 823453465, System.identityHashCode(bridge)
            )

            if (!store.isAvailable()) {
                // The constructed object is discarded, so building it is the whole effect. It
                // happens only when the store reports it is not available.
                ContextInitializer(context)
            }
            bridge.start()
            ServiceRegistry.Dispatcher.dispatch(
                arrayOf<Any?>(service), -1085885150, 1085885151, System.currentTimeMillis().toInt()
            )

            // The handler and the manager share the same service instance that was wired up above.
            val handler: ServiceHandler = DefaultServiceHandler(context, service)
            return DefaultGoIDManager(service, context, handler, goidCallback)
        }
    }
}
