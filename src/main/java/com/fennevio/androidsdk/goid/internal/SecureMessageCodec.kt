/*
 * Converts outgoing messages into CBOR envelopes built from session output, and converts incoming
 * CBOR maps back into messages. encryptMessage seals the encoded message with an eight-byte key id
 * taken from the session's key material and stores that material in cache. decryptMessage reads a
 * type field from the map and, for matching maps, looks the envelope's key id up in cache before
 * it passes ciphertext, material and nonce to the session. The field name and the value it is
 * compared with come from decodeString, which needs the round keys and nameTable that init sets
 * up.
 */
package com.fennevio.androidsdk.goid.internal

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import co.nstant.`in`.cbor.model.DataItem
import co.nstant.`in`.cbor.model.Map
import co.nstant.`in`.cbor.model.UnicodeString
import java.lang.reflect.Method
import kotlin.collections.copyOfRange
import kotlin.text.Charsets

object SecureMessageCodec
{
  private var nameTable: ByteArray? = null
  // Round keys read by decodeString; initChars assigns them during init, before any method of this
  // object can run.
  private var key0: Char = '\u0000'
  private var key1: Char = '\u0000'
  private var key2: Char = '\u0000'
  private var key3: Char = '\u0000'
  // Counters for the control-flow checks in the methods below
  private var decodeState: Int = 0
  private var decodeSeed: Int = 0
  private var flowState: Int = 0
  private var flowSeed: Int = 0
  // Key material of outgoing messages, by the eight-byte key id sent with them
  private val cache: MutableMap<String, KeyMaterial?> = mutableMapOf()
  
  init
  {
    initNameTable()
    decodeState = 0
    decodeSeed = 1
    flowState = 0
    flowSeed = 1
    initChars()
    val step = flowSeed + 81
    flowState = step % 128
  }
  
  @JvmStatic
  fun initChars()
  {
    key0 = '\u65e7'
    key1 = '\ud8fd'
    key2 = '\ucf73'
    key3 = '\u8b50'
  }
  
  @JvmStatic
  fun encryptMessage(message: Message, session: Session?, header: MessageHeader?): DataItem
  {
    val step = flowSeed + 33
    flowState = step % 128
    // The message is sealed only when Message.dispatch reports true for it and a session is given;
    // in every other case its plain CBOR form is returned.
    if (Message.dispatch(arrayOf<Any?>(message), -1097672830, 1097672830, System.identityHashCode(message)) as Boolean)
    {
      val inner = flowState + 75
      flowSeed = inner % 128
      if (session != null)
      {
        val bytes = CborBytes.encode(message.toDataItem())
        val keyMaterial =
          Session.dispatch(arrayOf<Any?>(session), -1767231475, 1767231475, System.identityHashCode(session)) as
              KeyMaterial?
        val keyId = (KeyMaterial.dispatch(arrayOf<Any?>(keyMaterial), 806698222, -806698222,
          System.identityHashCode(keyMaterial)) as ByteArray).copyOfRange(0, 8)
        // The id bytes, read as UTF-8, form the key that decryptMessage looks up later; a repeated
        // id replaces the earlier material.
        cache[String(keyId, Charsets.UTF_8)] = keyMaterial
        // The encoded message is sealed with the id and the full key material, then re-encoded,
        // and only then handed to the session.
        val sealed = CborBytes.encode(
          Message.seal(
            bytes,
            keyId,
            KeyMaterial.dispatch(arrayOf<Any?>(keyMaterial), 806698222, -806698222,
              System.identityHashCode(keyMaterial)) as ByteArray
          )
        )
        val encrypted = Session.dispatch(arrayOf<Any?>(session, sealed), 1922625800, -1922625798,
          System.identityHashCode(session)) as ByteArray
        // The envelope carries the session's output, the session id value, a further byte array
        // from the session and the caller's header, which may be null.
        return EncryptedMessage(
          encrypted,
          (Session.dispatch(arrayOf<Any?>(session), 2119851844, -2119851840,
            System.identityHashCode(session)) as SessionId).value(),
          Session.dispatch(arrayOf<Any?>(session), 2084641955, -2084641952, System.identityHashCode(session))
              as ByteArray,
          header
        ).toDataItem()
      }
    }
    val item = message.toDataItem()
    // From the initial flowSeed of 1, inner is 106. If the dispatch check passed with a null
    // session, flowSeed was set to 109 first and inner is 214.
    val inner = flowSeed + 105
    flowState = inner % 128
    if (inner % 2 != 0)
    {
      val unused = 14 / 0
    }
    return item
  }
  
  // Builds 1 − 3·length bytes. The first byte comes from seed, and each later byte adds the next
  // nameTable entry to the running value. Each byte becomes one char with a zero high byte. With
  // length 0 the loop returns after one byte and never reads the table.
  private fun decodeName(offset: Int, length: Short, seed: Byte): String
  {
    var value = seed * 3 + 115
    val table = nameTable
    var index = 3 - offset * 3
    val scaled = length * 3
    val buffer = ByteArray(1 - scaled)
    val last = 0 - scaled
    var position: Int
    if (table == null)
    {
      value = last + index
      position = 0
    }
    else
    {
      position = 0
    }
    while (true)
    {
      index++
      buffer[position] = value.toByte()
      val next = position + 1
      if (position == last)
      {
        return java.lang.String(buffer, 0).toString()
      }
      value += table!![index]
      position = next
    }
  }
  
  @JvmStatic
  fun decryptMessage(session: Session?, map: Map): IncomingMessage
  {
    // For a pressed-state duration below 65536 the shift yields 0, so 11 chars of the decoded
    // field name are kept; the fling-velocity term below works the same way and gives 20.
    val keyLength = 11 - (ViewConfiguration.getPressedStateDuration() shr 16)
    val keyResult = arrayOfNulls<Any>(1)
    decodeString("", keyLength, keyResult)
    val keyName = (keyResult[0] as String).intern()
    val value = map.get(UnicodeString(keyName)).toString()
    val expectedLength = 20 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
    val expectedResult = arrayOfNulls<Any>(1)
    decodeString("", expectedLength, expectedResult)
    // Maps whose type field differs, and any map handled with a null session, are wrapped
    // unchanged by the final return.
    if (value == (expectedResult[0] as String).intern())
    {
      // From the initial flowSeed of 1, step is 48, which is even, so the session branch is
      // reached.
      val step = flowSeed + 47
      flowState = step % 128
      var item: DataItem? = null
      if (step % 2 != 0)
      {
        throw NullPointerException()
      }
      if (session != null)
      {
        val envelope = Envelope(map)
        val ciphertext = Envelope.dispatch(arrayOf<Any?>(envelope), 536353409, -536353409,
          System.identityHashCode(envelope)) as ByteArray?
        val nonce = Envelope.dispatch(arrayOf<Any?>(envelope), 220163400, -220163399,
          System.identityHashCode(envelope)) as ByteArray?
        val keyId = Envelope.dispatch(arrayOf<Any?>(envelope), -1086878079, 1086878081,
          System.identityHashCode(envelope)) as String?
        val keyMaterial = cache[keyId]
        val decrypted: ByteArray?
        if (ciphertext != null)
        {
          // On a first call flowState was just set to 48, so inner is 91 and the second branch
          // runs; both branches give the session the same arguments.
          val inner = flowState + 43
          flowSeed = inner % 128
          if (inner % 2 == 0)
          {
            decrypted = Session.dispatch(arrayOf<Any?>(session, ciphertext, keyMaterial!!, nonce!!), -2119322481,
              2119322482, System.identityHashCode(session)) as ByteArray?
            val unused = 20 / 0
          }
          else
          {
            decrypted = Session.dispatch(arrayOf<Any?>(session, ciphertext, keyMaterial!!, nonce!!), -2119322481,
              2119322482, System.identityHashCode(session)) as ByteArray?
          }
        }
        else
        {
          decrypted = null
        }
        // When the ciphertext or the session result is null, item stays null and IncomingMessage
        // receives null rather than the original map.
        if (decrypted != null)
        {
          item = CborCodec.decode(decrypted, true)
        }
        else
        {
          val inner = flowState + 123
          flowSeed = inner % 128
        }
        // A decoded item that is not a CBOR map makes this cast throw ClassCastException.
        return IncomingMessage(item as Map?)
      }
    }
    return IncomingMessage(map)
  }
  
  // Decrypts an obfuscated string with a TEA-style cipher whose rounds run in reflectively loaded helpers
  private fun decodeString(encoded: String?, length: Int, result: Array<Any?>)
  {
    val chars = encoded?.toCharArray()
    // The Response serves only as a cursor. Nothing in this loop moves position except the
    // reflected call at the end of each block, which receives it twice.
    val counter = Response()
    val decoded = CharArray(chars!!.size)
    counter.position = 0
    val pair = CharArray(2)
    while (counter.position < chars.size)
    {
      var index = counter.position
      // decodeState starts at 0, so the first step is 31, which is odd, and the block reads two
      // neighbouring chars; an encoded string of odd length would run past its end here.
      val step = decodeState + 31
      decodeSeed = step % 128
      var round: Int
      if (step % 2 == 0)
      {
        pair[0] = chars[index]
        pair[1] = chars[index % 0]
        round = 1
      }
      else
      {
        pair[0] = chars[index]
        index++
        pair[1] = chars[index]
        round = 0
      }
      var sum = 58224
      // Each round updates the low char from the high one, then the high char from the new low
      // one, using the same sum, so the second update depends on the first. After both, sum falls
      // by 40503.
      while (round < 16)
      {
        val inner = decodeSeed + 83
        decodeState = inner % 128
        val low = pair[1]
        val high = pair[0]
        val mixed = (high.code + sum) xor
            ((high.code shl 4) + (key2.code.toLong() xor 0xa5d06d402c23e749UL.toLong()).toInt().toChar().code)
        val shifted = high.code ushr 5
        val newLow: Char
        try
        {
          val methods = ClassCache.methods
          // The helper is looked up once and stored under this fixed id; the second half-round
          // queries the same id and finds the method stored here.
          var method = methods.get(1435839067)
          if (method == null)
          {
            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
            val classKey = 64 - packedPosition.compareTo(0L)
            val classOffset = -16772254 - Color.rgb(0, 0, 0)
            val elapsed = SystemClock.elapsedRealtimeNanos()
            val cls = ClassCache.load(classKey, classOffset, (elapsed.compareTo(0L) - 1).toChar()) as Class<*>
            val intType = Int::class.javaPrimitiveType
            method = cls.getMethod("", intType, intType, intType, intType)
            methods.put(1435839067, method)
          }
          newLow = (method as Method).invoke(null, low.code, mixed, shifted, key3.code) as Char
        }
        catch (e: Throwable)
        {
          // Method.invoke wraps the helper's exception in InvocationTargetException; rethrowing
          // the cause surfaces the original error.
          throw e.cause ?: e
        }
        pair[1] = newLow
        val highAgain = pair[0]
        val mixedAgain = (newLow.code + sum) xor
            ((newLow.code shl 4) + (key0.code.toLong() xor 0xa5d06d402c23e749UL.toLong()).toInt().toChar().code)
        val shiftedAgain = newLow.code ushr 5
        val newHigh: Char
        try
        {
          val methods = ClassCache.methods
          var method = methods.get(1435839067)
          if (method == null)
          {
            val cls = ClassCache.load(MotionEvent.axisFromString("") + 66,
              (ViewConfiguration.getEdgeSlop() shr 16) + 4962,
              ExpandableListView.getPackedPositionGroup(0L).toChar()) as Class<*>
            val intType = Int::class.javaPrimitiveType
            method = cls.getMethod("", intType, intType, intType, intType)
            methods.put(1435839067, method)
          }
          newHigh = (method as Method).invoke(null, highAgain.code, mixedAgain, shiftedAgain, key1.code) as Char
        }
        catch (e: Throwable)
        {
          throw e.cause ?: e
        }
        pair[0] = newHigh
        sum -= 40503
        round++
      }
      val position = counter.position
      decoded[position] = pair[0]
      decoded[position + 1] = pair[1]
      try
      {
        val methods = ClassCache.methods
        var method = methods.get(-518528509)
        if (method == null)
        {
          val cls = ClassCache.load(68 - TextUtils.lastIndexOf("", '0'),
            android.os.Process.getGidForName("") + 1255,
            (Color.rgb(0, 0, 0) + 16777216).toChar()) as Class<*>
          val zero: Byte = 0
          // With zero arguments decodeName returns after one byte, so the method name does not
          // depend on nameTable.
          method = cls.getMethod(decodeName(zero.toInt(), zero.toShort(), zero), Any::class.java, Any::class.java)
          methods.put(-518528509, method)
        }
        (method as Method).invoke(null, counter, counter)
      }
      catch (e: Throwable)
      {
        throw e.cause ?: e
      }
    }
    // Only the first length chars are kept; a length above the decoded count throws.
    result[0] = String(decoded, 0, length)
  }
  
  @JvmStatic
  fun initNameTable()
  {
    nameTable = byteArrayOf()
  }
}
