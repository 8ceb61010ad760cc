/*
 * Runs work on an AsyncTask background thread, then passes its result to onResult on the main
 * thread, and returns the started task.
 */
package com.soltario.tutorial.utils

import android.os.AsyncTask

fun <T> doOnBackground(work: () -> T, onResult: (T) -> Unit) : AsyncTask<Unit, Unit, T> {
    val background = object : AsyncTask<Unit, Unit, T>() {

        override fun doInBackground(vararg params: Unit?): T? = work()

        override fun onPostExecute(result: T) {
            onResult(result)
        }
    }

    return background.execute()
}
