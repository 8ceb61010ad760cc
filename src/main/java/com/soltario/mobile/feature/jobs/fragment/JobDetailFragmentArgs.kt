/*
 * Rebuilds the job argument from a Bundle and fails fast: a missing key or a null value raises
 * IllegalArgumentException, and a Job type that is neither Parcelable nor Serializable raises
 * UnsupportedOperationException.
 */
package com.soltario.mobile.feature.jobs.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.google.android.gms.internal.mlkit_vision_face_bundled.a_2
import com.soltario.mobile.arch.features.credential.domain.model.Job
import java.io.Serializable

data class JobDetailFragmentArgs(val job: Job) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): JobDetailFragmentArgs {
            if (!a_2.hasArgument(bundle, "bundle", JobDetailFragmentArgs::class.java, "job")) {
                throw IllegalArgumentException("Required argument \"job\" is missing and does not have an android:defaultValue")
            }
            // This runs after the presence check, so a missing key is reported first even when Job
            // could not be stored.
            if (!Parcelable::class.java.isAssignableFrom(Job::class.java) &&
                !Serializable::class.java.isAssignableFrom(Job::class.java)
            ) {
                throw UnsupportedOperationException(
                    Job::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // The cast to the nullable Job lets a stored null reach the elvis, which reports it as
            // a null argument rather than a cast failure.
            val job = bundle.get("job") as Job?
                ?: throw IllegalArgumentException("Argument \"job\" is marked as non-null but was passed a null value.")
            return JobDetailFragmentArgs(job)
        }
    }
}
