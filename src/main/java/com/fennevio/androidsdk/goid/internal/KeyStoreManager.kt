/*
 * Reads an Android Keystore key's KeyInfo and certificate chain into a map element kept under a
 * prefixed alias, and refreshes a per-printer record in the main persistent store.
 * updateStoredData starts a coroutine that stores key info for the printer's id in the secondary
 * store and loads the existing record. It rebuilds the record with fresh entries from dispatch and
 * the current timestamp, writes it back, and reports success or LOAD_FAILED through the callback.
 * Key names and provider names come from decodeShifted and decodeIndexed, which call helper
 * methods found by reflection and cached in ReflectionCache. Companion counters are shared by all
 * instances and change on most calls without synchronization.
 */
package com.fennevio.androidsdk.goid.internal

import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Build
import android.os.SystemClock
import android.security.keystore.KeyInfo
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import co.nstant.`in`.cbor.model.DataItem
import co.nstant.`in`.cbor.model.Map
import com.fennevio.androidsdk.goid.error.GOIDError
import com.fennevio.androidsdk.goid.interfaces.Callback
import java.io.IOException
import java.lang.reflect.Method
import java.nio.charset.StandardCharsets
import java.security.KeyFactory
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.UnrecoverableEntryException
import java.security.cert.CertificateException
import java.security.spec.InvalidKeySpecException
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock

/**
 * Holds the context, the CBOR items that dispatch turns into entries, the printer whose identifier
 * names the record, the timestamp written into it and the callback that receives the outcome.
 */
class KeyStoreManager(
    private var context: Context,
    private val scopeProvider: ScopeProvider,
    private var items: List<DataItem>,
    private var printer: LoggerLogPrinter,
    private var timestamp: Long,
    private var callback: Callback
) {
    /**
     * Post-incremented by nextRequestId, so ids made by one instance end in 0, 1, 2 and so on; it
     * is not atomic.
     */
    private var requestCounter = 0

    /**
     * Prefix of the main-store key for the printer record; updateStoredData appends the formatted
     * printer identifier to it.
     */
    private val dataKeyPrefix: String

    private val storageManager: StorageManager

    /**
     * Prefix that saveKeyInfo puts before a key alias to form the store key of its key-info map.
     */
    private val keyInfoPrefix: String

    /**
     * Fixed at construction, so every read and write through getMainStore hits the same primary
     * store.
     */
    private val mainStore: PersistentStore

    /**
     * Every decoder call takes its arguments from expressions built on platform calls with zero or
     * empty inputs, and returns the text in slot 0 of a one-element array.
     */
    init {
        var out = arrayOfNulls<Any>(1)
        decodeShifted(
            101 - TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f), "", false,
            View.MeasureSpec.getMode(0) + 12, 3 - View.MeasureSpec.getSize(0), out
        )
        // The decoder returns a fresh String, so intern() makes equal names share one instance.
        dataKeyPrefix = (out[0] as String).intern()
        // storageManager has to be assigned before mainStore below, because mainStore comes from
        // it.
        storageManager = StorageManager.getInstance(context)
        out = arrayOfNulls(1)
        decodeIndexed(
            19 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
            (1 - SystemClock.currentThreadTimeMillis().compareTo(-1L)).toChar(),
            KeyEvent.getMaxKeyCode() shr 16, out
        )
        keyInfoPrefix = (out[0] as String).intern()
        // Runs last in init because it reads storageManager.
        mainStore = storageManager.primaryStore()
    }

    /**
     * Returns mainStore. The counter writes before it only change companion state and do not
     * affect the result.
     */
    fun getMainStore(): PersistentStore {
        val counter = flowCounterA
        val first = counter + 85
        flowCounterB = first % 128
        val store = mainStore
        val second = counter + 35
        flowCounterB = second % 128
        return store
    }

    /**
     * Builds one map element from the parsed key properties and the certificate chain, encodes it
     * with ElementCodec, and stores the bytes under keyInfoPrefix + alias. useMainStore picks the
     * primary store when true and the secondary store when false.
     */
    private fun saveKeyInfo(
        alias: String,
        info: AndroidAttestationExtensionParserCompanion,
        chain: CertificateChain,
        useMainStore: Boolean
    ) {
        val builder = MapElement.builder()
        var out = arrayOfNulls<Any>(1)
        decodeIndexed(
            View.getDefaultSize(0, 0) + 11,
            (android.os.Process.getElapsedCpuTime().compareTo(0L) + 41330).toChar(),
            TextUtils.indexOf("", '0') + 60, out
        )
        // Key purposes are written as an encoded set made by KeyPurpose.encodeSet.
        builder.put((out[0] as String).intern(), KeyPurpose.encodeSet(info.keyPurposes))
        // The attest-key alias entry is written only when the alias is non-null, so readers of
        // this map must accept that the key may be missing.
        if (info.attestKeyAlias != null) {
            out = arrayOfNulls(1)
            decodeIndexed(
                14 - Gravity.getAbsoluteGravity(0, 0), Drawable.resolveOpacity(0, 0).toChar(),
                70 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24), out
            )
            val key = (out[0] as String).intern()
            builder.put(key, info.attestKeyAlias!!)
            val step = flowCounterB + 21
            flowCounterA = step % 128
        }
        out = arrayOfNulls(1)
        decodeIndexed(
            26 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
            (View.MeasureSpec.makeMeasureSpec(0, 0) + 51382).toChar(),
            85 - AudioTrack.getMaxVolume().compareTo(0.0f), out
        )
        // Stores the flag as-is; the matching timeout below is already in milliseconds when it
        // reaches here.
        builder.put((out[0] as String).intern(), info.userAuthenticationRequired)
        out = arrayOfNulls(1)
        decodeShifted(
            109 - ExpandableListView.getPackedPositionChild(0L), "", false,
            31 - TypedValue.complexToFloat(0).compareTo(0.0f), 1 - View.resolveSizeAndState(0, 0, 0), out
        )
        builder.put((out[0] as String).intern(), info.userAuthenticationTimeoutMillis)
        out = arrayOfNulls(1)
        decodeIndexed(
            11 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
            (TextUtils.lastIndexOf("", '0', 0) + 1).toChar(),
            TextUtils.indexOf("", '0') + 111, out
        )
        builder.put((out[0] as String).intern(), info.isStrongBoxBacked)
        out = arrayOfNulls(1)
        decodeShifted(
            114 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), "", false,
            10 - ExpandableListView.getPackedPositionChild(0L), View.resolveSizeAndState(0, 0, 0) + 10, out
        )
        // The chain goes in as a nested element through putItem rather than as raw bytes.
        builder.putItem((out[0] as String).intern(), chain.toElement())
        out = arrayOfNulls(1)
        decodeIndexed(
            (ViewConfiguration.getScrollBarSize() shr 8) + 5,
            (TextUtils.indexOf("", '0') + 46424).toChar(),
            Color.blue(0) + 122, out
        )
        // Authentication types are stored in their encoded form, not as the set.
        builder.set((out[0] as String).intern(), info.userAuthenticationTypes.encoded)
        // Both store types are used here through the Connecting type, so either can receive the
        // write.
        val store: Connecting = if (useMainStore) mainStore else storageManager.secondaryStore()
        // With alias "k1", the record goes under keyInfoPrefix followed by "k1", so each alias has
        // its own key in the chosen store.
        store.put(
            keyInfoPrefix + alias,
            ElementCodec.encode((builder.holder as BuildResult).element)
        )
    }

    /**
     * Builds an id from a decoded prefix, the current epoch seconds, the nanosecond part and the
     * per-instance counter, joined with underscores. At epochSeconds 1000, nanosecond 5 and
     * counter 2 the id is the prefix followed by "1000_5_2".
     */
    private fun nextRequestId(): String {
        val now = Clock.System.now()
        val builder = StringBuilder()
        val out = arrayOfNulls<Any>(1)
        decodeIndexed(
            11 - TypedValue.complexToFloat(0).compareTo(0.0f),
            (View.getDefaultSize(0, 0) + 5124).toChar(),
            (ViewConfiguration.getScrollBarSize() shr 8) + 127, out
        )
        // requestCounter++ is a post-increment, so the value appended is the count before this
        // call.
        val requestId = builder.append((out[0] as String).intern()).append(now.epochSeconds).append('_')
            .append(now.nanosecondsOfSecond).append('_').append(requestCounter++).toString()
        val step = flowCounterA + 7
        flowCounterB = step % 128
        // When flowCounterA + 7 is even, the method throws NullPointerException after the counter
        // has already advanced, so a retry gets a higher number.
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return requestId
    }

    /**
     * Returns dataKeyPrefix when flowCounterA + 27 is odd. When the sum is even it throws
     * ArithmeticException instead.
     */
    fun getDataKeyPrefix(): String {
        val step = flowCounterA + 27
        flowCounterB = step % 128
        val prefix: String
        if (step % 2 == 0) {
            prefix = dataKeyPrefix
            throw ArithmeticException("/ by zero")
        } else {
            prefix = dataKeyPrefix
        }
        return prefix
    }

    /**
     * Returns once the coroutine is launched; its work and its callback run later on the scope
     * from scopeProvider. The counter update at the end runs right after the launch, not after the
     * work ends.
     */
    fun updateStoredData() {
        scopeProvider.scope().launch {
            // The id resolved from the printer is used as the key alias whose info goes to the
            // secondary store.
            val printerId = PrinterIds.resolve(
                arrayOf<Any?>(getPrinter()), -725522718, 725522720,
                System.currentTimeMillis().toInt()
            ) as String
            // Any exception while reading the Keystore or writing key info ends the coroutine with
            // LOAD_FAILED, and nothing more is read or written.
            try {
                storeKeyInfoSecondary(this@KeyStoreManager, printerId)
            } catch (e: Exception) {
                callbackOf(this@KeyStoreManager).onError(GOIDError(ErrorCodes.LOAD_FAILED))
                return@launch
            }
            // The record key is dataKeyPrefix plus the formatted printer identifier; the same
            // formatted identifier is sent to onSuccess later.
            val dataKey = getDataKeyPrefix() + IdFormatter.format(getPrinter().identifier())
            val stored = getMainStore().get(dataKey)
            val storedElement: Element?
            if (stored != null) {
                val step = UpdateDecoding.flowA + 67
                UpdateDecoding.flowB = step % 128
                storedElement = ElementCodec.decode(stored)
            } else {
                storedElement = null
            }
            // Entries are built before the stored record is checked, so storeKeyInfo writes to the
            // main store for every item even when the record is unusable.
            val entries = buildEntriesOf(this@KeyStoreManager)
            val builder = MapElement.builder()
            if (storedElement != null) {
                val isMap = storedElement is MapElement
                // A stored value that is not a map throws IllegalArgumentException inside the
                // coroutine; this path never calls the callback.
                if (!isMap) {
                    throw IllegalArgumentException("")
                }
                val storedMap = storedElement as MapElement
                // An empty stored map skips the rebuild and falls through to LOAD_FAILED.
                if (storedMap.content.isNotEmpty()) {
                    val step = UpdateDecoding.flowA + 89
                    UpdateDecoding.flowB = step % 128
                    // Only an odd sum leads to the rebuild; an even sum falls through to
                    // LOAD_FAILED.
                    if (step % 2 != 0) {
                        if (!isMap) {
                            throw IllegalArgumentException("")
                        }
                        // Each stored pair is copied in order into the new builder, except two
                        // named keys whose values are replaced.
                        for ((key, value) in storedMap.content) {
                            // Every key must be a HexUtil; any other key type aborts with
                            // IllegalArgumentException and no callback.
                            if (key !is HexUtil) {
                                throw IllegalArgumentException("")
                            }
                            val keyName = key.value
                            val out = arrayOfNulls<Any>(1)
                            UpdateDecoding.decode("", KeyEvent.getDeadChar(0, 0) + 30839, out)
                            // The first decoded name marks the field that gets the freshly built
                            // entries array.
                            if (keyName == (out[0] as String).intern()) {
                                builder.set(key, entries)
                                continue
                            }
                            val timestampOut = arrayOfNulls<Any>(1)
                            UpdateDecoding.decode(
                                "", SystemClock.elapsedRealtime().compareTo(0L) + 31120, timestampOut
                            )
                            // The second decoded name marks the field that gets the manager's
                            // timestamp through timestampOf.
                            if (keyName == (timestampOut[0] as String).intern()) {
                                builder.set(key, NumberElement.of(timestampOf(this@KeyStoreManager)))
                                val next = UpdateDecoding.flowA + 111
                                UpdateDecoding.flowB = next % 128
                                continue
                            }
                            // All other fields keep their stored values unchanged.
                            builder.set(key, value)
                        }
                        val rebuilt = (builder.holder as BuildResult).element
                        if (rebuilt !is MapElement) {
                            throw IllegalArgumentException("")
                        }
                        // The rebuilt map is written only if it is non-empty and flowB + 11 is
                        // even. Otherwise control reaches the return below with no write and no
                        // callback.
                        if (rebuilt.content.isNotEmpty()) {
                            val next = UpdateDecoding.flowB + 11
                            UpdateDecoding.flowA = next % 128
                            if (next % 2 == 0) {
                                // Loads the store, removes the old key and persists that removal,
                                // and only then puts the new encoded record under the same key.
                                val store = getMainStore()
                                store.load()
                                store.entries!!.remove(dataKey)
                                store.persist()
                                val owner = this@KeyStoreManager
                                val args = arrayOf<Any?>(owner)
                                owner.getMainStore().put(
                                    dataKey,
                                    ElementCodec.encode((builder.holder as BuildResult).element)
                                )
                                (dispatch(args, -983227565, 983227566, System.currentTimeMillis().toInt()) as Callback)
                                    .onSuccess(IdFormatter.format(owner.getPrinter().identifier()))
                            }
                        }
                        // Returns from the coroutine whether or not the write happened, so the
                        // LOAD_FAILED call below runs only on the fall-through paths.
                        return@launch
                    }
                }
            }
            (dispatch(
                arrayOf<Any?>(this@KeyStoreManager), -983227565, 983227566,
                System.currentTimeMillis().toInt()
            ) as Callback).onError(GOIDError(ErrorCodes.LOAD_FAILED))
        }
        val step = flowCounterB + 101
        flowCounterA = step % 128
    }

    /**
     * Looks up alias in a Keystore of the decoded type, reads its KeyInfo through KeyFactory and
     * its certificate chain, maps both into a parsed key-properties object and passes that to
     * saveKeyInfo. A missing entry throws IllegalArgumentException.
     */
    private fun storeKeyInfo(alias: String, useMainStore: Boolean) {
        var strongBoxBacked = false
        var out = arrayOfNulls<Any>(1)
        decodeShifted(
            106 - Drawable.resolveOpacity(0, 0), "", false,
            15 - (ViewConfiguration.getJumpTapTimeout() shr 16), 4 - MotionEvent.axisFromString(""), out
        )
        val keyStore = KeyStore.getInstance((out[0] as String).intern())
        // load(null) is the standard way to initialize a provider-backed keystore such as
        // AndroidKeyStore, which has no file to read.
        keyStore.load(null)
        // Passing null protection parameters is allowed for Android Keystore entries, whose secret
        // material stays inside the keystore.
        val entry = keyStore.getEntry(alias, null)
        if (entry != null) {
            val keyInfo: KeyInfo = try {
                // Only private-key entries are handled; any other entry type causes a
                // ClassCastException, which none of the catches below handle.
                val privateKey = (entry as KeyStore.PrivateKeyEntry).privateKey
                out = arrayOfNulls(1)
                decodeShifted(
                    (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 106, "", false,
                    14 - TextUtils.indexOf("", '0', 0, 0), (ViewConfiguration.getPressedStateDuration() shr 16) + 5, out
                )
                val keyFactory = KeyFactory.getInstance(privateKey.algorithm, (out[0] as String).intern())
                try {
                    // The KeyInfo spec is the value of the whole try expression and holds
                    // purposes, security level and authentication settings.
                    keyFactory.getKeySpec(privateKey, KeyInfo::class.java)
                } catch (e: InvalidKeySpecException) {
                    out = arrayOfNulls(1)
                    decodeIndexed(
                        (ViewConfiguration.getKeyRepeatDelay() shr 16) + 40,
                        (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                        View.resolveSizeAndState(0, 0, 0) + 19, out
                    )
                    // A key whose spec cannot be read as KeyInfo becomes IllegalStateException
                    // with the original exception as its cause.
                    throw IllegalStateException((out[0] as String).intern(), e)
                }
            } catch (e: UnrecoverableEntryException) {
                // Checked Keystore and provider exceptions are rethrown as unchecked
                // IllegalStateException, keeping the message and the cause.
                throw IllegalStateException(e.message, e)
            } catch (e: CertificateException) {
                throw IllegalStateException(e.message, e)
            } catch (e: KeyStoreException) {
                throw IllegalStateException(e.message, e)
            } catch (e: IOException) {
                throw IllegalStateException(e.message, e)
            } catch (e: NoSuchAlgorithmException) {
                throw IllegalStateException(e.message, e)
            } catch (e: NoSuchProviderException) {
                throw IllegalStateException(e.message, e)
            }
            // The parsed-properties builder starts from a byte array made from an empty literal.
            val bytes = "".toByteArray(StandardCharsets.UTF_8)
            val builder = AndroidAttestationExtensionParserCompanion.Builder(bytes)
            val certificates = ArrayList<EncodedCertificate>()
            try {
                out = arrayOfNulls(1)
                decodeShifted(
                    106 - (ViewConfiguration.getTouchSlop() shr 8), "", false,
                    15 - Color.green(0), ImageFormat.getBitsPerPixel(0) + 6, out
                )
                // A second keystore instance is loaded just to read the chain, so any failure
                // there is reported separately from the KeyInfo read.
                val chainStore = KeyStore.getInstance((out[0] as String).intern())
                chainStore.load(null)
                // getCertificateChain returns null for an alias without a chain. Iterating null
                // then throws, and the catch below wraps that as IllegalStateException.
                val certificateChain = chainStore.getCertificateChain(alias)
                for (certificate in certificateChain) {
                    // Each certificate is kept in its encoded DER form, in chain order.
                    certificates.add(EncodedCertificate(certificate.encoded))
                }
            } catch (e: Exception) {
                throw IllegalStateException(e)
            }
            val purposes = LinkedHashSet<KeyPurpose>()
            val purposeFlags = keyInfo.purposes
            // Bit 4 is KeyProperties.PURPOSE_SIGN and bit 64 is PURPOSE_AGREE_KEY; other purpose
            // bits are ignored. A flags value of 68 yields both SIGN and AGREE_KEY.
            if ((purposeFlags and 4) != 0) {
                purposes.add(KeyPurpose.SIGN)
            }
            if ((purposeFlags and 64) != 0) {
                purposes.add(KeyPurpose.AGREE_KEY)
            }
            builder.setPurposes(purposes)
            val sdkInt = Build.VERSION.SDK_INT
            // KeyInfo.getSecurityLevel exists only from API 31, where 2 is
            // SECURITY_LEVEL_STRONGBOX. Below API 31 the builder's strongBoxBacked is not set here
            // at all.
            if (sdkInt >= 31) {
                if (keyInfo.securityLevel == 2) {
                    val step = flowCounterB + 33
                    flowCounterA = step % 128
                    strongBoxBacked = true
                }
                builder.strongBoxBacked = strongBoxBacked
            }
            val authenticationTypes = LinkedHashSet<UserAuthenticationType>()
            // getUserAuthenticationType exists from API 30, where bit 1 is device credential
            // (LSKF) and bit 2 is strong biometric. On older versions both types are assumed.
            if (sdkInt >= 30) {
                val userAuthenticationType: Int = keyInfo.userAuthenticationType
                if ((userAuthenticationType and 1) != 0) {
                    val step = flowCounterB + 19
                    flowCounterA = step % 128
                    authenticationTypes.add(UserAuthenticationType.LSKF)
                }
                if ((userAuthenticationType and 2) != 0) {
                    authenticationTypes.add(UserAuthenticationType.BIOMETRIC)
                }
            } else {
                authenticationTypes.add(UserAuthenticationType.LSKF)
                authenticationTypes.add(UserAuthenticationType.BIOMETRIC)
            }
            // Validity seconds become milliseconds, so 30 becomes 30000 and -1 becomes -1000.
            builder.setUserAuthentication(
                keyInfo.isUserAuthenticationRequired,
                keyInfo.userAuthenticationValidityDurationSeconds * 1000L,
                authenticationTypes
            )
            // The caller's store choice is passed straight through: dispatch uses the main store
            // and storeKeyInfoSecondary the secondary one.
            saveKeyInfo(alias, builder.build(), CertificateChain(certificates), useMainStore)
            return
        }
        // Reached only when getEntry returned null for the alias.
        out = arrayOfNulls(1)
        decodeShifted(
            (ViewConfiguration.getWindowTouchSlop() shr 8) + 97, "", true,
            (ViewConfiguration.getTouchSlop() shr 8) + 35, 23 - View.resolveSizeAndState(0, 0, 0), out
        )
        throw IllegalArgumentException((out[0] as String).intern())
    }

    /**
     * Uses the same selector pair as buildEntriesOf, whose sum of 0 makes dispatch build the
     * entries array.
     */
    private fun buildEntries(): Element {
        return dispatch(arrayOf<Any?>(this), -672270650, 672270650, System.identityHashCode(this)) as Element
    }

    /**
     * Returns printer only when both counter checks come out even. If flowCounterB + 125 is odd,
     * or the next sum is odd, it throws NullPointerException.
     */
    fun getPrinter(): LoggerLogPrinter {
        var counter = flowCounterB
        val step = counter + 125
        flowCounterA = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        val current = printer
        counter += 83
        flowCounterA = counter % 128
        if (counter % 2 != 0) {
            throw NullPointerException()
        }
        return current
    }

    // State of the string decoding used by the coroutine in updateStoredData.
    private object UpdateDecoding {
        /**
         * Holds byte deltas read by decodeName; initNameTable sets it.
         */
        var nameTable: ByteArray? = null
        var nameSeed = 0
        var counterA = 0
        var counterB = 1
        var flowA = 0
        var flowB = 1
        /**
         * XOR-ed with a fixed constant and then with each mixed value in decode.
         */
        var mask = 1447753422478740427L

        init {
            initNameTable()
        }

        /**
         * Runs from the object's init block, so the table and seed are set before decode can first
         * be called.
         */
        fun initNameTable() {
            nameTable = byteArrayOf()
            nameSeed = 167
        }

        /**
         * Builds a byte string whose first byte comes from seed, each later byte adding the next
         * table delta, with lengthFactor * 4 + 1 bytes in all. When lengthFactor is 0 only one
         * byte is written and the table is never read.
         */
        private fun decodeName(seed: Int, offsetFactor: Byte, lengthFactor: Byte): String {
            val table = nameTable
            var position = 4 - offsetFactor * 2
            var current = 106 - seed * 2
            val last = lengthFactor * 4
            val bytes = ByteArray(last + 1)
            var index = 0
            if (table == null) {
                current += position
                position++
            }
            while (true) {
                bytes[index] = current.toByte()
                if (index == last) {
                    return java.lang.String(bytes, 0).toString()
                }
                index++
                current += table!![position]
                position++
            }
        }

        /**
         * Turns each char of encoded into a long through a reflected mix method and the shared
         * ReaderState, then keeps the low 16 bits of each as a char of the result written to
         * out[0].
         */
        fun decode(encoded: String?, seed: Int, out: Array<Any?>) {
            var base = counterA
            counterB = (base + 69) % 128
            val chars: CharArray?
            if (encoded != null) {
                base += 99
                counterB = base % 128
                chars = encoded.toCharArray()
                counterB = (counterA + 27) % 128
            } else {
                chars = null
            }
            val state = ReaderState()
            state.seed = seed
            // A null encoded string makes this non-null assertion throw before any state is used.
            val length = chars!!.size
            val values = LongArray(length)
            state.index = 0
            try {
                while (state.index < chars.size) {
                    val index = state.index
                    counterA = (counterB + 55) % 128
                    val current = chars[index]
                    val methods = ReflectionCache.methods
                    // Reflected methods are looked up once and cached in ReflectionCache.methods
                    // under a fixed int key, so later calls skip class loading and lookup.
                    var mixMethod = methods[-103802758]
                    if (mixMethod == null) {
                        val type = ReflectionCache.loadClass(
                            View.resolveSizeAndState(0, 0, 0) + 70,
                            1183 - TextUtils.lastIndexOf("", '0', 0, 0),
                            (android.os.Process.getElapsedCpuTime().compareTo(0L) + 51725).toChar()
                        ) as Class<*>
                        val zero: Byte = 0
                        mixMethod = type.getMethod(
                            decodeName(zero.toInt(), zero, zero),
                            Int::class.javaPrimitiveType, Any::class.java, Any::class.java
                        )
                        methods[-103802758] = mixMethod
                    }
                    // The method is static, so the receiver is null. The state is passed twice,
                    // and the mixed value depends on it as well as on the char code.
                    val mixed = (mixMethod as Method).invoke(null, current.code, state, state) as Long
                    // Each mixed value is XOR-ed with mask XOR a fixed constant before it is
                    // stored.
                    values[index] = mixed xor (mask xor 0xf2962187a8b38346uL.toLong())
                    var advanceMethod = methods[1825843104]
                    if (advanceMethod == null) {
                        val type = ReflectionCache.loadClass(
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 54,
                            4093 - (ViewConfiguration.getPressedStateDuration() shr 16),
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
                        ) as Class<*>
                        // nameSeed is 167, so b is 1 and b1 is 0, which makes decodeName write a
                        // single byte.
                        val b = (nameSeed and 1).toByte()
                        val b1 = (b - 1).toByte()
                        advanceMethod = type.getMethod(decodeName(b.toInt(), b1, b1), Any::class.java, Any::class.java)
                        methods[1825843104] = advanceMethod
                    }
                    (advanceMethod as Method).invoke(null, state, state)
                }
                val result = CharArray(length)
                state.index = 0
                while (state.index < chars.size) {
                    val index = state.index
                    // toInt().toChar() keeps only the low 16 bits of each long.
                    result[index] = values[index].toInt().toChar()
                    val methods = ReflectionCache.methods
                    var advanceMethod = methods[1825843104]
                    if (advanceMethod == null) {
                        val type = ReflectionCache.loadClass(
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 54,
                            Color.argb(0, 0, 0, 0) + 4093,
                            (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
                        ) as Class<*>
                        val b = (nameSeed and 1).toByte()
                        val b1 = (b - 1).toByte()
                        advanceMethod = type.getMethod(decodeName(b.toInt(), b1, b1), Any::class.java, Any::class.java)
                        methods[1825843104] = advanceMethod
                    }
                    (advanceMethod as Method).invoke(null, state, state)
                }
                out[0] = String(result)
            } catch (e: Throwable) {
                // Method.invoke wraps exceptions in InvocationTargetException, so the cause is
                // rethrown so callers see the original error.
                throw e.cause ?: e
            }
        }
    }

    companion object {
        /**
         * Table and seed for the companion decodeName; they are declared before the init block, so
         * their initializers run first and the init assignments are not overwritten.
         */
        private var decodeTable: ByteArray? = null
        private var decodeSeed = 0

        init {
            initDecodeTable()
        }

        /**
         * The decode and flow counters are shared by every instance. They are always stored modulo
         * 128 and updated without locking from the coroutine and the caller's threads.
         */
        private var decodeCounterA = 0
        private var decodeCounterB = 1
        private var flowCounterA = 0
        private var flowCounterB = 1
        /**
         * Passed with each shifted char to the reflected shift method in decodeShifted.
         */
        private var charShiftKey = -785534221
        /**
         * Source chars for decodeIndexed, read at start minus or plus the index.
         */
        private var encodedChars = charArrayOf()
        /**
         * Passed to the reflected mix method in decodeIndexed together with each raw value, its
         * position and the key char.
         */
        private var longKey = -5489696492150844358L

        @JvmStatic
        fun dispatch(args: Array<Any?>, first: Int, second: Int, third: Int): Any? {
            val notFirst = first.inv()
            val notSecond = second.inv()
            val result: Any?
            if (notFirst * 490 + (((first or notSecond).inv() or (notSecond or third).inv()) * 490 +
                    ((notFirst or notSecond or third.inv()) * -490 + (second * -489 + first * 491))) != 1
            ) {
                // args[0] must be the manager, or the cast throws ClassCastException.
                val manager = args[0] as KeyStoreManager
                val step = flowCounterB + 47
                flowCounterA = step % 128
                val state = AndroidAttestationExtensionParserSecurityLevel.arrayBuilder()
                // An empty items list gives an empty array element. Otherwise one entry map is
                // added per item, in list order.
                for ((index, _) in manager.items.withIndex()) {
                    val next = flowCounterA + 61
                    flowCounterB = next % 128
                    // Each item must be a CBOR Map, or the cast throws ClassCastException and no
                    // later item is processed.
                    val map = manager.items[index] as Map
                    // Each entry gets its own request id, which also advances the manager's
                    // requestCounter.
                    val requestId = manager.nextRequestId()
                    var out = arrayOfNulls<Any>(1)
                    decodeShifted(
                        AudioTrack.getMinVolume().compareTo(0.0f) + 105, "", false,
                        14 - View.MeasureSpec.getSize(0), (KeyEvent.getMaxKeyCode() shr 16) + 4, out
                    )
                    val fixedValue = (out[0] as String).intern()
                    out = arrayOfNulls(1)
                    decodeShifted(
                        93 - TextUtils.indexOf("", "", 0), "", false,
                        View.getDefaultSize(0, 0) + 8, -TextUtils.lastIndexOf("", '0', 0, 0), out
                    )
                    val fixedKey = (out[0] as String).intern()
                    out = arrayOfNulls(1)
                    decodeShifted(
                        ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 111, "", true,
                        TextUtils.getTrimmedLength("") + 10, 7 - (KeyEvent.getMaxKeyCode() shr 16), out
                    )
                    // MapReader pulls three long fields, a byte field and a string alias out of
                    // the item under decoded key names.
                    val firstNumber = MapReader.getLong(map, (out[0] as String).intern())
                    out = arrayOfNulls(1)
                    decodeShifted(
                        TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f) + 107, "", false,
                        4 - TypedValue.complexToFloat(0).compareTo(0.0f), -ImageFormat.getBitsPerPixel(0), out
                    )
                    val payload = MapReader.getBytes(map, (out[0] as String).intern())
                    out = arrayOfNulls(1)
                    decodeShifted(
                        TextUtils.indexOf("", "") + 108, "", false,
                        9 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                        7 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24), out
                    )
                    val secondNumber = MapReader.getLong(map, (out[0] as String).intern())
                    out = arrayOfNulls(1)
                    decodeIndexed(
                        Gravity.getAbsoluteGravity(0, 0) + 10, (36840 - View.resolveSize(0, 0)).toChar(),
                        ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 138, out
                    )
                    val thirdNumber = MapReader.getLong(map, (out[0] as String).intern())
                    out = arrayOfNulls(1)
                    decodeShifted(
                        107 - KeyEvent.keyCodeFromString(""), "", true,
                        (KeyEvent.getMaxKeyCode() shr 16) + 25, 19 - View.MeasureSpec.getSize(0), out
                    )
                    val fixedText = (out[0] as String).intern()
                    // The printer id is computed per item, although it comes from the same manager
                    // printer each time.
                    val printerId = PrinterIds.idOf(manager.printer)
                    out = arrayOfNulls(1)
                    decodeShifted(
                        SystemClock.elapsedRealtime().compareTo(0L) + 108, "", true,
                        TextUtils.getOffsetBefore("", 0) + 5, Color.blue(0) + 2, out
                    )
                    val alias = MapReader.getString(map, (out[0] as String).intern())
                    // Writes key info for the item's alias to the main store before its entry is
                    // built. A Keystore failure here escapes dispatch and stops the loop, leaving
                    // earlier items' key info stored.
                    manager.storeKeyInfo(alias, true)
                    val defaultsBuilder = MapElement.builder()
                    // The nested map holds a single field whose value is the encoded default
                    // element.
                    defaultsBuilder.set(fixedKey, ElementCodec.encode(ElementDefaults.defaultValue()))
                    val entryBuilder = MapElement.builder()
                    out = arrayOfNulls(1)
                    decodeShifted(
                        TextUtils.getTrimmedLength("") + 110, "", true,
                        11 - ViewConfiguration.getScrollFriction().compareTo(0.0f), 8 - Color.blue(0), out
                    )
                    // Each put returns the builder, so the chain below keeps adding fields to
                    // entryBuilder, whose holder is read at the end.
                    var builder = entryBuilder.put((out[0] as String).intern(), requestId)
                    out = arrayOfNulls(1)
                    decodeIndexed(
                        14 - TypedValue.complexToFloat(0).compareTo(0.0f), View.MeasureSpec.getMode(0).toChar(),
                        View.getDefaultSize(0, 0) + 148, out
                    )
                    builder = builder.put((out[0] as String).intern(), fixedValue)
                    out = arrayOfNulls(1)
                    decodeShifted(
                        111 - SystemClock.uptimeMillis().compareTo(0L), "", false,
                        AndroidCharacter.getMirror('0').code - 42, 1 - (android.os.Process.myTid() shr 22), out
                    )
                    builder = builder.put((out[0] as String).intern(), fixedKey)
                    out = arrayOfNulls(1)
                    decodeShifted(
                        110 - TextUtils.getTrimmedLength(""), "", true,
                        ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 9, Color.green(0) + 7, out
                    )
                    builder = builder.put((out[0] as String).intern(), firstNumber)
                    out = arrayOfNulls(1)
                    decodeShifted(
                        107 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24), "", false,
                        11 - TextUtils.indexOf("", "", 0, 0), ExpandableListView.getPackedPositionChild(0L) + 8, out
                    )
                    builder = builder.put((out[0] as String).intern(), true)
                    out = arrayOfNulls(1)
                    decodeIndexed(
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 15,
                        (SystemClock.currentThreadTimeMillis().compareTo(-1L) + 41786).toChar(),
                        162 - (ViewConfiguration.getTouchSlop() shr 8), out
                    )
                    builder = builder.set(
                        (out[0] as String).intern(),
                        ElementCodec.encode((defaultsBuilder.holder as BuildResult).element)
                    )
                    out = arrayOfNulls(1)
                    decodeIndexed(
                        18 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
                        (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                        177 - (ViewConfiguration.getTouchSlop() shr 8), out
                    )
                    // The item's position in items is stored so each entry can be matched to its
                    // source item.
                    builder = builder.put((out[0] as String).intern(), index)
                    out = arrayOfNulls(1)
                    decodeShifted(
                        Gravity.getAbsoluteGravity(0, 0) + 107, "", false,
                        3 - TextUtils.indexOf("", '0', 0), 1 - (KeyEvent.getMaxKeyCode() shr 16), out
                    )
                    builder = builder.set((out[0] as String).intern(), payload)
                    out = arrayOfNulls(1)
                    decodeShifted(
                        TextUtils.lastIndexOf("", '0') + 109, "", false,
                        9 - (ViewConfiguration.getKeyRepeatTimeout() shr 16), 7 - Drawable.resolveOpacity(0, 0), out
                    )
                    builder = builder.put((out[0] as String).intern(), secondNumber)
                    out = arrayOfNulls(1)
                    decodeIndexed(
                        ExpandableListView.getPackedPositionGroup(0L) + 10,
                        (View.MeasureSpec.getMode(0) + 36840).toChar(),
                        139 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L), out
                    )
                    builder = builder.put((out[0] as String).intern(), thirdNumber)
                    out = arrayOfNulls(1)
                    decodeIndexed(
                        20 - View.MeasureSpec.getSize(0),
                        (9374 - ViewConfiguration.getScrollFriction().compareTo(0.0f)).toChar(),
                        194 - (ViewConfiguration.getMinimumFlingVelocity() shr 16), out
                    )
                    builder = builder.put((out[0] as String).intern(), fixedText)
                    out = arrayOfNulls(1)
                    decodeShifted(
                        109 - KeyEvent.getDeadChar(0, 0), "", true,
                        (ViewConfiguration.getKeyRepeatDelay() shr 16) + 5,
                        2 - TypedValue.complexToFloat(0).compareTo(0.0f), out
                    )
                    builder = builder.put((out[0] as String).intern(), alias)
                    out = arrayOfNulls(1)
                    decodeShifted(
                        109 - (ViewConfiguration.getKeyRepeatDelay() shr 16), "", true,
                        View.combineMeasuredStates(0, 0) + 7, TextUtils.indexOf("", '0', 0, 0) + 8, out
                    )
                    builder.put((out[0] as String).intern(), printerId)
                    // The finished entry comes from entryBuilder's holder, which is the same
                    // builder the chained calls above filled in.
                    val element = (entryBuilder.holder as BuildResult).element
                    state.array.items.add(element)
                }
                // The array builder's holder yields the final element, which callers cast to
                // Element.
                result = (state.holder as BuildResult).element
            } else {
                result = callbackFrom(args)
            }
            return result
        }

        @JvmStatic
        fun timestampOf(manager: KeyStoreManager): Long {
            val step = flowCounterA + 83
            var counter = step % 128
            flowCounterB = counter
            if (step % 2 == 0) {
                val value = manager.timestamp
                throw NullPointerException()
            }
            val value = manager.timestamp
            counter += 57
            flowCounterA = counter % 128
            return value
        }

        @JvmStatic
        fun buildEntriesOf(manager: KeyStoreManager): Element {
            val step = flowCounterA + 53
            flowCounterB = step % 128
            if (step % 2 == 0) {
                val entries = dispatch(
                    arrayOf<Any?>(manager), -672270650, 672270650,
                    System.identityHashCode(manager)
                ) as Element
                throw NullPointerException()
            }
            val entries = dispatch(
                arrayOf<Any?>(manager), -672270650, 672270650,
                System.identityHashCode(manager)
            ) as Element
            val next = flowCounterA + 79
            flowCounterB = next % 128
            return entries
        }

        /**
         * Returns the manager's callback when flowCounterB + 123 is even. When the sum is odd it
         * throws NullPointerException.
         */
        private fun callbackFrom(args: Array<Any?>): Any? {
            val manager = args[0] as KeyStoreManager
            var counter = flowCounterB
            val step = counter + 123
            flowCounterA = step % 128
            val parity = step % 2
            val current = manager.callback
            if (parity != 0) {
                throw NullPointerException()
            }
            counter += 99
            flowCounterA = counter % 128
            return current
        }

        @JvmStatic
        fun callbackOf(manager: KeyStoreManager): Callback {
            return dispatch(
                arrayOf<Any?>(manager), -983227565, 983227566,
                System.currentTimeMillis().toInt()
            ) as Callback
        }

        @JvmStatic
        fun storeKeyInfoSecondary(manager: KeyStoreManager, alias: String) {
            val step = flowCounterA + 91
            flowCounterB = step % 128
            manager.storeKeyInfo(alias, false)
            val next = flowCounterB + 119
            flowCounterA = next % 128
        }

        /**
         * Writes 1 - lengthFactor * 3 bytes, starting from seed + 99 and subtracting each next
         * table byte. At every call here lengthFactor is 0, so one byte is written and the table
         * is not read.
         */
        private fun decodeName(seed: Short, lengthFactor: Byte, offsetFactor: Int): String {
            var position = 3 - offsetFactor * 3
            var current = seed + 99
            val table = decodeTable
            val length = 1 - lengthFactor * 3
            val bytes = ByteArray(length)
            var index = 0
            if (table == null) {
                current = -length + position
            }
            while (true) {
                position++
                val next = index + 1
                bytes[index] = current.toByte()
                if (next == length) {
                    return java.lang.String(bytes, 0).toString()
                }
                val delta = table!![position]
                index = next
                current = -delta + current
            }
        }

        /**
         * Builds a string of length chars: each char of encoded plus offset goes through a
         * reflected shift with charShiftKey. The result is then rotated left by rotation and, if
         * reverse is set, reversed, and stored in out[0].
         */
        private fun decodeShifted(
            offset: Int,
            encoded: String?,
            reverse: Boolean,
            length: Int,
            rotation: Int,
            out: Array<Any?>
        ) {
            val start = decodeCounterB + 95
            decodeCounterA = start % 128
            // Throws NullPointerException when decodeCounterB + 95 is odd, before anything is
            // decoded.
            if (start % 2 != 0) {
                throw NullPointerException()
            }
            val chars = encoded?.toCharArray()
            val state = DocumentDatabase_Impl()
            var result = CharArray(length)
            state.index = 0
            try {
                while (state.index < length) {
                    val index = state.index
                    val step = decodeCounterA + 19
                    decodeCounterB = step % 128
                    // encoded must have at least length chars; a shorter or null string throws,
                    // and the catch rethrows that error.
                    state.current = chars!![index]
                    // The offset is added to the char code before the reflected shift is applied,
                    // so both affect the output char.
                    val shifted = (offset + state.current.code).toChar()
                    result[index] = shifted
                    val methods = ReflectionCache.methods
                    var shiftMethod = methods[1024991175]
                    if (shiftMethod == null) {
                        val type = ReflectionCache.loadClass(
                            59 - KeyEvent.normalizeMetaState(0),
                            2588 - View.MeasureSpec.getSize(0),
                            (KeyEvent.getMaxKeyCode() shr 16).toChar()
                        ) as Class<*>
                        val zero: Byte = 0
                        shiftMethod = type.getMethod(
                            decodeName(22, zero, zero.toInt()),
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                        )
                        methods[1024991175] = shiftMethod
                    }
                    result[index] = (shiftMethod as Method).invoke(null, shifted.code, charShiftKey) as Char
                    var advanceMethod = methods[-1751894860]
                    if (advanceMethod == null) {
                        val type = ReflectionCache.loadClass(
                            AndroidCharacter.getMirror('0').code - 2,
                            android.os.Process.getGidForName("") + 2290,
                            (41810 - TextUtils.indexOf("", "", 0)).toChar()
                        ) as Class<*>
                        val zero: Byte = 0
                        advanceMethod = type.getMethod(decodeName(21, zero, zero.toInt()), Any::class.java, Any::class.java)
                        methods[-1751894860] = advanceMethod
                    }
                    (advanceMethod as Method).invoke(null, state, state)
                    val next = decodeCounterB + 111
                    decodeCounterA = next % 128
                }
                // Rotates left by rotation using a copy, so with length 5 and rotation 2 "abcde"
                // becomes "cdeab". A rotation above length makes arraycopy throw
                // IndexOutOfBoundsException.
                if (rotation > 0) {
                    val step = decodeCounterB + 5
                    decodeCounterA = step % 128
                    state.shift = rotation
                    val copy = CharArray(length)
                    System.arraycopy(result, 0, copy, 0, length)
                    System.arraycopy(copy, 0, result, length - state.shift, state.shift)
                    System.arraycopy(copy, state.shift, result, 0, length - state.shift)
                }
                // Reversal runs after rotation, so the order of these two steps changes the
                // output.
                if (reverse) {
                    val step = decodeCounterA + 75
                    decodeCounterB = step % 128
                    val reversed = CharArray(length)
                    state.index = 0
                    while (state.index < length) {
                        val index = state.index
                        // Fills from the end, so index 0 takes the last char of result.
                        reversed[index] = result[length - index - 1]
                        val methods = ReflectionCache.methods
                        var advanceMethod = methods[-1751894860]
                        if (advanceMethod == null) {
                            val type = ReflectionCache.loadClass(
                                46 - TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f),
                                Color.argb(0, 0, 0, 0) + 2289,
                                (41810 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar()
                            ) as Class<*>
                            val zero: Byte = 0
                            advanceMethod = type.getMethod(decodeName(21, zero, zero.toInt()), Any::class.java, Any::class.java)
                            methods[-1751894860] = advanceMethod
                        }
                        (advanceMethod as Method).invoke(null, state, state)
                    }
                    result = reversed
                }
                out[0] = String(result)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        /**
         * Builds length chars from encodedChars around start. Each raw value is read through one
         * reflected method and mixed through another with its position, longKey and key, and the
         * low 16 bits of each result become the chars written to out[0].
         */
        private fun decodeIndexed(length: Int, key: Char, start: Int, out: Array<Any?>) {
            try {
                val state = CharDecodeState()
                val values = LongArray(length)
                state.index = 0
                while (state.index < length) {
                    val index = state.index
                    val step = decodeCounterB + 71
                    decodeCounterA = step % 128
                    if (step % 2 != 0) {
                        // The read direction follows the counter's parity at each step, so one
                        // call can mix chars taken at start - index and at start + index.
                        val encodedChar = encodedChars[start - index]
                        val methods = ReflectionCache.methods
                        var readMethod = methods[-712544348]
                        if (readMethod == null) {
                            val type = ReflectionCache.loadClass(
                                TextUtils.getTrimmedLength("") + 47,
                                4192 - MotionEvent.axisFromString(""),
                                TypedValue.complexToFloat(0).compareTo(0.0f).toChar()
                            ) as Class<*>
                            val zero: Byte = 0
                            readMethod = type.getMethod(decodeName(zero.toShort(), zero, zero.toInt()), Int::class.javaPrimitiveType)
                            methods[-712544348] = readMethod
                        }
                        val raw = (readMethod as Method).invoke(null, encodedChar.code) as Long
                        val position = state.index.toLong()
                        var mixMethod = methods[-134958389]
                        if (mixMethod == null) {
                            val type = ReflectionCache.loadClass(
                                TextUtils.indexOf("", '0', 0) + 46,
                                2544 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                                (View.resolveSizeAndState(0, 0, 0) + 11818).toChar()
                            ) as Class<*>
                            // decodeSeed is 135, so b is 1 and b1 is 0, which keeps the name
                            // lookup to a single byte.
                            val b = (decodeSeed and 1).toByte()
                            val b1 = (b - 1).toByte()
                            val longType = Long::class.javaPrimitiveType
                            mixMethod = type.getMethod(
                                decodeName(b.toShort(), b1, b1.toInt()),
                                longType, longType, longType, Int::class.javaPrimitiveType
                            )
                            methods[-134958389] = mixMethod
                        }
                        // The position, as a long, is part of the mix, so the same encoded char
                        // decodes differently at different indexes.
                        values[index] = (mixMethod as Method).invoke(null, raw, position, longKey, key.code) as Long
                        var advanceMethod = methods[-783778027]
                        if (advanceMethod == null) {
                            advanceMethod = (ReflectionCache.loadClass(
                                ExpandableListView.getPackedPositionGroup(0L) + 54,
                                53 - AudioTrack.getMaxVolume().compareTo(0.0f),
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                            methods[-783778027] = advanceMethod
                        }
                        (advanceMethod as Method).invoke(null, state, state)
                    } else {
                        val encodedChar = encodedChars[start + index]
                        val methods = ReflectionCache.methods
                        var readMethod = methods[-712544348]
                        if (readMethod == null) {
                            val type = ReflectionCache.loadClass(
                                47 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                                SystemClock.elapsedRealtime().compareTo(0L) + 4192,
                                (ExpandableListView.getPackedPositionChild(0L) + 1).toChar()
                            ) as Class<*>
                            val zero: Byte = 0
                            readMethod = type.getMethod(decodeName(zero.toShort(), zero, zero.toInt()), Int::class.javaPrimitiveType)
                            methods[-712544348] = readMethod
                        }
                        val raw = (readMethod as Method).invoke(null, encodedChar.code) as Long
                        val position = state.index.toLong()
                        var mixMethod = methods[-134958389]
                        if (mixMethod == null) {
                            val type = ReflectionCache.loadClass(
                                ExpandableListView.getPackedPositionType(0L) + 45,
                                2542 - ExpandableListView.getPackedPositionChild(0L),
                                ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 11818).toChar()
                            ) as Class<*>
                            val b = (decodeSeed and 1).toByte()
                            val b1 = (b - 1).toByte()
                            val longType = Long::class.javaPrimitiveType
                            mixMethod = type.getMethod(
                                decodeName(b.toShort(), b1, b1.toInt()),
                                longType, longType, longType, Int::class.javaPrimitiveType
                            )
                            methods[-134958389] = mixMethod
                        }
                        values[index] = (mixMethod as Method).invoke(null, raw, position, longKey, key.code) as Long
                        var advanceMethod = methods[-783778027]
                        if (advanceMethod == null) {
                            advanceMethod = (ReflectionCache.loadClass(
                                (KeyEvent.getMaxKeyCode() shr 16) + 54,
                                51 - TextUtils.indexOf("", '0'),
                                (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                            methods[-783778027] = advanceMethod
                        }
                        (advanceMethod as Method).invoke(null, state, state)
                    }
                }
                val chars = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    val index = state.index
                    val step = decodeCounterB + 99
                    decodeCounterA = step % 128
                    // On an odd counter sum the loop advances the state and then throws
                    // NullPointerException, so no string is written to out.
                    if (step % 2 != 0) {
                        chars[index] = values[index].toInt().toChar()
                        val methods = ReflectionCache.methods
                        var advanceMethod = methods[-783778027]
                        if (advanceMethod == null) {
                            advanceMethod = (ReflectionCache.loadClass(
                                (ViewConfiguration.getScrollBarSize() shr 8) + 54,
                                KeyEvent.getModifierMetaStateMask().toByte() + 53,
                                TextUtils.indexOf("", "", 0, 0).toChar()
                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                            methods[-783778027] = advanceMethod
                        }
                        (advanceMethod as Method).invoke(null, state, state)
                        throw NullPointerException()
                    }
                    chars[index] = values[index].toInt().toChar()
                    val methods = ReflectionCache.methods
                    var advanceMethod = methods[-783778027]
                    if (advanceMethod == null) {
                        advanceMethod = (ReflectionCache.loadClass(
                            54 - Color.red(0),
                            MotionEvent.axisFromString("") + 53,
                            (SystemClock.uptimeMillis().compareTo(0L) - 1).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        methods[-783778027] = advanceMethod
                    }
                    (advanceMethod as Method).invoke(null, state, state)
                }
                // out[0] is set only after both loops finish, so a thrown exception leaves the
                // caller's slot null.
                val text = String(chars)
                val step = decodeCounterB + 3
                decodeCounterA = step % 128
                out[0] = text
            } catch (e: Throwable) {
                // Unwraps InvocationTargetException from the reflected calls so the original error
                // reaches the caller.
                throw e.cause ?: e
            }
        }

        @JvmStatic
        fun initDecodeTable() {
            decodeTable = byteArrayOf()
            decodeSeed = 135
        }
    }
}
