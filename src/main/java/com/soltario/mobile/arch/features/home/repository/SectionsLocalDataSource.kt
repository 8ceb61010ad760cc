/*
 * Builds the fixed home-screen section tiles and stores per-section condition data in Paper's
 * default book, keyed by the section type's string. Each tile wraps a Section holding a number, an
 * icon, a color, a title and the same number again. saveCondition writes a CredentialServer with a
 * timestamp under a key, and getConditionSection reads back what was stored under that same key.
 * Two private checks decide whether charges or children data has anything to show.
 */
package com.soltario.mobile.arch.features.home.repository

import com.soltario.mobile.R
import com.soltario.mobile.arch.app.commons.BaseDataSource
import com.soltario.mobile.arch.features.credential.domain.model.base.CredentialServer
import com.soltario.mobile.arch.features.home.domain.model.Section
import com.soltario.mobile.arch.features.home.domain.model.SectionObject
import com.soltario.mobile.arch.features.home.enums.SectionType
import com.soltario.mobile.arch.features.sons.domain.model.Sons
import com.soltario.mobile.feature.home.content.SectionContent
import io.paperdb.Paper
import org.joda.time.LocalDateTime
import org.koin.core.annotation.Factory
import unnamed.ChargesResponse

@Factory
class SectionsLocalDataSource : BaseDataSource() {

        /**
         * Reads back the SectionObject that saveCondition last wrote under type.type, so both must
         * use the same SectionType.
         */
        suspend fun getConditionSection(type: SectionType) =
            Paper.book().read<SectionObject>(type.type)

        suspend fun myDocuments() = SectionContent(
            Section(
                0, R.drawable.ic_my_documents, R.color.primaryColor,
                R.string.my_documents, 0
            )
        )

        suspend fun myVehicles() = SectionContent(
            Section(
                1, R.drawable.ic_my_vehicles, R.color.primaryColor,
                R.string.my_vehicles, 1
            )
        )

        suspend fun myJobs() = SectionContent(
            Section(
                2, R.drawable.ic_my_jobs, R.color.primaryColor,
                R.string.my_jobs, 2
            )
        )

        suspend fun myHealth() = SectionContent(
            Section(
                3, R.drawable.ic_my_health, R.color.primaryColor,
                R.string.my_health, 3
            )
        )

        suspend fun myCharges() = SectionContent(
            Section(
                4, R.drawable.ic_my_charges, R.color.primaryColor,
                R.string.my_charges, 4
            )
        )

        suspend fun myProcedures() = SectionContent(
            Section(
                5, R.drawable.ic_my_procedures, R.color.primaryColor,
                R.string.my_procedures, 5
            )
        )

        /**
         * This tile uses 7 and myTurns below uses 6, so the numbers do not follow the order in
         * which the methods are declared.
         */
        suspend fun mySons() = SectionContent(
            Section(
                7, R.drawable.ic_my_children, R.color.primaryColor,
                R.string.my_children, 7
            )
        )

        suspend fun myTurns() = SectionContent(
            Section(
                6, R.drawable.ic_my_turns, R.color.primaryColor,
                R.string.my_turns, 6
            )
        )

        suspend fun saveCondition(data: CredentialServer?, sectionType: SectionType) {
            // A null input returns early, so whatever was stored earlier for this section stays in
            // place.
            if (data == null) return
            // Records the current local date-time as a string alongside the data.
            val dateAdded = LocalDateTime().toString()
            val book = Paper.book()
            /**
             * Primero eliminamos lo que ya este almacenado para luego sobreescribirlo.
             */
            if (book.contains(sectionType.type)) {
                // Each call goes through Paper.book(), so the check, delete and write all act on
                // the same default book.
                Paper.book().delete(sectionType.type)
            }
            Paper.book().write(
                sectionType.type,
                SectionObject(data, dateAdded)
            )
        }

    /**
     * Revisa si la seccion de cargos tiene o no informacion.
     *
     * @param credentialServer Objeto a revisar.
     * @return Si se tiene o no informacion para mostrar.
     */
    private suspend fun checkSectionCharges(credentialServer: CredentialServer?): Boolean {
        // Any other CredentialServer type, or null, falls through and gives false.
        if (credentialServer is ChargesResponse) {
            val statusCode = credentialServer.statusCode
            // Only an exact status code of 200 counts as having data; a null status or any other
            // code gives false.
            if (statusCode != null && statusCode == 200) {
                return true
            }
        }
        return false
    }

    /**
     * Revisa si la seccion de hijos tiene o no informacion.
     *
     * @param credentialServer Objeto a revisar.
     * @return Si se tiene o no informacion para mostrar.
     */
    private suspend fun checkSectionSons(credentialServer: CredentialServer?): Boolean {
        if (credentialServer is Sons) {
            // Only a total above zero counts, so a total of 0 means there is nothing to show.
            return credentialServer.total > 0
        }
        return false
    }

}
