package ar.gob.selrorel.settings;

import ar.gob.selrorel.helpers.PreferencesManager;

/**
 * What the background workers leave for the screens: each worker's last message and whether it
 * is still to be shown, the vehicle cards' refresh interval and when the vehicle worker last ran.
 */
public class NotifyWorkerSettings {

    /**
     * Each worker has a message and a pending flag; the screens check the flag to know whether the
     * message is still to be shown.
     */
    private static final String TOKEN_MESSAGE = "worker_token_message";
    private static final String TOKEN_PENDING = "worker_token_pending";
    private static final String VEHICLES_MESSAGE = "worker_vehicles_message";
    private static final String VEHICLES_PENDING = "worker_vehicles_pending";
    private static final String VEHICLES_SYNC_TIME = "worker_vehicles_sync_time";
    private static final String LAST_UPDATE = "worker_last_update";

    private NotifyWorkerSettings() {}

    public static void setTokenMessage(String message) {
        PreferencesManager.getInstance().putString(TOKEN_MESSAGE, message);
    }

    public static void setTokenPending(boolean pending) {
        PreferencesManager.getInstance().putBoolean(TOKEN_PENDING, pending);
    }

    /**
     * The vehicle worker's outcome; its time is the last update the vehicle screens show.
     */
    public static void setVehiclesMessage(String message) {
        PreferencesManager.getInstance().putString(VEHICLES_MESSAGE, message);
        // The time of this write, not of the worker's start: getLastUpdate returns it, whatever
        // the worker passed to setVehiclesSyncTime.
        PreferencesManager.getInstance().putLong(LAST_UPDATE, System.currentTimeMillis());
    }

    public static void setVehiclesPending(boolean pending) {
        PreferencesManager.getInstance().putBoolean(VEHICLES_PENDING, pending);
    }

    /**
     * Unlike LAST_UPDATE, the caller supplies this time.
     */
    public static void setVehiclesSyncTime(long millis) {
        PreferencesManager.getInstance().putLong(VEHICLES_SYNC_TIME, millis);
    }

    public static long getLastUpdate() {
        return PreferencesManager.getInstance().getLong(LAST_UPDATE);
    }
}
