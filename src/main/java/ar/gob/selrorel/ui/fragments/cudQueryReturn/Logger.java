package ar.gob.selrorel.ui.fragments.cudQueryReturn;

import android.util.Log;

/**
 * The return request's debug log.
 */
final class Logger {

    private Logger() {}

    /**
     * Every message goes to the debug log under the one tag ReturnQuery.
     */
    static void d(String message) {
        Log.d("ReturnQuery", message);
    }
}
