/*
 * Wraps two constructor values as a CborEntry: the base is given the key info at construction, and
 * on request the entry builds a three-entry CBOR map from that key info, the stored value and the
 * flag bytes.
 */
package com.fennevio.androidsdk.goid.internal

import co.nstant.`in`.cbor.model.DataItem
import co.nstant.`in`.cbor.model.Map

class CborKeyEntry(
  private val deleteKey: EntryValue,
  private val accessFlags: ByteArray,
) : CborEntry() {
  init {
    // Runs on construction, so the base holds the key info before any override is called.
    super.`values`(KeyInfoProvider.`getKeyInfo`())
  }

  override fun `getIdentifier`(): List<String> = EntryIdentifiers.identifiers()

  /**
   * Builds a CBOR map holding the key info, the stored value and the encoded bytes.
   */
  override fun `getDisplayName`(): DataItem {
    val `map`: Map = Map()
    `map`.put(EntryKeys.`valueOf`(), KeyInfoProvider.`getKeyInfo`())
    `map`.put(EntryKeys.`getDisplayName`(), this@CborKeyEntry.deleteKey.`valueOf`())
    `map`.put(EntryKeys.`deleteKey`(), ByteStringEncoder.`valueOf`(ByteStringEncoder.values, this@CborKeyEntry.accessFlags))
    return `map`
  }
}
