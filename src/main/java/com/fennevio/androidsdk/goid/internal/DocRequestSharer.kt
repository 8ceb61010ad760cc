/*
 * For each selected document request, collects the requested items aimed at its document object
 * into one response tagged with its document type, in input order.
 */
package com.fennevio.androidsdk.goid.internal

import com.fennevio.androidsdk.goid.model.DocRequestSelected
import com.fennevio.androidsdk.goid.model.DocRequested
import com.fennevio.androidsdk.goid.model.response.GOIDResponseItem
import com.fennevio.androidsdk.goid.model.response.GOIDSharedItemsResponse

class DocRequestSharer(private val docRequests: List<DocRequestSelected>) {

    fun sharedItems() : List<GOIDSharedItemsResponse> {
        val responses = mutableListOf<GOIDSharedItemsResponse>()
        docRequests.forEach {
            val items = mutableListOf<GOIDResponseItem>()
            val requests = it.docRequest.requests
            // A null docType throws here, so the call returns no partial list.
            val docType = it.docRequest.itemsRequest.docType!!
            // Only requests naming this selection's object id become items; with no match the
            // response still appears with an empty list.
            val matches : List<DocRequested> =  requests.filter { request ->
                request.document == it.docObjectId
            }

            matches.forEach{ req ->
                items.add(GOIDResponseItem(req.document,req.requestedItems, it.sharableItems))
            }

            responses.add(GOIDSharedItemsResponse(docType, items))
        }

        return responses
    }

}
