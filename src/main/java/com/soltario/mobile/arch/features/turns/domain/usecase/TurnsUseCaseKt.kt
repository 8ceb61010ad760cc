/*
 * Declares an empty class with no members or behavior.
 */
package com.soltario.mobile.arch.features.turns.domain.usecase

class TurnsUseCaseKt {
}
