/*
 * Declares the operations a transfer handler offers for setup, callbacks and its run cycle, with
 * no implementation of its own. The companion's applyBytes passes a message to setBytes and picks
 * the writeToNFC flag from two counters that every caller shares.
 */
package com.fennevio.androidsdk.goid.internal

import android.content.Context

import com.fennevio.androidsdk.goid.interfaces.EventCallbackListener

interface TransferHandler {

    fun setListener(listener: EventCallbackListener)

    fun setName(name: String)

    fun setData(enrollmentParams: ByteArray, params: TransferParams)

    fun setBytes(eventMessage: ByteArray, writeToNFC: Boolean)

    fun setContext(context: Context)

    fun setDelegate(delegate: HandlerDelegate)

    fun reset()

    fun register(callback: TransferCallback)

    fun clear()

    fun start()

    fun describe(): String

    companion object Helper {
        private var writeCounter = 1
        private var flagCounter = 0

        // Вызывает setBytes с флагом, вычисленным по счётчикам
        @JvmStatic
        fun TransferHandler.applyBytes(writeEventMessage: ByteArray) {
            // Only this method changes the two counters, and writeCounter stays odd: an odd value
            // makes i even, so the flag is true, flagCounter is even and i1 is odd. For example, 1
            // + 121 = 122 gives true, and then 122 + 65 = 187 sets writeCounter to 59.
            val i = writeCounter + 121
            flagCounter = i % 128
            setBytes(writeEventMessage, i % 2 == 0)
            val i1 = flagCounter + 65
            writeCounter = i1 % 128
            if (i1 % 2 == 0) {
                throw NullPointerException()
            }
        }
    }
}
