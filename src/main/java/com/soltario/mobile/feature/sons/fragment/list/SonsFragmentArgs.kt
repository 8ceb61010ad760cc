/*
 * Rebuilds the single navigation argument titleSon for the sons list from a Bundle.
 */
package com.soltario.mobile.feature.sons.fragment.list

import android.os.Bundle

import androidx.navigation.NavArgs

import com.google.android.gms.internal.mlkit_vision_face_bundled.a_2

import kotlin.jvm.JvmStatic

data class SonsFragmentArgs(

    val titleSon : String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SonsFragmentArgs {

            // A missing argument yields "NO_SON", while a present one is read as stored and may
            // still be null.
            val titleSon = if (a_2.hasArgument(bundle, "bundle", SonsFragmentArgs::class.java,
                    "titleSon")) {
                bundle.getString("titleSon")
            } else {
                "NO_SON"
            }
            return SonsFragmentArgs(
                titleSon = titleSon
            )
        }
    }
}
