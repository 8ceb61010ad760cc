/*
 * Builds the navigation action from the jobs list to job detail and packs the selected Job into a
 * Bundle under the key "job" each time arguments is read. Job is stored as Parcelable if it
 * implements that and otherwise as Serializable. A Job of neither kind makes reading arguments
 * throw UnsupportedOperationException.
 */
package com.soltario.mobile.feature.jobs.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.soltario.mobile.R
import com.soltario.mobile.arch.features.credential.domain.model.Job
import java.io.Serializable

class JobsFragmentDirections private constructor() {
    data class ActionJobsFragmentToJobDetailFragment(
        val job: Job
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_jobsFragment_to_jobDetailFragment

        override val arguments: Bundle get() {
            val result = Bundle()
            // Parcelable is checked first, so a Job that implements both interfaces is stored as
            // Parcelable.
            if (Parcelable::class.java.isAssignableFrom(Job::class.java)) {
                result.putParcelable("job", this.job as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Job::class.java)) {
                result.putSerializable("job", this.job as Serializable)
            } else {
                throw UnsupportedOperationException(Job::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    public companion object {
        public fun actionJobsFragmentToJobDetailFragment(job: Job): NavDirections =
                ActionJobsFragmentToJobDetailFragment(job)
    }
}
