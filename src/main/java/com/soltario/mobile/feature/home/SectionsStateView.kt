/*
 * Section list states: Loading, then the loaded sections or the failure's exception.
 */
package com.soltario.mobile.feature.home

sealed class SectionsStateView {

    object Loading : SectionsStateView()
    class Sections(val sections: List<*>) : SectionsStateView()
    class Error(val exception: Exception) : SectionsStateView()
}
