/*
 * Room DAO over the document table that reads every stored Document, deletes rows by objectId and
 * returns the removed-row count, and returns a provisioning code only if a row holds it.
 */
package com.fennevio.androidsdk.goid.internal

import androidx.room.Dao
import androidx.room.Query
import com.fennevio.androidsdk.goid.document.Document

@Dao
interface DocumentDao {
    @Query("SELECT * FROM document")
    suspend fun getAllDocuments(): List<Document>

    @Query("DELETE FROM document WHERE objectId = :objectId")
    suspend fun deleteByObjectId(objectId: String): Int

    @Query("SELECT provisioning_code FROM document WHERE provisioning_code = :code")
    suspend fun getProvisioningCode(
        code: String,
    ): String?
}
