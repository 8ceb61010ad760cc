/*
 * Rebuilds the detail screen's navigation arguments from a Bundle that holds one required
 * MedicalPrescription under the key medicalPrescription. fromBundle never returns partial
 * arguments: a missing key, a type that is neither Parcelable nor Serializable, or a null value
 * each throw an exception.
 */
package com.soltario.mobile.feature.health.precription.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.google.android.gms.internal.mlkit_vision_face_bundled.a_2
import com.soltario.mobile.arch.features.credential.domain.model.MedicalPrescription
import java.io.Serializable

data class MedicalPrescriptionDetailFragmentArgs(
    @JvmField val medicalPrescription: MedicalPrescription
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MedicalPrescriptionDetailFragmentArgs {
            return if (a_2.hasArgument(bundle, "bundle", MedicalPrescriptionDetailFragmentArgs::class.java, "medicalPrescription")) {
                // The check is on the declared class, not the stored value, so it decides the same
                // way for every bundle.
                val medicalPrescription = if (Parcelable::class.java.isAssignableFrom(MedicalPrescription::class.java) ||
                    Serializable::class.java.isAssignableFrom(MedicalPrescription::class.java)) {
                    bundle.get("medicalPrescription") as MedicalPrescription?
                } else {
                    throw UnsupportedOperationException(
                        MedicalPrescription::class.java.name + " " +
                            "must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected here, even though the cast
                // above allowed null.
                if (medicalPrescription == null) throw IllegalArgumentException(
                    "Argument \"medicalPrescription\" is marked as non-null but was passed a null value.")
                MedicalPrescriptionDetailFragmentArgs(medicalPrescription)
            } else {
                throw IllegalArgumentException("Required argument \"medicalPrescription\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
