/*
 * String helpers for bearer headers, word capitalisation, underscore replacement and a two-part
 * styled label.
 */
package com.soltario.mobile.arch.app.extentions

import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import java.util.Locale

fun String.toBearerHeader(): String = "Bearer $this"

/**
 * All letters are lowered first, so "hELLO wORLD" becomes "Hello World"; splitting on single
 * spaces keeps runs of spaces.
 */
fun String.capitalizeWords(): String = lowercase(Locale.ROOT)
    .split(" ")
    .map { word ->
        word.replaceFirstChar {
        if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString()
        }
    }.joinToString(" ")

fun String.replaceUnderscores(): String = replace("_", " ")

fun String.buildStyledPair(suffix: String): SpannableString {
    // The span starts at this.length, so it covers the separating space and the suffix: "12" with
    // "kg" gives "12 kg", spanned 2 to 5.
    val fullText = String.format("%s %s", this, suffix)
    val spannable = SpannableString(fullText)

    spannable.setSpan(
        StyleSpan(Typeface.NORMAL),
        this.length,
        fullText.length,
        0
    )
    // With true, the size 10 is in density-independent pixels.
    spannable.setSpan(
        AbsoluteSizeSpan(10, true), // Tamaño más pequeño
        this.length,
        fullText.length,
        0
    )

    return spannable
}
