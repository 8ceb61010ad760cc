/*
 * Pages an identity card in a ViewPager with two pages, front and back, each drawn by the
 * renderer's renderer from its document. Each page is an inflated RelativeLayout wrapper holding
 * the card view. That wrapper is the page object, so destroyItem and isViewFromObject both work on
 * it directly.
 */
package com.soltario.mobile.feature.dni.ui.adapter

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.view.ViewCompat
import androidx.viewpager.widget.PagerAdapter
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.extentions.getLayoutInflater
import com.soltario.mobile.feature.dni.ui.renderer.IdentityCardRenderer

class DniViewAdapter(context: Context) : PagerAdapter() {

    /**
     * This stays null until assigned, and the count is 0 until then. After assigning it,
     * notifyDataSetChanged must be called for the pager to see the two pages.
     */
    var renderer: IdentityCardRenderer<*>? = null
    /**
     * Only left and right are set, so top and bottom stay 0.
     */
    val padding = Rect()

    init {
        padding.left = context.resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin)
        padding.right = context.resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin)
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        // Without a renderer the pager shows no pages, so instantiateItem's !! is only reached
        // once renderer is set. reset() runs on every count query.
        return renderer?.let {
            it.renderer.reset()
            VIEW_COUNT
        } ?: 0
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = container.context.getLayoutInflater()
        // It is inflated without attaching to the container, so the wrapper can be added
        // explicitly once the card is inside.
        val layout = (inflater.inflate(R.layout.card_view_adapter_wrapper, container, false)
            ?: throw NullPointerException("rootView")) as RelativeLayout

        layout.setPadding(padding.left, padding.top, padding.right, padding.bottom)
        val layoutParams: RelativeLayout.LayoutParams
        val view: View
        when (position) {
            // Only the front card gets the transition name used for shared-element transitions.
            // Every position other than FRONT shows the back card.
            FRONT -> {
                view = renderer!!.let { it.renderer.createFrontCard(layout, it.document)!! }
                ViewCompat.setTransitionName(view, "card_transition")
            }
            BACK -> {
                view = renderer!!.let { it.renderer.createBackCard(layout, it.document)!! }
            }
            else -> {
                view = renderer!!.let { it.renderer.createBackCard(layout, it.document)!! }
            }
        }
        view.setOnClickListener(null)
        // The cast requires the renderer's card to carry RelativeLayout params. A subject of 0
        // turns off both centering rules.
        layoutParams = view.layoutParams as RelativeLayout.LayoutParams
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, 0)
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, 0)
        layout.addView(view, layoutParams)
        // The tag lets code holding only the wrapper page reach the card view inside it.
        layout.setTag(R.id.card_view_adapter_card_tag, view)
        container.addView(layout)
        return layout
    }

    override fun getPageTitle(position: Int): CharSequence {
        return when (position) {
            FRONT -> "Front"
            BACK -> "Back"
            else -> ""
        }
    }

    companion object {

        private const val BACK = 1
        private const val FRONT = 0
        private const val VIEW_COUNT = 2
    }
}
