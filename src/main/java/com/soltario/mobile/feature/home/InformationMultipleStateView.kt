/*
 * States of the information list: Loading until a result arrives, then the list or the exception.
 */
package com.soltario.mobile.feature.home

sealed class InformationMultipleStateView {

    object Loading : InformationMultipleStateView()
    class InformationMultiple(val informationMultiple: List<*>) : InformationMultipleStateView()
    class Error(val exception: Exception) : InformationMultipleStateView()
}
