/*
 * Declares HeightToWidthRatioHelper as a class with no members.
 */
package com.soltario.mobile.feature.dni.ui.widget

class HeightToWidthRatioHelper
