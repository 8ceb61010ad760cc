/*
 * Connects the app's DNI features to the wallet SDK's GoIDManager. It activates a credential from
 * Base64 data and checks for, lists, refreshes and deletes wallet documents. All three wallet
 * reads send the same objectGroupURL query, whose reply is a JSON array of wallet objects. The
 * callback-based SDK calls become suspend results through suspendCoroutine in activeDni and
 * executeActionDocument. The private downloadedDocuments is the shared path: it gathers object
 * IDs, requests each object's fields with a getAppAction template and parses the replies into
 * ICAODocument values, which documentDetail, deleteDocument and the public downloadedDocuments
 * then match by document number.
 */
package com.soltario.mobile.arch.features.dni.manager

import android.util.Base64

import com.fennevio.androidsdk.goid.AppAction
import com.fennevio.androidsdk.goid.Completed
import com.fennevio.androidsdk.goid.EventCallbackState
import com.fennevio.androidsdk.goid.interfaces.EventCallbackListener
import com.fennevio.androidsdk.goid.interfaces.GoIDManager
import com.soltario.mobile.arch.app.crash.CrashAnalyticsManager
import com.soltario.mobile.arch.app.session.SessionManager
import com.soltario.mobile.arch.features.dni.domain.model.FamilyMember
import com.soltario.mobile.arch.features.dni.mechanism.exception.InvalidDateOfExpiryException
import com.soltario.mobile.feature.dni.adapter.DniItems
import com.soltario.mobile.feature.dni.ui.widget.idcard.ICAODocument

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONArray
import org.json.JSONObject

import org.koin.core.annotation.Singleton
import org.koin.java.KoinJavaComponent

/**
 * Koin keeps one instance, and its only state is the lazily injected goIDManager, so every method
 * here talks to the same SDK manager.
 */
@Singleton
internal class SmartDniManagerImpl(
    private val crashAnalyticsManager: CrashAnalyticsManager,
    private val sessionManager: SessionManager
) : SmartDniManager {

    // Resolved on the first wallet call: GoIDFactory builds it with the wallet SDK's own runtime.
    private val goIDManager by KoinJavaComponent.inject<GoIDManager>(GoIDManager::class.java)

    /**
     * Decodes the URL-safe Base64 input and hands the bytes to the SDK. It resumes true for a
     * Completed with no error e, and false for a Completed with an error or for any other state.
     * Input that Base64.decode rejects throws IllegalArgumentException inside the suspendCoroutine
     * block, and that exception reaches the caller.
     */
    override suspend fun activeDni(base64: String): Boolean =
        suspendCoroutine { continuation ->
            val bytesRead = Base64.decode(base64, Base64.URL_SAFE)

            // The coroutine stays suspended until the listener passed here resumes it.
            goIDManager.inputData(
                bytesRead,
                object : EventCallbackListener {
                    override fun onTransferStatus(eventCallbackState: EventCallbackState) {
                        if (eventCallbackState is Completed) {
                            if (eventCallbackState.e == null) {
                                crashAnalyticsManager.logBreadcrumb(
                                    category = "DNI_REQUEST",
                                    data = mapOf("message" to "SDK activate: onCompleted")
                                )
                                continuation.resume(true)
                            } else {
                                crashAnalyticsManager.logBreadcrumb(
                                    category = "DNI_REQUEST",
                                    data = mapOf(
                                        "message" to "SDK activate: Failed to activate DNI through SDK.",
                                        "exceptionName" to "ActivateGoIdError",
                                        "exceptionMessage" to eventCallbackState.e?.description,
                                        "code" to eventCallbackState.e?.code
                                    )
                                )
                                // The recorded exception carries only the SDK error's description;
                                // the error code goes only to the breadcrumb above.
                                crashAnalyticsManager.recordException(Exception(eventCallbackState.e?.description))
                                continuation.resume(false)
                            }
                        } else {
                            crashAnalyticsManager.logBreadcrumb(
                                category = "DNI_REQUEST",
                                data = mapOf("message" to "SDK activate: $eventCallbackState")
                            )
                            // Every state other than Completed, error or not, is recorded as an
                            // exception and ends activation with false.
                            crashAnalyticsManager.recordException(Exception("SDK activate: $eventCallbackState"))
                            continuation.resume(false)
                        }
                    }
                })
        }

    /**
     * Resumes with the AppAction value when present, with "" for a Completed without error or an
     * AppAction without value, and with null when the SDK reports an error or any other state.
     * The SDK's errors never reach the caller as exceptions.
     */
    private suspend fun executeActionDocument(action: String): String? =
        suspendCoroutine { continuation ->

            goIDManager.eventAction(action, object : EventCallbackListener {
                override fun onTransferStatus(eventCallbackState: EventCallbackState) {
                    // AppAction is checked before Completed. The three outcomes map to a value, ""
                    // and null, which callers tell apart with a null check or isNullOrEmpty.
                    if (eventCallbackState is AppAction) {
                        eventCallbackState.value?.let {
                            crashAnalyticsManager.logBreadcrumb(
                                category = "DNI_ACTION",
                                data = mapOf(
                                    "message" to "AppAction :: SDK DNI EventCallbackListener Completed with success: DNI reading success",
                                    "result" to it,
                                    "action" to action
                                )
                            )
                            // The value is passed back unparsed; downloadedDocuments expects it to
                            // be a JSON object holding params.orderedList.
                            continuation.resume(it)
                        } ?: run {
                            crashAnalyticsManager.logBreadcrumb(
                                category = "DNI_ACTION",
                                data = mapOf(
                                    "message" to "AppAction :: SDK DNI EventCallbackListener App Action success but value is null",
                                    "action" to action
                                )
                            )
                            crashAnalyticsManager.recordException(Exception("SDK DNI EventCallbackListener App Action success but value is null"))
                            // An AppAction without a value resumes with "" rather than null, so
                            // deleteDocument still counts it as success while downloadedDocuments
                            // skips that object.
                            continuation.resume("")
                        }
                    } else if (eventCallbackState is Completed) {
                        if (eventCallbackState.e == null) {
                            crashAnalyticsManager.logBreadcrumb(
                                category = "DNI_ACTION",
                                data = mapOf(
                                    "message" to "Completed :: SDK DNI EventCallbackListener Completed with success: DNI",
                                    "action" to action,
                                )
                            )
                            // A Completed without error carries no data, so "" is returned, which
                            // deleteDocument treats as success.
                            continuation.resume("")
                        } else {
                            crashAnalyticsManager.logBreadcrumb(
                                category = "DNI_ACTION",
                                data = mapOf(
                                    "message" to "Completed :: SDK DNI EventCallbackListener Completed with error: DNI reading failed",
                                    "exceptionMessage" to eventCallbackState.e?.description,
                                    "code" to eventCallbackState.e?.code,
                                    "action" to action,
                                )
                            )
                            crashAnalyticsManager.recordException(Exception(eventCallbackState.e?.description))
                            continuation.resume(null)
                        }
                    } else {
                        crashAnalyticsManager.logBreadcrumb(
                            category = "DNI_ACTION",
                            data = mapOf(
                                "message" to "ELSE :: SDK DNI EventCallbackListener Completed with error: DNI reading failed",
                                "exceptionMessage" to eventCallbackState.toString(),
                                "action" to action,
                            )
                        )
                        // Any state that is neither AppAction nor Completed resumes with null, the
                        // same result as a Completed with an error.
                        crashAnalyticsManager.recordException(Exception("SDK DNI EventCallbackListener: $eventCallbackState"))
                        continuation.resume(null)
                    }
                }
            })
        }

    /**
     * Gives true when the wallet query returns a non-empty string that parses to a JSON array with
     * at least one element. A non-empty reply that is not a JSON array makes JSONArray throw
     * JSONException, which reaches the caller.
     */
    override suspend fun isDniInstalled(): Boolean =
        withContext(Dispatchers.IO) {

            val jsonGetWallet =
                "objects[?objectGroupURL == 'https://<server>/iso.org.dod.internet.private.enterprise.hid.goID.objectgroup.wallet.1.JSON']"

            val results = goIDManager.query(jsonGetWallet)

            if (results.isNotEmpty() && JSONArray(results).length() > 0) {
                true
            } else {
                false
            }
        }

    /**
     * Performs a full wallet read through downloadedDocuments, so each call makes one SDK request
     * per wallet object. Gives null when no document number matches documentId or when the wallet
     * holds no readable documents.
     */
    override suspend fun documentDetail(documentId: String): ICAODocument? =
        withContext(Dispatchers.IO) {
            val lstDocuments = downloadedDocuments()
            // Matches the document number exactly; the first match in wallet order wins.
            val documentItemInvalid = lstDocuments.find { it.document?.documentNumber == documentId }
            return@withContext documentItemInvalid?.let { document ->
                document.document
            }

        }

    /**
     * Keeps, in wallet order, the documents whose number matches some family member's non-null
     * document or, failing that, the signed-in user's dniNumber from sessionManager. Each wallet
     * item is added at most once. Example: wallet numbers A, B and C, family member B and user
     * dniNumber C give [B, C].
     */
    override suspend fun downloadedDocuments(familyMembers: List<FamilyMember>): List<DniItems.Dni> =
        withContext(Dispatchers.IO) {
            val lstDni = arrayListOf<DniItems.Dni>()
            downloadedDocuments().forEach { item ->
                when {
                    familyMembers.any { it.document != null && it.document == item.document?.documentNumber } -> {
                        lstDni.add(item)
                    }
                    else -> {
                        // With no userInfo or no dniNumber the fallback adds nothing. An item
                        // whose document is null never matches, since equals(null) is false.
                        sessionManager.userInfo?.dniNumber?.let { dniNumber ->
                            if (dniNumber.equals(item.document?.documentNumber)) lstDni.add(item)
                        }
                    }
                }
            }
            return@withContext lstDni
        }

    /**
     * Gives false when no document matches or its objectId is null. The try below covers only the
     * SDK call, so exceptions raised during the wallet read in downloadedDocuments reach the
     * caller.
     */
    override suspend fun deleteDocument(documentId: String): Boolean =
        withContext(Dispatchers.IO) {
            val lstDocuments = downloadedDocuments()
            // Uses the same exact match as documentDetail.
            val documentItemInvalid = lstDocuments.find { it.document?.documentNumber == documentId } ?: return@withContext false
            val objID = documentItemInvalid.document?.objectId ?: return@withContext false
            val action = """
                            {"jsonrpc":"2.0","method":"deleteCredential","params":{"objectID": "$objID"}, "id":"%d"} 
                        """
            // Gives false when the SDK reported an error or an unexpected state, which
            // executeActionDocument reports as null rather than by throwing.
            return@withContext try {
                // Any non-null reply, including "" from a plain Completed, counts as a successful
                // delete.
                executeActionDocument(action) != null
            } catch (e: Exception) {
                crashAnalyticsManager.recordException(e)
                false
            }
        }

    /**
     * Collects every refresh command from the wallet objects, runs them, then returns true. An
     * empty query result also gives true and the command results are not inspected, so this method
     * never returns false. Malformed JSON, such as an object without objectEventActionJSON, throws
     * JSONException out of the method.
     */
    override suspend fun refreshDocuments(): Boolean =
        withContext(Dispatchers.IO) {
            val jsonGetWallet =
                "objects[?objectGroupURL == 'https://<server>/iso.org.dod.internet.private.enterprise.hid.goID.objectgroup.wallet.1.JSON']"
            val result = goIDManager.query(jsonGetWallet)
            val listActionRefresh = arrayListOf<String>()
            if (result.isNotEmpty()) {
                val listObjects = JSONArray(result)
                for (i in 0 until listObjects.length() ) {
                    // Each objectEventActionJSON entry is an object whose values are objects
                    // themselves. For every key, an inner object whose eventActionText1 contains
                    // REFRESH contributes its eventActionCommand. optString gives "" for a missing
                    // text, so such entries are skipped, but getJSONObject and getString throw on
                    // a non-object value or a missing command.
                    for (j in 0 until listObjects.getJSONObject(i).getJSONArray("objectEventActionJSON").length() ) {
                        val objectEventArray = listObjects.getJSONObject(i).getJSONArray("objectEventActionJSON").getJSONObject(j)
                        //Una vez que tenemos la lista valido si contiene "eventActionText1":"REFRESH" para agregar a la lista a ejecutar.
                       objectEventArray.keys().forEach { index ->
                           if (objectEventArray.getJSONObject(index).optString("eventActionText1").contains("REFRESH")) {
                               listActionRefresh.add(objectEventArray.getJSONObject(index).getString("eventActionCommand"))
                           }
                       }
                    }
                }

                // Commands run only after the whole list is built, in collection order, each one
                // waiting for the previous SDK reply.
                listActionRefresh.forEach {
                    executeActionDocument(it)
                }
                true
            } else {
                true
            }
        }

    /**
     * Builds the document list in three passes: object IDs from the wallet query, one getAppAction
     * request per ID, then one sequential SDK call per request whose reply is parsed into an
     * ICAODocument. An empty query result gives an empty list without any SDK action.
     */
    private suspend fun downloadedDocuments(): List<DniItems.Dni> =
        withContext(Dispatchers.IO) {
            val lstDni = arrayListOf<DniItems.Dni>()
            val objectIdList = arrayListOf<String>()
            val jsonGetWallet =
                "objects[?objectGroupURL == 'https://<server>/iso.org.dod.internet.private.enterprise.hid.goID.objectgroup.wallet.1.JSON']"
            val result = goIDManager.query(jsonGetWallet)
            if (result.isNotEmpty()) {
                val listObjects = JSONArray(result)
                for (i in 0 until listObjects.length()) {
                    val obj = listObjects.getJSONObject(i) ?: continue
                    // getString throws JSONException when an object lacks objectID, which aborts
                    // the whole read.
                    objectIdList.add(obj.getString("objectID"))
                }
            }
            // Template already escaped to be embedded as a JSON string value
            var purposePairs = "{\\\"jsonrpc\\\":\\\"2.0\\\",\\\"method\\\":\\\"showPurposePairs\\\",\\\"params\\\":{\\\"title\\\":\\\"\\\",\\\"resType\\\":\\\"none\\\",\\\"orderedList\\\":\\\"[[\\\\\\\"1\\\\\\\",\\\\\\\"Retrato/Portrait\\\\\\\",\\\\\\\"image\\\\\\\\\\\\\\/jp2\\\\\\\",\\\\\\\"{{org.iso.23220.1:portrait}}\\\\\\\"], [\\\\\\\"2\\\\\\\",\\\\\\\"Apellido/Surname\\\\\\\",\\\\\\\"text\\\\\\\\\\\\\\/plain\\\\\\\",\\\\\\\"{{org.iso.23220.1:family_name_unicode}}\\\\\\\"],[\\\\\\\"3\\\\\\\",\\\\\\\"Nombre/Name\\\\\\\",\\\\\\\"text\\\\\\\\\\\\\\/plain\\\\\\\",\\\\\\\"{{org.iso.23220.1:given_name_unicode}}\\\\\\\"], [\\\\\\\"4\\\\\\\",\\\\\\\"Fecha de nacimiento/Date of birth\\\\\\\",\\\\\\\"text\\\\\\\\\\\\\\/plain\\\\\\\",\\\\\\\"{{org.iso.23220.1:birth_date}}\\\\\\\"], [\\\\\\\"5\\\\\\\",\\\\\\\"Documento/Document\\\\\\\",\\\\\\\"text\\\\\\\\\\\\\\/plain\\\\\\\",\\\\\\\"{{org.iso.23220.1:document_number}}\\\\\\\"], [\\\\\\\"6\\\\\\\",\\\\\\\"Fecha de emision/Date of issue\\\\\\\",\\\\\\\"text\\\\\\\\\\\\\\/plain\\\\\\\",\\\\\\\"{{org.iso.23220.1:issue_date}}\\\\\\\"], [\\\\\\\"7\\\\\\\",\\\\\\\"Fecha de vencimiento/Date of expiry\\\\\\\",\\\\\\\"text\\\\\\\\\\\\\\/plain\\\\\\\",\\\\\\\"{{org.iso.23220.1:expiry_date}}\\\\\\\"],    [\\\\\\\"8\\\\\\\",\\\\\\\"Lugar de nacimiento/Place of birth\\\\\\\",\\\\\\\"text\\\\\\\\\\\\\\/plain\\\\\\\",\\\\\\\"{{org.iso.23220.1:birthplace}}\\\\\\\"],  [\\\\\\\"9\\\\\\\",\\\\\\\"Domicilio/Address\\\\\\\",\\\\\\\"text\\\\\\\\\\\\\\/plain\\\\\\\",\\\\\\\"{{org.iso.23220.1:resident_address_unicode}}, {{org.iso.23220.1:resident_city_unicode}}, {{org.iso.23220.1:resident_postal_code}}\\\\\\\"], [\\\\\\\"10\\\\\\\",\\\\\\\"Nacioalidad/Nationality\\\\\\\",\\\\\\\"text\\\\\\\\\\\\\\/plain\\\\\\\",\\\\\\\"{{org.iso.23220.1:nationality}}\\\\\\\"], [\\\\\\\"11\\\\\\\",\\\\\\\"CUIL\\\\\\\",\\\\\\\"text\\\\\\\\\\\\\\/plain\\\\\\\",\\\\\\\"{{org.iso.23220.photoID.AR.1:cuil}}\\\\\\\"],  [\\\\\\\"12\\\\\\\",\\\\\\\"Trámite N°\\\\\\\",\\\\\\\"text\\\\\\\\\\\\\\/plain\\\\\\\",\\\\\\\"{{org.iso.23220.photoID.AR.1:tramite_no}}\\\\\\\"],  [\\\\\\\"13\\\\\\\",\\\\\\\"Ejemplar\\\\\\\",\\\\\\\"text\\\\\\\\\\\\\\/plain\\\\\\\",\\\\\\\"{{org.iso.23220.photoID.AR.1:ejemplar}}\\\\\\\"],  [\\\\\\\"14\\\\\\\",\\\\\\\"No. of Identity\\\\\\\",\\\\\\\"text\\\\\\\\\\\\\\/plain\\\\\\\",\\\\\\\"{{org.iso.23220.photoID.AR.1:no_of_identity}}\\\\\\\"], [\\\\\\\"15\\\\\\\",\\\\\\\"Firma del identificado/Signature\\\\\\\",\\\\\\\"text\\\\\\\\\\\\\\/plain\\\\\\\",\\\\\\\"{{org.iso.23220.photoID.AR.1:signature_usual_mark}}\\\\\\\"], [\\\\\\\"16\\\\\\\",\\\\\\\"Sexo/Sex\\\\\\\",\\\\\\\"text\\\\\\\\\\\\\\/plain\\\\\\\",\\\\\\\"{{org.iso.23220.1:sex}}\\\\\\\"]]\\\"},\\\"id\\\":\\\"%d\\\"}"

            // Keyed by objectID in insertion order, so requests follow wallet order and a repeated
            // objectID gives only one request.
            val tempListDni = mutableMapOf<String, String>()
            objectIdList.forEach { objectID ->
                val action = """
            {"jsonrpc":"2.0","method":"getAppAction","params":{"objectID":"$objectID","appActionTemplate":"$purposePairs"},"id":"%d"}    
            """
                tempListDni[objectID] = action
            }

            tempListDni.forEach {
                // Requests run one after another; a null or empty reply, meaning an error, a
                // Completed event or a null AppAction value, leaves documentPerson null and the
                // object is left out of the list.
                val getValue = executeActionDocument(it.value)
                var documentPerson: ICAODocument? = null
                if (!getValue.isNullOrEmpty()) {
                    // The reply must be a JSON object holding a params object, or JSONObject or
                    // getJSONObject throws and the whole list read fails. Inside params,
                    // orderedList is a string that holds a JSON array of rows, so it is parsed a
                    // second time.
                    val params = JSONObject(getValue)?.getJSONObject("params")
                    val orderedListNew = params?.getString("orderedList")
                    val listValue2 = JSONArray(orderedListNew)
                    val mapValue = mutableMapOf<String, String>()

                    for (j in 0 until listValue2.length()) {
                        val array = listValue2.getJSONArray(j)
                        if (array.length() >= 4) {
                            // In each row, element 1 is the label and element 3 the value, and
                            // rows shorter than four are skipped. Labels are trimmed, lower-cased
                            // and have whitespace runs replaced by one underscore, so "Fecha de
                            // emision/Date of issue" becomes "fecha_de_emision/date_of_issue" and
                            // "No. of Identity" becomes "no._of_identity". A later row with the
                            // same key overwrites an earlier one.
                            val key = array.getString(1).trim().lowercase().replace("\\s+".toRegex(), "_")
                            val value = array.getString(3)
                            mapValue[key] = value
                        }
                    }

                    // The lookups use the normalized labels, so they must match the labels in
                    // purposePairs exactly, spelling included; a missing label leaves that field
                    // null.
                    documentPerson = ICAODocument(
                        objectId = it.key,
                        documentNumber = mapValue["documento/document"],
                        cuil = mapValue["cuil"],
                        givenName = mapValue["nombre/name"],
                        familyName = mapValue["apellido/surname"],
                        facialImage = mapValue["retrato/portrait"],
                        dateOfIssue = mapValue["fecha_de_emision/date_of_issue"],
                        dateOfExpiry = mapValue["fecha_de_vencimiento/date_of_expiry"],
                        sex = mapValue["sexo/sex"],
                        dateOfBirth = mapValue["fecha_de_nacimiento/date_of_birth"],
                        nationality = mapValue["nacioalidad/nationality"],
                        placeOfBirth = mapValue["lugar_de_nacimiento/place_of_birth"],
                        permanantAddress = mapValue["domicilio/address"],
                        exemplary = mapValue["ejemplar"],
                        noOfIdentity = mapValue["no._of_identity"],
                        procedureNo = mapValue["trámite_n°"],
                        signature = mapValue["firma_del_identificado/signature"]
                    )
                }
                if (documentPerson != null) {
                    // An all-zero expiry is reported as InvalidDateOfExpiryException and passed to
                    // clearDateOfExpiry, but the document is still listed.
                    if (documentPerson.dateOfExpiry == "0000-00-00") {
                        crashAnalyticsManager.logBreadcrumb(
                            "DNI_LIST",
                            data = mapOf(
                                "message" to "the value dateOfExpiry is 0000-00-00",
                                "documentNumber" to documentPerson.documentNumber
                            )
                        )
                        crashAnalyticsManager.recordException(InvalidDateOfExpiryException())
                        documentPerson.clearDateOfExpiry()
                    }
                    // The second argument of DniItems.Dni is always null here.
                    lstDni.add(DniItems.Dni(documentPerson, null))
                }
            }
            return@withContext lstDni
        }
}
