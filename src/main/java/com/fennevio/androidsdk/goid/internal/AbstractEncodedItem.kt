/*
 * Abstract base that passes its ItemKind straight to EncodedItem and adds no members.
 */
package com.fennevio.androidsdk.goid.internal

abstract class AbstractEncodedItem(kind: ItemKind) : EncodedItem(kind)
