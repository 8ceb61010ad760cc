/*
 * Implements single-shot HPKE encryption and decryption on top of Tink primitives for the cipher
 * suite held in SecureAreaConfig, keeping per-instance key-schedule state. The init block fixes
 * the suite ids, HMAC algorithm, curve, mode byte and AEAD key and nonce lengths. On the sending
 * side, encrypt runs an integrity-state check and then a one-argument dispatch, the shape
 * computeKeys reads; computeKeys encapsulates to the recipient key, derives sharedSecret through
 * deriveSecret and fills aeadKey and aeadNonce through keySchedule before AES-GCM seals the
 * message. decrypt follows the same chain from decapsulate. Names used for reflection are rebuilt
 * at run time by the companion's decoders from static key arrays, and resolved members are cached
 * in ReflectionTable.memberCache.
 */
package com.fennevio.androidsdk.goid.internal

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.android.gms.internal.mlkit_vision_face_bundled.IntegritySupport
import com.google.crypto.tink.aead.internal.InsecureNonceAesGcmJce
import com.google.crypto.tink.hybrid.internal.HpkeUtil
import com.google.crypto.tink.subtle.Bytes
import com.google.crypto.tink.subtle.EllipticCurves
import com.google.crypto.tink.subtle.EngineFactory
import com.google.crypto.tink.subtle.Hex
import com.google.crypto.tink.subtle.X25519
import com.fennevio.androidsdk.goid.error.GOIDError
import java.lang.reflect.Constructor
import java.lang.reflect.Method
import java.security.GeneralSecurityException
import java.security.interfaces.ECPrivateKey
import java.security.interfaces.ECPublicKey
import java.util.Arrays
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * The private primary constructor takes pskId and psk as hex strings, since keySchedule passes
 * both through Hex.decode. The public secondary constructor passes empty strings and no auth key.
 */
class Violations private constructor(
    private val secureArea: SecureAreaConfig,
    private val info: ByteArray,
    private val pskId: String,
    private val psk: String,
    authKey: AuthKeyPair?
) {
    // The constructor argument is not used; the field always starts out empty
    private var authKeyPair: AuthKeyPair? = null

    // Cipher suite identifiers
    private val suite: HpkeSuite
    /**
     * Set from a decoded name in init and replaced when the KEM id matches one of the three NIST
     * KEMs. It names the HMAC that computeHkdf, computeMac and deriveSecret use for every extract
     * and expand step.
     */
    private var macAlgorithm: String
    /**
     * Defaults to P-256 and changes only for the P-384 and P-521 KEM ids. The X25519 branches of
     * generateKeyPair, computeKeys and decapsulate never read it.
     */
    private var curveType: EllipticCurves.CurveType

    // byte strings that are used during key schedule calculation
    private val modeBase: ByteArray
    /**
     * Each mode identifier is one byte, 0 through 3, built in init with HpkeUtil.intToByteArray(1,
     * n). keySchedule puts the chosen one first in its context.
     */
    private val modePsk: ByteArray
    private val modeAuth: ByteArray
    private val modeAuthPsk: ByteArray
    /**
     * computeKeys writes this on the sending side and decapsulate writes it on the receiving side.
     * keySchedule then uses it as the key of the secret extraction, so it must be set before
     * keySchedule runs.
     */
    private var sharedSecret = byteArrayOf()
    /**
     * Holds the sender's ephemeral public key from the last computeKeys run, starting as an empty
     * array. Each run replaces it, so a caller must read getEncapsulatedKey after the encryption
     * it belongs to and before the next one.
     */
    private var encapsulatedKey = byteArrayOf()

    // AEAD key and nonce produced by the key schedule
    private lateinit var aeadKey: ByteArray
    /**
     * Only keySchedule assigns these two. Reading them before any key schedule throws
     * UninitializedPropertyAccessException. decrypt always gets them through decapsulate.
     */
    private lateinit var aeadNonce: ByteArray

    // mode identifier chosen from the constructor arguments
    private lateinit var mode: ByteArray
    /**
     * Stays 0 when the AEAD id matches none of the three known ids. In that case computeHkdf
     * derives an empty key and nonce: the first block already reaches size 0, so nothing is
     * copied. encrypt and decrypt then throw "iv is wrong size".
     */
    private var keyLength = 0     // AEAD key length in bytes
    private var nonceLength = 0   // AEAD nonce length in bytes

    /**
     * Base-mode constructor: empty pskId and psk and no auth key, which makes init pick modeBase.
     */
    constructor(secureArea: SecureAreaConfig, info: ByteArray) : this(secureArea, info, "", "", null)

    /**
     * Order matters here. suite must be built before the mode, length and KEM checks below read
     * its ids, and the companion's key arrays are already set because the companion init completes
     * before any instance is constructed.
     */
    init {
        val parameterArgs = arrayOfNulls<Any>(1)
        // Each suite id is a two-byte array. keySchedule and deriveSecret bind these ids into
        // every labeled input, so any change to an id changes every derived key.
        val kemId = HpkeUtil.intToByteArray(2, secureArea.parameters().kemId())
        parameterArgs[0] = secureArea.parameters()
        // The KDF id is read through HpkeParameters.dispatch on the same parameters object, not
        // through a named accessor like the KEM and AEAD ids.
        val kdfId = HpkeUtil.intToByteArray(
            2,
            HpkeParameters.dispatch(parameterArgs, -2115652188, 2115652188, System.identityHashCode(parameterArgs[0])) as Int
        )
        val aeadId = HpkeUtil.intToByteArray(2, secureArea.parameters().aeadId())
        suite = HpkeSuite(kemId, kdfId, aeadId)
        macAlgorithm = decodeLookupName(10 - (ViewConfiguration.getFadingEdgeLength() shr 16))
        curveType = EllipticCurves.CurveType.NIST_P256
        modeBase = HpkeUtil.intToByteArray(1, 0)
        modePsk = HpkeUtil.intToByteArray(1, 1)
        modeAuth = HpkeUtil.intToByteArray(1, 2)
        modeAuthPsk = HpkeUtil.intToByteArray(1, 3)
        // The mode follows from which inputs are present. Both pskId and psk empty gives base, and
        // both set gives psk. The auth modes also need authKeyPair, which is still null when this
        // runs. If exactly one of pskId and psk is empty, no branch matches and mode stays
        // uninitialized, so keySchedule later throws UninitializedPropertyAccessException.
        if (this.pskId.isEmpty() && this.psk.isEmpty() && authKeyPair == null) {
            mode = modeBase
        } else if (this.pskId.isNotEmpty() && this.psk.isNotEmpty() && authKeyPair == null) {
            mode = modePsk
        } else if (this.pskId.isEmpty() && this.psk.isEmpty() && authKeyPair != null) {
            mode = modeAuth
        } else if (this.pskId.isNotEmpty() && this.psk.isNotEmpty() && authKeyPair != null) {
            mode = modeAuthPsk
        }
        // The three checks test distinct ids, so at most one of them sets the lengths. All three
        // supported AEADs use the 12-byte nonce that encrypt and decrypt insist on.
        if (Arrays.equals(suite.aeadId(), HpkeUtil.AES_128_GCM_AEAD_ID)) {
            keyLength = 16
            nonceLength = 12
        }
        if (Arrays.equals(suite.aeadId(), HpkeUtil.AES_256_GCM_AEAD_ID)) {
            keyLength = 32
            nonceLength = 12
        }
        if (Arrays.equals(suite.aeadId(), HpkeUtil.CHACHA20_POLY1305_AEAD_ID)) {
            keyLength = 32
            nonceLength = 12
        }
        // The KEM id picks the HMAC for every extract and expand step and the curve for ECDH. An
        // X25519 KEM id matches none of these checks and keeps the values assigned above.
        if (Arrays.equals(suite.kemId(), HpkeUtil.P256_HKDF_SHA256_KEM_ID)) {
            macAlgorithm = decodeLookupName(TextUtils.indexOf("", '0', 0, 0) + 11)
            curveType = EllipticCurves.CurveType.NIST_P256
        }
        if (Arrays.equals(suite.kemId(), HpkeUtil.P384_HKDF_SHA384_KEM_ID)) {
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val key = ((if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 110).toByte()
            macAlgorithm = decodeCharName(key, 10 - TextUtils.indexOf("", "", 0))
            curveType = EllipticCurves.CurveType.NIST_P384
        }
        if (Arrays.equals(suite.kemId(), HpkeUtil.P521_HKDF_SHA512_KEM_ID)) {
            val uptimeMillis = SystemClock.uptimeMillis()
            macAlgorithm = decodeLookupName(11 - uptimeMillis.compareTo(0L))
            curveType = EllipticCurves.CurveType.NIST_P521
        }
    }

    /**
     * Runs decodeNameArray with no input words and keeps the first length characters it produces.
     * The result is interned so repeated lookups of the same name share one String instance.
     */
    private fun decodeLookupName(length: Int): String {
        val lookupString = arrayOfNulls<Any>(1)
        decodeNameArray(intArrayOf(), length, lookupString)
        return (lookupString[0] as String).intern()
    }

    /**
     * Passes key and length to decodeCharText and returns the interned String it writes into the
     * one-slot holder array.
     */
    private fun decodeCharName(key: Byte, length: Int): String {
        val lookupString = arrayOfNulls<Any>(1)
        decodeCharText(key, length, "", lookupString)
        return (lookupString[0] as String).intern()
    }

    /**
     * Expand step of HKDF. salt is the pseudorandom key and inputKeyMaterial is the labeled info.
     * Each block is HMAC(prk, previous block || info || counter), with the counter starting at 1,
     * and the blocks are concatenated until size bytes are filled.
     */
    @Throws(GeneralSecurityException::class)
    private fun computeHkdf(salt: ByteArray, inputKeyMaterial: ByteArray, size: Int): ByteArray {
        val flow = stateCounterB + 41
        stateCounter = flow % 128
        var ctr = 1
        val mac: Mac
        val tooLarge: Boolean
        if (flow % 2 != 0) {
            mac = EngineFactory.MAC.getInstance(macAlgorithm)
            tooLarge = size > (31704 shr mac.macLength)
        } else {
            mac = EngineFactory.MAC.getInstance(macAlgorithm)
            tooLarge = size > 255 * mac.macLength
        }
        // Oversized requests are rejected before the MAC is keyed. With a 32-byte MAC, the
        // 255-block limit of the second branch allows at most 255 * 32 = 8160 bytes.
        if (tooLarge) {
            throw GeneralSecurityException(decodeLookupName(TextUtils.getOffsetAfter("", 0) + 14))
        }
        val result = ByteArray(size)
        mac.init(SecretKeySpec(salt, macAlgorithm))
        // Note that block actually starts as `T(0)` (just an empty array) but as the loop below requires that we update
        // the MAC before we compute it, the logic works out.
        var block = ByteArray(0)
        val next = stateCounterB + 111
        stateCounter = next % 128
        var stepSize = 0
        // Worked example with a 32-byte MAC and size 48. The first block does not reach 48, so it
        // is copied to offset 0 and ctr becomes 2. The second block makes 32 + 32 >= 48, so the
        // loop breaks and the final copy takes 16 bytes. For size 16, only the final copy runs.
        while (true) {
            mac.update(block)
            mac.update(inputKeyMaterial)
            // The counter is appended as a single byte. The 255 * macLength limit keeps the block
            // count at 255 or below, so the counter never wraps to 0.
            mac.update(ctr.toByte())
            block = mac.doFinal()
            // Using >= sends an exactly fitting last block to the copy after the loop as well, so
            // that copy always writes the tail.
            if (stepSize + block.size >= size) {
                break // stop here
            }
            System.arraycopy(block, 0, result, stepSize, block.size)
            stepSize += block.size
            ctr++
        }
        // Copies only the bytes still needed, trimming the last block to the requested size.
        System.arraycopy(block, 0, result, stepSize, size - stepSize)
        return result
    }

    /**
     * Receiver side of the KEM. It computes the Diffie-Hellman value from the recipient's private
     * key and the sender's encapsulated public key. It then derives sharedSecret with deriveSecret
     * and runs keySchedule, leaving aeadKey and aeadNonce ready for decrypt.
     */
    private fun decapsulate(keyPair: HpkeKeyPair, encapsulated: ByteArray) {
        val flow = stateCounterB + 31
        stateCounter = flow % 128
        val dh: ByteArray
        // The private key is cast by suite: X25519 pairs hold raw bytes, while NIST pairs hold an
        // ECPrivateKey. This matches how generateKeyPair builds each kind, so a key pair from a
        // different suite fails with ClassCastException.
        if (Arrays.equals(suite.kemId(), HpkeUtil.X25519_HKDF_SHA256_KEM_ID)) {
            val branch = stateCounterB + 83
            stateCounter = branch % 128
            if (branch % 2 != 0) {
                X25519.computeSharedSecret(keyPair.privateKey() as ByteArray, encapsulated)
                throw NullPointerException()
            }
            dh = X25519.computeSharedSecret(keyPair.privateKey() as ByteArray, encapsulated)
        } else {
            // NIST encapsulated keys are parsed as uncompressed points, the same encoding that
            // computeKeys and generateKeyPair produce.
            val peerPublicKey: ECPublicKey = EllipticCurves.getEcPublicKey(
                curveType, EllipticCurves.PointFormatType.UNCOMPRESSED, encapsulated
            )
            dh = EllipticCurves.computeSharedSecret(keyPair.privateKey() as ECPrivateKey, peerPublicKey)
            val next = stateCounter + 41
            stateCounterB = next % 128
        }
        // The third argument is bytes taken from the key pair through HpkeKeyPair.dispatch, and
        // deriveSecret uses them as recipientKey. The context order enc then recipient key matches
        // what computeKeys passes on the sending side, so both sides derive the same secret.
        sharedSecret = deriveSecret(
            dh, encapsulated,
            HpkeKeyPair.dispatch(arrayOf<Any?>(keyPair), 806698222, -806698222, System.identityHashCode(keyPair)) as ByteArray
        )
        keySchedule()
        val next = stateCounter + 7
        stateCounterB = next % 128
    }

    /**
     * Makes a recipient key pair for the configured KEM. X25519 returns raw private and public
     * bytes. The NIST curves keep the private key as an object and encode the public point
     * uncompressed, which is the form decapsulate and computeKeys parse.
     */
    fun generateKeyPair(): HpkeKeyPair {
        if (Arrays.equals(suite.kemId(), HpkeUtil.X25519_HKDF_SHA256_KEM_ID)) {
            val privateKey = X25519.generatePrivateKey()
            val publicKey = X25519.publicFromPrivate(privateKey)
            val keyPair = HpkeKeyPair(privateKey, publicKey)
            val flow = stateCounterB + 71
            stateCounter = flow % 128
            return keyPair
        } else {
            val holderKeyPair = EllipticCurves.generateKeyPair(EllipticCurves.getCurveSpec(curveType))
            val encodedPublicKey = EllipticCurves.pointEncode(
                curveType, EllipticCurves.PointFormatType.UNCOMPRESSED, (holderKeyPair.public as ECPublicKey).w
            )
            val keyPair = HpkeKeyPair(holderKeyPair.private, encodedPublicKey)
            val flow = stateCounterB + 39
            stateCounter = flow % 128
            if (flow % 2 != 0) {
                throw NullPointerException()
            }
            return keyPair
        }
    }

    /**
     * Turns sharedSecret, mode, pskId, psk and info into aeadKey and aeadNonce. It extracts hashes
     * of the labeled pskId and info with the default salt and joins mode || pskIdHash || infoHash
     * as the context. It then extracts a secret from the labeled psk keyed by sharedSecret and
     * expands that secret twice, with different labels, to keyLength and nonceLength bytes.
     */
    private fun keySchedule() {
        val flow = stateCounterB + 83
        stateCounter = flow % 128
        val info = this.info
        val suiteArgs = arrayOfNulls<Any>(1)
        val kemId = suite.kemId()
        suiteArgs[0] = suite
        // The full suite id combines the KEM, KDF and AEAD ids and is bound into every labeled
        // input below. A mismatch in any id between sender and receiver therefore yields different
        // keys and a failed tag check.
        val suiteId = HpkeLabels.hpkeSuiteId(
            kemId,
            HpkeSuite.dispatch(suiteArgs, -377461683, 377461683, System.identityHashCode(suiteArgs[0])) as ByteArray,
            suite.aeadId()
        )
        val pskIdBytes = Hex.decode(pskId)
        val pskIdLabel = decodeCharName(
            (60 - KeyEvent.getDeadChar(0, 0)).toByte(), (KeyEvent.getMaxKeyCode() shr 16) + 11
        )
        val labeledPskId = HpkeLabels.labeledIkm(pskIdLabel, pskIdBytes, suiteId)
        val defaultSalt = HpkeUtil.h
        // A three-element dispatch call, the argument shape computeMac reads: it returns
        // HMAC(defaultSalt, labeledPskId) as the pskId hash.
        val pskIdHash = dispatch(
            arrayOf<Any?>(this, labeledPskId, defaultSalt), 886090986, -886090986, System.identityHashCode(this)
        ) as ByteArray
        val infoLabel = decodeLookupName(9 - (ViewConfiguration.getJumpTapTimeout() shr 16))
        val infoHash = dispatch(
            arrayOf<Any?>(this, HpkeLabels.labeledIkm(infoLabel, info, suiteId), defaultSalt),
            886090986, -886090986, System.identityHashCode(this)
        ) as ByteArray
        // The context fixes the mode and both hashes into every expand. Sender and receiver must
        // agree on mode, pskId and info for the tag to verify.
        val context = Bytes.concat(mode, pskIdHash, infoHash)

        val pskBytes = Hex.decode(psk)
        val pskLabel = decodeLookupName(ImageFormat.getBitsPerPixel(0) + 7)
        val labeledPsk = HpkeLabels.labeledIkm(pskLabel, pskBytes, suiteId)
        // Extraction keyed by sharedSecret. computeMac uses the salt as the HMAC key whenever it
        // is non-null and non-empty, which is the case for any completed DH derivation.
        val secret = dispatch(
            arrayOf<Any?>(this, labeledPsk, sharedSecret), 886090986, -886090986, System.identityHashCode(this)
        ) as ByteArray
        val keyLabel = decodeCharName(
            ((ViewConfiguration.getTouchSlop() shr 8) + 99).toByte(), (ViewConfiguration.getDoubleTapTimeout() shr 16) + 3
        )
        // The key and the nonce are expanded from the same secret and context and differ only in
        // label and length. With AES-128-GCM the key is 16 bytes and the nonce 12.
        aeadKey = computeMacWithName(secret, context, suiteId, keyLabel, keyLength)
        val scrollFriction = ViewConfiguration.getScrollFriction()
        val nonceLabel = decodeCharName(
            ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 50).toByte(),
            10 - Gravity.getAbsoluteGravity(0, 0)
        )
        aeadNonce = computeMacWithName(secret, context, suiteId, nonceLabel, nonceLength)
    }

    /**
     * HKDF expand with a labeled info: labeledInfo combines label, context, suiteId and the
     * requested length. computeHkdf then expands secret to exactly length bytes.
     */
    private fun computeMacWithName(
        secret: ByteArray, context: ByteArray, suiteId: ByteArray, label: String, length: Int
    ): ByteArray {
        val labeledInfo = HpkeLabels.labeledInfo(label, context, suiteId, length)
        return computeHkdf(secret, labeledInfo, length)
    }

    /**
     * Returns the enc value from the last computeKeys run, or the empty array set at construction
     * if none ran. The receiver must pass it to decrypt.
     */
    fun getEncapsulatedKey(): ByteArray {
        val flow = stateCounterB + 121
        stateCounter = flow % 128
        val key = encapsulatedKey
        val next = stateCounter + 33
        stateCounterB = next % 128
        return key
    }

    /**
     * A three-element dispatch call, the shape computeMac reads: HMAC over input keyed by salt, or
     * by zero bytes when salt is empty.
     */
    @Throws(GeneralSecurityException::class)
    private fun extract(input: ByteArray, salt: ByteArray): ByteArray {
        return dispatch(arrayOf<Any?>(this, input, salt), 886090986, -886090986, System.identityHashCode(this)) as ByteArray
    }

    /**
     * A one-element dispatch call, the shape computeKeys reads: it generates a fresh sender key,
     * sets encapsulatedKey and sharedSecret, and runs keySchedule.
     */
    private fun encapsulate() {
        dispatch(arrayOf<Any?>(this), -179795140, 179795141, System.identityHashCode(this))
    }

    /**
     * KEM secret derivation. It extracts a pseudorandom key from the labeled DH value with a null
     * salt, so computeMac keys HMAC with macLength zero bytes. It then expands that key, with
     * context enc || recipientKey, to exactly one MAC length, for example 32 bytes for a 32-byte
     * MAC.
     */
    private fun deriveSecret(dh: ByteArray, encapsulated: ByteArray, recipientKey: ByteArray): ByteArray {
        var secretInput = dh
        val flow = stateCounterB + 49
        stateCounter = flow % 128
        // The KEM suite id carries only the KEM id, unlike the full suite id that keySchedule
        // builds.
        val suiteId = HpkeLabels.kemSuiteId(suite.kemId())
        var context = Bytes.concat(encapsulated, recipientKey)
        val authKey = this.authKeyPair
        if (authKey != null) {
            val skip: Int
            if (authKey.privateKey().size == 0) {
                val branch = stateCounterB + 43
                stateCounter = branch % 128
                skip = if (branch % 2 == 0) 1 else 0
            } else {
                skip = 0
            }
            if ((skip xor 1) != 0) {
                if (authKey.publicKey().size == 0) {
                    val branch = stateCounter + 85
                    stateCounterB = branch % 128
                    val next = stateCounterB + 53
                    stateCounter = next % 128
                } else {
                    val current = stateCounter
                    stateCounterB = (current + 31) % 128
                    stateCounterB = (current + 35) % 128
                    secretInput = Bytes.concat(secretInput, X25519.computeSharedSecret(authKey.privateKey(), recipientKey))
                    context = Bytes.concat(encapsulated, recipientKey, authKey.publicKey())
                }
            }
        }
        val extractLabel = decodeLookupName(7 - ((android.os.Process.getThreadPriority(0) + 20) shr 6))
        val prk = dispatch(
            arrayOf<Any?>(this, HpkeLabels.labeledIkm(extractLabel, secretInput, suiteId), null),
            886090986, -886090986, System.identityHashCode(this)
        ) as ByteArray
        // A fresh instance is taken here only to learn the output size. The shared secret is
        // therefore exactly as long as one HMAC block of macAlgorithm.
        val md = Mac.getInstance(macAlgorithm)
        val macLength = md.macLength
        val expandLabel = decodeCharName(
            (72 - (ViewConfiguration.getPressedStateDuration() shr 16)).toByte(), TextUtils.indexOf("", '0', 0) + 14
        )
        return computeMacWithName(prk, context, suiteId, expandLabel, macLength)
    }

    /**
     * Seals plaintext for the recipient named in SecureAreaConfig. It first obtains an integrity
     * state: it reuses the stored one while the recorded time is recent, and otherwise builds one
     * with GOIDError.integrityState and stores it along with the time. It compares two ints of
     * that state and reports a mismatch before continuing. It then runs the one-argument dispatch
     * and encrypts with AES-GCM under the fresh aeadKey and aeadNonce.
     */
    fun encrypt(plaintext: ByteArray, associatedData: ByteArray): ByteArray {
        val extraArgument = 0
        // The holder class and the field name are both resolved at run time, and the field is read
        // as a static long. A stored value of -1 skips the reuse check and forces a fresh state.
        val timeHolder = ReflectionTable.loadClass(
            62 - View.resolveSize(0, 0), Color.argb(0, 0, 0, 0) + 1122, View.resolveSize(0, 0).toChar()
        ) as Class<*>
        val timeKey = (stateByte.toInt() and 5).toByte()
        val timeKey1 = timeKey
        val timeKey2 = (timeKey1 - 1).toByte()
        val timeFieldName = arrayOfNulls<Any>(1)
        decodeByteText(timeKey.toShort(), timeKey1.toShort(), timeKey2.toInt(), timeFieldName)
        val stored = timeHolder.getField(timeFieldName[0] as String).getLong(null)
        val stateMethodKey = 1599220433

        // A stored check result is reused while it is recent enough
        var useStored = false
        // Reuse needs stored + 1986 to be at least the current reading of a reflectively found
        // static clock method. For example, with stored 10000, a reading of 11900 reuses the state
        // and 12000 does not.
        if (stored != -1L) {
            val clockKey = (27 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toByte()
            val clockLength = 23 - SystemClock.elapsedRealtime().compareTo(0L)
            val clockName = arrayOfNulls<Any>(1)
            decodeCharText(clockKey, clockLength, "", clockName)
            val clock = Class.forName((clockName[0] as String).intern())
            val clockMethodKey = (66 - (ViewConfiguration.getLongPressTimeout() shr 16)).toByte()
            val clockMethodLength = 14 - android.os.Process.getGidForName("")
            val clockMethodName = arrayOfNulls<Any>(1)
            decodeCharText(clockMethodKey, clockMethodLength, "", clockMethodName)
            useStored = stored + 1986L >=
                    (clock.getDeclaredMethod((clockMethodName[0] as String).intern()).invoke(null) as Long)
        }

        val state: Array<Any?>
        // Reuse path: the stored state object is read from a static field and passed, with
        // 715130345, through the cached getIdentifier method. The array that call returns becomes
        // state.
        if (useStored) {
            val maxVolume = AudioTrack.getMaxVolume()
            val stateHolder = ReflectionTable.loadClass(
                (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 61,
                TextUtils.indexOf("", '0', 0) + 1123,
                (TextUtils.lastIndexOf("", '0') + 1).toChar()
            ) as Class<*>
            val stateFieldName = arrayOfNulls<Any>(1)
            decodeByteText(0, 0, 1, stateFieldName)
            val storedState = stateHolder.getField(stateFieldName[0] as String).get(null)
            state = try {
                val args = arrayOf<Any?>(storedState, 715130345, extraArgument)
                val cache = ReflectionTable.memberCache
                var method = cache[stateMethodKey]
                // Members are cached under a fixed integer key, so the class load and getMethod
                // lookup happen only on the first call. Later calls reuse the Method from
                // ReflectionTable.memberCache.
                if (method == null) {
                    val holder = ReflectionTable.loadClass(
                        ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 62,
                        (ViewConfiguration.getEdgeSlop() shr 16) + 4728,
                        (47535 - Color.blue(0)).toChar()
                    ) as Class<*>
                    method = holder.getMethod(
                        "getIdentifier", Array<Any>::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                    )
                    cache[stateMethodKey] = method
                }
                (method as Method).invoke(null, *args) as Array<Any?>
            } catch (t: Throwable) {
                // Unwraps the reflective failure so callers see the callee's own exception type.
                rethrowUnwrapped(t)
            }
        } else {
            // Fresh path: hashes this object through a static method whose class and name are
            // decoded here. It then builds a checker from a constructor that takes one int and
            // combines both into a new state with GOIDError.integrityState.
            val hashClassName = arrayOfNulls<Any>(1)
            decodeNameArray(intArrayOf(), Gravity.getAbsoluteGravity(0, 0) + 16, hashClassName)
            val hashClass = Class.forName((hashClassName[0] as String).intern())
            val hashMethodName = arrayOfNulls<Any>(1)
            decodeNameArray(intArrayOf(), 16 - (ViewConfiguration.getFadingEdgeLength() shr 16), hashMethodName)
            val hash = hashClass.getMethod((hashMethodName[0] as String).intern(), Any::class.java).invoke(null, this) as Int
            val checker = try {
                val args = arrayOf<Any?>(-469110962)
                val cache = ReflectionTable.memberCache
                var constructor = cache[-1934454667]
                if (constructor == null) {
                    constructor = (ReflectionTable.loadClass(
                        56 - Color.argb(0, 0, 0, 0),
                        ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 1066,
                        (View.resolveSizeAndState(0, 0, 0) + 3495).toChar()
                    ) as Class<*>).getDeclaredConstructor(Int::class.javaPrimitiveType)
                    cache[-1934454667] = constructor
                }
                (constructor as Constructor<*>).newInstance(*args)
            } catch (t: Throwable) {
                rethrowUnwrapped(t)
            }
            state = GOIDError.integrityState(hash, checker)
            val stateHolder = ReflectionTable.loadClass(
                63 - SystemClock.uptimeMillis().compareTo(0L),
                1122 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                (ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 1).toChar()
            ) as Class<*>
            val stateFieldName = arrayOfNulls<Any>(1)
            decodeByteText(0, 0, 1, stateFieldName)
            // Stores the fresh state and, below, the current clock reading. A later call within
            // the 1986 window then takes the reuse path instead of rebuilding.
            stateHolder.getField(stateFieldName[0] as String).set(null, state)
            val now = try {
                val clockKey = ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 27).toByte()
                val clockLength = 21 - ExpandableListView.getPackedPositionChild(0L)
                val clockName = arrayOfNulls<Any>(1)
                decodeCharText(clockKey, clockLength, "", clockName)
                val clock = Class.forName((clockName[0] as String).intern())
                val clockMethodKey = (66 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toByte()
                val clockMethodLength = 14 - KeyEvent.getModifierMetaStateMask().toByte()
                val clockMethodName = arrayOfNulls<Any>(1)
                decodeCharText(clockMethodKey, clockMethodLength, "", clockMethodName)
                clock.getDeclaredMethod((clockMethodName[0] as String).intern()).invoke(null) as Long
            } catch (e: Exception) {
                // Any failure while reading the clock becomes a bare RuntimeException with no
                // cause attached.
                throw RuntimeException()
            }
            val holderOffset = 62 - View.getDefaultSize(0, 0)
            val complexToFloat = TypedValue.complexToFloat(0)
            val maxVolume = AudioTrack.getMaxVolume()
            val storedTimeHolder = ReflectionTable.loadClass(
                holderOffset,
                1122 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1).toChar()
            ) as Class<*>
            val storedTimeFieldName = arrayOfNulls<Any>(1)
            decodeByteText(timeKey.toShort(), timeKey1.toShort(), timeKey2.toInt(), storedTimeFieldName)
            storedTimeHolder.getField(storedTimeFieldName[0] as String).set(null, now)
        }

        // state[0] and state[1] each carry one int in the first slot of an IntArray. On both
        // outcomes, the first int of state[3] is then passed to getIdentifier together with the
        // state.
        val actual = (state[1] as IntArray)[0]
        val expected = (state[0] as IntArray)[0]
        if (expected == actual) {
            val token = (state[3] as IntArray)[0]
            try {
                val args = arrayOf<Any?>(state, token, extraArgument)
                val cache = ReflectionTable.memberCache
                var method = cache[stateMethodKey]
                if (method == null) {
                    val complexValue = TypedValue.complexToFloat(0)
                    val holder = ReflectionTable.loadClass(
                        62 - android.os.Process.getGidForName(""),
                        4728 - TextUtils.indexOf("", ""),
                        (47535 - (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1)).toChar()
                    ) as Class<*>
                    method = holder.getMethod(
                        "getIdentifier", Array<Any>::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                    )
                    cache[stateMethodKey] = method
                }
                (method as Method).invoke(null, *args)
            } catch (t: Throwable) {
                rethrowUnwrapped(t)
            }
        } else {
            // A mismatch builds a GOIDError from state[2] and the expected and actual values. It
            // hands that error to a reporter whose class and method names are decoded from
            // keyDataD. The report does not stop encryption unless the reporter throws.
            val error: GOIDError = IntegritySupport.createError(ArrayList(), state[2] as String, expected, actual, 2)
            try {
                val args = arrayOf<Any?>(error)
                // The indexes 10, 64, 48 and 16 select seed bytes from keyDataD, which
                // initClassNames sets during the companion init.
                val classNames = keyDataD!!
                val classKey = classNames[10]
                val classOffset = classNames[64]
                val reporterName = arrayOfNulls<Any>(1)
                decodeIntText(classKey, classKey, classOffset.toInt(), reporterName)
                val reporter = Class.forName(reporterName[0] as String)
                val methodKey = classNames[48]
                val methodOffset = classNames[16]
                val reportName = arrayOfNulls<Any>(1)
                decodeIntText(methodKey, methodKey, methodOffset.toInt(), reportName)
                reporter.getMethod(reportName[0] as String, ErrorDescription::class.java).invoke(null, *args)
            } catch (t: Throwable) {
                rethrowUnwrapped(t)
            }
            val token = (state[3] as IntArray)[0]
            try {
                val args = arrayOf<Any?>(state, token, extraArgument)
                val cache = ReflectionTable.memberCache
                var method = cache[stateMethodKey]
                if (method == null) {
                    val holder = ReflectionTable.loadClass(
                        SystemClock.uptimeMillis().compareTo(0L) + 62,
                        (ViewConfiguration.getWindowTouchSlop() shr 8) + 4728,
                        ((ViewConfiguration.getTapTimeout() shr 16) + 47535).toChar()
                    ) as Class<*>
                    method = holder.getMethod(
                        "getIdentifier", Array<Any>::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                    )
                    cache[stateMethodKey] = method
                }
                (method as Method).invoke(null, *args)
            } catch (t: Throwable) {
                rethrowUnwrapped(t)
            }
        }

        // Must run before the AEAD setup. This one-element dispatch, the shape computeKeys reads,
        // produces a new encapsulated key and new aeadKey and aeadNonce for this message.
        dispatch(arrayOf<Any?>(this), -179795140, 179795141, System.identityHashCode(this))
        InsecureNonceAesGcmJce.b
        val aead = InsecureNonceAesGcmJce(aeadKey)
        val nonce = aeadNonce
        // A nonce of any length other than 12 bytes is rejected, including the empty nonce
        // produced when nonceLength stayed 0.
        if (nonce.size != 12) {
            throw GeneralSecurityException("iv is wrong size")
        }
        if (plaintext.size > 2147483619) {
            throw GeneralSecurityException("plaintext too long")
        }
        // The cipher is initialised with the derived key and nonce and fed associated data only
        // when that data is non-empty. Its doFinal returns the ciphertext with the GCM tag
        // appended, which decrypt expects.
        val spec = InsecureNonceAesGcmJce.a(nonce)
        val cipher = InsecureNonceAesGcmJce.c
        (cipher.get() as Cipher).init(Cipher.ENCRYPT_MODE, aead.a, spec)
        if (associatedData.size != 0) {
            (cipher.get() as Cipher).updateAAD(associatedData)
        }
        return (cipher.get() as Cipher).doFinal(plaintext)
    }

    /**
     * Opens a message. decapsulate derives the AEAD key and nonce from keyPair and the sender's
     * encapsulated key, and then AES-GCM verifies and strips the tag. A wrong key pair,
     * encapsulated key, associated data or an altered ciphertext makes doFinal throw. No
     * integrity-state check runs on this path.
     */
    fun decrypt(
        ciphertext: ByteArray, associatedData: ByteArray, keyPair: HpkeKeyPair, encapsulated: ByteArray
    ): ByteArray {
        decapsulate(keyPair, encapsulated)
        InsecureNonceAesGcmJce.b
        val aead = InsecureNonceAesGcmJce(aeadKey)
        val nonce = aeadNonce
        if (nonce.size != 12) {
            throw GeneralSecurityException("iv is wrong size")
        }
        // Anything shorter than 16 bytes cannot hold the GCM tag and is rejected before the cipher
        // is touched.
        if (ciphertext.size < 16) {
            throw GeneralSecurityException("ciphertext too short")
        }
        val spec = InsecureNonceAesGcmJce.a(nonce)
        val cipher = InsecureNonceAesGcmJce.c
        (cipher.get() as Cipher).init(Cipher.DECRYPT_MODE, aead.a, spec)
        if (associatedData.size != 0) {
            (cipher.get() as Cipher).updateAAD(associatedData)
        }
        return (cipher.get() as Cipher).doFinal(ciphertext)
    }

    /**
     * Static state shared by every instance: the key arrays and seeds for the name decoders, and
     * the stateCounter pair that most instance methods update on each call.
     */
    companion object {
        private var keyDataA: ByteArray? = null
        private var stateByte = 0
        private var keyDataC: ByteArray? = null
        private var keyDataD: ByteArray? = null
        private var classNameSeed = 0
        private var methodNameSeed = 0
        private var stateFieldA = 0
        private var stateFieldB = 0
        private var stateCounter = 0
        private var stateCounterB = 0
        private var certifiedInts: IntArray? = null
        private var certifiedChars: CharArray? = null
        private var certifiedChar = '\u0000'

        /**
         * The key arrays must be assigned before any decoder runs. This block calls all three init
         * functions, and the instance init, which already decodes names, can only run after it.
         */
        init {
            stateByte = 0
            keyDataC = null
            keyDataD = null
            initMethodNames()
            stateFieldA = 0
            stateFieldB = 1
            initClassNames()
            initFieldNames()
            stateCounter = 0
            stateCounterB = 1
            certifiedInts = intArrayOf()
            certifiedChars = charArrayOf()
            certifiedChar = '\u995d'
        }

        // Rethrows the cause of a failed reflective call, or the failure itself
        private fun rethrowUnwrapped(thrown: Throwable): Nothing {
            // Reflective calls wrap the callee's exception in InvocationTargetException, so
            // throwing its cause surfaces the original exception. A failure without a cause, such
            // as NoSuchMethodException from a lookup, is thrown as is.
            val cause = thrown.cause
            if (cause != null) {
                throw cause
            }
            throw thrown
        }

        // Decodes a member name from keyDataC
        private fun decodeLookupString(lengthSeed: Int, valueSeed: Int, offsetSeed: Int): String {
            // The output is 1 - 3 * lengthSeed bytes long. The first byte is valueSeed + 102, and
            // each later byte adds the next keyDataC entry, starting at index 4 - 3 * offsetSeed,
            // to the previous value, truncated to a byte.
            val lengthOffset = lengthSeed * 3
            val source = keyDataC
            var value = valueSeed + 102
            var offset = 4 - offsetSeed * 3
            val bytes = ByteArray(1 - lengthOffset)
            val last = 0 - lengthOffset
            var position = -1
            if (source == null) {
                value = last + offset
                offset++
                position = -1
            }
            while (true) {
                position++
                bytes[position] = value.toByte()
                if (position == last) {
                    // ISO-8859-1 maps each byte to exactly one char, so the string has the same
                    // length as the byte array.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val delta = source!![offset]
                offset++
                value = delta + value
            }
        }

        // Decodes a string with a Feistel network keyed by certifiedInts
        private fun decodeNameArray(nameIndices: IntArray, discriminator: Int, nameArray: Array<Any?>) {
            // Each entry of certifiedInts passes through a cached reflective int transform to form
            // the key schedule. The schedule is reversed before and after every block, so each
            // block sees it in the same order.
            val state = BlockCipherState()
            val block = CharArray(4)
            val decoded = CharArray(nameIndices.size * 2)
            var keys = certifiedInts
            if (keys != null) {
                val flow = stateFieldB + 95
                stateFieldA = flow % 128
                val size = keys.size
                val decodedKeys = IntArray(size)
                for (index in 0 until size) {
                    val key = keys[index]
                    val decodedKey = try {
                        val args = arrayOf<Any?>(key)
                        val cache = ReflectionTable.memberCache
                        var method = cache[722942420]
                        if (method == null) {
                            val holder = ReflectionTable.loadClass(
                                83 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                3083 - (ViewConfiguration.getEdgeSlop() shr 16),
                                (ViewConfiguration.getTouchSlop() shr 8).toChar()
                            ) as Class<*>
                            method = holder.getMethod(decodeLookupString(0, 0, 0), Int::class.javaPrimitiveType)
                            cache[722942420] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (t: Throwable) {
                        rethrowUnwrapped(t)
                    }
                    decodedKeys[index] = decodedKey
                }
                keys = decodedKeys
            }
            // The first transformed copy supplies only the length. The schedule itself is copied
            // from the second transformed copy.
            val size = keys!!.size
            val schedule = IntArray(size)
            var sourceKeys = certifiedInts
            if (sourceKeys != null) {
                val sourceSize = sourceKeys.size
                val decodedKeys = IntArray(sourceSize)
                for (index in 0 until sourceSize) {
                    val key = sourceKeys[index]
                    val decodedKey = try {
                        val args = arrayOf<Any?>(key)
                        val cache = ReflectionTable.memberCache
                        var method = cache[722942420]
                        if (method == null) {
                            val holder = ReflectionTable.loadClass(
                                (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 83,
                                3083 - Color.red(0),
                                (ViewConfiguration.getScrollBarSize() shr 8).toChar()
                            ) as Class<*>
                            method = holder.getMethod(decodeLookupString(0, 0, 0), Int::class.javaPrimitiveType)
                            cache[722942420] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (t: Throwable) {
                        rethrowUnwrapped(t)
                    }
                    decodedKeys[index] = decodedKey
                }
                val flow = stateFieldB + 101
                stateFieldA = flow % 128
                sourceKeys = decodedKeys
            }
            System.arraycopy(sourceKeys, 0, schedule, 0, size)
            state.index = 0
            while (true) {
                var position = state.index
                if (position >= nameIndices.size) {
                    break
                }
                val flow = stateFieldA + 15
                stateFieldB = flow % 128
                // Each block takes two input ints and splits each into its high and low 16-bit
                // chars, giving four chars per block.
                val word = nameIndices[position]
                block[0] = (word shr 16).toChar()
                block[1] = word.toChar()
                block[2] = (nameIndices[position + 1] shr 16).toChar()
                position++
                block[3] = nameIndices[position].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                BlockCipherState.reverseKeys(schedule)
                // Each of the 16 rounds XORs the left half with the next schedule entry and mixes
                // it with BlockCipherState.round. It then passes the mixed value and the state to
                // a cached reflective method, whose result becomes the new right half while the
                // old right half moves left.
                for (round in 0 until 16) {
                    state.left = state.left xor schedule[round]
                    val mixed = BlockCipherState.round(state.left)
                    val next = try {
                        val args = arrayOf<Any?>(state, mixed, state, state)
                        val cache = ReflectionTable.memberCache
                        var method = cache[742007961]
                        if (method == null) {
                            val holder = ReflectionTable.loadClass(
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 58,
                                ImageFormat.getBitsPerPixel(0) + 3555,
                                (KeyEvent.getMaxKeyCode() shr 16).toChar()
                            ) as Class<*>
                            method = holder.getMethod(
                                decodeLookupString(0, 3, 0),
                                Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java
                            )
                            cache[742007961] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (t: Throwable) {
                        rethrowUnwrapped(t)
                    }
                    state.left = state.right
                    state.right = next
                }
                // After the rounds, the halves are swapped back and whitened with schedule entries
                // 16 and 17.
                val left = state.left
                val right = state.right
                val newRight = left xor schedule[16]
                state.right = newRight
                val newLeft = right xor schedule[17]
                state.left = newLeft
                block[0] = (newLeft ushr 16).toChar()
                block[1] = newLeft.toChar()
                block[2] = (newRight ushr 16).toChar()
                block[3] = newRight.toChar()
                BlockCipherState.reverseKeys(schedule)
                // The loop ends only when state.index reaches nameIndices.size, and only the
                // reflective call below can change state.index, so that call must advance it.
                // Advancing by 2 per block makes the writes at index * 2 fill decoded, which is
                // twice the input size.
                val blockIndex = state.index
                decoded[blockIndex * 2] = block[0]
                decoded[blockIndex * 2 + 1] = block[1]
                decoded[blockIndex * 2 + 2] = block[2]
                decoded[blockIndex * 2 + 3] = block[3]
                try {
                    val args = arrayOf<Any?>(state, state)
                    val cache = ReflectionTable.memberCache
                    var method = cache[1458636740]
                    if (method == null) {
                        val holder = ReflectionTable.loadClass(
                            (ViewConfiguration.getScrollBarSize() shr 8) + 50,
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 1961,
                            ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 38895).toChar()
                        ) as Class<*>
                        method = holder.getMethod(decodeLookupString(0, 1, 0), Any::class.java, Any::class.java)
                        cache[1458636740] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (t: Throwable) {
                    rethrowUnwrapped(t)
                }
            }
            // Only the first discriminator chars are kept, so the caller's length decides how much
            // of the decoded output forms the name.
            nameArray[0] = String(decoded, 0, discriminator)
        }

        // Decodes a string with a pairwise substitution over certifiedChars
        private fun decodeCharText(key: Byte, length: Int, text: String?, out: Array<Any?>) {
            // Reverses a digraph substitution over a table of width columns built from
            // certifiedChars. Pairs in one row shift columns with wraparound, pairs in one column
            // go through reflective index calls, and other pairs swap columns. Doubled chars and
            // an odd trailing char are only shifted by key. A final XOR pass then finishes every
            // char.
            var flow = stateFieldA
            val check = flow + 97
            stateFieldB = check % 128
            if (check % 2 == 0) {
                throw NullPointerException()
            }
            val chars: CharArray?
            if (text != null) {
                flow += 59
                stateFieldB = flow % 128
                if (flow % 2 == 0) {
                    text.toCharArray()
                    throw NullPointerException()
                }
                chars = text.toCharArray()
            } else {
                chars = null
            }
            val state = PairCipherState()
            var table = certifiedChars
            if (table != null) {
                val size = table.size
                val decodedTable = CharArray(size)
                for (index in 0 until size) {
                    val entry = table[index]
                    val decodedEntry = try {
                        val args = arrayOf<Any?>(entry.code)
                        val cache = ReflectionTable.memberCache
                        var method = cache[-594870155]
                        if (method == null) {
                            val holderOffset = KeyEvent.keyCodeFromString("") + 46
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val holder = ReflectionTable.loadClass(
                                holderOffset,
                                (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 2646,
                                (7335 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar()
                            ) as Class<*>
                            method = holder.getMethod(decodeLookupString(0, 14, 0), Int::class.javaPrimitiveType)
                            cache[-594870155] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (t: Throwable) {
                        rethrowUnwrapped(t)
                    }
                    decodedTable[index] = decodedEntry
                }
                table = decodedTable
            }
            val widthSeed = certifiedChar
            val width = try {
                val args = arrayOf<Any?>(widthSeed.code)
                val cache = ReflectionTable.memberCache
                var method = cache[-594870155]
                if (method == null) {
                    val holder = ReflectionTable.loadClass(
                        Gravity.getAbsoluteGravity(0, 0) + 46,
                        2647 - KeyEvent.getDeadChar(0, 0),
                        (7335 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar()
                    ) as Class<*>
                    method = holder.getMethod(decodeLookupString(0, 14, 0), Int::class.javaPrimitiveType)
                    cache[-594870155] = method
                }
                (method as Method).invoke(null, *args) as Char
            } catch (t: Throwable) {
                rethrowUnwrapped(t)
            }
            // For an odd length, the last char is handled first by subtracting key, and
            // pairedLength drops to the even count. For example, length 7 pairs indices 0 to 5 and
            // shifts index 6 alone.
            val decoded = CharArray(length)
            val pairedLength: Int
            if (length % 2 != 0) {
                pairedLength = length - 1
                decoded[pairedLength] = (chars!![pairedLength].code - key).toChar()
            } else {
                pairedLength = length
            }
            if (pairedLength > 1) {
                state.index = 0
                while (true) {
                    var position = state.index
                    if (position >= pairedLength) {
                        break
                    }
                    val first = chars!![position]
                    state.first = first
                    val second = chars[position + 1]
                    state.second = second
                    // A doubled char cannot be located as a pair, so both chars are only shifted
                    // down by key.
                    if (first == second) {
                        decoded[position] = (first.code - key).toChar()
                        position++
                        decoded[position] = (second.code - key).toChar()
                    } else {
                        val cache = ReflectionTable.memberCache
                        // This method never sets the row and column fields read below, so they
                        // come from this call, together with the returned column of the first
                        // char.
                        val column = try {
                            val args = arrayOf<Any?>(
                                state, state, width.code, state, state, width.code,
                                state, state, width.code, state, state, width.code, state
                            )
                            var method = cache[1517971166]
                            if (method == null) {
                                val threadTime = SystemClock.currentThreadTimeMillis()
                                val holder = ReflectionTable.loadClass(
                                    47 - threadTime.compareTo(-1L),
                                    (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 2647,
                                    (7335 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar()
                                ) as Class<*>
                                val name = decodeLookupString(0, 12, 0)
                                val intType = Int::class.javaPrimitiveType
                                val types = arrayOf<Class<*>?>(
                                    Any::class.java, Any::class.java, intType, Any::class.java, Any::class.java, intType,
                                    Any::class.java, Any::class.java, intType, Any::class.java, Any::class.java, intType,
                                    Any::class.java
                                )
                                method = holder.getMethod(name, *types)
                                cache[1517971166] = method
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (t: Throwable) {
                            rethrowUnwrapped(t)
                        }
                        val col2 = state.col2
                        if (column == col2) {
                            val firstIndex = try {
                                val args = arrayOf<Any?>(
                                    state, state, width.code, width.code, state, state,
                                    width.code, width.code, state, width.code, state
                                )
                                var method = cache[342663886]
                                if (method == null) {
                                    val scrollFriction = ViewConfiguration.getScrollFriction()
                                    val scrollFriction1 = ViewConfiguration.getScrollFriction()
                                    val holder = ReflectionTable.loadClass(
                                        53 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                                        1 - (if (scrollFriction1 > 0.0f) 1 else if (scrollFriction1 == 0.0f) 0 else -1),
                                        ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 2951).toChar()
                                    ) as Class<*>
                                    val intType = Int::class.javaPrimitiveType
                                    val types = arrayOf<Class<*>?>(
                                        Any::class.java, Any::class.java, intType, intType, Any::class.java,
                                        Any::class.java, intType, intType, Any::class.java, intType, Any::class.java
                                    )
                                    method = holder.getMethod("", *types)
                                    cache[342663886] = method
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (t: Throwable) {
                                rethrowUnwrapped(t)
                            }
                            // A table index is row * width + column. For example, with width 5,
                            // row 2 and column 3 give index 13.
                            val secondIndex = state.row2 * width.code + state.col2
                            val pairPosition = state.index
                            decoded[pairPosition] = table!![firstIndex]
                            decoded[pairPosition + 1] = table[secondIndex]
                        } else {
                            val row1 = state.row1
                            val row2 = state.row2
                            if (row1 == row2) {
                                val rowFlow = stateFieldA + 7
                                stateFieldB = rowFlow % 128
                                // Same row: both columns move by one, wrapping at width via
                                // IntegritySupport.wrapIndex, while the rows stay fixed.
                                val newCol1 = IntegritySupport.wrapIndex(state.col1, width.code, 1, width.code)
                                state.col1 = newCol1
                                val newCol2 = IntegritySupport.wrapIndex(col2, width.code, 1, width.code)
                                state.col2 = newCol2
                                val pairPosition = state.index
                                decoded[pairPosition] = table!![row1 * width.code + newCol1]
                                decoded[pairPosition + 1] = table[row2 * width.code + newCol2]
                            } else {
                                // Different rows and columns: each char takes the other's column
                                // and keeps its own row, the opposite corners of their rectangle.
                                val secondIndex = row2 * width.code + state.col1
                                val pairPosition = state.index
                                decoded[pairPosition] = table!![row1 * width.code + col2]
                                decoded[pairPosition + 1] = table[secondIndex]
                            }
                        }
                    }
                    // Pairs advance by two, and state.index is the position that the branches
                    // above write at.
                    state.index += 2
                }
            }
            var position = 0
            // Which XOR constant applies depends on the parity of the shared counter at each step.
            // The odd branch also jumps 86 positions ahead instead of one.
            while (position < length) {
                val xorFlow = stateFieldB + 93
                stateFieldA = xorFlow % 128
                if (xorFlow % 2 != 0) {
                    decoded[position] = (decoded[position].code xor 0x6eba).toChar()
                    position += 86
                } else {
                    decoded[position] = (decoded[position].code xor 0x359a).toChar()
                    position++
                }
            }
            out[0] = String(decoded)
        }

        // Decodes a field name from keyDataA
        private fun decodeByteText(first: Short, second: Short, count: Int, out: Array<Any?>) {
            // The output is count * 6 + 7 bytes long, for example 13 for count 1. The first byte
            // is second * 15 + 103, and each later byte adds the next keyDataA entry minus 8.
            // Reading starts at index 10 - 6 * first, because offset is bumped before each read.
            var value = second * 15 + 103
            val size = count * 6 + 7
            var offset = 9 - first * 6
            val source = keyDataA
            val bytes = ByteArray(size)
            var position = 0
            if (source == null) {
                value = value + size - 8
            }
            while (true) {
                val next = position + 1
                bytes[position] = value.toByte()
                offset++
                if (next == size) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                value = value + source!![offset] - 8
                position = next
            }
        }

        // Decodes a class or method name from keyDataD
        private fun decodeIntText(first: Byte, second: Byte, offsetSeed: Int, out: Array<Any?>) {
            // The output is 67 - 42 * first bytes long, for example 25 for first 1, and the first
            // byte is 99 - 34 * second. Each later byte subtracts the next keyDataD entry and adds
            // 3. Reading starts at offsetSeed + 5, because offset is bumped before each read.
            val size = 67 - first * 42
            var value = 99 - second * 34
            val source = keyDataD
            var offset = offsetSeed + 4
            val bytes = ByteArray(size)
            var position = 0
            if (source == null) {
                value = size + -offset + 3
            }
            while (true) {
                offset++
                val next = position + 1
                bytes[position] = value.toByte()
                if (next == size) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                value = value + -source!![offset] + 3
                position = next
            }
        }

        /**
         * Each init function pairs one key array with its seed. The companion init calls all three
         * before any decoder can be reached.
         */
        @JvmStatic
        fun initFieldNames() {
            keyDataA = byteArrayOf()
            stateByte = 67
        }

        @JvmStatic
        fun initClassNames() {
            keyDataD = byteArrayOf()
            classNameSeed = 172
        }

        @JvmStatic
        fun initMethodNames() {
            keyDataC = byteArrayOf()
            methodNameSeed = 138
        }

        // Routes to computeMac or computeKeys depending on the selector arguments
        @JvmStatic
        fun dispatch(args: Array<Any?>, selector: Int, selector2: Int, hash: Int): Any? {
            val notSelector2 = selector2.inv()
            val notHash = hash.inv()
            val value = ((selector or hash).inv() or (selector.inv() or notHash).inv() or (selector2 or hash).inv()) * 831 +
                    ((notSelector2 or selector or hash).inv() * -1662 +
                            ((((notSelector2 or notHash).inv() or (selector or selector2 or hash).inv()) * -831) +
                                    (selector2 * 832 + selector * -830)))
            return if (value != 1) {
                computeMac(args)
            } else {
                computeKeys(args)
            }
        }

        /**
         * Sender-side encapsulation for the instance in args[0]. It decodes the recipient public
         * key from the hex string that SecureAreaConfig.dispatch returns, makes a fresh ephemeral
         * key pair and computes the DH value. It stores the ephemeral public key as
         * encapsulatedKey and then runs deriveSecret and keySchedule, so every call yields a new
         * encapsulated key, AEAD key and nonce.
         */
        private fun computeKeys(args: Array<Any?>): Any? {
            val configArgs = arrayOfNulls<Any>(1)
            val context = args[0] as Violations
            val flow = stateCounter + 7
            stateCounterB = flow % 128
            configArgs[0] = context.secureArea
            val recipientKey = Hex.decode(
                SecureAreaConfig.dispatch(configArgs, 1007366160, -1007366160, System.identityHashCode(configArgs[0])) as String
            )
            // encapsulatedKey is cleared first. If key generation or DH throws, the instance then
            // exposes an empty value rather than the previous encapsulated key.
            context.encapsulatedKey = ByteArray(0)
            val sharedSecret: ByteArray
            if (!Arrays.equals(context.suite.kemId(), HpkeUtil.X25519_HKDF_SHA256_KEM_ID)) {
                // nistp
                val senderKeyPair = EllipticCurves.generateKeyPair(EllipticCurves.getCurveSpec(context.curveType))
                val format = EllipticCurves.PointFormatType.UNCOMPRESSED
                // The recipient key from the config must be an uncompressed point on the
                // configured curve, the encoding generateKeyPair produces.
                val peerPublicKey: ECPublicKey = EllipticCurves.getEcPublicKey(context.curveType, format, recipientKey)
                sharedSecret = EllipticCurves.computeSharedSecret(senderKeyPair.private as ECPrivateKey, peerPublicKey)
                context.encapsulatedKey = EllipticCurves.pointEncode(
                    context.curveType, format, (senderKeyPair.public as ECPublicKey).w
                )
            } else {
                // x25519
                val branch = stateCounterB + 73
                stateCounter = branch % 128
                if (branch % 2 != 0) {
                    val senderPrivateKey = X25519.generatePrivateKey()
                    X25519.computeSharedSecret(senderPrivateKey, recipientKey)
                    context.encapsulatedKey = X25519.publicFromPrivate(senderPrivateKey)
                    throw NullPointerException()
                }
                val senderPrivateKey = X25519.generatePrivateKey()
                sharedSecret = X25519.computeSharedSecret(senderPrivateKey, recipientKey)
                context.encapsulatedKey = X25519.publicFromPrivate(senderPrivateKey)
            }
            // deriveSecret receives enc and the recipient key in the same order that decapsulate
            // uses, so both sides build the same KEM context.
            context.sharedSecret = context.deriveSecret(sharedSecret, context.encapsulatedKey, recipientKey)
            context.keySchedule()
            val next = stateCounter + 13
            stateCounterB = next % 128
            return null
        }

        /**
         * HKDF extract: HMAC over input, keyed by salt or, when salt is null or empty, by
         * macLength zero bytes, for example a 32-byte zero key for a 32-byte MAC. args[0] is used
         * only for its macAlgorithm.
         */
        private fun computeMac(args: Array<Any?>): Any? {
            val context = args[0] as Violations
            val input = args[1] as ByteArray
            val salt = args[2] as ByteArray?
            val flow = stateCounter + 25
            stateCounterB = flow % 128
            if (flow % 2 == 0) {
                EngineFactory.MAC.getInstance(context.macAlgorithm)
                throw NullPointerException()
            }
            val mac = EngineFactory.MAC.getInstance(context.macAlgorithm)
            val next: Int
            if (salt != null && salt.size != 0) {
                mac.init(SecretKeySpec(salt, context.macAlgorithm))
                next = stateCounter + 5
            } else {
                // A null salt and an empty salt both land here, and deriveSecret relies on this by
                // passing null.
                mac.init(SecretKeySpec(ByteArray(mac.macLength), context.macAlgorithm))
                next = stateCounter + 71
            }
            stateCounterB = next % 128
            val result = mac.doFinal(input)
            val last = stateCounter + 119
            stateCounterB = last % 128
            return result
        }
    }
}
