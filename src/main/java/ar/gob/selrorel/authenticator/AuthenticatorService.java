package ar.gob.selrorel.authenticator;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

public class AuthenticatorService extends Service {
    private static final String TAG ="AuthenticatorServiceLog";
    private AuthenticatorBinder authenticator;

    /**
     * Obtain a handle to the {@link IBinder} returned by the Authenticator
     * when {@link #onBind(Intent)} was called.
     */
    @Override
    public IBinder onBind(
            Intent intent) {
        // The result is discarded, so this line has no effect on the binder returned.
        Log.isLoggable(TAG, Log.VERBOSE);

        // Relies on onCreate having run first; otherwise authenticator is still null here.
        return authenticator.getIBinder();
    }

    /**
     * Initialize the Authenticator when the service is first created.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        Log.isLoggable(TAG, Log.VERBOSE);

        // Create the Authenticator.
        authenticator = new AuthenticatorBinder(this);
    }

    @Override
    public void onDestroy() {
        Log.isLoggable(TAG, Log.VERBOSE);

        // Only calls through to the base class; the authenticator is not released here.
        super.onDestroy();
    }
}
