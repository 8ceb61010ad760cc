/*
 * Answers int, string and document lookups by forwarding each suspend call unchanged to one
 * DocumentDataSource. A single process-wide instance is kept through getInstance.
 */
package com.fennevio.androidsdk.goid.internal

import com.fennevio.androidsdk.goid.document.Document

internal class DocumentRepositoryImpl private constructor(private val dataSource: DocumentDataSource) : DocumentRepository {
    override suspend fun getInt(key: String): Int = this.dataSource.getInt(key)

    override suspend fun getString(key: String): String = this.dataSource.getString(key)

    override suspend fun getDocuments(): List<Document> = this.dataSource.getDocuments()

    companion object {
        // Volatile makes a write from inside the lock visible to the unlocked first read in other
        // threads.
        @Volatile
        private var instance: DocumentRepository? = null

        // Returns the shared repository, creating it on first use.
        fun getInstance(dataSource: DocumentDataSource): DocumentRepository {
            val it: DocumentRepository? = instance
            if (it == null) {
                // Checks again under the lock so that two threads which both saw null create only
                // one repository.
                synchronized(this) {
                    var it2: DocumentRepository? = instance
                    if (it2 == null) {
                        // The dataSource argument is used only here. Later calls ignore theirs and
                        // get the existing instance.
                        it2 = DocumentRepositoryImpl(dataSource)
                        instance = it2
                    }
                    return it2
                }
            }
            return it
        }
    }
}
