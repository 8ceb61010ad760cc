/*
 * Builds the navigation directions that leave the procedure screen for two destinations, the
 * subsidy detail and a general web view. Each direction pairs a fixed action id with a Bundle
 * whose keys match its argument names. Callers get them from the companion factories as plain
 * NavDirections. The web view factory takes only url and title, so both color arguments fall back
 * to primaryColor.
 */
package com.soltario.mobile.feature.procedure

import android.os.Bundle
import androidx.navigation.NavDirections
import com.soltario.mobile.R

public class ProcedureFragmentDirections private constructor() {
  /**
   * Carries the three optional reason arrays to the subsidy detail destination.
   */
  public data class ActionProcedureFragmentToSubsidyDetailFragment(
    public val luzReasons: Array<String>?,
    public val gasReasons: Array<String>?,
    public val garrafaReasons: Array<String>?,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_procedureFragment_to_subsidyDetailFragment

    /**
     * Builds a new Bundle on every read. A null array is stored as a null value under its key
     * rather than being left out.
     */
    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putStringArray("luzReasons", this.luzReasons)
        result.putStringArray("gasReasons", this.gasReasons)
        result.putStringArray("garrafaReasons", this.garrafaReasons)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as ActionProcedureFragmentToSubsidyDetailFragment

      if (luzReasons != other.luzReasons) return false
      if (gasReasons != other.gasReasons) return false
      if (garrafaReasons != other.garrafaReasons) return false

      return true
    }

    public override fun hashCode(): Int {
      // Mixes the content hashes of the three arrays with the usual 31 multiplier. A null array
      // counts as 0, so for example two null arrays followed by a non-null one give just that
      // array's content hash.
      var result = luzReasons?.contentHashCode() ?: 0
      result = 31 * result + (gasReasons?.contentHashCode() ?: 0)
      result = 31 * result + (garrafaReasons?.contentHashCode() ?: 0)
      return result
    }
  }

  public data class ActionProcedureFragmentToGeneralWebViewFragment(
    public val url: String,
    public val statusBarColor: Int = R.color.primaryColor,
    public val progressBarColor: Int = R.color.primaryColor,
    public val title: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_procedureFragment_to_generalWebViewFragment

    /**
     * Both color ids are written with putInt whether or not the defaults were used.
     */
    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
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
    public fun actionProcedureFragmentToSubsidyDetailFragment(
      luzReasons: Array<String>?,
      gasReasons: Array<String>?,
      garrafaReasons: Array<String>?,
    ): NavDirections =
        ActionProcedureFragmentToSubsidyDetailFragment(luzReasons, gasReasons, garrafaReasons)

    /**
     * Because only url and title are passed, statusBarColor and progressBarColor keep their
     * defaults of R.color.primaryColor.
     */
    public fun actionProcedureFragmentToGeneralWebViewFragment(url: String, title: String):
        NavDirections = ActionProcedureFragmentToGeneralWebViewFragment(url = url, title = title)
  }
}
