package com.soltario.mobile.feature.sons.contants

/**
 * Holds no members, so nothing in the sons feature reads values from it yet.
 */
class SonsConstants
