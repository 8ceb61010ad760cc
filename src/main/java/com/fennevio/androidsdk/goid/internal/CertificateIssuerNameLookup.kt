/*
 * Takes the common name from the last certificate of a chain and hands it to a dispatched handler
 * call that suspends until it yields a list of certificates. When that list is non-empty,
 * CertificateChainValidator is run over the returned list and the original chain to produce a
 * Boolean. lookup must be called from a coroutine, because it suspends while waiting for the
 * dispatched call.
 */
package com.fennevio.androidsdk.goid.internal

import java.security.cert.X509Certificate
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import org.bouncycastle.asn1.x500.X500Name
import org.bouncycastle.asn1.x500.style.BCStyle

internal class CertificateIssuerNameLookup constructor(
    private val certificates: List<X509Certificate>,
    private val listener: AppActionHandler
) {
    suspend fun lookup(): Boolean {
        // Uses the first CN of the issuer and falls back to the subject's CN if that throws; a
        // closing parenthesis is appended in both cases. An empty chain, or a subject with no CN,
        // still throws out of the fallback.
        val name = try {
            X500Name(
                certificates.last().issuerX500Principal.name
            ).getRDNs(BCStyle.CN)[0].getFirst().value.toString() + ")"
        } catch (exception: Exception) {
            X500Name(
                certificates.last().subjectX500Principal.name
            ).getRDNs(BCStyle.CN)[0].getFirst().value.toString() + ")"
        }
        // The dispatched call suspends and takes the continuation as its last argument.
        val displayNames = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            AppActionHandler.dispatch(
                arrayOf(listener, name, continuation),
                1440017487,
                -1440017482,
                System.currentTimeMillis().toInt()
            )
        } as List<X509Certificate>?
        if (!displayNames.isNullOrEmpty()) {
            // The inner dispatch gets the returned certificates wrapped in a validator together
            // with the original chain, and its result goes to the outer dispatch, whose result is
            // cast to Boolean.
            val displayNamesList = CertificateChainValidator(displayNames)
            return CertificateChainValidator.dispatch(
                arrayOf(  CertificateChainValidator.dispatch(
                    arrayOf(
                        displayNamesList,
                        certificates
                    ), -44905106, 44905106, System.identityHashCode(displayNamesList)
                )), -1693059900, 1693059901, System.currentTimeMillis().toInt()
                    ) as Boolean
        }
        // Reached when the dispatched call yields null or an empty list.
        return false
    }
}
