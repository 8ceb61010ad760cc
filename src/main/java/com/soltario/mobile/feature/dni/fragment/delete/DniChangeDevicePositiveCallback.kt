package com.soltario.mobile.feature.dni.fragment.delete

import com.soltario.mobile.arch.app.protocol.dialog.PositiveActionCallback

// Confirms the change of device: deletes the selected member's DNI, as the screen's own dialog does.
class DniChangeDevicePositiveCallback(val fragment: DniChangeDeviceFragment) : PositiveActionCallback {
    /**
     * The breadcrumb is logged first, even when there is no document and deleteDni is never
     * called.
     */
    override fun onPositive() {
        fragment.crashAnalytics.logBreadcrumb(
            "DNI_CHANGE_DEVICE",
            mapOf("message" to "Click on confirm delete DNI", "dni" to fragment.selectedFamilyMember?.document)
        )
        // Without a selected member, or one without a document, nothing is sent.
        fragment.selectedFamilyMember?.document?.let { dni -> fragment.viewModel.deleteDni(dni) }
    }
}
