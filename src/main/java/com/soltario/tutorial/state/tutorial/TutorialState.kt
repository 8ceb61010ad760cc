package com.soltario.tutorial.state.tutorial

/**
 * One tutorial step: its id and, when it has its own, the popup layout shown for it.
 */
interface TutorialState {
    val id: Int
    /**
     * Null when the step has no popup layout of its own.
     */
    val popupLayout: Int?
}
