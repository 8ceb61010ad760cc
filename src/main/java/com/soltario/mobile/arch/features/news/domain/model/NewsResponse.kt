package com.soltario.mobile.arch.features.news.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A [NewsResponse] parcelable model data class
 */
@Parcelize
data class NewsResponse(

	@SerializedName("data")
	val data: List<News>,

	@SerializedName("error")
	val code: Boolean,

	@SerializedName("developerMessage")
	val devMessage: String,

	@SerializedName("expires_in")
	val expires: String

) : Parcelable
