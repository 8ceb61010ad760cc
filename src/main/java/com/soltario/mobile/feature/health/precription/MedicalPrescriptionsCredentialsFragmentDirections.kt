/*
 * Navigation directions from the prescriptions list to the prescription detail screen, carrying
 * one MedicalPrescription argument. Because the outer constructor is private, the companion
 * factory is the only way to get an action, and callers see it only as NavDirections. The
 * navigation component reads actionId and arguments. Each read of arguments builds a new Bundle
 * under the key "medicalPrescription".
 */
package com.soltario.mobile.feature.health.precription

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.soltario.mobile.R
import com.soltario.mobile.arch.features.credential.domain.model.MedicalPrescription
import java.io.Serializable

class MedicalPrescriptionsCredentialsFragmentDirections private constructor() {
  companion object {
    public fun actionMedicalPrescriptionsCredentialsFragmentToPrescriptionDetailFragment(medicalPrescription: MedicalPrescription):
        NavDirections = ActionMedicalPrescriptionsCredentialsFragmentToPrescriptionDetailFragment(medicalPrescription)
  }

  private class ActionMedicalPrescriptionsCredentialsFragmentToPrescriptionDetailFragment(
    public val medicalPrescription: MedicalPrescription,
  ) : NavDirections {
    override val actionId: Int get() =
        R.id.action_medicalPrescriptionsCredentialsFragment_to_prescriptionDetailFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      val result = Bundle()
      // Parcelable is checked first, so a type that implements both interfaces is stored as
      // Parcelable. If it implements neither, the exception is thrown when arguments is read, not
      // when the action is created.
      if (Parcelable::class.java.isAssignableFrom(MedicalPrescription::class.java)) {
        result.putParcelable("medicalPrescription", this.medicalPrescription as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(MedicalPrescription::class.java)) {
        result.putSerializable("medicalPrescription", this.medicalPrescription as Serializable)
      } else {
        throw UnsupportedOperationException("${MedicalPrescription::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    /**
     * Two actions are equal when their prescriptions are equal, and hashCode uses the same field
     * to stay consistent with this.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionMedicalPrescriptionsCredentialsFragmentToPrescriptionDetailFragment) return false
      if (medicalPrescription != other.medicalPrescription) return false
      return true
    }

    public override fun hashCode(): Int {
      return medicalPrescription.hashCode()
    }

    public override fun toString(): String {
      return "ActionMedicalPrescriptionsCredentialsFragmentToPrescriptionDetailFragment(medicalPrescription=$medicalPrescription)"
    }
  }
}
