/*
 * Fetches the user's circulation permit in the background, stamps it with the fetch time in
 * seconds, and keeps it for later reads through getPermission. Until a load succeeds,
 * getPermission returns null.
 */
package ar.gob.selrorel.data.stores;

import ar.gob.selrorel.helpers.DateUtils;
import ar.gob.selrorel.models.freemovementpermission.FreeMovementPermission;
import ar.gob.selrorel.rest.core.RestClient2;

/**
 * The user's free movement permit, loaded with the dashboard for the permit image screen.
 */
public class FreeMovementPermissionStore {

    private static FreeMovementPermissionStore instance;

    private FreeMovementPermission permission;

    public static synchronized FreeMovementPermissionStore getInstance() {
        if (instance == null) {
            instance = new FreeMovementPermissionStore();
        }
        return instance;
    }

    public void load() {
        // Errors are dropped, so a failed request leaves the previous permission, or null, in
        // place.
        RestClient2.getInstance().get("certificado-circulacion/api/v1/permiso", FreeMovementPermission.class,
                (FreeMovementPermission result) -> {
                    // consultingApi is set on the client from DateUtils.getCurrentDate, in
                    // seconds.
                    result.consultingApi = DateUtils.getCurrentDate();
                    permission = result;
                }, error -> { });
    }

    public FreeMovementPermission getPermission() {
        return permission;
    }
}
