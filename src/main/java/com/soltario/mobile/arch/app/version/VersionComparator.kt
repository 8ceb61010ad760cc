/*
 * Orders version strings part by part, advancing one VersionTokenizer per string in step and
 * reading each part's number and qualifier after next() returns true. Numbers decide first; on a
 * tie an empty qualifier ranks higher, so "1.0" sorts after "1.0-rc". Leftover parts of the longer
 * string count only if nonzero or qualified, so "1" equals "1.0.0".
 */
package com.soltario.mobile.arch.app.version

import java.util.Comparator

/**
 * Provides an ordering over version strings.
 */
class VersionComparator : Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int {
        // Any argument that is not a String fails this cast with a ClassCastException.
        val v1 = o1 as String
        val v2 = o2 as String
        val tokenizer1 = VersionTokenizer(v1)
        val tokenizer2 = VersionTokenizer(v2)
        while (tokenizer1.next()) {
            if (!tokenizer2.next()) {
                // Only the first string has parts left: it is larger unless every remaining part
                // is 0 with no qualifier.
                while (true) {
                    val number = tokenizer1.number
                    val suffix = tokenizer1.qualifier
                    if (number != 0) return 1
                    if (suffix.isNotEmpty()) return 1
                    if (!tokenizer1.next()) return 0
                }
            }
            val n1 = tokenizer1.number
            val s1 = tokenizer1.qualifier
            val n2 = tokenizer2.number
            val s2 = tokenizer2.qualifier
            if (n1 < n2) return -1
            if (n1 > n2) return 1
            val s1z = s1.isEmpty()
            val s2z = s2.isEmpty()
            if (s1z && s2z) continue
            if (s1z) return 1
            if (s2z) return -1
            // Equal numbers with two qualifiers fall back to String ordering, so "2b" beats "2a";
            // a tie moves on to the next part.
            s1.compareTo(s2).let {
                if (it != 0) return it
            }
        }
        if (tokenizer2.next()) {
            while (true) {
                val number = tokenizer2.number
                val qualifier = tokenizer2.qualifier
                if (number != 0) return -1
                if (qualifier.isNotEmpty()) return -1
                if (!tokenizer2.next()) return 0
            }
        }
        return 0
    }


    /**
     * Splits a version string into dot-separated parts, each read as a leading
     * number followed by the rest of the part as qualifier.
     */
    class VersionTokenizer(versionString: String?) {
        val versionString: String
        val length: Int
        var number: Int = 0
        var qualifier: String = ""
        var cursor: Int = 0

        init {
            requireNotNull(versionString) { "versionString is null" }
            this.versionString = versionString
            length = versionString.length
        }

        fun next(): Boolean {
            number = 0
            qualifier = ""
            if (cursor >= length) return false
            while (cursor < length) {
                val ch = versionString[cursor]
                if (ch < '0' || ch > '9') break
                number = number * 10 + (ch.code - 48)
                cursor++
            }
            val start = cursor
            while ((cursor < length) && versionString[cursor] != '.') cursor++
            qualifier = versionString.substring(start, cursor)
            // Skipping the dot here means a trailing dot, as in "1.", yields no empty extra part.
            if (cursor < length) cursor++
            return true
        }
    }
}
