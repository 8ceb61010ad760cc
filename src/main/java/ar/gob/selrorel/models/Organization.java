/*
 * A plain mutable holder of a name, a key and a pending flag.
 */
package ar.gob.selrorel.models;

public class Organization {
    public String name;
    public String key;
    public boolean pending;
}
