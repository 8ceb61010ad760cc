/*
 * Wraps a message header and a raw payload as a request and renders it as a CBOR map. Both
 * overrides call resolve, whose selector expression reduces to key + check, so the pair of
 * constants each one passes decides whether buildMap or identifiers runs, and the hash argument
 * drops out.
 */
package com.fennevio.androidsdk.goid.internal

import co.nstant.`in`.cbor.model.DataItem
import co.nstant.`in`.cbor.model.Map
import co.nstant.`in`.cbor.model.UnicodeString

class DataRequest(private val header: MessageHeader, private val payload: ByteArray) :
  Message()
{
  init
  {
    super.setType(MessageType.Companion.requestType())
  }
  
  override fun toDataItem(): DataItem
  {
    // key + check is 0 here, which is not 1, so resolve builds the map.
    return resolve(arrayOf<Any?>(this), -1536708966, 1536708966, System.identityHashCode(this)) as DataItem
  }
  
  @Suppress("UNCHECKED_CAST")
  override fun getIdentifiers(): List<String>
  {
    // key + check is 1 here, so resolve returns the identifier list.
    return resolve(arrayOf<Any?>(this), -1086247955, 1086247956, System.identityHashCode(this)) as List<String>
  }
  
  companion object
  {
    private var flowState: Int = 1
    private var flowSeed: Int = 0
    
    @JvmStatic
    private fun buildMap(args: Array<Any?>): Any
    {
      val request = args[0] as DataRequest
      val map = Map()
      // The map gets three entries: the request type, the header's own CBOR form, and the payload
      // wrapped by CborCodec under the key that MessageKeys.dispatch returns.
      val typeKey = MessageKeys.Companion.typeKey()
      map.put(typeKey, MessageType.Companion.requestType())
      map.put(MessageKeys.Companion.headerKey(), request.header.toDataItem())
      map.put(
        MessageKeys.Companion.dispatch(arrayOf<Any?>(), 750153838, -750153837, System.currentTimeMillis().toInt())
            as UnicodeString,
        CborCodec.wrap(CborCodec.Companion, request.payload)
      )
      // (x and m) + (x or m) equals x + m, and flowSeed stays 0 in this class, so step is 73, odd,
      // and the map is returned.
      val step = (flowSeed and 0x49) + (flowSeed or 0x49)
      flowState = step % 128
      if (step % 2 == 0)
      {
        throw NullPointerException()
      }
      return map
    }
    
    // Picks the map builder or the identifier list from the three selector values
    @JvmStatic
    fun resolve(args: Array<Any?>, key: Int, check: Int, hash: Int): Any?
    {
      val notKey = key.inv()
      val notCheck = check.inv()
      return if ((hash or notKey or notCheck) * 591 +
        (((key or check).inv() or (notKey or notCheck or hash.inv()).inv()) * -591 +
            ((notKey or check).inv() * -1182 + (check * -590 + key * 592))) != 1)
        buildMap(args) else identifiers(args)
    }
    
    @JvmStatic
    private fun identifiers(args: Array<Any?>): Any?
    {
      args[0] as DataRequest
      // 2·(x or m) − (x xor m) also equals x + m, so step is 65 and parity is 1 while flowSeed is
      // 0.
      val step = ((flowSeed or 0x41) shl 1) - (flowSeed xor 0x41)
      flowState = step % 128
      val parity = step % 2
      val list = DataIdentifiers.Companion.list()
      if (parity == 0)
      {
        val unused = 44 / 0
      }
      return list
    }
  }
}
