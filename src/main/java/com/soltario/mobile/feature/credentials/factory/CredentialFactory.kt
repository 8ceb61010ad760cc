/*
 * Base for the credential factories: a Mapper from an input model to a list of CredentialRow. It
 * adds protected list extensions that append single columns, paired columns and source rows, and a
 * shared date check in its companion.
 */
package com.soltario.mobile.feature.credentials.factory

import com.soltario.mobile.arch.app.commons.Mapper
import com.soltario.mobile.feature.credentials.model.CredentialRow
import com.soltario.mobile.feature.credentials.model.CredentialRowContent
import org.joda.time.LocalDateTime

abstract class CredentialFactory<In> : Mapper<In, List<CredentialRow>>() {

    // Row builders for the content lists the factories fill in display order.
    protected fun MutableList<CredentialRowContent>.addColumn(title: Int, body: CharSequence) =
        add(CredentialRowContent.Column(title, body))

    protected fun MutableList<CredentialRowContent>.addDoubleColumn(
        columnOne: CredentialRowContent.Column,
        columnTwo: CredentialRowContent.Column
    ) = add(CredentialRowContent.DoubleColumn(columnOne, columnTwo))

    protected fun MutableList<CredentialRowContent>.addSource(title: String, source: String) =
        add(CredentialRowContent.Source(title, source))

    companion object {
        // Compares with a fresh LocalDateTime() in the default time zone; isAfter is strict, so a
        // value equal to now returns false.
        fun isAfterNow(localDateTime: LocalDateTime): Boolean {
            val now = LocalDateTime()
            return localDateTime.isAfter(now)
        }
    }
}
