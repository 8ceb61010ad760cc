/*
 * Reads one extension from the first certificate of a chain and turns its DER contents into an
 * ExtensionInfo. The extension's OID string, and the error messages, are built at runtime by
 * decryptString, decryptInto, decodeString and decodeName. Those routines look up helper methods
 * reflectively through ReflectionCache and keep them in its methodCache under fixed integer keys.
 * ExtensionReader unwraps the OCTET STRING, reads the inner SEQUENCE and maps its integer security
 * levels to SecurityLevel using the codes returned by computeSoftwareLevel, trustedLevelCode and
 * strongBoxLevelCode. Both companion objects hold mutable counters that nearly every method reads
 * and rewrites, with no synchronization around them.
 */
package com.fennevio.androidsdk.goid.internal

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.io.IOException
import java.lang.reflect.Method
import java.security.PublicKey
import java.security.cert.X509Certificate
import kotlin.math.sign
import org.bouncycastle.asn1.ASN1InputStream
import org.bouncycastle.asn1.ASN1OctetString
import org.bouncycastle.asn1.ASN1Sequence

class CertificateExtensionParser {
	/**
	 * OID string handed to getExtensionValue in parseExtension; it is built once per instance and
	 * interned.
	 */
	private val secureArea: String

	init {
		// The sign of this clock reading sets the length of the decrypted string: 25 minus 1 gives
		// 24 once the clock is positive.
		val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
		val os = arrayOfNulls<Any>(1)
		// decryptString returns nothing and leaves its result in os[0], so the array must have
		// room for one element.
		decryptString(IntArray(0), 25 - elapsedRealtimeNanos.sign, os)
		secureArea = (os[0] as String).intern()
	}

	companion object {
		/**
		 * Source bytes for decodeString; initEncodedBytes sets them before any decoding can run.
		 */
		private var encodedBytes: ByteArray? = null
		private var stringSeed: Int = 0
		private var cipherInts: IntArray? = null

		private var cursorA: Int = 0
		private var cursorB: Int = 0

		private var flagA: Int = 0
		private var flagB: Int = 0

		/**
		 * Shared reader that parseExtension passes to ExtensionReader.parse; its constructor
		 * argument is ignored.
		 */
		private var helper: ExtensionReader
		private val one: Int
		private val two: Int

		/**
		 * The companion initializer runs before the first instance is built, so cipherInts and
		 * encodedBytes are set when the constructor calls decryptString.
		 */
		init {
			initEncodedBytes()
			cursorA = 0
			cursorB = 1
			flagA = 0
			flagB = 1
			initCipherInts()
			helper = ExtensionReader(0.toByte())
			one = 1
			two = 2
			// flagA is 0 at this point, so i is 45 and flagB becomes 45; 45 is odd, so the throw
			// is skipped.
			val i = flagA + 45
			flagB = i % 128
			if (i % 2 == 0) {
				throw NullPointerException()
			}
		}

		/**
		 * Supplies the integer that securityLevelOf maps to TRUSTED_ENVIRONMENT; both branches
		 * pick `one`, so the code is 1.
		 */
		@JvmStatic
		fun trustedLevelCode(): Int {
			var counter = flagA
			val i = counter + 47
			flagB = i % 128
			val value: Int
			if (i % 2 == 0) {
				value = one
				val unused = 2 / 0
			} else {
				value = one
			}
			counter += 125
			flagB = counter % 128
			if (counter % 2 == 0) {
				throw NullPointerException()
			}
			return value
		}

		/**
		 * Ignores all four arguments and returns a boxed 0, which callers cast to Int; this is the
		 * SOFTWARE code.
		 */
		@JvmStatic
		fun computeSoftwareLevel(os: Array<Any?>, i: Int, i1: Int, i2: Int): Any {
			val counter = flagB
			val j = counter + 85
			flagA = j % 128
			val k = counter + 9
			flagA = k % 128
			return 0
		}

		@JvmStatic
		fun softwareLevelCode(): Int {
			// The time value passed here has no effect, because the callee never reads its
			// arguments.
			return computeSoftwareLevel(arrayOfNulls<Any>(0), 1428901843, -1428901843, System.currentTimeMillis().toInt()) as Int
		}

		/**
		 * Returns 1 when flagB is even and 0 when it is odd. After companion init flagB is 45, so
		 * 45 + 63 = 108 is even and the result is 0. toExtensionInfo uses this value as the index
		 * of the version element.
		 */
		@JvmStatic
		fun secureAreaFlag(): Int {
			val i = flagB + 63
			flagA = i % 128
			return if (i % 2 != 0) 1 else 0
		}

		/**
		 * Supplies the integer that securityLevelOf maps to STRONG_BOX: the value of `two`, which
		 * is 2.
		 */
		@JvmStatic
		fun strongBoxLevelCode(): Int {
			val i = flagB + 105
			flagA = i % 128
			val value = two
			val j = flagA + 113
			flagB = j % 128
			return value
		}

		@JvmStatic
		fun initEncodedBytes() {
			encodedBytes = ByteArray(0)
			stringSeed = 158
		}

		@JvmStatic
		fun initCipherInts() {
			cipherInts = IntArray(0)
		}

		/**
		 * Produces param3 * 4 + 1 bytes read as ISO-8859-1. The first byte is param2 + 102, and
		 * each later byte subtracts the next entry of encodedBytes, starting at index param1 * 2 +
		 * 4.
		 */
		private fun decodeString(param1: Short, param2: Int, param3: Short): String {
			val len = param3 * 4
			var v = param2 + 102
			val strBytes1 = encodedBytes
			var index = param1 * 2 + 4
			val result = ByteArray(len + 1)
			var i = 0
			// A null table changes the starting value to index minus len and moves the read
			// position on by one.
			if (strBytes1 == null) {
				v = index + -len
				index++
			}
			// The byte is written before the length check, so the buffer is filled through index
			// len inclusive. With param3 = 0 the loop returns after one byte and never reads the
			// table.
			while (true) {
				result[i] = v.toByte()
				if (i == len) {
					return String(result, 0, result.size, Charsets.ISO_8859_1)
				}
				val b = strBytes1!![index]
				i++
				index++
				v += -b
			}
		}

		// Decodes packed int blocks with a 16-round Feistel cipher whose key table is remapped through reflected helpers
		private fun decryptString(param1: IntArray, param2: Int, obj1: Array<Any?>) {
			// Holds the two 32-bit halves and the block cursor; the reflected helpers below
			// receive this same object.
			val strBuilders = ResponseSent()
			val sbChars = CharArray(4)
			// Each block uses two input ints and yields four chars, so the output needs twice as
			// many chars as there are ints.
			val decrypted = CharArray(param1.size * 2)

			// First pass over cipherInts: each entry goes through the one-int helper cached under
			// 722942420. Only the length of the result is used later, to size keys.
			val source1 = cipherInts
			var ints1: IntArray? = source1
			if (source1 != null) {
				val transformed = IntArray(source1.size)
				for (i in source1.indices) {
					val intValue1 = source1[i]
					transformed[i] = try {
						val methodCache = ReflectionCache.methodCache
						var method = methodCache[722942420]
						if (method == null) {
							val c = ReflectionCache.loadClass(82 - TextUtils.lastIndexOf("", '0', 0, 0),
								Gravity.getAbsoluteGravity(0, 0) + 3083,
								View.MeasureSpec.makeMeasureSpec(0, 0).toChar()) as Class<*>
							method = c.getMethod(decodeString(0, 0, 0), Int::class.javaPrimitiveType)
							methodCache[722942420] = method
						}
						(method as Method).invoke(null, intValue1) as Int
					} catch (e: Throwable) {
						// Reflection wraps the helper's exception, so its cause is rethrown,
						// letting callers see the original error.
						throw e.cause ?: e
					}
					val j = cursorA + 85
					cursorB = j % 128
				}
				ints1 = transformed
			}

			// The !! fails if cipherInts was never set. With the empty array from initCipherInts,
			// keys is empty.
			val keys = IntArray(ints1!!.size)

			val source2 = cipherInts
			var ints2: IntArray? = source2
			if (source2 != null) {
				val transformed = IntArray(source2.size)
				var i = 0
				// Second pass: it uses the same cache key as the first pass, so whichever branch
				// loads the method first, the other reuses it. These values become the key
				// schedule.
				while (i < source2.size) {
					val j = cursorA + 41
					cursorB = j % 128
					if (j % 2 == 0) {
						val intValue1 = source2[i]
						transformed[i] = try {
							val methodCache = ReflectionCache.methodCache
							var method = methodCache[722942420]
							if (method == null) {
								val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
								val c = ReflectionCache.loadClass(
									(if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 83,
									AndroidCharacter.getMirror('0').code + 3035,
									(ViewConfiguration.getScrollBarSize() shr 8).toChar()) as Class<*>
								method = c.getMethod(decodeString(0, 0, 0), Int::class.javaPrimitiveType)
								methodCache[722942420] = method
							}
							(method as Method).invoke(null, intValue1) as Int
						} catch (e: Throwable) {
							throw e.cause ?: e
						}
						continue
					}
					val intValue1 = source2[i]
					transformed[i] = try {
						val methodCache = ReflectionCache.methodCache
						var method = methodCache[722942420]
						if (method == null) {
							val c = ReflectionCache.loadClass(
								83 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
								Drawable.resolveOpacity(0, 0) + 3083,
								View.MeasureSpec.getMode(0).toChar()) as Class<*>
							method = c.getMethod(decodeString(0, 0, 0), Int::class.javaPrimitiveType)
							methodCache[722942420] = method
						}
						(method as Method).invoke(null, intValue1) as Int
					} catch (e: Throwable) {
						throw e.cause ?: e
					}
					i++
				}
				ints2 = transformed
			}

			// The rounds below read keys[0] to keys[17], so a non-empty input needs at least 18
			// key entries. With the empty inputs used here, the block loop never runs.
			System.arraycopy(ints2, 0, keys, 0, keys.size)

			strBuilders.index = 0

			// The loop's own code never changes strBuilders.index; the reflected call at the end
			// of each iteration is what moves the cursor to the next block.
			while (strBuilders.index < param1.size) {
				val j = cursorB + 1
				cursorA = j % 128

				var position = strBuilders.index
				val intValue1 = param1[position]

				// Splitting into 16-bit chars and rejoining gives left = param1[index] and right =
				// param1[index + 1]. For example, 0x12345678 becomes chars 0x1234 and 0x5678,
				// which rejoin to 0x12345678.
				sbChars[0] = (intValue1 shr 16).toChar()
				sbChars[1] = intValue1.toChar()
				sbChars[2] = (param1[position + 1] shr 16).toChar()
				position++
				sbChars[3] = param1[position].toChar()

				strBuilders.left = (sbChars[0].code shl 16) + sbChars[1].code
				strBuilders.right = (sbChars[2].code shl 16) + sbChars[3].code

				// Reversing before the rounds makes them apply the schedule back to front. The
				// second reversal after the block restores the order, so every block starts from
				// the same schedule.
				ResponseSent.reverseKeys(keys)

				var round = 0
				// In each round the left half is XORed with that round's key and passed through
				// ResponseSent.roundFunction. The helper under 742007961 then combines the result
				// into a new right half, and the old right half becomes the left.
				while (round < 16) {
					val k = cursorB + 71
					cursorA = k % 128
					strBuilders.left = strBuilders.left xor keys[round]
					val mixed = ResponseSent.roundFunction(strBuilders.left)
					if (k % 2 != 0) {
						val result = try {
							val methodCache = ReflectionCache.methodCache
							var method = methodCache[742007961]
							if (method == null) {
								val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
								val c = ReflectionCache.loadClass(
									58 - Color.red(0),
									(ViewConfiguration.getJumpTapTimeout() shr 16) + 3554,
									(-1 - packedPosition.sign).toChar()) as Class<*>
								method = c.getMethod(decodeString(0, 3, 0),
									Any::class.java,
									Int::class.javaPrimitiveType,
									Any::class.java,
									Any::class.java)
								methodCache[742007961] = method
							}
							(method as Method).invoke(null, strBuilders, mixed, strBuilders, strBuilders) as Int
						} catch (e: Throwable) {
							throw e.cause ?: e
						}
						strBuilders.left = strBuilders.right
						strBuilders.right = result
						round += 111
						continue
					}
					val result = try {
						val methodCache = ReflectionCache.methodCache
						var method = methodCache[742007961]
						if (method == null) {
							val c = ReflectionCache.loadClass(
								58 - Gravity.getAbsoluteGravity(0, 0),
								(ViewConfiguration.getTouchSlop() shr 8) + 3554,
								View.resolveSizeAndState(0, 0, 0).toChar()) as Class<*>
							method = c.getMethod(decodeString(0, 3, 0),
								Any::class.java,
								Int::class.javaPrimitiveType,
								Any::class.java,
								Any::class.java)
							methodCache[742007961] = method
						}
						(method as Method).invoke(null, strBuilders, mixed, strBuilders, strBuilders) as Int
					} catch (e: Throwable) {
						throw e.cause ?: e
					}
					strBuilders.left = strBuilders.right
					strBuilders.right = result
					round++
				}

				val leftValue = strBuilders.left
				val rightValue = strBuilders.right

				// Output whitening uses the last two keys, with the halves swapped: right becomes
				// left XOR keys[16], and left becomes right XOR keys[17].
				val xorSt1 = leftValue xor keys[16]
				strBuilders.right = xorSt1
				val xorSt2 = rightValue xor keys[17]
				strBuilders.left = xorSt2

				// ushr keeps sign bits out of the high half, and toChar keeps only the low 16
				// bits, so each half splits cleanly into two chars.
				sbChars[0] = (xorSt2 ushr 16).toChar()
				sbChars[1] = xorSt2.toChar()
				sbChars[2] = (xorSt1 ushr 16).toChar()
				sbChars[3] = xorSt1.toChar()

				ResponseSent.reverseKeys(keys)

				val outIndex = strBuilders.index
				// index counts ints and each int yields two chars, so the block at index 2 fills
				// chars 4 through 7.
				decrypted[outIndex * 2] = sbChars[0]
				decrypted[outIndex * 2 + 1] = sbChars[1]
				decrypted[outIndex * 2 + 2] = sbChars[2]
				decrypted[outIndex * 2 + 3] = sbChars[3]

				try {
					val methodCache = ReflectionCache.methodCache
					var method = methodCache[1458636740]
					if (method == null) {
						val c = ReflectionCache.loadClass(
							(ViewConfiguration.getScrollBarFadeDuration() shr 16) + 50,
							1961 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
							(Color.rgb(0, 0, 0) + 16816111).toChar()) as Class<*>
						method = c.getMethod(decodeString(0, 1, 0), Any::class.java, Any::class.java)
						methodCache[1458636740] = method
					}
					(method as Method).invoke(null, strBuilders, strBuilders)
				} catch (e: Throwable) {
					throw e.cause ?: e
				}
			}

			// Only the first param2 chars become the result, so param2 must not exceed the buffer
			// length.
			obj1[0] = String(decrypted, 0, param2)
		}
	}

	/**
	 * Reads the extension from list[0] only, so an empty list fails before any parsing. A missing
	 * or empty extension ends in an IllegalArgumentException whose message is built by
	 * decryptString. Otherwise the bytes are unwrapped and parsed into an ExtensionInfo.
	 */
	@Throws(IOException::class)
	fun parseExtension(list: List<X509Certificate>): ExtensionInfo? {
		val i = flagA + 61
		flagB = i % 128

		// getExtensionValue returns the DER-encoded OCTET STRING that wraps the extension, or null
		// when the certificate lacks that OID.
		val extensionValue = list[0].getExtensionValue(secureArea)

		if (extensionValue != null) {
			var counter = flagA
			val j = counter + 125
			flagB = j % 128

			if (extensionValue.isNotEmpty()) {
				counter += 109
				flagB = counter % 128

				val certificateExtension = helper
				val sequence = ExtensionReader.readSequence(extensionValue)
				val publicKey: PublicKey = list[0].publicKey

				return ExtensionReader.parse(certificateExtension, sequence)
			}
		}

		val os = arrayOfNulls<Any>(1)
		// The message length is 54 minus the top byte of the maximum drawing cache size.
		decryptString(IntArray(0), 54 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24), os)

		val str = (os[0] as String).intern()

		throw IllegalArgumentException(str)
	}

	/**
	 * Reads the extension's SEQUENCE; the Byte constructor argument is ignored.
	 */
	class ExtensionReader private constructor() {

		constructor(b: Byte) : this()

		/**
		 * Copies six positional elements: the version from the index given by secureAreaFlagOf,
		 * then the security level (1), the keymaster version (2), the keymaster security level
		 * (3), the challenge (4) and the unique id (5). A shorter sequence makes getObjectAt fail.
		 */
		private fun toExtensionInfo(sequence: ASN1Sequence): ExtensionInfo {
			val info = ExtensionInfo(0.toByte())
			val objectAt = sequence.getObjectAt(
				secureAreaFlagOf(arrayOfNulls<Any>(0), 10295742, -10295742, System.currentTimeMillis().toInt()) as Int)
			info.setVersion(Asn1Decoder.intValue(objectAt))
			val objectAt1 = sequence.getObjectAt(1)
			info.setSecurityLevel(securityLevelOf(Asn1Decoder.intValue(objectAt1)))
			val objectAt2 = sequence.getObjectAt(2)
			info.setKeymasterVersion(Asn1Decoder.intValue(objectAt2))
			val objectAt3 = sequence.getObjectAt(3)
			info.setKeymasterSecurityLevel(securityLevelOf(Asn1Decoder.intValue(objectAt3)))
			// Elements 4 and 5 must be OCTET STRINGs; getInstance rejects other types.
			info.setChallenge(ASN1OctetString.getInstance(sequence.getObjectAt(4)).octets)
			info.setUniqueId(ASN1OctetString.getInstance(sequence.getObjectAt(5)).octets)
			val i = idxB + 123
			idxA = i % 128
			if (i % 2 != 0) {
				throw NullPointerException()
			}
			return info
		}

		companion object {
			private var encodedChars: ByteArray? = null
			private var stringSeedB: Int = 0
			private var cursorC: Int = 0
			private var cursorD: Int = 0

			private var idxA: Int = 0
			private var idxB: Int = 0

			/**
			 * Source characters for decryptInto; a decryption reads a slice of this table selected
			 * by offset and length.
			 */
			private var charTable: CharArray? = null

			init {
				initEncodedChars()
				cursorC = 0
				cursorD = 1
				idxA = 0
				idxB = 1
				charTable = CharArray(0)
			}

			/**
			 * Returns the TRUSTED_ENVIRONMENT code from the outer class, which is 1.
			 */
			private fun trustedLevel(): Int {
				val i = idxA + 31
				idxB = i % 128
				val j = CertificateExtensionParser.trustedLevelCode()
				val k = idxB + 3
				idxA = k % 128
				if (k % 2 != 0) {
					throw NullPointerException()
				}
				return j
			}

			@JvmStatic
			fun readSequence(bs: ByteArray): ASN1Sequence {
				val i = idxB + 57
				idxA = i % 128
				val j = decodeSequence(bs)
				val k = idxA + 111
				idxB = k % 128
				if (k % 2 == 0) {
					throw NullPointerException()
				}
				return j
			}

			@JvmStatic
			fun parse(identifier: ExtensionReader, sequence: ASN1Sequence): ExtensionInfo {
				val i = idxB + 27
				idxA = i % 128
				val info = identifier.toExtensionInfo(sequence)
				if (i % 2 != 0) {
					val unused = 31 / 0
				}
				return info
			}

			@JvmStatic
			fun secureAreaFlagOf(os: Array<Any?>, i: Int, i1: Int, i2: Int): Any {
				return readSecureAreaFlag(os)
			}

			/**
			 * Returns the STRONG_BOX code from the outer class, which is 2.
			 */
			private fun strongBoxLevel(): Int {
				val i = idxB + 75
				idxA = i % 128
				if (i % 2 != 0) {
					CertificateExtensionParser.strongBoxLevelCode()
					throw NullPointerException()
				}
				val j = CertificateExtensionParser.strongBoxLevelCode()
				val k = idxB + 85
				idxA = k % 128
				return j
			}

			// The extension value is an OCTET STRING wrapping a DER-encoded SEQUENCE
			@Throws(IOException::class)
			private fun decodeSequence(bs: ByteArray): ASN1Sequence {
				// Both streams are closed by use. The outer object must be an OCTET STRING and the
				// inner one a SEQUENCE; an empty stream or any other type fails the cast.
				val sequence = ASN1InputStream(bs).use { stream ->
					val octets = (stream.readObject() as ASN1OctetString).octets
					val inner = ASN1InputStream(octets).use { innerStream ->
						innerStream.readObject() as ASN1Sequence
					}
					val i = idxB + 71
					idxA = i % 128
					inner
				}
				val j = idxB + 107
				idxA = j % 128
				return sequence
			}

			/**
			 * Returns CertificateExtensionParser.secureAreaFlag, so the version index depends on
			 * the outer flagB at call time.
			 */
			private fun readSecureAreaFlag(os: Array<Any?>): Any {
				val i = idxB + 125
				idxA = i % 128
				val j = CertificateExtensionParser.secureAreaFlag()
				val k = idxA + 37
				idxB = k % 128
				if (k % 2 == 0) {
					val unused = 41 / 0
					return j
				}
				return j
			}

			/**
			 * Returns the SOFTWARE code, 0, from computeSoftwareLevel.
			 */
			private fun softwareLevel(): Int {
				val i = idxA + 55
				idxB = i % 128
				if (i % 2 == 0) {
					CertificateExtensionParser.computeSoftwareLevel(arrayOfNulls<Any>(0), 1428901843, -1428901843,
						System.currentTimeMillis().toInt()) as Int
					throw NullPointerException()
				}
				return CertificateExtensionParser.computeSoftwareLevel(arrayOfNulls<Any>(0), 1428901843, -1428901843,
					System.currentTimeMillis().toInt()) as Int
			}

			/**
			 * Same lookup that toExtensionInfo performs inline when it picks the version element.
			 */
			private fun secureAreaFlagValue(): Int {
				return secureAreaFlagOf(arrayOfNulls<Any>(0), 10295742, -10295742, System.currentTimeMillis().toInt()) as Int
			}

			/**
			 * Checks the codes in order 0, 1, 2. For example, 1 yields TRUSTED_ENVIRONMENT, while
			 * any other value, such as 5, throws an IllegalArgumentException with a message built
			 * by decryptInto.
			 */
			private fun securityLevelOf(i: Int): SecurityLevel {
				val j = idxB + 1
				idxA = j % 128
				if (i == softwareLevel()) {
					val k = idxA + 3
					idxB = k % 128
					if (k % 2 == 0) {
						throw NullPointerException()
					}
					return SecurityLevel.SOFTWARE
				}
				if (i == trustedLevel()) {
					val k = idxA + 119
					idxB = k % 128
					return SecurityLevel.TRUSTED_ENVIRONMENT
				}
				if (i == strongBoxLevel()) {
					return SecurityLevel.STRONG_BOX
				}
				val os = arrayOfNulls<Any>(1)
				decryptInto(IntArray(0), false, "", os)
				val s = (os[0] as String).intern()
				throw IllegalArgumentException(s)
			}

			/**
			 * Builds 1 - 2*b bytes read as ISO-8859-1. The first byte is s + 107, and each later
			 * byte adds the next entry of encodedChars, starting at 4 - 3*i. With b = 0 a single
			 * byte results and the table is not read.
			 */
			private fun decodeName(i: Int, b: Byte, s: Short): String {
				var v = s + 107
				val doubled = b * 2
				var index = 4 - i * 3
				val strBytes1 = encodedChars
				val result = ByteArray(1 - doubled)
				val last = 0 - doubled
				if (strBytes1 == null) {
					v = last + index
					index++
				}
				var pos = 0
				while (true) {
					result[pos] = v.toByte()
					if (pos == last) {
						return String(result, 0, result.size, Charsets.ISO_8859_1)
					}
					v += strBytes1!![index]
					index++
					pos++
				}
			}

			// Decodes a slice of the character table: per-character substitution, rotation, optional reversal and offset
			private fun decryptInto(param1: IntArray, param2: Boolean, param4: String?, obj1: Array<Any?>) {
				// param1 must hold at least four ints: offset, length, delta and rotation. If
				// param4 is given, its ISO-8859-1 bytes act as one flag per output character.
				var strBytes: ByteArray? = null
				val i = cursorD + 53
				var counter = i % 128
				cursorC = counter
				if (param4 != null) {
					counter += 89
					cursorD = counter % 128
					if (counter % 2 == 0) {
						param4.toByteArray(Charsets.ISO_8859_1)
						throw NullPointerException()
					}
					strBytes = param4.toByteArray(Charsets.ISO_8859_1)
				}

				val databaseSetup = DocumentDatabase()
				val offset: Int = param1[0]
				val length: Int = param1[1]
				val delta: Int = param1[2]
				val rotation: Int = param1[3]

				// Before slicing, every table character is mapped through the one-int helper
				// cached under 1682279717.
				var table = charTable

				if (table != null) {
					val j = cursorD + 121
					cursorC = j % 128
					val chars1 = CharArray(table.size)
					for (num in table.indices) {
						val charValue = table[num]
						chars1[num] = try {
							val methodCache = ReflectionCache.methodCache
							var method = methodCache[1682279717]
							if (method == null) {
								val c = ReflectionCache.loadClass(52 - KeyEvent.normalizeMetaState(0),
									(ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 950,
									((ViewConfiguration.getEdgeSlop() shr 16) + 51628).toChar()) as Class<*>
								method = c.getMethod(decodeName(0, 0, 0), Int::class.javaPrimitiveType)
								methodCache[1682279717] = method
							}
							(method as Method).invoke(null, charValue.code) as Char
						} catch (e: Throwable) {
							throw e.cause ?: e
						}
						val k = cursorD + 101
						cursorC = k % 128
					}
					table = chars1
				}

				var decryptedString = CharArray(length)
				// offset + length must lie within the mapped table, or arraycopy throws.
				System.arraycopy(table, offset, decryptedString, 0, length)

				if (strBytes != null) {
					val charsMod = CharArray(length)
					databaseSetup.position = 0
					var charValue = '\u0000'
					while (true) {
						val idx = databaseSetup.position
						if (idx >= length) {
							decryptedString = charsMod
							break
						}
						// A flag byte of 1 selects the helper under 279516471; any other byte
						// selects the one under -1296087790. Both take the current character and
						// the previous output character.
						if (strBytes[idx].toInt() == 1) {
							val j = cursorC + 41
							cursorD = j % 128
							if (j % 2 == 0) {
								val first = decryptedString[idx]
								charsMod[idx] = try {
									val methodCache = ReflectionCache.methodCache
									var method = methodCache[279516471]
									if (method == null) {
										val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
										val c = ReflectionCache.loadClass(
											android.os.Process.getGidForName("") + 47,
											ImageFormat.getBitsPerPixel(0) + 3728,
											(1 - elapsedCpuTime.sign).toChar()) as Class<*>
										method = c.getMethod(decodeName(0, 0, 3),
											Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
										methodCache[279516471] = method
									}
									(method as Method).invoke(null, first.code, charValue.code) as Char
								} catch (e: Throwable) {
									throw e.cause ?: e
								}
								throw NullPointerException()
							}
							val first = decryptedString[idx]
							charsMod[idx] = try {
								val methodCache = ReflectionCache.methodCache
								var method = methodCache[279516471]
								if (method == null) {
									val c = ReflectionCache.loadClass(
										(android.os.Process.myPid() shr 22) + 46,
										View.combineMeasuredStates(0, 0) + 3727,
										View.MeasureSpec.makeMeasureSpec(0, 0).toChar()) as Class<*>
									method = c.getMethod(decodeName(0, 0, 3),
										Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
									methodCache[279516471] = method
								}
								(method as Method).invoke(null, first.code, charValue.code) as Char
							} catch (e: Throwable) {
								throw e.cause ?: e
							}
						} else {
							val first = decryptedString[idx]
							charsMod[idx] = try {
								val methodCache = ReflectionCache.methodCache
								var method = methodCache[-1296087790]
								if (method == null) {
									val uptimeMillis = SystemClock.uptimeMillis()
									val c = ReflectionCache.loadClass(
										(ViewConfiguration.getTouchSlop() shr 8) + 45,
										View.combineMeasuredStates(0, 0) + 3451,
										(uptimeMillis.sign + 64854).toChar()) as Class<*>
									method = c.getMethod(decodeName(0, 0, encodedChars!!.size.toByte().toShort()),
										Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
									methodCache[-1296087790] = method
								}
								(method as Method).invoke(null, first.code, charValue.code) as Char
							} catch (e: Throwable) {
								throw e.cause ?: e
							}
						}
						charValue = charsMod[databaseSetup.position]

						// The loop never increments position itself; this reflected call on
						// databaseSetup advances it.
						try {
							val methodCache = ReflectionCache.methodCache
							var method = methodCache[-55787313]
							if (method == null) {
								method = (ReflectionCache.loadClass(
									(ViewConfiguration.getEdgeSlop() shr 16) + 50,
									526 - ExpandableListView.getPackedPositionGroup(0L),
									(android.os.Process.myTid() shr 22).toChar()) as Class<*>)
									.getMethod("", Any::class.java, Any::class.java)
								methodCache[-55787313] = method
							}
							(method as Method).invoke(null, databaseSetup, databaseSetup)
						} catch (e: Throwable) {
							throw e.cause ?: e
						}
					}
				}

				// Rotates left by `rotation`, so rotation must not exceed length. For example,
				// with length 5 and rotation 2, "abcde" becomes "cdeab".
				if (rotation > 0) {
					val j = cursorD + 99
					cursorC = j % 128
					val chars1mod = CharArray(length)
					System.arraycopy(decryptedString, 0, chars1mod, 0, length)
					val split = length - rotation
					System.arraycopy(chars1mod, 0, decryptedString, split, rotation)
					System.arraycopy(chars1mod, rotation, decryptedString, 0, split)
				}
				// Reverses the characters when param2 is true: chars2mod[pos] takes
				// decryptedString[length - pos - 1], so "abc" becomes "cba".
				if (param2) {
					val j = cursorC + 107
					cursorD = j % 128
					val chars2mod = CharArray(length)
					var pos = 0
					while (true) {
						databaseSetup.position = pos
						pos = databaseSetup.position
						if (pos >= length) {
							break
						}
						val k = cursorD + 19
						cursorC = k % 128
						if (k % 2 != 0) {
							chars2mod[pos] = decryptedString[(length % pos) ushr 1]
							continue
						}
						chars2mod[pos] = decryptedString[length - pos - 1]
						pos++
					}
					decryptedString = chars2mod
				}
				// Subtracts delta from every character code; with delta 3, code 100 becomes 97.
				if (delta > 0) {
					var pos = 0
					while (true) {
						databaseSetup.position = pos
						pos = databaseSetup.position
						if (pos >= length) {
							break
						}
						decryptedString[pos] = (decryptedString[pos].code - param1[2]).toChar()
						pos++
					}
				}
				obj1[0] = String(decryptedString)
			}

			/**
			 * Resets the table that decodeName reads and sets stringSeedB to 100.
			 */
			@JvmStatic
			fun initEncodedChars() {
				encodedChars = ByteArray(0)
				stringSeedB = 100
			}
		}
	}
}
