/*
 * Gives any Context LayoutInflater.from(this), as a property and as a function; JvmName keeps
 * their JVM getters distinct.
 */
package com.soltario.mobile.arch.app.extentions

import android.content.Context
import android.view.LayoutInflater

val Context.layoutInflater: LayoutInflater
    @JvmName("layoutInflaterOf")
    get() = LayoutInflater.from(this)

fun Context.getLayoutInflater(): LayoutInflater = layoutInflater
