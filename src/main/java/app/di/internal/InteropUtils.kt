// noImpl is internal to kotlinx.coroutines
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(KoinInternalApi::class)

package app.di.internal

import java.io.IOException

import kotlinx.coroutines.flow.noImpl

import okio.Path

import org.bouncycastle.asn1.ASN1Integer
import org.bouncycastle.asn1.ASN1ObjectIdentifier
import org.bouncycastle.asn1.ASN1OctetString
import org.bouncycastle.asn1.ASN1Sequence
import org.bouncycastle.asn1.ASN1TaggedObject
import org.bouncycastle.util.Arrays
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module

/**
 * toObjectIdentifier parses a dotted OID string such as "1.2.3" and returns BouncyCastle's
 * interned instance, so equal identifiers share one object; a malformed string makes the
 * constructor throw IllegalArgumentException.
 */
object InteropUtils {
    @JvmStatic
    fun toObjectIdentifier(oidString: String): ASN1ObjectIdentifier = ASN1ObjectIdentifier(oidString).intern()
}

// Always throws
internal fun noImplementation(): KotlinNothingValueException {
    // noImpl() has type Nothing, so the block type-checks against the declared return type with no
    // return statement.
    noImpl()
}

/**
 * Wraps the definition in a new factory, registers it in the module under the definition's primary
 * type, and returns that same object; Koin builds a fresh instance on each resolution of a
 * factory.
 */
fun indexFactory(definition: BeanDefinition<Any>, module: Module): FactoryInstanceFactory<Any> {
    val factoryInstanceFactory = FactoryInstanceFactory(definition)

    module.indexPrimaryType(factoryInstanceFactory)

    return factoryInstanceFactory
}

/**
 * Same flow as indexFactory, but a SingleInstanceFactory keeps the one instance it creates and
 * hands it back on later resolutions.
 */
fun indexSingle(definition: BeanDefinition<Any>, module: Module): SingleInstanceFactory<Any> {
    val singleInstanceFactory = SingleInstanceFactory(definition)

    module.indexPrimaryType(singleInstanceFactory)

    return singleInstanceFactory
}

/**
 * Mutates the caller's builder with the exception's toString() and returns the builder's whole
 * text, not just the appended part.
 */
fun appendException(
    exception: Exception,
    stringBuilder: StringBuilder,
): String {
    stringBuilder.append(exception)
    return stringBuilder.toString()
}

fun appendMessage(
    exception: IllegalArgumentException,
    stringBuilder: StringBuilder,
): String {
    // A null message is appended as the text "null".
    stringBuilder.append(exception.message)
    return stringBuilder.toString()
}

fun concatIOException(string: String, exception: IOException): String {
    // Builds a new builder, so the caller's string is left unchanged.
    return StringBuilder(string).append(exception).toString()
}

/**
 * A null other adds "null", so "id=" with null gives "id=null"; "id=" with 5 gives "id=5".
 */
fun concatObject(string: String, other: Any?): String {
    val stringBuilder = StringBuilder(string)
    stringBuilder.append(other)
    return stringBuilder.toString()
}

fun appendInterned(string: String, stringBuilder: StringBuilder): String {
    // Kotlin's String has no intern(), so the call goes through java.lang.String
    @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
    stringBuilder.append((string as java.lang.String).intern())

    // Interning returns a string with the same characters, so the builder's text is the same as
    // plain appending.
    return stringBuilder.toString()
}

fun concatPath(string: String, path: Path): String {
    val stringBuilder = StringBuilder(string)
    stringBuilder.append(path)
    return stringBuilder.toString()
}

/**
 * The OID is appended in its dotted form between front and back, e.g. "(" + 1.2.3 + ")" gives
 * "(1.2.3)".
 */
fun concatOid(front: String, oid: ASN1ObjectIdentifier, back: String): String {
    val stringBuilder = StringBuilder(front)
    stringBuilder.append(oid)
    stringBuilder.append(back)
    return stringBuilder.toString()
}

// Adds to the raw bits of the unsigned value
infix fun UInt.addUInt(other: Int): UInt = (this.toInt() + other).toUInt()

/**
 * Int addition wraps on overflow; for 0..9 and 1 the result is 10.
 */
infix fun IntRange.addEndInclusive(other: Int): Int = endInclusive + other

/**
 * The result is only the receiver's length, e.g. 3 for "abc".
 */
fun CharSequence.lengthOf(name: String, owner: (Char) -> Any?, invoker: String): Int {
    return length
}

fun Iterable<*>.iteratorOf(name: String, owner: (Any?) -> Any?, invoker: String): Iterator<Any?> {
    return iterator()
}

fun Sequence<*>.sequenceIteratorOf(name: String, owner: (Any?) -> Any?, invoker: String): Iterator<Any?> {
    return iterator()
}

fun appendSize(this_: ASN1Sequence, stringBuilder: StringBuilder): String {
    stringBuilder.append(this_.size())
    return stringBuilder.toString()
}

fun appendTagNo(this_: ASN1TaggedObject, stringBuilder: StringBuilder): String {
    stringBuilder.append(this_.tagNo)
    return stringBuilder.toString()
}

// Returns a copy of the octets at the given index
fun ASN1Sequence.getOctetsAt(index: Int): ByteArray {
    // getObjectAt throws for an index out of range, and getInstance throws
    // IllegalArgumentException when the element is not an octet string; cloning keeps changes to
    // the returned array out of the sequence.
    return Arrays.clone(ASN1OctetString.getInstance(getObjectAt(index)).octets)
}

fun ASN1Sequence.getIntAt(index: Int): Int {
    // intValueExact throws ArithmeticException when the integer does not fit in an Int.
    return ASN1Integer.getInstance(getObjectAt(index)).intValueExact()
}

/**
 * The element is read before owner runs, so an index out of range throws and owner is never
 * called.
 */
fun UIntArray.applyToUIntAt(index: Int, owner: (UInt) -> Any?): Any? {
    return owner(this[index])
}

fun UByteArray.applyToUByteAt(index: Int, owner: (UByte) -> Any?): Any? {
    return owner(this[index])
}

fun UShortArray.applyToUShortAt(index: Int, owner: (UShort) -> Any?): Any? {
    return owner(this[index])
}

fun ULongArray.applyToULongAt(index: Int, owner: (ULong) -> Any?): Any? {
    return owner(this[index])
}

fun CharSequence.applyToCharAt(index: Int, owner: (Char) -> Any?): Any? {
    return owner(this[index])
}

/**
 * Any list already under the key is replaced; in a LinkedHashMap a new key goes to the end of
 * iteration order, while an existing key keeps its place.
 */
fun putNewListInLinkedMap(map: LinkedHashMap<Any?, MutableList<Any?>>, key: Any?): ArrayList<Any?> {
    val list = ArrayList<Any?>()

    map[key] = list

    return list
}

/**
 * Any list already stored under the key is replaced by the new empty one, which the caller fills
 * through the returned reference.
 */
fun putNewList(map: MutableMap<Any?, MutableList<Any?>>, key: Any?): ArrayList<Any?> {
    val list = ArrayList<Any?>()

    map[key] = list

    return list
}
