/*
 * Checks that a VersionedRecord carries version 1. scrollMatrix passes the record to dispatch,
 * which ignores its three integer arguments and runs readCredential. readCredential reads the
 * record's value through VersionedRecord.dispatch. It throws IllegalStateException with the
 * invalid-version message if the value is null, is not numeric, or does not truncate to 1;
 * otherwise it returns null.
 */
package com.fennevio.androidsdk.goid.internal

import kotlin.text.toDoubleOrNull

internal object VersionValidator {

    /**
     * flagA starts at 0, and each call leaves it even: flagB becomes the odd (flagA + 119) % 128,
     * then flagA becomes (flagB + 19) % 128. The parity checks in readCredential depend on flagA
     * staying even.
     */
    private var flagA = 0
    private var flagB = 1

    @JvmStatic
    fun scrollMatrix(matrix: VersionedRecord) {
        dispatch(
            arrayOf<Any?>(matrix),
            447611323,
            -447611323,
            System.currentTimeMillis().toInt()
        )
    }

    /**
     * Requires the record's value to be present and to parse as the number 1.
     */
    private fun readCredential(registers: Array<Any?>): Any? {
        val matrix = registers[0] as VersionedRecord
        val start = flagA + 25
        flagB = start % 128

        val protectedData =
            VersionedRecord.dispatch(
                arrayOf<Any?>(matrix),
                -1262191790,
                -(-1262191791),
                System.identityHashCode(matrix)
            ) as String?
                ?: throw IllegalStateException(
                    ErrorMessages.invalidVersion()
                )

        val current = flagA
        val low = current and 0x77
        val mixed = current xor 0x77 or low
        val step = (low and mixed) + (mixed or low)
        flagB = step % 128
        if (step % 2 == 0) {
            protectedData.toDoubleOrNull()
            throw NullPointerException()
        }

        // The value is checked as a number, not as text. For example, "1", "1.0" and "1.9" all
        // truncate to 1 and pass, while "0.9" gives 0 and "2" gives 2, and both of those fail.
        val number = protectedData.toDoubleOrNull()
            ?: throw IllegalStateException(
                ErrorMessages.invalidVersion()
            )

        val flag = flagB
        val lowBits = flag and 0x13
        val rest = (flag or 0x13) and lowBits.inv()
        val carry = lowBits shl 1
        val sum = (rest xor carry) + ((rest and carry) shl 1)
        flagA = sum % 128

        if (number.toInt() != 1) {
            throw IllegalStateException(
                ErrorMessages.invalidVersion()
            )
        }

        val latest = flagA
        val latestLow = latest and 0x11
        val latestMixed = latest xor 0x11 or latestLow
        val total = (latestLow and latestMixed) + (latestMixed or latestLow)
        flagB = total % 128
        if (total % 2 == 0) {
            throw NullPointerException()
        }
        return null
    }

    /**
     * Runs the check; the selector values are not used.
     */
    @JvmStatic
    fun dispatch(
        args: Array<Any?>,
        sig0: Int,
        sig1: Int,
        sig2: Int
    ): Any? {
        return readCredential(args)
    }
}
