/*
 * Singleton holding state assigned once, when the object is first accessed: two nullable byte
 * tables with offsets fixed at zero, paired index and step counters, a 1707-character buffer and a
 * long seed.
 */
package com.fennevio.androidsdk.goid.internal

import com.google.android.gms.internal.mlkit_vision_face_bundled.a_2

object EnvironmentChecker {
  private var encodedBytes: ByteArray? = null
  private val encodedOffset: Int = 0
  private var encodedTableC: ByteArray? = null
  private val encodedOffsetC: Int = 0
  private var initialIndex: Int
  private var sequenceCurrent: Int
  private var decodeIndex: Int
  private var decodeStep: Int
  private var decodedChars: CharArray
  private var seed: Long

  // Sets up the byte tables and fills the encoded character table.
  init {
    init1()
    initialIndex = 0
    sequenceCurrent = 1
    init0()
    decodeIndex = 0
    decodeStep = 1
    // The array is filled in place over its full length, from index 0 to its size, before being
    // assigned to decodedChars.
    val charArray = CharArray(1707)
    a_2.A("", "ISO-8859-1", charArray, 0, charArray.size)
    decodedChars = charArray
    seed = 3280615665653535479L
  }
}
