package com.soltario.mobile.feature.dni.fragment.delete

import com.soltario.mobile.arch.app.protocol.dialog.NegativeActionCallback

// Cancels the change of device; only the breadcrumb is logged.
class DniChangeDeviceNegativeCallback(val fragment: DniChangeDeviceFragment) : NegativeActionCallback {
    /**
     * selectedFamilyMember may be null, in which case the breadcrumb logs a null dni. Nothing is
     * deleted.
     */
    override fun onNegative() {
        fragment.crashAnalytics.logBreadcrumb(
            "DNI_CHANGE_DEVICE",
            mapOf("message" to "I cancel the action of deleting the DNI", "dni" to fragment.selectedFamilyMember?.document)
        )
    }
}
