/*
 * Suspending contract for listing, deleting and provisioning-code lookup of stored documents,
 * matching the Room DAO queries.
 */
package com.fennevio.androidsdk.goid.internal

import com.fennevio.androidsdk.goid.document.Document

interface DocumentDataSource {
    suspend fun getAllDocuments(): List<Document>
    suspend fun deleteByObjectId(objectId: String): Int
    suspend fun getProvisioningCode(provisioningCode: String): String?
}
