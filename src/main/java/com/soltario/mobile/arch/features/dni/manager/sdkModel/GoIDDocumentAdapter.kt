/*
 * Declares an empty singleton object with no members.
 */
package com.soltario.mobile.arch.features.dni.manager.sdkModel

object GoIDDocumentAdapter
