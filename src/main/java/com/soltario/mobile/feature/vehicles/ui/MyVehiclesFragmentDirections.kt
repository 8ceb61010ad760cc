/*
 * Builds the navigation actions that leave the vehicles list for three destinations: the activate
 * detail, the owned-vehicle detail and a general web view. Callers use only the companion
 * factories, because the outer constructor is private. Each factory returns an action object that
 * holds its arguments. Its actionId picks the graph action, and its arguments getter builds a
 * fresh Bundle on each read, using the string keys the destination reads. Every action defines
 * value equality and hashing over all of its properties.
 */
package com.soltario.mobile.feature.vehicles.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.soltario.mobile.R

class MyVehiclesFragmentDirections private constructor() {
  public companion object {
    /**
     * Parameter order here is isCardGreen, domain, brand. The owned-vehicle factory below puts
     * isCardGreen last, so check the order when switching between them.
     */
    public fun actionMyVehiclesFragmentToMyVehicleDetailActivateFragment(
      isCardGreen: Boolean,
      domain: String,
      brand: String?,
    ): NavDirections =
        ActionMyVehiclesFragmentToMyVehicleDetailActivateFragment(isCardGreen, domain, brand)

    public fun actionMyVehiclesFragmentToMyVehicleDetailMineFragment(
      domain: String,
      brand: String?,
      isCardGreen: Boolean,
    ): NavDirections = ActionMyVehiclesFragmentToMyVehicleDetailMineFragment(domain, brand,
        isCardGreen)

    public fun actionMyVehiclesFragmentToGeneralWebViewFragment(url: String, title: String): NavDirections =
        ActionMyVehiclesFragmentToGeneralWebViewFragment(url, title)
  }

  public class ActionMyVehiclesFragmentToMyVehicleDetailActivateFragment(
    public val isCardGreen: Boolean,
    public val domain: String,
    public val brand: String?,
  ) : NavDirections {
    public override val actionId: Int get() = R.id.action_myVehiclesFragment_to_myVehicleDetailActivateFragment

    /**
     * A null brand is still written with putString, so the key is present in the Bundle with a
     * null value.
     */
    public override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("isCardGreen", this.isCardGreen)
      result.putString("domain", this.domain)
      result.putString("brand", this.brand)
      return result
    }

    /**
     * Combines fields in declaration order with the usual 31 multiplier, and a null brand counts
     * as 0. Example: isCardGreen true (Boolean hash 1231) and domain "A" (65) give 1231*31+65 =
     * 38226. A null brand then gives 38226*31 = 1185006.
     */
    public override fun hashCode(): Int {
      var result = isCardGreen.hashCode()
      result = 31 * result + domain.hashCode()
      result = 31 * result + (brand?.hashCode() ?: 0)
      return result
    }

    /**
     * Compares every property, matching hashCode, so two actions with the same arguments are
     * equal. The brand check is null-aware.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionMyVehiclesFragmentToMyVehicleDetailActivateFragment) return false
      if (this.isCardGreen != other.isCardGreen) return false
      if (this.domain != other.domain) return false
      if (this.brand != other.brand) return false
      return true
    }

    public override fun toString(): String =
        "ActionMyVehiclesFragmentToMyVehicleDetailActivateFragment(isCardGreen=${this.isCardGreen}, domain=${this.domain}, brand=${this.brand})"
  }

  /**
   * Carries the same three values and Bundle keys as the activate action. Only the actionId, and
   * so the destination, differs.
   */
  public class ActionMyVehiclesFragmentToMyVehicleDetailMineFragment(
    public val domain: String,
    public val brand: String?,
    public val isCardGreen: Boolean,
  ) : NavDirections {
    public override val actionId: Int get() = R.id.action_myVehiclesFragment_to_myVehicleDetailMineFragment

    public override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("domain", this.domain)
      result.putString("brand", this.brand)
      result.putBoolean("isCardGreen", this.isCardGreen)
      return result
    }

    /**
     * Same scheme as the activate action, but it starts from domain, so equal values hash
     * differently here. Across the two classes, equals is false anyway because of the type check.
     */
    public override fun hashCode(): Int {
      var result = domain.hashCode()
      result = 31 * result + (brand?.hashCode() ?: 0)
      result = 31 * result + isCardGreen.hashCode()
      return result
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionMyVehiclesFragmentToMyVehicleDetailMineFragment) return false
      if (this.domain != other.domain) return false
      if (this.brand != other.brand) return false
      if (this.isCardGreen != other.isCardGreen) return false
      return true
    }

    public override fun toString(): String =
        "ActionMyVehiclesFragmentToMyVehicleDetailMineFragment(domain=${this.domain}, brand=${this.brand}, isCardGreen=${this.isCardGreen})"
  }

  /**
   * The url and the title come from the caller. Both colors are fixed per instance, yet they still
   * take part in equality and the bundle.
   */
  public class ActionMyVehiclesFragmentToGeneralWebViewFragment(
    public val url: String,
    public val title: String,
  ) : NavDirections {
    /**
     * This is a color resource id, not a resolved color value. The destination receives the id as
     * an Int in the Bundle.
     */
    public val statusBarColor: Int = R.color.primaryColor

    public val progressBarColor: Int = R.color.primaryColor

    public override val actionId: Int get() = R.id.action_myVehiclesFragment_to_generalWebViewFragment

    public override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("url", this.url)
      result.putInt("statusBarColor", this.statusBarColor)
      result.putInt("progressBarColor", this.progressBarColor)
      result.putString("title", this.title)
      return result
    }

    /**
     * Resource ids are added as raw Ints. Both colors are the same id on every instance, so only
     * url and title make hashes or equality differ.
     */
    public override fun hashCode(): Int {
      var result = url.hashCode()
      result = 31 * result + statusBarColor
      result = 31 * result + progressBarColor
      result = 31 * result + title.hashCode()
      return result
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionMyVehiclesFragmentToGeneralWebViewFragment) return false
      if (this.url != other.url) return false
      if (this.statusBarColor != other.statusBarColor) return false
      if (this.progressBarColor != other.progressBarColor) return false
      if (this.title != other.title) return false
      return true
    }

    public override fun toString(): String =
        "ActionMyVehiclesFragmentToGeneralWebViewFragment(url=${this.url}, statusBarColor=${this.statusBarColor}, progressBarColor=${this.progressBarColor}, title=${this.title})"
  }
}
