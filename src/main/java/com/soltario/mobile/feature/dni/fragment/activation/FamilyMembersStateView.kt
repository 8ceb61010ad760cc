/*
 * States for the family members load set by DniRequestViewModel: Loading, the loaded list, or an
 * error with its exception and HTTP code.
 */
package com.soltario.mobile.feature.dni.fragment.activation

import com.soltario.mobile.arch.features.dni.domain.model.FamilyMember

sealed class FamilyMembersStateView {
    data object Loading : FamilyMembersStateView()

    class LoadFamilyMembers(
        val members: List<FamilyMember>,
    ) : FamilyMembersStateView()

    class Error(
        val exception: Exception,
        val errorCode: Int,
    ) : FamilyMembersStateView()
}
