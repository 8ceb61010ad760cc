package com.soltario.tutorial.utils

//Constantes
val TAG = "TutorialImpl"

// Utils
const val HALF_DIVIDER = 2
