/*
 * Wraps ScreenTracker calls for the appointments screens so every event uses the same "mis_turnos"
 * screen name. The detail and cancel events append the procedure, so for a procedure P the detail
 * screen is "mis_turnos - P" and the cancel event is "mis_turnos - cancelar - P".
 */
package ar.gob.selrorel.ui.fragments.turns;

import ar.gob.selrorel.helpers.ScreenTracker;

/**
 * Events of the appointments screens.
 */
final class TurnsAnalytics {

    private static final String SCREEN = "mis_turnos";

    private TurnsAnalytics() {}

    static void logMyTurns() { ScreenTracker.setCurrentScreen(SCREEN); }

    static void logTurnSelected() { ScreenTracker.trackContinue(SCREEN); }

    static void logRequestTurn() { ScreenTracker.trackLink("solicitar_turno"); }

    static void logTurnDetail(String procedure) { ScreenTracker.setCurrentScreen(SCREEN + " - " + procedure); }

    static void logCancelTurn(String procedure) { ScreenTracker.trackConsult(SCREEN + " - cancelar - " + procedure); }

    static void logCancelSuccess() { ScreenTracker.trackSummary(SCREEN, "cancelado"); }

    static void logCancelError() { ScreenTracker.trackError(SCREEN); }

    static void logRetryCancel() { ScreenTracker.trackModify(SCREEN); }

    static void logReturnAfterError() { ScreenTracker.trackBack(SCREEN + " - error"); }

    static void logReturnAfterSuccess() { ScreenTracker.trackBack(SCREEN + " - exito"); }
}
