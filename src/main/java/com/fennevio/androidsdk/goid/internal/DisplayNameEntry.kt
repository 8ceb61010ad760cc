/*
 * Serializable holder of an identifier and nested string-keyed maps of Boolean flags.
 */
package com.fennevio.androidsdk.goid.internal

import java.io.Serializable

class DisplayNameEntry : Serializable {

    var identifier: String = ""

    var displayNames: Map<String, Map<String, Boolean>> = LinkedHashMap()
}
