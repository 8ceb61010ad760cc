/*
 * Declares a class with no members, constructor parameters or behavior.
 */
package com.soltario.mobile.feature.dni.adapter

class DniAdapterKt
