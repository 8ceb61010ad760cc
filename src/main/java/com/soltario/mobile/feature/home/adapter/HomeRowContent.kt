/*
 * Names which part of a home row was clicked and carries the row's item; the click handler checks
 * only for CloseButton.
 */
package com.soltario.mobile.feature.home.adapter

sealed class HomeRowContent {
    data class Body(val homeItems: HomeItems) : HomeRowContent()
    data class CloseButton(val homeItems: HomeItems) : HomeRowContent()
    data class PrimaryButton(val homeItems: HomeItems) : HomeRowContent()
    data class SecondaryButton(val homeItems: HomeItems) : HomeRowContent()
}
