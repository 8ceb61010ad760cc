/*
 * Pairs an integer id with a list of integer services, null by default.
 */
package ar.gob.selrorel.models.blocked;

import java.util.List;

public class BlockedService {
    public int id;
    public List<Integer> services = null;
}
