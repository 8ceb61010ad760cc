package ar.gob.selrorel.ui.views.chrometabs;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/**
 * A very simple service that does nothing but hand out a shared binder.
 **/
public class KeepAliveService extends Service {

    /**
     * One static binder is shared by every instance, so each bind returns this same object.
     */
    private final static Binder binder = new Binder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

}
