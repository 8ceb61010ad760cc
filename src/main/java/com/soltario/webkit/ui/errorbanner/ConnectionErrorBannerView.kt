/*
 * A horizontal banner, raised by 1dp, that inflates its message text and retry button from a
 * layout into itself and keeps references to both.
 */
package com.soltario.webkit.ui.errorbanner

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.soltario.webkit.R

class ConnectionErrorBannerView constructor(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    private val messageView: TextView
    private val retryButton: TextView

    companion object {
        /**
         * Shared by all instances and always equal to View.VISIBLE.
         */
        val visibilityState: Int = VISIBLE
    }

    init {
        // Converts 1dp to pixels for the current density, so a density of 3 gives an elevation of
        // 3px.
        elevation = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            1f,
            resources.displayMetrics
        )
        // Passing this as the root attaches the layout's views directly under this LinearLayout.
        LayoutInflater.from(context).inflate(R.layout.banner_connection_error, this)
        // requireViewById throws if the layout lacks the id.
        messageView = requireViewById(R.id.wlErrorBannerMessage)
        retryButton = requireViewById(R.id.wlErrorBannerRetryButton)
    }

}
