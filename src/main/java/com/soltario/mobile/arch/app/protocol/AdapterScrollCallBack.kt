/*
 * An empty marker interface that declares no members at all.
 */
package com.soltario.mobile.arch.app.protocol

interface AdapterScrollCallBack
