/*
 * Three button kinds, PRIMARY, SECONDARY and GONE, used by the cards package.
 */
package com.soltario.uikitmobile.cards

enum class ButtonType {
    PRIMARY,
    SECONDARY,
    GONE
}
