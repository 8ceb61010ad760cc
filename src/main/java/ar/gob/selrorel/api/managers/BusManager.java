/*
 * A lazily created single instance holds the credential callbacks that screens register and
 * unregister.
 */
package ar.gob.selrorel.api.managers;

import java.util.LinkedHashSet;
import java.util.Set;

import ar.gob.selrorel.callbacks.CredentialCallback;
import ar.gob.selrorel.models.soltario.Credential2;

/**
 * The screens that listen for the credential lists loaded in the background (ART,
 * contributions).
 */
public class BusManager {

    private static BusManager instance;

    /**
     * A LinkedHashSet keeps registration order and ignores a second add of the same listener, so a
     * screen that registers twice is held once and is removed by a single call.
     */
    private final Set<CredentialCallback<Credential2>> listeners = new LinkedHashSet<>();

    public static synchronized BusManager getInstance() {
        if (instance == null) {
            instance = new BusManager();
        }
        return instance;
    }

    public void addListener(CredentialCallback<Credential2> listener) {
        listeners.add(listener);
    }

    public void removeListener(CredentialCallback<Credential2> listener) {
        listeners.remove(listener);
    }
}
