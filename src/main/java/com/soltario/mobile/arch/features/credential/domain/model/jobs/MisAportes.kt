/*
 * Wrapper for the JSON Item array of Job entries; jobs stays null when that key is missing.
 */
package com.soltario.mobile.arch.features.credential.domain.model.jobs

import com.google.gson.annotations.SerializedName
import com.soltario.mobile.arch.features.credential.domain.model.Job

data class MisAportes(
    @SerializedName("Item")
    val jobs: List<Job>?
)
