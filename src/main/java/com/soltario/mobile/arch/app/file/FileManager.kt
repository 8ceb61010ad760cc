/*
 * Holds an Android Context as its only property and defines no methods.
 */
package com.soltario.mobile.arch.app.file

import android.content.Context

class FileManager(val context: Context)
