/*
 * A functional interface; its type parameter M appears in no member.
 */
package com.soltario.mobile.arch.app.protocol

fun interface DataSetChangeCallBack<M> {

    fun onDataSetChanged()

}
