/*
 * Keeps two sets of objects, one for validation-status changes and one for profile changes. Both
 * are weakly keyed, so an entry disappears once nothing else references its object.
 */
package ar.gob.selrorel.data.managers;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Screens waiting for a change of the user's validation status or profile; a screen leaves when
 * its request ends.
 */
public class ListenerRegistry {

    private static ListenerRegistry instance;

    /**
     * Membership uses the key's equals and hashCode, so adding the same object twice keeps a
     * single entry.
     */
    private final Set<Object> statusListeners = Collections.newSetFromMap(new WeakHashMap<>());
    private final Set<Object> userListeners = Collections.newSetFromMap(new WeakHashMap<>());

    public static synchronized ListenerRegistry getInstance() {
        if (instance == null) {
            instance = new ListenerRegistry();
        }
        return instance;
    }

    public void addStatusListener(Object listener) {
        statusListeners.add(listener);
    }

    public void addUserListener(Object listener) {
        userListeners.add(listener);
    }

    /**
     * Returns the live set, not a copy.
     */
    public Set<Object> getStatusListeners() {
        return statusListeners;
    }

    public Set<Object> getUserListeners() {
        return userListeners;
    }

    public void unregister(Object listener) {
        statusListeners.remove(listener);
        userListeners.remove(listener);
    }
}
