/*
 * Holds a document name and, per key, a map of boolean flags, and builds a text form that joins
 * two looked-up prefix strings with both fields and a closing parenthesis.
 */
package com.fennevio.androidsdk.goid.model

import android.view.KeyEvent
import android.widget.ExpandableListView

data class DocRequested(
    val document: String?,
    val requestedItems: Map<String, Map<String, Boolean>>
) {
    override fun toString(): String {
        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
        // Keeps only the sign of the packed position (-1, 0 or 1), which is passed to decryptChars
        // as its index.
        val i = if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1
        val os = arrayOfNulls<Any>(1)
        decryptChars("", i, os)
        val builder = StringBuilder().append((os[0] as String).intern()).append(document)
        val deadChar = KeyEvent.getDeadChar(0, 0)
        val os1 = arrayOfNulls<Any>(1)
        decryptChars("", deadChar, os1)
        return builder.append((os1[0] as String).intern()).append(requestedItems).append(')').toString()
    }

    companion object {
        /**
         * Callers read the result from objArr's only slot.
         */
        private fun decryptChars(str: String, i: Int, objArr: Array<Any?>) {
        }
    }
}
