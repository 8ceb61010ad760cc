package com.soltario.mobile.arch.app.extentions

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener

class LoadImageRequestListener: RequestListener<Drawable> {
    override fun a(e: GlideException?): Boolean {
        // Returning false lets Glide go on with its default failure handling.
        return false
    }

    override fun c(resource: Drawable?): Boolean {
        throw NullPointerException()
    }
}
