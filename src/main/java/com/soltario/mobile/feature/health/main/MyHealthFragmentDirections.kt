/*
 * Builds the navigation step from the health screen to a general web view screen, carrying a page
 * address, two color resources and a title. The companion factory fills in the address and both
 * colors itself, so callers supply only the title, and the arguments getter packs all four values
 * into a Bundle for the navigation component.
 */
package com.soltario.mobile.feature.health.main

import android.os.Bundle
import androidx.annotation.ColorRes
import androidx.navigation.NavDirections
import com.soltario.mobile.R

class MyHealthFragmentDirections private constructor() {
  data class ActionMyHealthFragmentToGeneralWebViewFragment(
    public val url: String,
    @ColorRes
    public val statusBarColor: Int,
    @ColorRes
    public val progressBarColor: Int,
    public val title: String
  ) : NavDirections {
    /**
     * Must match an action defined in the navigation graph, or navigating with these directions
     * fails.
     */
    public override val actionId: Int = R.id.action_myHealthFragment_to_generalWebViewFragment

    /**
     * A fresh Bundle is built on every read; its keys must match the argument names the
     * destination expects.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("url", this.url)
        result.putInt("statusBarColor", this.statusBarColor)
        result.putInt("progressBarColor", this.progressBarColor)
        result.putString("title", this.title)
        return result
      }
  }

  public companion object {
    /**
     * Only the title varies; both colors are fixed to primaryColor.
     */
    public fun actionMyHealthFragmentToGeneralWebViewFragment(title: String): NavDirections =
        ActionMyHealthFragmentToGeneralWebViewFragment(
          url="https://front-app.portal.example/expresar-voluntad", 
          
          statusBarColor=R.color.primaryColor, 
          
          progressBarColor=R.color.primaryColor, 
          
          title = title
        )
  }
}
