/*
 * A click handler shared by two fragments. Index 0 casts the fragment to DniRequestFragment and
 * stores the tapped adapter item as selectedMember. Any other index casts it to
 * DniChangeDeviceFragment and stores the item as selectedFamilyMember.
 */
package com.soltario.mobile.feature.dni.fragment.activation

import android.view.View
import android.widget.AdapterView
import com.soltario.mobile.arch.app.ui.BaseFragment
import com.soltario.mobile.arch.features.dni.domain.model.FamilyMember
import com.soltario.mobile.feature.dni.fragment.delete.DniChangeDeviceFragment

// Stores the clicked family member on the fragment chosen by index.
class FamilyMemberItemClickListener(
    val fragment: BaseFragment<*, *, *>,
    val index: Int,
) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long): Unit = when (index) {
        // The fragment type must match the index, otherwise the cast throws ClassCastException
        // when an item is clicked.
        0 -> (fragment as DniRequestFragment).run { selectedMember = familyMembersAdapter.getItem(position) as FamilyMember }
        else -> (fragment as DniChangeDeviceFragment).run {
            selectedFamilyMember = familyMembersAdapter.getItem(position) as FamilyMember
        }
    }
}
