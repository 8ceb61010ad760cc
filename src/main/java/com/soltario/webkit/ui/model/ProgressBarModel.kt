/*
 * Serializable pair of progress bar colour strings, either of which may be null.
 */
package com.soltario.webkit.ui.model

import java.io.Serializable

data class ProgressBarModel(val trackColor : String?, val indicatorColor: String?): Serializable{
    override fun toString(): String {
        return "ProgressBarModel(trackColor=${trackColor}, indicatorColor=${indicatorColor})"
    }
}
