/*
 * Builds Request objects through a RequestFactory, using a fixed context, tag and optional content
 * view. A request can start from a source, from tap and user-info maps, or from a template. Each
 * path first passes the context to ContextInitializer.init and then calls the factory.
 */
package com.fennevio.androidsdk.goid.internal

import android.content.Context
import co.nstant.`in`.cbor.model.DataItem

class RequestProvider(
    private val factory: RequestFactory<Request>,
    private val context: Context,
    private val tag: String,
    private val contentView: RequestContent?
) {

    companion object {
        //- Builds a request for the source without extra actions
        @JvmStatic
        fun forSource(provider: RequestProvider, obj: RequestSource): Request {
            return provider.fromSource(obj, null, null, null)
        }
    }

    private fun fromSource(
        obj: RequestSource,
        tapAction: Map<String, String>?,
        longTapAction: String?,
        longTapActionUserInfo: Map<String, String>?
    ): Request {
        // Only the source and tag reach the factory here; the three trailing factory arguments are
        // always null.
        ContextInitializer.init(context)
        return factory.create(obj, tag, null, null, null)
    }

    fun fromMaps(tapAction: Map<String, String>?, userInfo: Map<String, String>?): Request {
        ContextInitializer.init(context)
        return factory.createWithMaps(tag, tapAction, userInfo)
    }

    fun fromTemplate(obj: RequestTemplate, placement: Placement?): Request {
        ContextInitializer.init(context)
        // The template path turns the template, content view and placement into a CBOR DataItem.
        // The factory then receives that model together with the originals.
        val requestModel: DataItem = RequestModelBuilder.build(obj, contentView, placement)
        return factory.createWithModel(obj, tag, requestModel, contentView, placement)
    }

    fun getContentView(): RequestContent? {
        return this.contentView
    }
}
