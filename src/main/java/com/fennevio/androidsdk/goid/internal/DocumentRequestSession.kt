/*
 * Logs and forwards documents for a request session, and lets external callers set its attached
 * session or start document processing through one entry point. dispatchDocument builds a message
 * from a decoded prefix and a description of the document, logs it through the logger returned by
 * currentSuffix, then passes the document identifier to the pending callback if one is set.
 * invokeMember picks its route from an arithmetic test on its three integer arguments. Most
 * methods advance the shared companion counters branchCounter and branchSeed modulo 128, so both
 * stay within 0..127. Because suffix is lateinit, assignSuffix must run before anything that logs.
 */
package com.fennevio.androidsdk.goid.internal

import android.content.Context
import android.view.ViewConfiguration
import co.nstant.`in`.cbor.model.DataItem
import com.fennevio.androidsdk.goid.document.Document
import java.io.File

internal class DocumentRequestSession {
    private lateinit var suffix: SessionLogger
    private var pendingCallback: DocumentCallback? = null
    private var rects: AttachedSession? = null
    private var elapsedTicks: Long = 0
    private var enabled: Boolean = false
    private lateinit var appContext: Context
    private val consentCallback: DocumentCallback? = null
    private lateinit var nextHandler: NextHandler
    private lateinit var secureAreaHolder: SecureAreaHolder
    private lateinit var itemSource: ItemSource
    private lateinit var dataItems: List<DataItem>

    private fun dispatchDocument(document: Document) {
        val stringBuilder = StringBuilder()
        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        // The length depends on the sign of the global action key timeout: a positive timeout
        // gives 127, zero gives 128 and a negative one gives 129.
        val length = 128 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)
        val decrypted = arrayOfNulls<Any?>(1)
        // decryptChars returns its result in decrypted[0], and the next line casts that slot to
        // String, so it must not be left null.
        decryptChars(null, null, length, "", decrypted)
        val message = stringBuilder.append((decrypted[0] as String).intern())
            .append(DocumentDescriber.describe(document.valueOf())).toString()
        // This reads the lateinit suffix, so it throws UninitializedPropertyAccessException if
        // assignSuffix has not been called yet.
        currentSuffix().valueOf(message)

        // Alert UI of document
        val callback = pendingCallback
        // When no callback is pending, the document is only logged and the method returns.
        if (callback != null) {
            val first = branchSeed + 67
            branchCounter = first % 128
            if (first % 2 != 0) {
                callback.getIdentifier(document.getIdentifier())
                throw NullPointerException()
            }
            callback.getIdentifier(document.getIdentifier())
            val second = branchSeed + 119
            branchCounter = second % 128
            if (second % 2 != 0) {
                throw NullPointerException()
            }
            return
        }
    }

    /**
     * Returns the logger stored by assignSuffix and advances branchCounter as it does so.
     */
    private fun currentSuffix(): SessionLogger {
        val step = branchSeed + 37
        branchCounter = step % 128
        val parity = step % 2
        return suffix
    }

    private fun assignSuffix(table: SessionLogger) {
        val first = branchCounter + 121
        branchSeed = first % 128
        if (first % 2 == 0) {
            suffix = table
            throw NullPointerException()
        }
        suffix = table
        val second = branchSeed + 67
        branchCounter = second % 128
        if (second % 2 != 0) {
            throw NullPointerException()
        }
    }

    companion object {
        private var stringTable: ByteArray? = null
        private var stringTableOffset: Int = 0
        private var decryptCounter: Int = 0
        private var decryptStep: Int = 0
        // Counters that steer the branch checks spread through this class
        private var branchCounter: Int = 0
        private var branchSeed: Int = 0
        private var cipherChars: CharArray = charArrayOf()
        private var cipherSeed: Int = 0
        private var cipherFlagPrimary: Boolean = false
        private var cipherFlagSecondary: Boolean = false
        private var cipherMask: Int = 0

        /**
         * initialize() runs first, and the assignments after it then set the counters and cipher
         * fields to the values in effect once the class is loaded.
         */
        init {
            initialize()
            decryptCounter = 0
            decryptStep = 1
            branchCounter = 0
            branchSeed = 1
            cipherChars = charArrayOf()
            cipherSeed = -1418477768
            cipherFlagPrimary = true
            cipherFlagSecondary = true
            cipherMask = -785534261
        }

        // Routes to one of two members, chosen by the result of the numeric arguments
        @JvmStatic
        fun invokeMember(args: Array<Any?>, x: Int, y: Int, z: Int): Any? {
            // For example, x=1, y=0, z=0 gives 501 - 500 = 1, which takes the processDocuments
            // branch, while x=y=z=0 gives 0 and stores the attached session instead.
            val notY = y.inv()
            val notX = x.inv()
            if ((notX or z.inv() or y).inv() * 501
                + ((notY or notX).inv() * 1002 + (((notY or x).inv() or (notX or y or z).inv()) * 501 + (y * -500 + x * -500))) != 1
            ) {
                // On this route args holds the session in slot 0 and a nullable AttachedSession in
                // slot 1, which replaces the session's rects.
                val session = args[0] as DocumentRequestSession
                val attached = args[1] as AttachedSession?
                val counter = branchCounter
                val first = counter + 1
                branchSeed = first % 128
                val firstParity = first % 2
                session.rects = attached
                val second = counter + 81
                branchSeed = second % 128
                val secondParity = second % 2
            } else {
                val session = args[0] as DocumentRequestSession
                // On this route args holds the session, then a Number that is narrowed to Int for
                // the count, then the list of documents.
                val count = (args[1] as Number).toInt()
                @Suppress("UNCHECKED_CAST")
                val documents = args[2] as List<Document>
                val first = branchSeed + 83
                branchCounter = first % 128
                val firstParity = first % 2
                session.processDocuments(count, documents)
                val second = branchSeed + 95
                branchCounter = second % 128
                val secondParity = second % 2
            }
            // Both routes return null, so callers get nothing back from this entry point.
            return null
        }

        /**
         * Returns the no-backup files directory of the given context and advances both branch
         * counters on the way.
         */
        private fun noBackupDirectory(context: Context): File {
            val first = branchSeed + 33
            branchCounter = first % 128
            val parity = first % 2
            val noBackupFilesDir: File = context.noBackupFilesDir
            val second = branchCounter + 49
            branchSeed = second % 128
            if (second % 2 == 0) {
                throw NullPointerException()
            }
            return noBackupFilesDir
        }
    }
}
