package com.google.android.gms.internal.mlkit_vision_face_bundled

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.soltario.mobile.arch.app.extentions.addDefaultItemDecoration

/**
 * Small helpers the app calls under this short name: the lists' default divider and the check of
 * a navigation argument.
 */
object a_2 {
    @JvmStatic
    fun addDefaultItemDecoration(recyclerView: RecyclerView) = recyclerView.addDefaultItemDecoration()

    /**
     * Sets the bundle's class loader to the arguments class's, then tells whether the key is there.
     */
    @JvmStatic
    fun hasArgument(bundle: Bundle, @Suppress("UNUSED_PARAMETER") name: String, argsClass: Class<*>, key: String): Boolean {
        // Set first because containsKey unparcels the bundle, and custom Parcelable values need
        // this loader to be read. name is not used.
        bundle.classLoader = argsClass.classLoader
        return bundle.containsKey(key)
    }
}
