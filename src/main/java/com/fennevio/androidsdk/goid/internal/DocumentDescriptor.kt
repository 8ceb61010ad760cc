/*
 * Holds a document's name, type, server URL, issuer encryption parameter bytes and object id, and
 * exposes them through getters, equality, hashing and a text form. The getters, equals, hashCode
 * and describe all advance two process-wide companion counters, flowCounter and flowState, so
 * every instance shares that state. toString goes through invokeDescribe to describe, which puts
 * label text built at runtime by decodeTea and decodeShift between the fields. Those decoders find
 * their helper methods by reflection through ReflectionCache and store each Method under an
 * integer key, so each lookup happens once.
 */
package com.fennevio.androidsdk.goid.internal

import android.graphics.Color
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.android.gms.internal.mlkit_vision_face_bundled.a_2
import java.lang.reflect.Method
import java.util.Arrays

// Describes a document: its name, type, server URL, end-to-end encryption parameters and object id.
class DocumentDescriptor(private val docName:String,
    private val docType:String, private val serverUrl:String,
    private val issuerE2EEParams:ByteArray, private val objectID:String)
{
  /**
   * Checks identity first, then runtime type, then the fields in declaration order; once name and
   * type match, a differing URL, parameter array or object id gives false.
   */
  override fun equals(other:Any?):Boolean {
    if(this === other) {
      val i = flowCounter + 69
      flowState = i % 128
      return true
    }
    if(other !is DocumentDescriptor) return false
    if(docName != other.docName) {
      val i = flowState + 67
      flowCounter = i % 128
      return i % 2 != 0
    }
    if(docType != other.docType) {
      val i = flowCounter + 21
      flowState = i % 128
      return i % 2 == 0
    }
    if(serverUrl == other.serverUrl) {
      // The byte array is compared by reference.
      if(issuerE2EEParams == other.issuerE2EEParams) {
        if(objectID != other.objectID) {
          val i = flowState + 5
          flowCounter = i % 128
          return false
        }
        val i = flowCounter + 119
        flowState = i % 128
        return true
      }
      val i = flowState + 65
      flowCounter = i % 128
    }
    return false
  }

  /**
   * Folds the fields in declaration order with multiplier 31; Arrays.hashCode hashes the parameter
   * bytes by content, not by array reference.
   */
  override fun hashCode():Int {
    val i = flowState + 111
    flowCounter = i % 128
    val nameHash = docName.hashCode() * 31
    val typeHash = a_2.d(docType, nameHash, 31)
    val urlHash = a_2.d(serverUrl, typeHash, 31)
    val paramsHash = (Arrays.hashCode(issuerE2EEParams) + urlHash) * 31
    val result = objectID.hashCode() + paramsHash
    val next = flowCounter + 81
    flowState = next % 128
    if(next % 2 == 0) throw NullPointerException()
    return result
  }

  override fun toString():String {
    // invokeDescribe ignores the three trailing ints, so only the one-element array holding this
    // instance reaches describe.
    return invokeDescribe(arrayOf(this), -2094576482, 2094576482, System.identityHashCode(this)) as String
  }

  fun getServerUrl():String {
    val i = flowCounter + 99
    flowState = i % 128
    val url = serverUrl
    val next = flowState + 89
    flowCounter = next % 128
    return url
  }

  /**
   * Returns the stored array itself, so a caller that writes into it changes this descriptor's
   * parameters.
   */
  fun getIssuerE2EEParams():ByteArray {
    val counter = flowCounter
    val i = counter + 71
    flowState = i % 128
    val params = issuerE2EEParams
    val next = counter + 45
    flowState = next % 128
    if(next % 2 == 0) throw NullPointerException()
    return params
  }

  fun getObjectID():String {
    val counter = flowCounter
    val i = counter + 73
    flowState = i % 128
    val id = objectID
    val next = counter + 41
    flowState = next % 128
    if(next % 2 == 0) throw NullPointerException()
    return id
  }

  fun getDocType():String {
    val counter = flowCounter
    val i = counter + 123
    flowState = i % 128
    val type = docType
    val next = counter + 45
    flowState = next % 128
    if(next % 2 == 0) 82 / 0
    return type
  }

  fun getDocName():String {
    val i = flowCounter + 125
    flowState = i % 128
    val name = docName
    val next = flowState + 87
    flowCounter = next % 128
    if(next % 2 != 0) throw NullPointerException()
    return name
  }

  companion object {

    /**
     * Table that decodeName walks by adding successive bytes; initNameTable sets it when the
     * companion initializes.
     */
    private var nameBytes:ByteArray? = null

    private var nameSeed = 0

    /**
     * Kotlin runs companion initializers in textual order, so this runs before the counters below
     * get their values; it is only safe because initNameTable touches just the two fields declared
     * above.
     */
    init {
      initNameTable()
    }

    private var decodeCounter = 0

    private var decodeState = 1

    /**
     * Each update takes a small positive sum % 128, so this and flowState stay in 0..127.
     */
    private var flowCounter = 0

    private var flowState = 1

    /**
     * The four round keys feed decodeTea; roundKey1 and roundKey3 are xored with a fixed long and
     * cut to 16 bits, while roundKey2 and roundKey4 go to the reflective call unchanged.
     */
    private var roundKey3 = '\ub40c'

    private var roundKey4 = '\u4430'

    private var roundKey1 = '\u8f07'

    private var roundKey2 = '\u4758'

    /**
     * Passed as the second argument of the reflective per-char call in decodeShift.
     */
    private var charXorKey = -785534383

    /**
     * The salt, check and identity arguments are unused; args[0] must be a DocumentDescriptor or
     * describe's cast fails.
     */
    @JvmStatic fun invokeDescribe(args:Array<Any?>, salt:Int, check:Int, identity:Int):Any {
      return describe(args)
    }

    private fun describe(args:Array<Any?>):Any {
      val descriptor = args[0] as DocumentDescriptor
      val builder = StringBuilder()
      val nameLength = (KeyEvent.getMaxKeyCode() shr 16) + 33
      val namePart = arrayOfNulls<Any>(1)
      decodeTea("", nameLength, namePart)
      val withName = builder.append((namePart[0] as String).intern()).append(descriptor.docName)
      val typeLength = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 10
      val typePart = arrayOfNulls<Any>(1)
      decodeTea("", typeLength, typePart)
      val withType = withName.append((typePart[0] as String).intern()).append(descriptor.docType)
      // TextUtils.indexOf on two empty sequences returns 0, so urlLength is 12.
      val urlLength = TextUtils.indexOf("", "") + 12
      val urlPart = arrayOfNulls<Any>(1)
      decodeTea("", urlLength, urlPart)
      val withUrl = withType.append((urlPart[0] as String).intern()).append(descriptor.serverUrl)
      val cpuTime = android.os.Process.getElapsedCpuTime()
      // The if-chain is the sign of cpuTime, so a positive CPU time gives offset 255.
      val paramsOffset = (if(cpuTime < 0L) -1 else if(cpuTime == 0L) 0 else 1) + 254
      // Color.blue(0) is 0, so the URL label is rotated by 4.
      val paramsRotation = 4 - Color.blue(0)
      val paramsLength = ExpandableListView.getPackedPositionChild(0L) + 20
      val paramsPart = arrayOfNulls<Any>(1)
      decodeShift(paramsOffset, paramsRotation, false, "", paramsLength, paramsPart)
      val withParams = withUrl.append((paramsPart[0] as String).intern())
          .append(Arrays.toString(descriptor.issuerE2EEParams))
      val realtime = SystemClock.elapsedRealtime()
      val idOffset = (if(realtime < 0L) -1 else if(realtime == 0L) 0 else 1) + 248
      // lastIndexOf on an empty sequence returns -1, so idRotation is 8.
      val idRotation = 7 - TextUtils.lastIndexOf("", '0', 0)
      val idLength = (android.os.Process.myTid() shr 22) + 11
      val idPart = arrayOfNulls<Any>(1)
      decodeShift(idOffset, idRotation, false, "", idLength, idPart)
      // The closing parenthesis is added here, after the object id, not by any decoded label.
      val text = withParams.append((idPart[0] as String).intern()).append(descriptor.objectID).append(')').toString()
      val next = flowState + 3
      flowCounter = next % 128
      if(next % 2 != 0) throw NullPointerException()
      return text
    }

    private fun decodeName(seed:Byte, start:Int, count:Short):String {
      // The output length is 1 - 4 * count, so count 0 gives a single char and the table is never
      // read.
      var value = seed + 115
      val span = count * 4
      val table = nameBytes
      var pos = start * 2 + 4
      val bytes = ByteArray(1 - span)
      val last = 0 - span
      var index = -1
      // With no table, only the start position is added to the seed before the first byte is
      // stored.
      if(table == null) {
        value += pos
        pos++
        index = -1
      }
      while(true) {
        index++
        bytes[index] = value.toByte()
        if(index == last) {
          // Each byte is masked to 0..255 before it becomes a char, so negative bytes map to the
          // upper Latin-1 range.
          return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
        }
        // Each further char is the running sum of the seed and the table bytes read so far.
        value += table!![pos]
        pos++
      }
    }

    // Decrypts pairs of chars with 16 Feistel rounds whose round function is looked up reflectively.
    private fun decodeTea(input:String, length:Int, out:Array<Any?>) {
      // Input is read two chars per block, so an odd length makes the second read run past the
      // end.
      val chars = input.toCharArray()
      val cursor = Response()
      val result = CharArray(chars.size)
      cursor.index = 0
      val block = CharArray(2)
      val start = decodeCounter + 23
      decodeState = start % 128
      while(cursor.index < chars.size) {
        var pos = cursor.index
        block[0] = chars[pos]
        pos++
        block[1] = chars[pos]
        val step = decodeState + 11
        decodeCounter = step % 128
        // sum is an Int that drops by 40503 each round, so 58224 becomes 17721 after round one and
        // -22782 after round two.
        var sum = 58224
        var round = 0
        while(round < 16) {
          val roundStep = decodeCounter + 41
          decodeState = roundStep % 128
          val right = block[1]
          val left = block[0]
          // The left half is mixed with sum and with its own value shifted left by four plus a
          // key; the reflective call combines this with the right half and the shifted-right
          // value.
          val mixLeft = (left.code + sum) xor ((left.code shl 4) + (roundKey1.code.toLong() xor -0x5a2f92bfd3dc18b7L).toInt().toChar().code)
          val shiftedLeft = left.code ushr 5
          val keyRight = roundKey2
          val methodCache = ReflectionCache.methodCache
          val newRight = try {
            // Both halves of a round use key 1435839067, so whichever half runs first stores the
            // Method and every later round reuses it.
            var method = methodCache.get(1435839067)
            if(method == null) {
              val classIndex = TextUtils.indexOf("", '0', 0, 0) + 66
              val elapsed = SystemClock.elapsedRealtime()
              val decoderClass = ReflectionCache.loadClass(classIndex,
                  (if(elapsed < 0L) -1 else if(elapsed == 0L) 0 else 1) + 4961,
                  (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar()) as Class<*>
              method = decoderClass.getMethod("", Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
              methodCache.put(1435839067, method)
            }
            (method as Method).invoke(null, right.code, mixLeft, shiftedLeft, keyRight.code) as Char
          } catch(e:Throwable) {
            // Reflection wraps callee exceptions in InvocationTargetException; rethrowing its
            // cause surfaces the original error.
            throw e.cause ?: e
          }
          block[1] = newRight
          val leftAgain = block[0]
          val mixRight = (newRight.code + sum) xor ((newRight.code shl 4) + (roundKey3.code.toLong() xor -0x5a2f92bfd3dc18b7L).toInt().toChar().code)
          val shiftedRight = newRight.code ushr 5
          val keyLeft = roundKey4
          val newLeft = try {
            var method = methodCache.get(1435839067)
            if(method == null) {
              val classIndex = TextUtils.indexOf("", '0') + 66
              val packed = ExpandableListView.getPackedPositionForGroup(0)
              val decoderClass = ReflectionCache.loadClass(classIndex,
                  4962 - (if(packed < 0L) -1 else if(packed == 0L) 0 else 1),
                  Color.argb(0, 0, 0, 0).toChar()) as Class<*>
              method = decoderClass.getMethod("", Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
              methodCache.put(1435839067, method)
            }
            (method as Method).invoke(null, leftAgain.code, mixRight, shiftedRight, keyLeft.code) as Char
          } catch(e:Throwable) {
            throw e.cause ?: e
          }
          block[0] = newLeft
          sum -= 40503
          round++
        }
        val target = cursor.index
        // The processed block is written back at the cursor position it was read from.
        result[target] = block[0]
        result[target + 1] = block[1]
        // cursor.index changes only through this reflective call, so that call must advance it for
        // the outer loop to end.
        try {
          val methodCache = ReflectionCache.methodCache
          var method = methodCache.get(-518528509)
          if(method == null) {
            val complex = TypedValue.complexToFloat(0)
            val cursorClass = ReflectionCache.loadClass(69
                - (if(complex > 0.0f) 1 else if(complex == 0.0f) 0 else -1),
                1254 - (ViewConfiguration.getTouchSlop() shr 8),
                TextUtils.getOffsetAfter("", 0).toChar()) as Class<*>
            method = cursorClass.getMethod(decodeName(0, 0, 0), Any::class.java, Any::class.java)
            methodCache.put(-518528509, method)
          }
          (method as Method).invoke(null, cursor, cursor)
        } catch(e:Throwable) {
          throw e.cause ?: e
        }
      }
      // Only the first length chars are kept, so length must not exceed the input length.
      out[0] = String(result, 0, length)
    }

    // Decodes chars by offset and a reflective xor, then rotates and optionally reverses them.
    private fun decodeShift(offset:Int, rotation:Int, reverse:Boolean, input:String, length:Int, out:Array<Any?>) {
      val chars = input.toCharArray()
      val cursor = DocumentDatabase_Impl()
      var result = CharArray(length)
      cursor.index = 0
      // The loop runs to length, not to the input size, so the input must hold at least length
      // chars.
      while(cursor.index < length) {
        val idx = cursor.index
        cursor.current = chars[idx]
        // The offset is added to the char code and cut to 16 bits before the reflective call reads
        // it.
        val shifted = (offset + cursor.current.code).toChar()
        result[idx] = shifted
        val xorKey = charXorKey
        val methodCache = ReflectionCache.methodCache
        val decoded = try {
          var method = methodCache.get(1024991175)
          if(method == null) {
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val decoderClass = ReflectionCache.loadClass((if(degrees > 0.0) 1 else if(degrees == 0.0) 0 else -1) + 59,
                ExpandableListView.getPackedPositionType(0L) + 2588,
                View.MeasureSpec.getSize(0).toChar()) as Class<*>
            method = decoderClass.getMethod(decodeName(6, 0, 0), Integer.TYPE, Integer.TYPE)
            methodCache.put(1024991175, method)
          }
          (method as Method).invoke(null, shifted.code, xorKey) as Char
        } catch(e:Throwable) {
          throw e.cause ?: e
        }
        result[idx] = decoded
        // As in decodeTea, only this call moves cursor.index, so the loop depends on it to make
        // progress.
        try {
          var method = methodCache.get(-1751894860)
          if(method == null) {
            val cursorClass = ReflectionCache.loadClass(46 - View.MeasureSpec.getSize(0),
                (android.os.Process.myPid() shr 22) + 2289,
                (41810 - TextUtils.indexOf("", "")).toChar()) as Class<*>
            method = cursorClass.getMethod(decodeName(5, 0, 0), Any::class.java, Any::class.java)
            methodCache.put(-1751894860, method)
          }
          (method as Method).invoke(null, cursor, cursor)
        } catch(e:Throwable) {
          throw e.cause ?: e
        }
        val step = decodeCounter + 105
        decodeState = step % 128
      }
      // Rotates left by rotation: with "abcde" and 2, copy[2..5) fills positions 0..3 and
      // copy[0..2) fills 3..5, giving "cdeab"; rotation must not exceed length.
      if(rotation > 0) {
        cursor.rotation = rotation
        val copy = CharArray(length)
        System.arraycopy(result, 0, copy, 0, length)
        val tail = cursor.rotation
        System.arraycopy(copy, 0, result, length - tail, tail)
        val head = cursor.rotation
        System.arraycopy(copy, head, result, 0, length - head)
      }
      // Reversal runs after rotation, so the two steps apply in that fixed order.
      if(reverse) {
        val step = decodeCounter + 109
        decodeState = step % 128
        val reversed = CharArray(length)
        cursor.index = 0
        while(true) {
          val idx = cursor.index
          if(idx >= length) {
            val done = decodeState + 65
            decodeCounter = done % 128
            result = reversed
            break
          }
          // Fills reversed from the end of result, so index 0 takes result[length - 1].
          reversed[idx] = result[length - idx - 1]
          try {
            val methodCache = ReflectionCache.methodCache
            var method = methodCache.get(-1751894860)
            if(method == null) {
              val cursorClass = ReflectionCache.loadClass(46
                  - (ViewConfiguration.getScrollBarSize() shr 8),
                  2288 - TextUtils.lastIndexOf("", '0'),
                  ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 41810).toChar()) as Class<*>
              method = cursorClass.getMethod(decodeName(5, 0, 0), Any::class.java, Any::class.java)
              methodCache.put(-1751894860, method)
            }
            (method as Method).invoke(null, cursor, cursor)
          } catch(e:Throwable) {
            throw e.cause ?: e
          }
        }
      }
      val text = String(result)
      val next = decodeState + 41
      decodeCounter = next % 128
      if(next % 2 != 0) throw NullPointerException()
      // The text is passed back through out[0], as decodeTea does, so callers read the slot after
      // the call.
      out[0] = text
    }

    /**
     * Called from the companion's init block; it resets the table to an empty array and fixes
     * nameSeed at 200.
     */
    @JvmStatic fun initNameTable() {
      nameBytes = byteArrayOf()
      nameSeed = 200
    }
  }
}
