/*
 * Sealed type for the optional second value of a banner click pair.
 */
package com.soltario.mobile.feature.home.adapter

sealed class BannerRowContent
