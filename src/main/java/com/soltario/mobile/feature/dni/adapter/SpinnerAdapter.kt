/*
 * Declares an ArrayAdapter of SpinnerItem that is built with layout resource id 0 and has a
 * protected constructor; its clear() is overridden.
 */
package com.soltario.mobile.feature.dni.adapter

import android.content.Context
import android.widget.ArrayAdapter
import com.soltario.mobile.arch.features.dni.domain.model.SpinnerItem

class SpinnerAdapter protected constructor(context: Context) : ArrayAdapter<SpinnerItem>(
    context,
    0
) {
    // Always throws; clearing is not supported.
    override fun clear() {
        throw NullPointerException()
    }
}
