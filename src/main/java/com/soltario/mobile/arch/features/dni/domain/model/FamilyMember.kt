/*
 * Document and name fields for one family member.
 */
package com.soltario.mobile.arch.features.dni.domain.model

data class FamilyMember(
    val documentType: String?,
    val document: String?,
    val name: String?,
    val lastName: String?
) {
    /**
     * Null name parts print as the literal text null.
     */
    override fun toString(): String = "DNI de $name $lastName"
}
