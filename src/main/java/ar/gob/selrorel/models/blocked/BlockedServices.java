/*
 * Pairs a version code with a list of BlockedService entries, null by default.
 */
package ar.gob.selrorel.models.blocked;

import java.util.List;

public class BlockedServices {

    public int versionCode;
    public List<BlockedService> blockedServices = null;

}
