/*
 * Holds a remote message's version, texts, date, priority, and accept and cancel labels, all as
 * strings.
 */
package ar.gob.selrorel.models.common;

public class RemoteConfig {
    public String version;
    public String title;
    public String description;
    public String message;
    public String date;
    public String priority;
    public String accept;
    public String cancel;
}
