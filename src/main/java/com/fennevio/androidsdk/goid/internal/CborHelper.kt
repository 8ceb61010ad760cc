/*
 * Reads and writes CBOR structures for identity documents and credentials: it decodes a document
 * and extracts its payload, works out which name-space elements need placeholder values, turns
 * name-space maps into NameSpacedElements, encodes consent and element lists, picks the currently
 * valid usage entry, creates EC keys, stores an issued credential and checks biometric readiness.
 * Several public methods only package their arguments and call dispatch, whose integer pair
 * selects the private operation. Every literal key, algorithm name and message is produced at run
 * time by decodeString or decodeIoString, which write into a one-slot out array that the caller
 * then reads and interns. All methods share the step counters declared below, so some branches
 * depend on how many calls came before.
 */
package com.fennevio.androidsdk.goid.internal

import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.biometric.BiometricManager
import co.nstant.`in`.cbor.CborBuilder
import co.nstant.`in`.cbor.CborDecoder
import co.nstant.`in`.cbor.CborEncoder
import co.nstant.`in`.cbor.CborException
import co.nstant.`in`.cbor.builder.ArrayBuilder
import co.nstant.`in`.cbor.builder.MapBuilder
import co.nstant.`in`.cbor.model.ByteString
import co.nstant.`in`.cbor.model.DataItem
import co.nstant.`in`.cbor.model.MajorType
import co.nstant.`in`.cbor.model.SimpleValue
import co.nstant.`in`.cbor.model.UnicodeString
import co.nstant.`in`.cbor.model.UnsignedInteger
import com.android.identity.util.ApplicationData
import com.fennevio.androidsdk.goid.error.GOIDError
import com.nimbusds.jose.jwk.Curve
import com.nimbusds.jose.jwk.ECKey
import com.nimbusds.jose.jwk.JWK
import com.nimbusds.jose.jwk.gen.ECKeyGenerator
import eu.europa.ec.eudi.openid4vci.Issuer
import java.io.ByteArrayOutputStream
import java.lang.reflect.Method
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.spec.ECGenParameterSpec
import java.util.regex.Pattern
import kotlin.text.Charsets
import kotlin.text.y
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock
import org.json.JSONObject
import co.nstant.`in`.cbor.model.Array as CborArray
import co.nstant.`in`.cbor.model.Map as CborMap

/**
 * Held as a Kotlin object, so its state is created once, on first access, when init runs, and
 * every member then works on that single shared copy.
 */
object CborHelper {

    /**
     * Byte source read by decodeName when it builds more than one character; set by initNameBytes.
     */
    private var nameBytes: ByteArray? = null
    private var nameSeed = 0
    /**
     * Character table indexed by decodeString; decodeKey is handed, unchanged, to the
     * per-character transform together with each table character.
     */
    private var decodeTable: CharArray? = null
    private var decodeKey = 0L
    /**
     * Counters used by decodeString: its first pass writes decodeParity from decodeCounter and its
     * second pass writes decodeCounter back from decodeParity.
     */
    private var decodeParity = 0
    private var decodeCounter = 0
    /**
     * Stepped by fixed amounts modulo 128 in nearly every method, so they stay in the range
     * 0..127; several methods choose a branch by whether the new step is even, so their path can
     * depend on the calls made before them.
     */
    private var flowParity = 0
    private var flowCounter = 0

    /**
     * Parallel state used only by decodeIoName and decodeIoString, which run inside the IO block
     * of storeIssuedCredential, so that block never touches the main decode counters.
     */
    private var ioNameBytes: ByteArray? = null
    private var ioNameSeed = 0
    private var ioDecodeParity = 0
    private var ioDecodeCounter = 0
    private var ioFlowParity = 0
    private var ioFlowCounter = 0
    private var ioDecodeKey = 0L

    /**
     * Sets the tables, keys and counters before any public method can run, since decodeString,
     * decodeName and decodeIoString read them without checking.
     */
    init {
        initNameBytes()
        decodeParity = 0
        decodeCounter = 1
        flowParity = 0
        flowCounter = 1
        initDecodeTable()
        initIoNameBytes()
        ioDecodeParity = 0
        ioDecodeCounter = 1
        ioFlowParity = 0
        ioFlowCounter = 1
        ioDecodeKey = 4350589617754403681L
        val step = flowCounter + 47
        flowParity = step % 128
    }

    /**
     * Returns the distinct values of capture group 1, in first-seen order, from repeated matching
     * of pattern. After each match the input is rewritten and matched again from its start, so
     * later matches are found in the rewritten text rather than by continuing the old scan. The
     * pattern must define group 1, or matcher.group(1) throws IndexOutOfBoundsException.
     */
    @JvmStatic
    fun findMatches(pattern: Pattern, inputString: String): ArrayList<String> {
        val matches = ArrayList<String>()
        var inputString = inputString
        var matcher = pattern.matcher(inputString)
        val step = flowCounter + 9
        flowParity = step % 128

        while (matcher.find()) {
            val loopStep = flowParity + 63
            flowCounter = loopStep % 128
            // A group that did not take part in the match is null and is not added; contains keeps
            // the list free of duplicates at linear cost per check.
            matcher.group(1)?.let { if (!matches.contains(it)) matches.add(it) }
            val builder = StringBuilder()
            val prefixStart = TextUtils.indexOf("", "", 0, 0)
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            // convertQuartSecToDecDegrees(0) is 0.0, so prefixLength is 2 - 0 = 2 and the decoded
            // prefix has two characters.
            val prefixLength = 2 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
            val prefixSeed = Color.red(0).toChar()
            val prefixOut = arrayOfNulls<Any>(1)
            decodeString(prefixStart, prefixLength, prefixSeed, prefixOut)
            // Builds the prefix followed by the group text, to which the decoded suffix is
            // appended below; a null group is appended by StringBuilder as the text null.
            val withGroup = builder.append((prefixOut[0] as String).intern()).append(matcher.group(1))
            val suffixStart = (ViewConfiguration.getTouchSlop() shr 8) + 2
            val suffixLength = ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 3
            val suffixSeed = (1 - SystemClock.elapsedRealtimeNanos().compareTo(0L)).toChar()
            val suffixOut = arrayOfNulls<Any>(1)
            decodeString(suffixStart, suffixLength, suffixSeed, suffixOut)
            // The wrapped group and an empty string are passed to y, and the result replaces
            // inputString for the next pass.
            inputString = inputString.y(withGroup.append((suffixOut[0] as String).intern()).toString(), "")
            // A fresh matcher is required because the old one is bound to the previous string.
            matcher = pattern.matcher(inputString)
        }
        return matches
    }

    /**
     * Decodes CBOR bytes, takes the first top-level item, reads the value under a decoded key,
     * converts it to bytes and extracts a payload that is wrapped in an EncodedDocument. The
     * document content is handed with a new Holder to Holder.dispatch, and that holder is
     * returned. Malformed bytes or any failure while extracting give null rather than an
     * exception.
     */
    @JvmStatic
    fun decodeDocument(bytes: ByteArray): EncodedDocument.Holder? {
        val dataItems: List<DataItem>?
        try {
            // Any decoding error, not only CborException, becomes null.
            dataItems = CborDecoder.decode(bytes)
        } catch (e: Exception) {
            return null
        }
        if (dataItems != null) {
            val step = flowCounter + 113
            flowParity = step % 128
            try {
                // Only the first top-level item is read; extra items after it are ignored, and an
                // empty list falls through to the end of the method.
                if (dataItems.isNotEmpty()) {
                    val args = arrayOfNulls<Any>(2)
                    val first: DataItem = dataItems.first()
                    val keyStart = TextUtils.lastIndexOf("", '0', 0, 0) + 40
                    val keyLength = 10 - Color.alpha(0)
                    val length = PointF.length(0.0f, 0.0f)
                    // Color.alpha(0) is 0 and PointF.length(0, 0) is 0.0, so the key is read with
                    // length 10 and seed 0.
                    val keySeed = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1).toChar()
                    val keyOut = arrayOfNulls<Any>(1)
                    decodeString(keyStart, keyLength, keySeed, keyOut)
                    // Each CborUtil step must succeed in order: map lookup by key, conversion to
                    // bytes, then payload extraction; a failure in any of them is caught below.
                    val payload = CborUtil.extractPayload(
                        CborUtil.toBytes(CborUtil.getMapValue(first, (keyOut[0] as String).intern()))
                    )
                    val document = EncodedDocument(payload)
                    val holder = EncodedDocument.Holder()
                    args[0] = holder
                    args[1] = document.content
                    // The holder is passed by reference in args[0], so whatever dispatch does to
                    // it is visible in the returned object.
                    EncodedDocument.Holder.dispatch(args, -1262491739, 1262491742, System.identityHashCode(holder))
                    return holder
                }
            } catch (e: Exception) {
                return null
            }
        }
        val step = flowCounter + 107
        flowParity = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return null
    }

    /**
     * Resets the character table and its key; called from init before any decodeString call.
     */
    @JvmStatic
    fun initDecodeTable() {
        decodeTable = charArrayOf()
        decodeKey = 2920066502591432311L
    }

    /**
     * For every name space of [nameSpacesWithValueList] found in the document, maps the element names that
     * still need a value to 0. Returns null when no name space yields any element.
     */
    @JvmStatic
    fun collectElementPlaceholders(
        bytes: ByteArray,
        nameSpacesWithValueList: Map<String, Collection<String>>,
        zkDocumentList: Map<String, List<ByteArray>>
    ): Map<String, Map<String, Long>>? {
        // Result keyed by name space; a name space appears only when at least one placeholder was
        // produced for it.
        val result = HashMap<String, Map<String, Long>>()
        // The whole document is decoded once and reused for every requested name space.
        val dataItem = ItemDecoder.decode(ItemDecoder.instance, bytes)

        for (nameSpace in nameSpacesWithValueList.keys) {
            val nameSpacesStart = (ViewConfiguration.getPressedStateDuration() shr 16) + 12
            val nameSpacesLength = 10 - TextUtils.getCapsMode("", 0, 0)
            val nameSpacesSeed = (52070 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar()
            val nameSpacesOut = arrayOfNulls<Any>(1)
            decodeString(nameSpacesStart, nameSpacesLength, nameSpacesSeed, nameSpacesOut)
            // Name spaces not found in the document's map under the first decoded key are skipped
            // entirely.
            if (CborUtil.hasKey(CborUtil.getMapValue(dataItem, (nameSpacesOut[0] as String).intern()), nameSpace)) {
                val elementsStart = ImageFormat.getBitsPerPixel(0) + 13
                val elementsLength = View.getDefaultSize(0, 0) + 10
                val elementsSeed = (52070 - Color.alpha(0)).toChar()
                val elementsOut = arrayOfNulls<Any>(1)
                decodeString(elementsStart, elementsLength, elementsSeed, elementsOut)
                // present holds the element names the document carries for this name space, read
                // as keys of a nested map under a second decoded key.
                val present: Collection<String> = CborUtil.getKeys(
                    CborUtil.getMapValue(
                        CborUtil.getMapValue(dataItem, (elementsOut[0] as String).intern()), nameSpace
                    )
                )
                // A null entry falls back to an empty list, which makes every present element
                // count as not requested.
                var requested: Collection<String>? = nameSpacesWithValueList[nameSpace]
                if (requested == null) {
                    requested = ArrayList()
                    val step = flowParity + 95
                    flowCounter = step % 128
                }
                // add a place holder to store the value if backend doesn't find the requested element
                val elementMap = HashMap<String, Long>()
                val zkDocuments = zkDocumentList[nameSpace]
                if (zkDocuments != null) {
                    val step = flowParity + 45
                    flowCounter = step % 128
                    if (step % 2 == 0) {
                        zkDocuments.isEmpty()
                        throw NullPointerException()
                    }
                    // When zkDocumentList has entries for this name space, placeholders are the
                    // present elements that no such entry covers, plus those that were not
                    // requested.
                    if (zkDocuments.isNotEmpty()) {
                        val zkElementIds = ArrayList<String>()
                        val iterator = zkDocuments.iterator()
                        val iteratorStep = flowCounter + 29
                        flowParity = iteratorStep % 128
                        // Each payload is decoded separately and contributes one element
                        // identifier, read as a string under a decoded key.
                        while (iterator.hasNext()) {
                            val payload = CborUtil.extractPayload(iterator.next())
                            val zkItem = ItemDecoder.decode(ItemDecoder.instance, payload)
                            val idStart = Process.getGidForName("") + 23
                            val idLength = 16 - KeyEvent.getModifierMetaStateMask().toByte()
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val idOut = arrayOfNulls<Any>(1)
                            decodeString(idStart, idLength, (1 - elapsedRealtime.compareTo(0L)).toChar(), idOut)
                            zkElementIds.add(CborUtil.getStringValue(zkItem, (idOut[0] as String).intern()))
                        }
                        // Example: present [a, b, c], identifiers from zkDocuments [a], requested
                        // [a, b]; notInZk is [b, c], notRequested is [c], and their union gives
                        // placeholders b and c.
                        val notInZk = present.minus(zkElementIds.toSet())
                        val notRequested = present.minus(requested.toSet())
                        for (elementName in notInZk.plus(notRequested).toSet()) {
                            elementMap[elementName] = 0L
                        }
                        if (elementMap.isNotEmpty()) {
                            result[nameSpace] = elementMap
                        }
                        // continue skips the fallback below, which would add every present
                        // element.
                        continue
                    }
                }
                val step = flowCounter + 11
                flowParity = step % 128
                if (step % 2 != 0) {
                    present.iterator()
                    throw NullPointerException()
                }
                // Without zkDocuments for this name space, or with an empty list, every present
                // element gets a placeholder regardless of what was requested.
                for (elementName in present) {
                    elementMap[elementName] = 0L
                }
                if (elementMap.isNotEmpty()) {
                    val putStep = flowCounter + 103
                    flowParity = putStep % 128
                    if (putStep % 2 != 0) {
                        result[nameSpace] = elementMap
                        2 / 0
                    } else {
                        result[nameSpace] = elementMap
                    }
                }
            }
        }

        // An empty result is reported as null, never as an empty map.
        if (result.isEmpty()) {
            val step = flowCounter + 117
            flowParity = step % 128
            return null
        }
        return result
    }

    // Routes to one of the bundled operations by a selector computed from the three integers.
    @JvmStatic
    fun dispatch(args: Array<Any?>, code: Int, check: Int, hash: Int): Any? {
        // The selector expression reduces to code + check, so hash never changes the choice; for
        // example generateKeyPair passes 266505519 and -266505518, giving 1.
        val notCode = code.inv()
        val mixed = notCode or check
        val notHash = hash.inv()
        val selector = (notCode or notHash) * 754 + (((code or notHash or check).inv() or (mixed or hash).inv()) * -754 +
            ((mixed.inv() or (notCode or hash).inv() or (check or hash).inv()) * -754 + (check * -753 + code * 755)))
        // Selectors used in this object: 1 creates a key pair, 2 adds one element to a builder, 3
        // encodes an element list, and any other value, such as 0 from parseConsent and encode,
        // parses a consent.
        return when (selector) {
            1 -> createKeyPair(args)
            2 -> {
                // Expects args as builder, name space and item; a null builder or item fails these
                // casts before collectElement runs.
                val builder = args[0] as NameSpacedElements.Builder
                val nameSpace = args[1] as String?
                val item = args[2] as DataItem
                val step = flowCounter + 27
                flowParity = step % 128
                collectElement(builder, nameSpace, item)
                val nextStep = flowCounter + 11
                flowParity = nextStep % 128
                null
            }
            3 -> encodeElements(args)
            else -> {
                // Parses a UserConsent: the item must be a map holding an array under a decoded
                // key, and only the array's first map is read.
                val item = args[0] as DataItem
                val map = item as CborMap
                val entriesStart = 76 - (ViewConfiguration.getEdgeSlop() shr 16)
                val entriesLength = ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 20
                val entriesSeed = (View.MeasureSpec.getSize(0) + 6659).toChar()
                val entriesOut = arrayOfNulls<Any>(1)
                decodeString(entriesStart, entriesLength, entriesSeed, entriesOut)
                val entries = map.get(UnicodeString((entriesOut[0] as String).intern())) as CborArray
                // An empty array throws IndexOutOfBoundsException here, and a first entry that is
                // not a map throws ClassCastException.
                val first = entries.dataItems[0] as CborMap
                val maxVolume = AudioTrack.getMaxVolume()
                val levelStart = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 106
                val levelLength = 2 - Color.red(0)
                val levelSeed = ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 3919).toChar()
                val levelOut = arrayOfNulls<Any>(1)
                decodeString(levelStart, levelLength, levelSeed, levelOut)
                // The level must be an unsigned integer; toInt keeps only the low 32 bits of
                // larger values.
                val level = (first.get(UnicodeString((levelOut[0] as String).intern())) as UnsignedInteger).value.toInt()
                val countStart = (ViewConfiguration.getPressedStateDuration() shr 16) + 109
                val countLength = (ViewConfiguration.getTapTimeout() shr 16) + 13
                val countSeed = (1 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)).toChar()
                val countOut = arrayOfNulls<Any>(1)
                decodeString(countStart, countLength, countSeed, countOut)
                val count = (first.get(UnicodeString((countOut[0] as String).intern())) as UnsignedInteger).value.toInt()
                val flagStart = TextUtils.indexOf("", "") + 122
                val flagLength = 26 - View.MeasureSpec.getMode(0)
                val flagSeed = ((Process.getThreadPriority(0) + 20) shr 6).toChar()
                val flagOut = arrayOfNulls<Any>(1)
                decodeString(flagStart, flagLength, flagSeed, flagOut)
                // Only the exact SimpleValue.TRUE instance enables consent; a missing key, false
                // or any other value gives enabled = false.
                var enabled = true
                if (first.get(UnicodeString((flagOut[0] as String).intern())) === SimpleValue.TRUE) {
                    val step = flowCounter + 17
                    flowParity = step % 128
                } else {
                    enabled = false
                }
                val finalArgs = arrayOfNulls<Any>(1)
                val countArgs = arrayOfNulls<Any>(2)
                val enabledArgs = arrayOfNulls<Any>(2)
                // The builder is advanced in a fixed order, first with the enabled flag, then with
                // the count as a Long, and the last dispatch returns the built UserConsent.
                val builder = UserConsent.Builder(AccessLevel(level))
                enabledArgs[0] = builder
                enabledArgs[1] = enabled
                val withEnabled = UserConsent.Builder.dispatch(
                    enabledArgs, -619337532, 619337533, System.identityHashCode(builder)
                ) as UserConsent.Builder
                countArgs[0] = withEnabled
                countArgs[1] = count.toLong()
                val withCount = UserConsent.Builder.dispatch(
                    countArgs, 968613312, -968613310, System.identityHashCode(withEnabled)
                ) as UserConsent.Builder
                finalArgs[0] = withCount
                UserConsent.Builder.dispatch(finalArgs, 11662309, -11662309, System.identityHashCode(withCount)) as UserConsent
            }
        }
    }

    /**
     * Looks up the usage record for printer under a decoded label at the current instant. When
     * checkLimit is true, a record whose usageCount has reached CredentialInfo.maxUsageOf(printer)
     * is reported as null; for example a count of 3 with a maximum of 3 gives null, while 2
     * returns the record.
     */
    @JvmStatic
    fun findUsage(printer: LoggerLogPrinter, checkLimit: Boolean): UsageRecord? {
        val step = flowCounter + 33
        flowParity = step % 128
        val labelStart = 3 - TextUtils.lastIndexOf("", '0', 0, 0)
        val labelLength = 8 - (ViewConfiguration.getEdgeSlop() shr 16)
        val labelSeed = (13073 - TextUtils.lastIndexOf("", '0')).toChar()
        val args = arrayOfNulls<Any>(3)
        args[0] = printer
        val labelOut = arrayOfNulls<Any>(1)
        decodeString(labelStart, labelLength, labelSeed, labelOut)
        args[1] = (labelOut[0] as String).intern()
        args[2] = Clock.System.now()
        // A null record from the lookup is returned as is, without the limit check.
        val usage = LoggerLogPrinter.dispatch(args, 173260609, -173260608, System.identityHashCode(printer)) as UsageRecord?
        if (usage != null) {
            val checkStep = flowCounter + 111
            flowParity = checkStep % 128
            if (checkStep % 2 != 0) {
                throw NullPointerException()
            }
            if (checkLimit && usage.usageCount >= CredentialInfo.maxUsageOf(printer)) {
                val limitStep = flowCounter + 61
                flowParity = limitStep % 128
                if (limitStep % 2 != 0) {
                    56 / 0
                }
                return null
            }
        }
        return usage
    }

    /**
     * Generates a new EC JSON Web Key on every call, on Curve.b, with keyId assigned to the
     * generator's b property; the cast holds because ECKeyGenerator produces ECKey instances.
     */
    @JvmStatic
    fun toEcKey(keyId: String): ECKey {
        val jwkGen = ECKeyGenerator(Curve.b)
        jwkGen.b = keyId
        val jwk: JWK = jwkGen.generate()
        val key = jwk as ECKey
        val step = flowCounter + 113
        flowParity = step % 128
        return key
    }

    /**
     * Reached through dispatch selector 1. Creates a KeyPairGenerator for a decoded algorithm name
     * and initializes it with an ECGenParameterSpec whose curve name is decoded as well;
     * getInstance and initialize throw if the installed providers support neither.
     */
    private fun createKeyPair(args: Array<Any?>): Any {
        val algorithmStart = (KeyEvent.getMaxKeyCode() shr 16) + 148
        val algorithmLength = TextUtils.indexOf("", '0', 0, 0) + 3
        val algorithmSeed = (10980 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
        val algorithmOut = arrayOfNulls<Any>(1)
        decodeString(algorithmStart, algorithmLength, algorithmSeed, algorithmOut)
        val keyPairGenerator = KeyPairGenerator.getInstance((algorithmOut[0] as String).intern())
        val curveStart = 150 - TextUtils.getTrimmedLength("")
        val curveLength = View.combineMeasuredStates(0, 0) + 9
        val curveSeed = (-1 - TextUtils.indexOf("", '0', 0)).toChar()
        val curveOut = arrayOfNulls<Any>(1)
        decodeString(curveStart, curveLength, curveSeed, curveOut)
        keyPairGenerator.initialize(ECGenParameterSpec((curveOut[0] as String).intern()))
        // A new key pair is generated on every call; nothing is cached.
        val publicKeyWithPrivKey = keyPairGenerator.generateKeyPair()
        val counter = flowCounter
        val firstStep = counter + 83
        flowParity = firstStep % 128
        val secondStep = counter + 25
        flowParity = secondStep % 128
        if (secondStep % 2 != 0) {
            30 / 0
        }
        return publicKeyWithPrivKey
    }

    // Picks the entry valid at [now] with the lowest usage count.
    private fun selectCurrent(now: TimePoint, list: List<TimedEntry>): TimedEntry? {
        // Validity is inclusive at both ends, and an entry with a null validFrom, validUntil or
        // usageCount throws through the !! operators once it is reached.
        var best: TimedEntry? = null
        for (entry in list) {
            if (now.millis >= entry.validFrom!!.toLong()) {
                if (now.millis <= entry.validUntil!!.toLong()) {
                    val step = flowParity + 47
                    flowCounter = step % 128
                    if (best != null) {
                        // Ties keep the earlier entry, since only a strictly lower count replaces
                        // best. Example: at time 100, entries (0..200, count 5), (50..150, count
                        // 2) and (120..300, count 0) yield the second; the third is not yet valid.
                        if (entry.usageCount!!.toInt() >= best.usageCount!!.toInt()) {
                            continue
                        }
                        val replaceStep = flowParity + 115
                        flowCounter = replaceStep % 128
                        if (replaceStep % 2 == 0) {
                            throw NullPointerException()
                        }
                    }
                    best = entry
                }
            }
        }
        val step = flowParity + 119
        flowCounter = step % 128
        if (step % 2 == 0) {
            72 / 0
        }
        // An empty list, or one with no entry valid now, gives null.
        return best
    }

    /**
     * Reached through dispatch selector 3. Builds one CBOR array containing one map per input map;
     * an empty list yields an empty array.
     */
    private fun encodeElements(args: Array<Any?>): Any {
        val list = args[0] as List<Map<String, DataItem>>
        val builder = CborBuilder()
        val arrayBuilder: ArrayBuilder<CborBuilder> = builder.addArray()
        for (map in list) {
            val entryMap = CborMap()
            for (entry in map.entries) {
                val idStart = 67 - View.resolveSizeAndState(0, 0, 0)
                val idLength = 3 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)
                val idSeed = ((ViewConfiguration.getPressedStateDuration() shr 16) + 18113).toChar()
                val idOut = arrayOfNulls<Any>(1)
                decodeString(idStart, idLength, idSeed, idOut)
                // For every entry three decoded keys are written into the same entryMap: the entry
                // key as text, the entry's own data item, and an array holding the single integer
                // 0.
                entryMap.put(UnicodeString((idOut[0] as String).intern()), UnicodeString(entry.key))
                val valueStart = 70 - MotionEvent.axisFromString("")
                val valueLength = 5 - TextUtils.indexOf("", "")
                val valueSeed = (8153 - KeyEvent.normalizeMetaState(0)).toChar()
                val valueOut = arrayOfNulls<Any>(1)
                decodeString(valueStart, valueLength, valueSeed, valueOut)
                entryMap.put(UnicodeString((valueOut[0] as String).intern()), entry.value)
                val listStart = View.getDefaultSize(0, 0) + 76
                val listLength = 20 - TextUtils.indexOf("", '0', 0, 0)
                val listSeed = (6659 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L)).toChar()
                val listOut = arrayOfNulls<Any>(1)
                decodeString(listStart, listLength, listSeed, listOut)
                entryMap.put(UnicodeString((listOut[0] as String).intern()), CborArray().add(UnsignedInteger(0L)))
                val step = flowParity + 1
                flowCounter = step % 128
            }
            arrayBuilder.add(entryMap)
        }
        // builder.build() returns the added top-level items, and the array is the only one.
        val item: DataItem = builder.build()[0]
        val step = flowParity + 89
        flowCounter = step % 128
        if (step % 2 == 0) {
            28 / 0
        }
        return item
    }

    /**
     * Reads the name-space map under a decoded key of item and hands every name-space key to a
     * NameSpaceVisitor that fills builder; the collected elements are wrapped in a new
     * NameSpacedElements. item must be a CBOR map.
     */
    @JvmStatic
    fun parseNameSpaces(item: DataItem): NameSpacedElements {
        val map = item as CborMap
        val builder = NameSpacedElements.Builder()
        val keyStart = 12 - View.resolveSizeAndState(0, 0, 0)
        val keyLength = 10 - View.resolveSizeAndState(0, 0, 0)
        val keySeed = (52070 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar()
        val keyOut = arrayOfNulls<Any>(1)
        decodeString(keyStart, keyLength, keySeed, keyOut)
        val nameSpaces = map.get(UnicodeString((keyOut[0] as String).intern())) as CborMap
        // A document with no name spaces is rejected with INVALID_DOCUMENT, carrying both its
        // description and code; a missing key fails earlier, in the cast.
        if (nameSpaces.keys.isEmpty()) {
            val error = ErrorCode.INVALID_DOCUMENT
            throw GoidException(error.description, error.code)
        }
        nameSpaces.keys.forEach(NameSpaceVisitor(nameSpaces, builder))
        val elements = builder.elements
        val result = NameSpacedElements(elements)
        val step = flowParity + 65
        flowCounter = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * Returns true only when the argument is strictly less than System.currentTimeMillis(); the
     * value is compared as given, with no unit conversion.
     */
    @JvmStatic
    fun currentTimeOrNull(currentEpochSeconds: Long): Boolean {
        val step = flowParity + 51
        flowCounter = step % 128
        if (step % 2 == 0) {
            System.currentTimeMillis()
            throw NullPointerException()
        }
        if (currentEpochSeconds < System.currentTimeMillis()) {
            val counter = flowCounter
            val firstStep = counter + 27
            flowParity = firstStep % 128
            val secondStep = counter + 39
            flowParity = secondStep % 128
            if (secondStep % 2 != 0) {
                throw NullPointerException()
            }
            return true
        }
        val falseStep = flowParity + 103
        flowCounter = falseStep % 128
        if (falseStep % 2 == 0) {
            throw NullPointerException()
        }
        return false
    }

    /**
     * Reached through dispatch selector 2. Extracts an element identifier and value from item and
     * adds them to builder under nameSpace, converting the value by its CBOR major type.
     */
    private fun collectElement(builder: NameSpacedElements.Builder, nameSpace: String?, item: DataItem) {
        val step = flowCounter + 65
        flowParity = step % 128
        var isTrue = 1
        val elementId: String
        val value: DataItem
        if (step % 2 != 0) {
            89 / 0
        }
        // A byte string holds another CBOR encoding; it is decoded, must give a map, and id and
        // value are read from it under their own decoded keys.
        if (item is ByteString) {
            val bytes = item.bytes!!
            val decoded = CborUtil.decode(bytes) as CborMap
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val idStart = 23 - elapsedRealtime.compareTo(0L)
            val idLength = TextUtils.indexOf("", '0', 0, 0) + 18
            val idSeed = (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar()
            val idOut = arrayOfNulls<Any>(1)
            decodeString(idStart, idLength, idSeed, idOut)
            elementId = (decoded.get(UnicodeString((idOut[0] as String).intern())) as UnicodeString).string
            val complexToFloat = TypedValue.complexToFloat(0)
            val valueStart = 233 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
            val complexToFloat1 = TypedValue.complexToFloat(0)
            val valueLength = 12 - (if (complexToFloat1 > 0.0f) 1 else if (complexToFloat1 == 0.0f) 0 else -1)
            val length = PointF.length(0.0f, 0.0f)
            val valueSeed = ((if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 19830).toChar()
            val valueOut = arrayOfNulls<Any>(1)
            decodeString(valueStart, valueLength, valueSeed, valueOut)
            value = decoded.get(UnicodeString((valueOut[0] as String).intern()))
        } else {
            // Any other item must already be a map; anything else throws ClassCastException.
            val map = item as CborMap
            val minVolume = AudioTrack.getMinVolume()
            val idStart = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 67
            val idLength = (ViewConfiguration.getWindowTouchSlop() shr 8) + 4
            val idSeed = (KeyEvent.normalizeMetaState(0) + 18113).toChar()
            val idOut = arrayOfNulls<Any>(1)
            decodeString(idStart, idLength, idSeed, idOut)
            elementId = (map.get(UnicodeString((idOut[0] as String).intern())) as UnicodeString).string
            val valueStart = 70 - TextUtils.indexOf("", '0')
            val valueLength = Color.green(0) + 5
            val valueSeed = ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 8153).toChar()
            val valueOut = arrayOfNulls<Any>(1)
            decodeString(valueStart, valueLength, valueSeed, valueOut)
            value = map.get(UnicodeString((valueOut[0] as String).intern()))
        }
        // A missing value key leaves value null, which throws here when majorType is read.
        when (value.majorType) {
            MajorType.UNSIGNED_INTEGER, MajorType.NEGATIVE_INTEGER -> {
                // UnsignedInteger and NegativeInteger print as their decimal value, which is
                // parsed back; a value beyond the Long range throws NumberFormatException.
                val parsed = value.toString().toLong()
                builder.addElement(nameSpace!!, elementId, ElementValue.of(LongValue.of(parsed)))
                val endStep = flowCounter + 9
                flowParity = endStep % 128
                if (endStep % 2 != 0) {
                    63 / 0
                }
            }
            MajorType.UNICODE_STRING -> {
                builder.addElement(nameSpace!!, elementId, CborUtil.toElementValue(value))
                val endStep = flowCounter + 19
                flowParity = endStep % 128
                if (endStep % 2 != 0) {
                    throw NullPointerException()
                }
            }
            // nameSpace!! alone checks for null before the byte and boolean cases use it.
            MajorType.BYTE_STRING -> {
                nameSpace!!
                val bytes = (value as ByteString).bytes
                builder.addElement(nameSpace, elementId, ElementValue.of(BytesValue(bytes)))
            }
            // TRUE maps to true; every other special value, including false, null, undefined and
            // floating-point numbers, which share this major type, maps to false.
            MajorType.SPECIAL -> {
                nameSpace!!
                if (value === SimpleValue.TRUE) {
                    val trueStep = flowParity + 113
                    flowCounter = trueStep % 128
                } else {
                    isTrue = 0
                }
                val booleanValue = if (isTrue != 0) {
                    BooleanValue.Companion.ofTrue()
                } else {
                    BooleanValue.Companion.ofFalse()
                }
                builder.addElement(nameSpace, elementId, ElementValue.of(booleanValue))
            }
            // Arrays and maps, like text, go through CborUtil.toElementValue; the remaining major
            // types, such as tags, end in INVALID_DOCUMENT.
            MajorType.ARRAY, MajorType.MAP -> {
                builder.addElement(nameSpace!!, elementId, CborUtil.toElementValue(value))
            }
            else -> throw GoidException(ErrorCode.INVALID_DOCUMENT.description)
        }
    }

    /**
     * Records a newly issued credential for the item in pair. It normalizes the document type,
     * builds a request with a decoded format and fresh options, parses a response, registers it
     * with the CredentialRepository and asks store to save the item with its issuance metadata. A
     * failed save triggers a repository dispatch and then CREDENTIAL_NOT_STORED. On success it
     * switches to Dispatchers.IO, finds the stored credential again, runs a session dispatch and
     * writes the request encoding into its application data. Must be called from a coroutine.
     */
    @JvmStatic
    suspend fun storeIssuedCredential(
        issuer: Issuer,
        session: IssuanceSession,
        store: CredentialStore,
        pair: Pair<String, DataItem>
    ) {
        // The normalized type, not pair.first as given, is used for the request, the metadata and
        // every later lookup.
        val docType = DocumentUtil.normalizeDocType(pair.first)
        val second = pair.second
        val formatStart = KeyEvent.getModifierMetaStateMask().toByte() + 50
        val formatLength = 18 - ExpandableListView.getPackedPositionGroup(0L)
        val formatSeed = (ViewConfiguration.getTouchSlop() shr 8).toChar()
        val formatOut = arrayOfNulls<Any>(1)
        decodeString(formatStart, formatLength, formatSeed, formatOut)
        val format = (formatOut[0] as String).intern()
        IssuanceOptions()
        val request = session.createRequest(format, docType, IssuanceOptions.createJson())
        val bytes = "".toByteArray(Charsets.UTF_8)
        // The response is parsed from an empty byte array together with the request just built.
        val response = session.parseResponse(bytes, request)
        val repository = CredentialRepository.Companion.getInstance(store.storageContext)
        val printer = repository.addCredential(response, request, ItemRequest())
        val issuerId = issuer.credentialOffer.credentialIssuerIdentifier.value.toString()
        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val labelStart = 49 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)
        val labelLength = 17 - MotionEvent.axisFromString("")
        val labelSeed = (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
        val labelOut = arrayOfNulls<Any>(1)
        decodeString(labelStart, labelLength, labelSeed, labelOut)
        val label = (labelOut[0] as String).intern()
        val metadata = JSONObject()
        // Metadata carries the issuer identifier from the credential offer, an empty third field,
        // the decoded label and an empty JSON object.
        if (!store.storeCredential(
                docType,
                second,
                IssuanceMetadata(docType, issuerId, "", label, null, metadata, null),
                null,
                CredentialInfo.itemRequestOf(printer)
            )
        ) {
            // This dispatch runs before the exception is thrown, receiving the repository and the
            // document type.
            CredentialRepository.dispatch(
                arrayOf<Any?>(repository, docType), -1794261298, 1794261298, System.identityHashCode(repository)
            )
            throw GoidException(ErrorCode.CREDENTIAL_NOT_STORED.description)
        }
        // The block's value is discarded; it returns null early when no credential is found for
        // docType, so nothing is written then.
        withContext(Dispatchers.IO) {
            val step = ioFlowCounter + 1
            ioFlowParity = step % 128
            val existing: LoggerLogPrinter?
            if (step % 2 != 0) {
                existing = repository.findCredential(docType)
                93 / 0
            } else {
                existing = repository.findCredential(docType)
            }
            if (existing == null) {
                return@withContext null
            }
            val args = arrayOfNulls<Any>(7)
            // The item request is read from the found credential, passed to the session dispatch
            // and later stored, so both use the same object.
            val itemRequest = CredentialInfo.itemRequestOf(existing)
            val payload = "".toByteArray(Charsets.UTF_8)
            val map = second as CborMap
            IssuanceOptions()
            val options = IssuanceOptions.createJson()
            args[0] = session
            args[1] = existing
            args[2] = itemRequest
            args[3] = payload
            args[4] = map
            args[5] = request
            args[6] = options
            // The argument order is fixed: session, credential, item request, empty payload, the
            // issued map, request, options; second must be a CBOR map or the earlier cast throws.
            IssuanceSession.dispatch(args, -140632382, 140632383, System.identityHashCode(session))
            val applicationData = existing.applicationData
            val maxVolume = AudioTrack.getMaxVolume()
            // getMaxVolume returns 1.0, so keyOffset is 1 - 1 = 0, and itemRequest.encoded is then
            // stored under the key that decodeIoString produces.
            val keyOffset = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1
            val keyOut = arrayOfNulls<Any>(1)
            decodeIoString("", keyOffset, keyOut)
            val data = applicationData.setData((keyOut[0] as String).intern(), itemRequest.encoded)
            val endStep = ioFlowParity + 17
            ioFlowCounter = endStep % 128
            data
        }
    }

    /**
     * Adds the elements of one name space to builder. Only a CBOR array under the key item is
     * visited; a missing value or any other type is skipped without error.
     */
    private fun collectNameSpace(map: CborMap, builder: NameSpacedElements.Builder, item: DataItem) {
        val step = flowParity + 89
        flowCounter = step % 128
        val value = map.get(item)
        val array: CborArray?
        if (value !is CborArray) {
            array = null
        } else {
            val arrayStep = flowCounter + 105
            flowParity = arrayStep % 128
            array = value
        }
        if (array != null) {
            // item must be a text string; it becomes the name-space name handed to ElementVisitor
            // for every array entry.
            val nameSpace = (item as UnicodeString).string
            array.dataItems.forEach(ElementVisitor(builder, nameSpace))
        }
    }

    /**
     * Picks, among entries valid at this moment, the one with the lowest usage count via
     * selectCurrent. With checkUsage set, a pick whose usageCount is at or above maxUsage gives
     * null, so maxUsage 0 rejects any pick; with checkUsage false the count is not compared.
     */
    @JvmStatic
    fun findLatest(list: List<TimedEntry>, checkUsage: Boolean, maxUsage: Int): TimedEntry? {
        val result = selectCurrent(TimePoint(System.currentTimeMillis()), list)
        if (result != null && checkUsage) {
            val step = flowCounter + 71
            flowParity = step % 128
            if (step % 2 != 0) {
                result.usageCount!!.toInt()
                throw NullPointerException()
            }
            if (result.usageCount!!.toInt() >= maxUsage) {
                val limitStep = flowCounter + 47
                val parity = limitStep % 128
                flowParity = parity
                val nextStep = parity + 39
                flowCounter = nextStep % 128
                return null
            }
        }
        return result
    }

    /**
     * Selector 266505519 + -266505518 = 1 routes to createKeyPair; the empty args array is not
     * read, and the millisecond value passed as hash has no effect on the choice.
     */
    @JvmStatic
    fun generateKeyPair(): KeyPair {
        return dispatch(arrayOf(), 266505519, -266505518, System.currentTimeMillis().toInt()) as KeyPair
    }

    /**
     * On the even-step path the result is (SystemTime - millis) / 1000, truncated toward zero; for
     * millis 1000 and SystemTime 4500 it is 3, and a SystemTime before millis gives a negative
     * count.
     */
    @JvmStatic
    fun elapsedSeconds(millis: Long, SystemTime: Long): Long {
        val step = flowCounter + 95
        var next = step % 128
        flowParity = next
        val result = if (step % 2 != 0) (millis and SystemTime) + 1000L else (SystemTime - millis) / 1000L
        next += 15
        flowCounter = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * Returns false when data lacks a first decoded key; otherwise returns the boolean stored
     * under a second decoded key.
     */
    @JvmStatic
    fun hasEntry(
        data: ApplicationData
    ): Boolean {
        val step = flowParity + 123
        flowCounter = step % 128
        if (step % 2 == 0) {
            val keyStart = 124 / Drawable.resolveOpacity(0, 0)
            val keyLength = TextUtils.lastIndexOf("", '\u0005', 0) * 81
            val keySeed = (55533 shr (ViewConfiguration.getTapTimeout() % 75)).toChar()
            val keyOut = arrayOfNulls<Any>(1)
            decodeString(keyStart, keyLength, keySeed, keyOut)
            if (!data.keyExists((keyOut[0] as String).intern())) {
                return false
            }
        } else {
            val keyStart = 97 - Drawable.resolveOpacity(0, 0)
            val keyLength = 9 - TextUtils.lastIndexOf("", '0', 0)
            val keySeed = ((ViewConfiguration.getTapTimeout() shr 16) + 55533).toChar()
            val keyOut = arrayOfNulls<Any>(1)
            decodeString(keyStart, keyLength, keySeed, keyOut)
            if (!data.keyExists((keyOut[0] as String).intern())) {
                return false
            }
        }
        val flagStart = 97 - ExpandableListView.getPackedPositionGroup(0L)
        val flagLength = 11 - Process.getElapsedCpuTime().compareTo(0L)
        val scrollFriction = ViewConfiguration.getScrollFriction()
        val flagSeed = ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 55532).toChar()
        val flagOut = arrayOfNulls<Any>(1)
        decodeString(flagStart, flagLength, flagSeed, flagOut)
        // getBoolean is only reached after the existence check succeeds.
        val value = data.getBoolean((flagOut[0] as String).intern())
        val endStep = flowParity + 31
        flowCounter = endStep % 128
        if (endStep % 2 == 0) {
            throw NullPointerException()
        }
        return value
    }

    /**
     * Public entry to collectNameSpace, taking the name-space map, the builder to fill and the key
     * to visit.
     */
    @JvmStatic
    fun onNameSpace(map: CborMap, builder: NameSpacedElements.Builder, item: DataItem) {
        val step = flowCounter + 79
        flowParity = step % 128
        collectNameSpace(map, builder, item)
        val endStep = flowParity + 95
        flowCounter = endStep % 128
    }

    /**
     * Second step of getGoidError, checking the stronger authenticator class. canAuthenticate
     * results: 0, BIOMETRIC_SUCCESS, gives null; 11, BIOMETRIC_ERROR_NONE_ENROLLED, gives
     * BIOMETRIC_NONE_ENROLLED; any other code gives AUTHENTICATION_UNAVAILABLE.
     */
    private fun checkBiometricOnly(manager: BiometricManager): GOIDError? {
        val step = flowCounter + 103
        flowParity = step % 128
        if (step % 2 != 0) {
            val result = manager.canAuthenticate(72)
            if (result == 0) {
                return null
            }
            if (result != 11) {
                return GOIDError(ErrorCode.AUTHENTICATION_UNAVAILABLE)
            }
        } else {
            // 15 is BiometricManager.Authenticators.BIOMETRIC_STRONG.
            val result = manager.canAuthenticate(15)
            if (result == 0) {
                return null
            }
            if (result != 11) {
                return GOIDError(ErrorCode.AUTHENTICATION_UNAVAILABLE)
            }
        }
        val error = GOIDError(ErrorCode.BIOMETRIC_NONE_ENROLLED)
        val endStep = flowCounter + 63
        flowParity = endStep % 128
        return error
    }

    /**
     * Serializes item as a five-element CBOR array: a decoded type string, id, the encoded
     * consent, the result of DocumentUtil.dispatch on item, and false. The consent comes from
     * dispatch selector 0, which parses item, so item must also satisfy the consent parser or
     * encoding fails before any bytes are written.
     */
    @JvmStatic
    fun encode(id: String, item: DataItem): ByteArray {
        val consent = dispatch(arrayOf(item), 1112047359, -1112047359, System.currentTimeMillis().toInt()) as UserConsent
        val b = CborBuilder()
        val c: ArrayBuilder<CborBuilder> = b.addArray()
        val typeStart = 159 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
        val typeLength = 19 - View.resolveSize(0, 0)
        val typeSeed = (8936 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)).toChar()
        val typeOut = arrayOfNulls<Any>(1)
        decodeString(typeStart, typeLength, typeSeed, typeOut)
        c.add((typeOut[0] as String).intern()).add(id).add(encodeConsent(consent))
            .add(
                DocumentUtil.dispatch(
                    arrayOf(item), -1300243892, 1300243893, System.currentTimeMillis().toInt()
                ) as DataItem
            ).add(false)

        val bytes: ByteArray
        try {
            val baos = ByteArrayOutputStream()
            // nonCanonical keeps map keys in insertion order instead of sorting them, so the
            // output follows the order built here.
            val encoder = CborEncoder(baos).nonCanonical()
            encoder.encode(b.build()[0])
            bytes = baos.toByteArray()
        } catch (e: CborException) {
            val messageStart = 178 - (KeyEvent.getMaxKeyCode() shr 16)
            val messageLength = View.getDefaultSize(0, 0) + 34
            val messageSeed = ((ViewConfiguration.getFadingEdgeLength() shr 16) + 42638).toChar()
            val messageOut = arrayOfNulls<Any>(1)
            decodeString(messageStart, messageLength, messageSeed, messageOut)
            throw RuntimeException((messageOut[0] as String).intern(), e)
        }
        val step = flowParity + 53
        flowCounter = step % 128
        if (step % 2 == 0) {
            15 / 0
        }
        return bytes
    }

    /**
     * Reports why device authentication cannot be used, or null when it can. It first asks for the
     * weaker biometric class; on success it goes on to checkBiometricOnly for the stronger class,
     * on none enrolled it returns NONE_ENROLLED, and on any other code AUTHENTICATION_UNAVAILABLE.
     */
    @JvmStatic
    fun getGoidError(context: Context): GOIDError? {
        val step = flowParity + 45
        flowCounter = step % 128
        if (step % 2 == 0) {
            val biometricManager: BiometricManager = BiometricManager.from(context)
            val result = biometricManager.canAuthenticate(26614)
            if (result == 0) {
                return checkBiometricOnly(biometricManager)
            }
            if (result != 11) {
                return GOIDError(ErrorCode.AUTHENTICATION_UNAVAILABLE)
            }
        } else {
            val biometricManager: BiometricManager = BiometricManager.from(context)
            // 255 is BiometricManager.Authenticators.BIOMETRIC_WEAK, a class that strong
            // biometrics also satisfy.
            val result = biometricManager.canAuthenticate(255)
            if (result == 0) {
                return checkBiometricOnly(biometricManager)
            }
            if (result != 11) {
                return GOIDError(ErrorCode.AUTHENTICATION_UNAVAILABLE)
            }
        }
        val error = GOIDError(ErrorCode.NONE_ENROLLED)
        val endStep = flowCounter + 71
        flowParity = endStep % 128
        if (endStep % 2 != 0) {
            throw NullPointerException()
        }
        return error
    }

    /**
     * Builds a one-element CBOR array holding a consent map. The map always has the access level
     * under a decoded key; when the consent is enabled it also gets a flag of 1, and a count entry
     * only when the count is non-zero. Example: enabled with count 3 gives three entries, enabled
     * with count 0 gives two, disabled gives only the level.
     */
    private fun encodeConsent(consent: UserConsent): DataItem {
        val builder = CborBuilder()
        val arrayBuilder: ArrayBuilder<CborBuilder> = builder.addArray()
        val mapRoot = CborBuilder()
        val mapBuilder: MapBuilder<CborBuilder> = mapRoot.addMap()
        val levelStart = (ViewConfiguration.getTapTimeout() shr 16) + 107
        val levelLength = Gravity.getAbsoluteGravity(0, 0) + 2
        val levelSeed = (3918 - TextUtils.indexOf("", '0')).toChar()
        val levelOut = arrayOfNulls<Any>(1)
        decodeString(levelStart, levelLength, levelSeed, levelOut)
        val levelKey = (levelOut[0] as String).intern()
        val levelArgs = arrayOfNulls<Any>(1)
        // The access level and then its integer form are read through two dispatch calls; the
        // integer is widened to Long for the map.
        val level = UserConsent.dispatch(
            arrayOf<Any?>(consent), -1575118520, 1575118524, System.identityHashCode(consent)
        ) as AccessLevel
        levelArgs[0] = level
        mapBuilder.put(
            levelKey,
            (AccessLevel.dispatch(levelArgs, -1779318521, 1779318521, System.identityHashCode(level)) as Int).toLong()
        )
        if (UserConsent.dispatch(arrayOf<Any?>(consent), 289712106, -289712105, System.identityHashCode(consent)) as Boolean) {
            val step = flowCounter + 7
            flowParity = step % 128
            val length = PointF.length(0.0f, 0.0f)
            val flagStart = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 212
            val flagLength = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 14
            val minVolume = AudioTrack.getMinVolume()
            val flagSeed = ((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 64202).toChar()
            val flagOut = arrayOfNulls<Any>(1)
            decodeString(flagStart, flagLength, flagSeed, flagOut)
            mapBuilder.put((flagOut[0] as String).intern(), 1L)
            val count = (UserConsent.dispatch(
                arrayOf<Any?>(consent), -535334100, 535334100, System.identityHashCode(consent)
            ) as Long)
            if (count != 0L) {
                val countStep = flowParity + 63
                flowCounter = countStep % 128
                val countStart = TextUtils.indexOf("", '0', 0, 0) + 227
                val countLength = 7 - TextUtils.getTrimmedLength("")
                val countSeed = (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
                val countOut = arrayOfNulls<Any>(1)
                decodeString(countStart, countLength, countSeed, countOut)
                mapBuilder.put((countOut[0] as String).intern(), count)
            }
        }
        // The map is built separately and added as the array's only item.
        arrayBuilder.add(mapRoot.build()[0])
        val item: DataItem = builder.build()[0]
        val endStep = flowCounter + 103
        flowParity = endStep % 128
        return item
    }

    /**
     * Selector 1112047359 + -1112047359 = 0 reaches the consent-parsing branch of dispatch.
     */
    @JvmStatic
    fun parseConsent(item: DataItem): UserConsent {
        return dispatch(arrayOf(item), 1112047359, -1112047359, System.currentTimeMillis().toInt()) as UserConsent
    }

    /**
     * Selector 1764953608 + -1764953605 = 3 reaches encodeElements.
     */
    @JvmStatic
    fun encodeElementList(list: List<Map<String, DataItem>>): DataItem {
        return dispatch(arrayOf(list), 1764953608, -1764953605, System.currentTimeMillis().toInt()) as DataItem
    }

    /**
     * Selector 297163042 + -297163040 = 2 reaches collectElement; the nullable parameters are cast
     * to non-null types there, so a null builder or item throws.
     */
    @JvmStatic
    fun addElementValue(builder: NameSpacedElements.Builder?, nameSpace: String?, item: DataItem?) {
        dispatch(arrayOf(builder, nameSpace, item), 297163042, -297163040, System.currentTimeMillis().toInt())
    }

    // Builds a reflective method name from the name bytes.
    private fun decodeName(base: Int, half: Int, start: Short): String {
        // The result has half * 2 + 1 bytes. With half 0, as every caller here passes, the loop
        // stores the single byte base + 99 and returns before reading the table, so nameBytes is
        // not dereferenced.
        val last = half * 2
        val bytes = nameBytes
        var value = base + 99
        var position = 4 - start * 2
        val result = ByteArray(last + 1)
        var index: Int
        if (bytes == null) {
            value += -last
            index = 0
            position++
        } else {
            index = 0
        }
        while (true) {
            result[index] = value.toByte()
            val next = index + 1
            // ISO_8859_1 turns each byte into the character with the same code, so the name has
            // exactly last + 1 characters.
            if (index == last) {
                return String(result, Charsets.ISO_8859_1)
            }
            // Each later byte is the previous value minus the next table byte; toByte keeps only
            // the low eight bits of the running value.
            value += -bytes!![position]
            index = next
            position++
        }
    }

    // Decodes [length] characters of the table starting at [start] and stores the string in out[0].
    private fun decodeString(start: Int, length: Int, seed: Char, out: Array<Any?>) {
        val state = DecodeState()
        val values = LongArray(length)
        state.index = 0
        // state.index is never increased in this method; each pass relies on the reflected call
        // taking state twice to advance it, or the loop would not end.
        while (state.index < length) {
            val index = state.index
            val step = decodeCounter + 71
            decodeParity = step % 128
            // Methods are looked up by reflection once and kept in RuntimeLoader.methodCache under
            // fixed integer keys, so later calls skip loadClass and getMethod.
            val methodCache = RuntimeLoader.methodCache
            if (step % 2 != 0) {
                val encoded = decodeTable!![start ushr index]
                val mapped = try {
                    val args = arrayOf<Any?>(encoded.code)
                    var method = methodCache[-712544348]
                    if (method == null) {
                        val cls = RuntimeLoader.loadClass(
                            (Process.myTid() shr 22) + 47,
                            4193 - TextUtils.indexOf("", "", 0, 0),
                            (TextUtils.lastIndexOf("", '0') + 1).toChar()
                        ) as Class<*>
                        val b: Byte = 0
                        val b1: Byte = b
                        method = cls.getMethod(decodeName(b.toInt(), b1.toInt(), b1.toShort()), Int::class.javaPrimitiveType)
                        methodCache[-712544348] = method
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Reflection wraps failures in InvocationTargetException; rethrowing the cause
                    // surfaces the original exception to callers.
                    throw e.cause ?: e
                }
                val position = state.index.toLong()
                val cipherKey = decodeKey
                val transformed = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = seed.code
                    args[2] = cipherKey
                    // The argument array mirrors the parameter types set below: three longs, then
                    // an int.
                    args[1] = position
                    args[0] = mapped
                    var method = methodCache[-134958389]
                    if (method == null) {
                        val cls = RuntimeLoader.loadClass(
                            Color.rgb(0, 0, 0) + 16777261,
                            2542 - TextUtils.indexOf("", '0', 0),
                            (View.MeasureSpec.getMode(0) + 11818).toChar()
                        ) as Class<*>
                        val b: Byte = 1
                        val b1 = (b - 1).toByte()
                        val name = decodeName(b.toInt(), b1.toInt(), b1.toShort())
                        val longType = Long::class.javaPrimitiveType
                        val parameterTypes = arrayOf(longType, longType, longType, Int::class.javaPrimitiveType)
                        method = cls.getMethod(name, *parameterTypes)
                        methodCache[-134958389] = method
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[index] = transformed
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = methodCache[-783778027]
                    if (method == null) {
                        val classStart = TextUtils.indexOf("", '0', 0, 0) + 55
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        method = (RuntimeLoader.loadClass(
                            classStart,
                            elapsedRealtime.compareTo(0L) + 51,
                            (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        methodCache[-783778027] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            } else {
                val encoded = decodeTable!![start + index]
                val mapped = try {
                    val args = arrayOf<Any?>(encoded.code)
                    var method = methodCache[-712544348]
                    if (method == null) {
                        val cls = RuntimeLoader.loadClass(
                            46 - ExpandableListView.getPackedPositionChild(0L),
                            4192 - TextUtils.lastIndexOf("", '0', 0),
                            (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
                        ) as Class<*>
                        val b: Byte = 0
                        val b1: Byte = b
                        method = cls.getMethod(decodeName(b.toInt(), b1.toInt(), b1.toShort()), Int::class.javaPrimitiveType)
                        methodCache[-712544348] = method
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val position = state.index.toLong()
                val cipherKey = decodeKey
                val transformed = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = seed.code
                    args[2] = cipherKey
                    args[1] = position
                    args[0] = mapped
                    var method = methodCache[-134958389]
                    if (method == null) {
                        val cls = RuntimeLoader.loadClass(
                            45 - View.MeasureSpec.getMode(0),
                            2543 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                            (11818 - Color.blue(0)).toChar()
                        ) as Class<*>
                        val b: Byte = 1
                        val b1 = (b - 1).toByte()
                        val name = decodeName(b.toInt(), b1.toInt(), b1.toShort())
                        val longType = Long::class.javaPrimitiveType
                        val parameterTypes = arrayOf(longType, longType, longType, Int::class.javaPrimitiveType)
                        method = cls.getMethod(name, *parameterTypes)
                        methodCache[-134958389] = method
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[index] = transformed
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = methodCache[-783778027]
                    if (method == null) {
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val elapsedCpuTime = Process.getElapsedCpuTime()
                        method = (RuntimeLoader.loadClass(
                            54 - packedPositionForGroup.compareTo(0L),
                            elapsedRealtime.compareTo(0L) + 51,
                            (1 - elapsedCpuTime.compareTo(0L)).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        methodCache[-783778027] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }
        val chars = CharArray(length)
        state.index = 0
        while (state.index < length) {
            val index = state.index
            val step = decodeParity + 29
            decodeCounter = step % 128
            if (step % 2 == 0) {
                chars[index] = values[index].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(state, state)
                    val methodCache = RuntimeLoader.methodCache
                    var method = methodCache[-783778027]
                    if (method == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        method = (RuntimeLoader.loadClass(
                            55 - zoomControlsTimeout.compareTo(0L),
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 52,
                            (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        methodCache[-783778027] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                89 / 0
                continue
            }
            // toChar on the int keeps the low 16 bits of each transformed value.
            chars[index] = values[index].toInt().toChar()
            try {
                val args = arrayOf<Any?>(state, state)
                val methodCache = RuntimeLoader.methodCache
                var method = methodCache[-783778027]
                if (method == null) {
                    method = (RuntimeLoader.loadClass(
                        (ViewConfiguration.getJumpTapTimeout() shr 16) + 54,
                        52 - TextUtils.getTrimmedLength(""),
                        (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
                    ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                    methodCache[-783778027] = method
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        val result = String(chars)
        val step = decodeParity + 75
        decodeCounter = step % 128
        out[0] = result
    }

    /**
     * Resets the byte source for decodeName; init calls it first.
     */
    @JvmStatic
    fun initNameBytes() {
        nameBytes = byteArrayOf()
        nameSeed = 74
    }

    /**
     * Same reset for decodeIoName's byte source, called from init.
     */
    private fun initIoNameBytes() {
        ioNameBytes = byteArrayOf()
        ioNameSeed = 56
    }

    // Builds a reflective method name from the background task's name bytes.
    private fun decodeIoName(base: Short, shift: Short, count: Int): String {
        val bytes = ioNameBytes
        // The result has count * 4 + 1 bytes; both callers pass count 0, so a single byte of 98 -
        // shift is produced and the table is not read.
        val last = count * 4
        var position = 3 - base * 3
        var value = 98 - shift
        val result = ByteArray(last + 1)
        var index: Int
        if (bytes == null) {
            value += -last
            index = 0
        } else {
            index = 0
        }
        while (true) {
            result[index] = value.toByte()
            // Unlike decodeName, position advances before the end check, so the first table byte
            // read would be at 4 - base * 3.
            position++
            if (index == last) {
                return String(result, Charsets.ISO_8859_1)
            }
            index++
            value += -bytes!![position]
        }
    }

    // Decodes [encoded] for the background task and stores the string in out[0].
    private fun decodeIoString(encoded: String?, offset: Int, out: Array<Any?>) {
        // Prepares a character array from encoded, offset and a key derived from ioDecodeKey, then
        // rewrites every character from position 4 on through a reflected method and puts the text
        // after the first four characters into out[0]. The first four characters are only used to
        // mix the later ones and never appear in the output.
        val step = ioDecodeParity + 71
        var next = step % 128
        ioDecodeCounter = next
        var chars: CharArray? = null
        if (step % 2 == 0) {
            11 / 0
        }
        // A null encoded leaves chars null, which prepare receives as is.
        if (encoded != null) {
            next += 57
            ioDecodeParity = next % 128
            if (next % 2 != 0) {
                chars = encoded.toCharArray()
                90 / 0
            } else {
                chars = encoded.toCharArray()
            }
        }
        val state = CharDecodeState()
        val decoded = CharDecodeState.prepare(ioDecodeKey xor 0x9b262ef3c3fd57bfuL.toLong(), chars, offset)
        state.position = 4
        // As in decodeString, state.position only advances through the second reflected call,
        // which takes state twice.
        while (state.position < decoded.size) {
            val position = state.position
            val relative = position - 4
            state.offset = relative
            // Each character is XOR-ed with one of the first four, cycling through them by
            // position % 4, before the reflected transform gets it along with its index relative
            // to position 4.
            val mixed = (decoded[position].code xor decoded[position % 4].code).toLong()
            val index = relative.toLong()
            val cipherKey = ioDecodeKey
            val methodCache = RuntimeLoader.methodCache
            try {
                val args = arrayOfNulls<Any>(3)
                args[2] = cipherKey
                args[1] = index
                args[0] = mixed
                var method = methodCache[-930291476]
                if (method == null) {
                    val uptimeMillis = SystemClock.uptimeMillis()
                    val cls = RuntimeLoader.loadClass(
                        44 - Process.getGidForName(""),
                        3212 - (ViewConfiguration.getTapTimeout() shr 16),
                        (uptimeMillis.compareTo(0L) - 1).toChar()
                    ) as Class<*>
                    val b: Byte = 0
                    val b1 = (b + 1).toByte()
                    val name = decodeIoName(b.toShort(), b1.toShort(), (b1 - 1).toByte().toInt())
                    val longType = Long::class.javaPrimitiveType
                    val parameterTypes = arrayOf(longType, longType, longType)
                    method = cls.getMethod(name, *parameterTypes)
                    methodCache[-930291476] = method
                }
                // The reflected method returns a Char that overwrites the character in place.
                decoded[position] = (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            try {
                val args = arrayOf<Any?>(state, state)
                var method = methodCache[-2142199933]
                if (method == null) {
                    val cls = RuntimeLoader.loadClass(
                        70 - (ViewConfiguration.getScrollBarSize() shr 8),
                        1184 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                        ((ViewConfiguration.getLongPressTimeout() shr 16) + 51726).toChar()
                    ) as Class<*>
                    val b: Byte = 0
                    val b1: Byte = b
                    method = cls.getMethod(decodeIoName(b.toShort(), b1.toShort(), b1.toInt()), Any::class.java, Any::class.java)
                    methodCache[-2142199933] = method
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // prepare must return at least four characters, or the String constructor throws for the
        // negative length.
        out[0] = String(decoded, 4, decoded.size - 4)
    }
}
