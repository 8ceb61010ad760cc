package com.soltario.mobile.feature.turns

/**
 * States of a details load; Success carries the loaded list untyped by Model.
 */
sealed class TurnDetailsStateView {
    object Loading : TurnDetailsStateView()
    class Success<Model : Any>(val turnDetails: List<Model>) : TurnDetailsStateView()
    class Error(val exception: Exception) : TurnDetailsStateView()
}
