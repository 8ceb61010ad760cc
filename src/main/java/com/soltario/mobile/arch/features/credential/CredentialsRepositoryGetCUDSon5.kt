/*
 * Returns true for any argument, including null, and never reads it.
 */
package com.soltario.mobile.arch.features.credential

internal suspend fun getCUDSon5(o: Any?) = true
