/*
 * Plain holder for a topic with a numeric id and a name; id is a boxed Integer, so it can be null.
 */
package ar.gob.selrorel.models.notifications;

public class Topic {
    public Integer id;
    public String nombre;

    public Topic() {
    }
}
